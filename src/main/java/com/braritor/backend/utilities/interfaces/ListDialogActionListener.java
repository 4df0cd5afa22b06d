/*
 * Single-method contract passing an int position with its String value; lambda-compatible.
 */
package com.braritor.backend.utilities.interfaces;

public interface ListDialogActionListener {
    void onItemSelected(int position, String value);
}
