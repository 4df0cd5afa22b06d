// Stands in for the view binding generated from item_blocklist.xml.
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
 * Holds a LinearLayout root and three required TextViews, txtName, txtReason and txtUnblock.
 */
public final class ItemBlocklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtUnblock;

  private ItemBlocklistBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtReason, @NonNull TextView txtUnblock) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtReason = txtReason;
    this.txtUnblock = txtUnblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blocklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the three children up in the order txtName, txtReason, txtUnblock and returns a binding
   * only if all are found.
   */
  @NonNull
  public static ItemBlocklistBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.txtName;
      // A null result means no view with this id was found; the generic return is cast to TextView
      // on assignment.
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtUnblock;
      TextView txtUnblock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnblock == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new ItemBlocklistBinding((LinearLayout) rootView, txtName, txtReason, txtUnblock);
    }
    // Example: if txtReason is absent, id still holds R.id.txtReason, getResourceName gives a name
    // ending in id/txtReason, and the message ends with it; txtUnblock is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
