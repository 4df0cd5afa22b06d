// Stands in for the view binding generated from item_history.xml.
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
 * Binding for a CardView row holding one plain View and twelve TextViews, all required; rootView
 * is reached only through getRoot.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as View rather than a subclass, so any view class under this id is accepted.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtDeliveryName;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private constructor; the arguments follow the lookup order in bind, with the root first.
   */
  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull View statusView,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountText,
      @NonNull TextView txtCommission, @NonNull TextView txtDate, @NonNull TextView txtDeliveryFee,
      @NonNull TextView txtDeliveryName, @NonNull TextView txtGst, @NonNull TextView txtName,
      @NonNull TextView txtReference, @NonNull TextView txtStatus, @NonNull TextView txtSubtotal,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tvDiscount = tvDiscount;
    this.tvDiscountText = tvDiscountText;
    this.txtCommission = txtCommission;
    this.txtDate = txtDate;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDeliveryName = txtDeliveryName;
    this.txtGst = txtGst;
    this.txtName = txtName;
    this.txtReference = txtReference;
    this.txtStatus = txtStatus;
    this.txtSubtotal = txtSubtotal;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns CardView, narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the inflater has no
   * parent from which to build the root's layout params.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only shapes the root's layout
    // params, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    // Labeled block whose only normal exit is the return; each break skips to the error code below
    // it.
    missingId: {
      id = R.id.statusView;
      // With View as the target type, a found view here cannot fail the generic cast, while the
      // later TextView lookups can, with ClassCastException.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountText;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.txtCommission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      // Example: if txtDate is missing, the checks stop here with id equal to R.id.txtDate, and
      // txtDeliveryFee onward are never searched.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFee;
      TextView txtDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txtDeliveryName;
      TextView txtDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryName == null) {
        break missingId;
      }

      id = R.id.txtGst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast to CardView only now, after all thirteen children were found.
      return new ItemHistoryBinding((CardView) rootView, statusView, tvDiscount, tvDiscountText,
          txtCommission, txtDate, txtDeliveryFee, txtDeliveryName, txtGst, txtName, txtReference,
          txtStatus, txtSubtotal, txtTotal);
    }
    // getResourceName expands the int id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
