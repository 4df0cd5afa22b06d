/*
 * Supplies shared helpers for activities that extend it: short toasts, a loading dialog, Glide
 * image loading, Up-button handling and an orientation check. onCreate fetches the
 * FirebaseAnalytics instance into a private field. The loading dialog is built on the first
 * showLoading call and reused after that, so later calls only show or dismiss it.
 */
package com.braritor.backend;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Null until the first showLoading call creates it, then reused for the rest of the activity's
   * life.
   */
  Dialog progressDialog;

  private FirebaseAnalytics mFirebaseAnalytics;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Obtain the FirebaseAnalytics instance.
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
  }

  @Override protected void onStart() {
    super.onStart();
  }

  /**
   * Null, empty and whitespace-only messages are skipped, so no blank toast appears.
   */
  public void showMessage(String message) {
    if (message != null && message.trim().length() != 0) {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
  }

  public void showLoading(boolean isLoading) {
    if (progressDialog == null) {
      progressDialog = new Dialog(this);
      if (progressDialog.getWindow() != null) {
        progressDialog.getWindow()
            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      progressDialog.setContentView(R.layout.layout_loading);
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
      // The dialog can be cancelled but not by touching outside it, so a back press while loading
      // closes the whole activity.
      progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialogInterface) {
          finish();
        }
      });
    }
    if (isLoading) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
  }

  /**
   * If the load fails, Glide shows ic_manage instead. Using the application context ties the
   * request to the app rather than to this activity's lifecycle.
   */
  public void showImage(String url, ImageView imageView) {
    RequestManager requestManager = Glide.with(getApplicationContext());
    RequestBuilder<Bitmap> requestBuilder =
        requestManager.asBitmap().error(R.drawable.ic_manage);
    requestBuilder.load(url).into(imageView);
  }

  public void showImage(int resourceId, ImageView imageView) {
    RequestManager requestManager = Glide.with(getApplicationContext());
    RequestBuilder<Bitmap> requestBuilder =
        requestManager.asBitmap().error(R.drawable.ic_manage);
    requestBuilder.load(resourceId).into(imageView);
  }

  /**
   * The toolbar Up button closes this activity. The item is still passed to the superclass, and
   * its result is returned.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  public boolean isPortrait() {
    return getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_PORTRAIT;
  }
}
