// Stands in for the view binding generated from item_order_item.xml.
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

/**
 * Holds direct references to the views of the item_order_item layout: a LinearLayout root, two
 * LinearLayout descendants and ten TextViews. An instance can only come from bind, which rejects
 * the layout if any of these is absent, so every public field is non-null once a binding exists.
 */
public final class ItemOrderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. It gets that type from the unchecked cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnAddons;

  @NonNull
  public final LinearLayout lnChoices;

  @NonNull
  public final TextView txtAddonName;

  @NonNull
  public final TextView txtAddonPrice;

  @NonNull
  public final TextView txtAddonQuantity;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtChoiceName;

  @NonNull
  public final TextView txtChoicePrice;

  @NonNull
  public final TextView txtChoiceQuantity;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private and does no checking of its own. It is reached only after bind has found all twelve
   * views.
   */
  private ItemOrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnAddons,
      @NonNull LinearLayout lnChoices, @NonNull TextView txtAddonName,
      @NonNull TextView txtAddonPrice, @NonNull TextView txtAddonQuantity,
      @NonNull TextView txtAmount, @NonNull TextView txtChoiceName,
      @NonNull TextView txtChoicePrice, @NonNull TextView txtChoiceQuantity,
      @NonNull TextView txtName, @NonNull TextView txtPrice, @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.lnAddons = lnAddons;
    this.lnChoices = lnChoices;
    this.txtAddonName = txtAddonName;
    this.txtAddonPrice = txtAddonPrice;
    this.txtAddonQuantity = txtAddonQuantity;
    this.txtAmount = txtAmount;
    this.txtChoiceName = txtChoiceName;
    this.txtChoicePrice = txtChoicePrice;
    this.txtChoiceQuantity = txtChoiceQuantity;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML have no parent to turn them
   * into layout params, and the view comes back detached.
   */
  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's XML
    // attributes. Attaching is left to the next step because inflating with attach set to true
    // would return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_order_item, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve views beneath rootView in a fixed order and returns a binding only if all
   * of them are found. rootView must itself be a LinearLayout, because the cast at the end is
   * unchecked and any other root throws ClassCastException.
   */
  @NonNull
  public static ItemOrderItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed. Only the first
    // missing view in this order is ever reported.
    int id;
    // Any break jumps straight to the error path below. Only the return at the end of the block
    // avoids it.
    missingId: {
      id = R.id.lnAddons;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but of another class fails with ClassCastException at this assignment instead.
      LinearLayout lnAddons = ViewBindings.findChildViewById(rootView, id);
      if (lnAddons == null) {
        break missingId;
      }

      id = R.id.lnChoices;
      LinearLayout lnChoices = ViewBindings.findChildViewById(rootView, id);
      if (lnChoices == null) {
        break missingId;
      }

      id = R.id.txtAddonName;
      TextView txtAddonName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddonName == null) {
        break missingId;
      }

      id = R.id.txtAddonPrice;
      TextView txtAddonPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAddonPrice == null) {
        break missingId;
      }

      id = R.id.txtAddonQuantity;
      TextView txtAddonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtAddonQuantity == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtChoiceName;
      TextView txtChoiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtChoiceName == null) {
        break missingId;
      }

      id = R.id.txtChoicePrice;
      TextView txtChoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtChoicePrice == null) {
        break missingId;
      }

      id = R.id.txtChoiceQuantity;
      TextView txtChoiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtChoiceQuantity == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new ItemOrderItemBinding((LinearLayout) rootView, lnAddons, lnChoices, txtAddonName,
          txtAddonPrice, txtAddonQuantity, txtAmount, txtChoiceName, txtChoicePrice,
          txtChoiceQuantity, txtName, txtPrice, txtQuantity);
    }
    // Example: if lnAddons and lnChoices are found but txtAddonName is not, id is
    // R.id.txtAddonName. The message then ends with the package name followed by :id/txtAddonName.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
