// Stands in for the view binding generated from item_area.xml.
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritor.backend.R;

/**
 * Binding whose root and only bound view are one TextView, so it has no children to look up.
 */
public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtTitle;

  /**
   * rootView and txtTitle receive the same object, so getRoot() and txtTitle refer to one view.
   */
  private ItemAreaBinding(@NonNull TextView rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    // No id lookup happens, so bind never throws the missing-view error; a root that is not a
    // TextView fails with ClassCastException at this cast.
    TextView txtTitle = (TextView) rootView;
    return new ItemAreaBinding((TextView) rootView, txtTitle);
  }
}
