/*
 * Wraps an inflated custom_bottom_navigation layout so callers reach its four buttons, four icons
 * and four labels through typed fields instead of repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child, fails with
 * the missing id's resource name if one is absent, and only then calls the private constructor.
 * The resulting object holds references, not copies, to views owned by the hierarchy.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

public final class CustomBottomNavigationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores this same object in lnSeller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final ConstraintLayout btnManage;

  @NonNull
  public final ConstraintLayout btnMenu;

  @NonNull
  public final ConstraintLayout btnProfile;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgManage;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Not found by id: bind fills this with the root itself, so for every instance lnSeller is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lnSeller;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtManage;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtProfile;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field is non-null for
   * the binding's lifetime.
   */
  private CustomBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnHome, @NonNull ConstraintLayout btnManage,
      @NonNull ConstraintLayout btnMenu, @NonNull ConstraintLayout btnProfile,
      @NonNull ImageView imgHome, @NonNull ImageView imgManage, @NonNull ImageView imgMenu,
      @NonNull ImageView imgProfile, @NonNull LinearLayout lnSeller, @NonNull TextView txtHome,
      @NonNull TextView txtManage, @NonNull TextView txtMenu, @NonNull TextView txtProfile) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnManage = btnManage;
    this.btnMenu = btnMenu;
    this.btnProfile = btnProfile;
    this.imgHome = imgHome;
    this.imgManage = imgManage;
    this.imgMenu = imgMenu;
    this.imgProfile = imgProfile;
    this.lnSeller = lnSeller;
    this.txtHome = txtHome;
    this.txtManage = txtManage;
    this.txtMenu = txtMenu;
    this.txtProfile = txtProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attaching to the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a bind failure leaves the inflated view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CustomBottomNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the first missing view's id, checked in field order; e.g. if img_manage is absent, the four
    // btn_ lookups and img_home pass and the message names img_manage.
    missingId: {
      id = R.id.btn_home;
      // findChildViewById searches the views under rootView; a view with this id but of another
      // type makes the assignment throw ClassCastException rather than break.
      ConstraintLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      ConstraintLayout btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ConstraintLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ConstraintLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_manage;
      ImageView imgManage = ViewBindings.findChildViewById(rootView, id);
      if (imgManage == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Needs no null check because rootView itself is the view; the cast throws
      // ClassCastException if the root is not a LinearLayout, after the eight lookups above have
      // passed.
      LinearLayout lnSeller = (LinearLayout) rootView;

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_manage;
      TextView txtManage = ViewBindings.findChildViewById(rootView, id);
      if (txtManage == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      return new CustomBottomNavigationBinding((LinearLayout) rootView, btnHome, btnManage, btnMenu,
          btnProfile, imgHome, imgManage, imgMenu, imgProfile, lnSeller, txtHome, txtManage, txtMenu,
          txtProfile);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
