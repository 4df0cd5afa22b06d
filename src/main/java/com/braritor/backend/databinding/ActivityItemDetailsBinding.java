/*
 * Collects the eleven required child views of R.layout.activity_item_details under a LinearLayout
 * root: two RecyclerViews, three Buttons, three EditTexts, an ImageView, a SwitchCompat and a
 * Toolbar. The inflate overloads produce the tree and defer to bind. bind resolves every id in a
 * fixed order and throws on the first one absent, so the private constructor only ever receives
 * non-null views. The fields are public and final, so callers read them directly and cannot
 * replace them.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

public final class ActivityItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addonRecycler;

  @NonNull
  public final Button btnAddItemAddon;

  @NonNull
  public final Button btnAddItemChoice;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RecyclerView choicesRecycler;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final SwitchCompat switchAvailable;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; arguments arrive in the same order bind
   * looks them up.
   */
  private ActivityItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addonRecycler, @NonNull Button btnAddItemAddon,
      @NonNull Button btnAddItemChoice, @NonNull Button btnDelete,
      @NonNull RecyclerView choicesRecycler, @NonNull EditText etDescription,
      @NonNull EditText etName, @NonNull EditText etPrice, @NonNull ImageView itemImg,
      @NonNull SwitchCompat switchAvailable, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addonRecycler = addonRecycler;
    this.btnAddItemAddon = btnAddItemAddon;
    this.btnAddItemChoice = btnAddItemChoice;
    this.btnDelete = btnDelete;
    this.choicesRecycler = choicesRecycler;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPrice = etPrice;
    this.itemImg = itemImg;
    this.switchAvailable = switchAvailable;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params, while attachToRoot false
    // keeps the root detached until the optional addView.
    View root = inflater.inflate(R.layout.activity_item_details, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error with id already naming
    // the culprit. For example, if etName is absent, addonRecycler through etDescription have been
    // found, id equals R.id.etName, and the message names that view.
    missingId: {
      id = R.id.addonRecycler;
      RecyclerView addonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addonRecycler == null) {
        break missingId;
      }

      id = R.id.btnAddItemAddon;
      Button btnAddItemAddon = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItemAddon == null) {
        break missingId;
      }

      id = R.id.btnAddItemChoice;
      Button btnAddItemChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItemChoice == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.choicesRecycler;
      RecyclerView choicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (choicesRecycler == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.switchAvailable;
      // The SwitchCompat is found by id like the rest. A view with this id of an unrelated class
      // would fail the implicit cast at this assignment with ClassCastException.
      SwitchCompat switchAvailable = ViewBindings.findChildViewById(rootView, id);
      if (switchAvailable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the root of the bound tree to be one.
      return new ActivityItemDetailsBinding((LinearLayout) rootView, addonRecycler, btnAddItemAddon,
          btnAddItemChoice, btnDelete, choicesRecycler, etDescription, etName, etPrice, itemImg,
          switchAvailable, toolbar);
    }
    // Reached only after a break; the NullPointerException carries the resource name, so a missing
    // view can be traced to its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
