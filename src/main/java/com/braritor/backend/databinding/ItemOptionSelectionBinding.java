// Stands in for the view binding generated from item_option_selection.xml.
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
 * Binding for a CardView row whose root doubles as cvContainer, plus two required TextViews for
 * price and title.
 */
public final class ItemOptionSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind passes the root twice and then the two TextViews it found.
   */
  private ItemOptionSelectionBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is assigned, so a root that is not a CardView throws ClassCastException
      // rather than the missing-view error.
      CardView cvContainer = (CardView) rootView;

      // txtPrice is looked up before txtTitle; if both are missing, only txtPrice is named.
      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemOptionSelectionBinding((CardView) rootView, cvContainer, txtPrice, txtTitle);
    }
    // id still holds the id that failed, and getResourceName gives its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
