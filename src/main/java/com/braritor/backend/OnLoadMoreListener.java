/*
 * Defines one no-argument callback, onLoadMore, for implementers to supply.
 */
package com.braritor.backend;

public interface OnLoadMoreListener {

  void onLoadMore();

}
