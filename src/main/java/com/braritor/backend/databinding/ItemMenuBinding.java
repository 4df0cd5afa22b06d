// Stands in for the view binding generated from item_menu.xml.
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
 * Binding for a CardView row with an ImageView, a SwitchCompat and two TextViews, all required.
 */
public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, since bind uses the root for it instead of a child
   * lookup.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  private ItemMenuBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull ImageView itemImg, @NonNull SwitchCompat switchEnable, @NonNull TextView txtName,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.itemImg = itemImg;
    this.switchEnable = switchEnable;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, then looks up itemImg, switchEnable, txtName and txtPrice in that order,
   * stopping at the first that is missing.
   */
  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set, so a wrong root class ends in ClassCastException
      // and never in the missing-view message.
      CardView cvContainer = (CardView) rootView;

      id = R.id.itemImg;
      // A null here means no view with that id was found; a view of the wrong class would instead
      // throw on the generic cast.
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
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

      // Every lookup has succeeded by the time control gets here.
      return new ItemMenuBinding((CardView) rootView, cvContainer, itemImg, switchEnable, txtName,
          txtPrice);
    }
    // E.g. with txtName absent, id is R.id.txtName and the message ends with a name in the form
    // package:id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
