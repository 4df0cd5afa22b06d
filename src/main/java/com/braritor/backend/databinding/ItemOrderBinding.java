// Stands in for the view binding generated from item_order.xml.
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

/**
 * Binding for a CardView row whose root is also exposed as cvContainer, with seven required
 * TextViews.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind casts the root to get it, so cvContainer and getRoot() return the same
   * CardView.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final TextView tvIsFirsttime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVoucher;

  /**
   * Private; only bind builds instances, and only after every required view was found.
   */
  private ItemOrderBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull TextView tvIsFirsttime, @NonNull TextView txtName, @NonNull TextView txtPaymentMode,
      @NonNull TextView txtReference, @NonNull TextView txtStatus, @NonNull TextView txtTime,
      @NonNull TextView txtVoucher) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvIsFirsttime = tvIsFirsttime;
    this.txtName = txtName;
    this.txtPaymentMode = txtPaymentMode;
    this.txtReference = txtReference;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtVoucher = txtVoucher;
  }

  /**
   * Returns CardView, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attaching off and added by hand afterwards; passing true with a null
   * parent would call addView on null, so a parent is required then.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each break below jumps past the return to the error code, with id left at the failed lookup.
    missingId: {
      // Cast before id is set, so a root of another class throws ClassCastException here.
      CardView cvContainer = (CardView) rootView;

      id = R.id.tvIsFirsttime;
      // null means no view with this id was found below the root.
      TextView tvIsFirsttime = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFirsttime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPaymentMode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // Example: if txtStatus is missing, the checks stop here, txtTime and txtVoucher are not
      // searched, and the message ends in id/txtStatus.
      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      return new ItemOrderBinding((CardView) rootView, cvContainer, tvIsFirsttime, txtName,
          txtPaymentMode, txtReference, txtStatus, txtTime, txtVoucher);
    }
    // getResourceName expands the int id into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
