// Stands in for the view binding generated from layout_custom_edit.xml.
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

/**
 * Wraps the layout_custom_edit views: a ConstraintLayout root holding a button, two text inputs
 * and a title. bind is the only way to build one, and it insists on all four children, so the
 * fields are never null.
 */
public final class LayoutCustomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etValue1;

  @NonNull
  public final EditText etValue2;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every view has been found. It does no checks itself.
   */
  private LayoutCustomEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etValue1, @NonNull EditText etValue2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etValue1 = etValue1;
    this.etValue2 = etValue2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching separately keeps the inflated root,
    // not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.layout_custom_edit, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the button, the two inputs and the title in that order. It returns a binding only when
   * all four exist and the root is a ConstraintLayout; otherwise the unchecked cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutCustomEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etValue1;
      // The result is typed as EditText, so a view with this id of another class throws
      // ClassCastException rather than returning null.
      EditText etValue1 = ViewBindings.findChildViewById(rootView, id);
      if (etValue1 == null) {
        break missingId;
      }

      id = R.id.etValue2;
      EditText etValue2 = ViewBindings.findChildViewById(rootView, id);
      if (etValue2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutCustomEditBinding((ConstraintLayout) rootView, btnOk, etValue1, etValue2,
          txtTitle);
    }
    // Example: if btnOk is found but etValue1 is not, the message ends with the package name
    // followed by :id/etValue1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
