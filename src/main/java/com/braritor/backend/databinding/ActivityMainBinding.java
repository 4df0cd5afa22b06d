/*
 * Binds R.layout.activity_main, whose root here is a RelativeLayout holding a
 * CustomBottomNavigation and a FrameLayout. Instances come only from bind, which the inflate
 * overloads call after creating the tree. bind finds both children by id and throws, naming the
 * first one it cannot find.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;
import com.braritor.backend.custom.CustomBottomNavigation;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.bottomNav and cast to CustomBottomNavigation at the lookup site.
   */
  @NonNull
  public final CustomBottomNavigation bottomNav;

  /**
   * Looked up with R.id.container_body; the field name differs from the id name but refers to the
   * same view.
   */
  @NonNull
  public final FrameLayout containerBody;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBottomNavigation bottomNav, @NonNull FrameLayout containerBody) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.containerBody = containerBody;
  }

  /**
   * Returns the RelativeLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNav;
      CustomBottomNavigation bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root is of another class.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNav, containerBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
