// Stands in for the view binding generated from item_category.xml.
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

/**
 * Binding for a CardView row with two ImageViews, a SwitchCompat and two TextViews, all required.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so both
   * fields refer to one CardView.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView txtItems;

  @NonNull
  public final TextView txtName;

  /**
   * Private; only bind constructs it, passing the root twice, once as rootView and once as
   * cvContainer.
   */
  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull SwitchCompat switchEnable,
      @NonNull TextView txtItems, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.switchEnable = switchEnable;
    this.txtItems = txtItems;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup and before id is assigned, so a root that is not a CardView throws
      // ClassCastException here, not the missing-view exception.
      CardView cvContainer = (CardView) rootView;

      // The other five views are looked up in order; the first null result breaks out with id
      // still set to that view's id, and the later ones are skipped.
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.txtItems;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when imgDelete, imgEdit, switchEnable, txtItems and txtName were all found.
      return new ItemCategoryBinding((CardView) rootView, cvContainer, imgDelete, imgEdit,
          switchEnable, txtItems, txtName);
    }
    // For example a missing switchEnable yields a message ending in id/switchEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
