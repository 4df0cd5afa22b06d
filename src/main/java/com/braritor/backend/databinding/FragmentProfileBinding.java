/*
 * Holds typed references to the profile screen's views: a CoordinatorLayout root plus 22 required
 * children, among them check boxes, edit fields, a floating button, images, a RecyclerView, a
 * switch and text views. Either inflate overload inflates the profile layout and passes its root
 * to bind, or callers call bind on a view they already have. bind looks up each child by id in a
 * fixed order and fails on the first one that is absent, so a binding only exists when every field
 * is set.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, so it keeps pointing at
   * the view bind found, and none is null on a built binding.
   */
  @NonNull
  public final CheckBox chkPaymentCash;

  @NonNull
  public final CheckBox chkPaymentOnline;

  @NonNull
  public final EditText etDeliveryFees;

  @NonNull
  public final EditText etMinimumOrder;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchAvailable;

  @NonNull
  public final TextView tvDeliveryServiceProvider;

  @NonNull
  public final TextView txt30;

  @NonNull
  public final TextView txt45;

  @NonNull
  public final TextView txt60;

  @NonNull
  public final TextView txt90;

  @NonNull
  public final TextView txtDeliveryClose;

  @NonNull
  public final TextView txtDeliveryOpen;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtOperationClose;

  @NonNull
  public final TextView txtOperationOpen;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRestaurantName;

  /**
   * Private, so instances come only from bind; the arguments follow the order of the id lookups
   * there.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox chkPaymentCash, @NonNull CheckBox chkPaymentOnline,
      @NonNull EditText etDeliveryFees, @NonNull EditText etMinimumOrder,
      @NonNull FloatingActionButton fabSave, @NonNull ImageView imgCover,
      @NonNull ImageView imgProfile, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchAvailable, @NonNull TextView tvDeliveryServiceProvider,
      @NonNull TextView txt30, @NonNull TextView txt45, @NonNull TextView txt60,
      @NonNull TextView txt90, @NonNull TextView txtDeliveryClose,
      @NonNull TextView txtDeliveryOpen, @NonNull TextView txtEmail, @NonNull TextView txtLogout,
      @NonNull TextView txtOperationClose, @NonNull TextView txtOperationOpen,
      @NonNull TextView txtPhone, @NonNull TextView txtRestaurantName) {
    this.rootView = rootView;
    this.chkPaymentCash = chkPaymentCash;
    this.chkPaymentOnline = chkPaymentOnline;
    this.etDeliveryFees = etDeliveryFees;
    this.etMinimumOrder = etMinimumOrder;
    this.fabSave = fabSave;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.recyclerView = recyclerView;
    this.switchAvailable = switchAvailable;
    this.tvDeliveryServiceProvider = tvDeliveryServiceProvider;
    this.txt30 = txt30;
    this.txt45 = txt45;
    this.txt60 = txt60;
    this.txt90 = txt90;
    this.txtDeliveryClose = txtDeliveryClose;
    this.txtDeliveryOpen = txtDeliveryOpen;
    this.txtEmail = txtEmail;
    this.txtLogout = txtLogout;
    this.txtOperationClose = txtOperationClose;
    this.txtOperationOpen = txtOperationOpen;
    this.txtPhone = txtPhone;
    this.txtRestaurantName = txtRestaurantName;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast to use
   * the root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, so layout
   * attributes on the layout's root are not turned into params.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the parent only lets the inflater build matching layout
    // params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still holds the id that failed
    // and the message below can name it.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.chkPaymentCash;
      // findChildViewById returns null when no view has this id; its generic result is cast to
      // CheckBox on assignment, so a view of another class throws ClassCastException instead of
      // taking the missing-id path.
      CheckBox chkPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (chkPaymentCash == null) {
        break missingId;
      }

      id = R.id.chkPaymentOnline;
      CheckBox chkPaymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (chkPaymentOnline == null) {
        break missingId;
      }

      id = R.id.etDeliveryFees;
      EditText etDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryFees == null) {
        break missingId;
      }

      id = R.id.etMinimumOrder;
      EditText etMinimumOrder = ViewBindings.findChildViewById(rootView, id);
      if (etMinimumOrder == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchAvailable;
      SwitchCompat switchAvailable = ViewBindings.findChildViewById(rootView, id);
      if (switchAvailable == null) {
        break missingId;
      }

      id = R.id.tvDeliveryServiceProvider;
      TextView tvDeliveryServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryServiceProvider == null) {
        break missingId;
      }

      // Lookups after the first missing view are never tried; if txt30 and txtEmail were both
      // absent, only txt30 would be reported.
      id = R.id.txt30;
      TextView txt30 = ViewBindings.findChildViewById(rootView, id);
      if (txt30 == null) {
        break missingId;
      }

      id = R.id.txt45;
      TextView txt45 = ViewBindings.findChildViewById(rootView, id);
      if (txt45 == null) {
        break missingId;
      }

      id = R.id.txt60;
      TextView txt60 = ViewBindings.findChildViewById(rootView, id);
      if (txt60 == null) {
        break missingId;
      }

      id = R.id.txt90;
      TextView txt90 = ViewBindings.findChildViewById(rootView, id);
      if (txt90 == null) {
        break missingId;
      }

      id = R.id.txtDeliveryClose;
      TextView txtDeliveryClose = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryClose == null) {
        break missingId;
      }

      id = R.id.txtDeliveryOpen;
      TextView txtDeliveryOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryOpen == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtLogout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txtOperationClose;
      TextView txtOperationClose = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationClose == null) {
        break missingId;
      }

      id = R.id.txtOperationOpen;
      TextView txtOperationOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationOpen == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtRestaurantName;
      TextView txtRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (txtRestaurantName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the root cast sits here, so a root of the wrong
      // class fails only after the children are found.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, chkPaymentCash,
          chkPaymentOnline, etDeliveryFees, etMinimumOrder, fabSave, imgCover, imgProfile,
          recyclerView, switchAvailable, tvDeliveryServiceProvider, txt30, txt45, txt60, txt90,
          txtDeliveryClose, txtDeliveryOpen, txtEmail, txtLogout, txtOperationClose,
          txtOperationOpen, txtPhone, txtRestaurantName);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, e.g. one ending in
    // id/etMinimumOrder when that field's view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
