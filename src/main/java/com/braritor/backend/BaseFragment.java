/*
 * Gives fragments that extend it shared helpers: toasts, a reusable loading dialog, Glide image
 * loading and an orientation check. Subclasses supply their view through onLayoutInflate, which
 * onCreateView calls directly. They also supply a fresh instance through provideFragment, which
 * newFragment wraps with an empty argument bundle. The host activity is stored in onCreate, so the
 * image helpers rely on that call having run first.
 */
package com.braritor.backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public abstract class BaseFragment extends Fragment {

  Dialog progressDialog;
  /**
   * Set from getActivity() in onCreate. Both showImage overloads dereference it, so it must be
   * non-null by the time they are called.
   */
  Activity activity;

  abstract public View onLayoutInflate(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState);

  abstract public BaseFragment provideFragment();

  /**
   * Attaches an empty Bundle as arguments to the instance from provideFragment, so getArguments()
   * on the result is not null.
   */
  public BaseFragment newFragment() {
    Bundle bundle = new Bundle();
    BaseFragment frm = provideFragment();
    frm.setArguments(bundle);
    return frm;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return onLayoutInflate(inflater, container, savedInstanceState);
  }

  public void showMessage(String message) {
    if (message != null && message.trim().length() != 0) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Unlike the activity version, this dialog cannot be cancelled. It stays up until
   * showLoading(false) is called, and it is created once and then reused.
   */
  public void showLoading(boolean isLoading) {
    if (progressDialog == null) {
      progressDialog = new Dialog(getContext());
      if (progressDialog.getWindow() != null) {
        progressDialog.getWindow()
            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      progressDialog.setContentView(R.layout.layout_loading);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    if (isLoading) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
  }

  public void showImage(String url, ImageView imageView) {
    RequestManager requestManager = Glide.with(activity.getApplicationContext());
    RequestBuilder<Bitmap> requestBuilder =
        requestManager.asBitmap().error(R.drawable.ic_manage);
    // A null URL loads the ic_manage drawable directly instead of giving Glide a null model.
    if (url == null) {
      requestBuilder.load(R.drawable.ic_manage)
          .into(imageView);
    } else {
      requestBuilder.load(url).into(imageView);
    }
  }

  public void showImage(int resourceId, ImageView imageView) {
    RequestManager requestManager = Glide.with(activity);
    RequestBuilder<Bitmap> requestBuilder =
        requestManager.asBitmap().error(R.drawable.ic_manage);
    requestBuilder.load(resourceId).into(imageView);
  }

  /**
   * Returns false when the fragment has no host activity, before getResources() is reached.
   */
  public boolean isPortrait() {
    if (getActivity() == null) {
      return false;
    }
    return getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_PORTRAIT;
  }
}
