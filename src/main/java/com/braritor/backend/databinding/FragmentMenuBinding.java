/*
 * Holds typed references to two CardViews, a FloatingActionButton and a RecyclerView inside the
 * fragment_menu layout, plus its CoordinatorLayout root. Both inflate overloads inflate that
 * layout and delegate to bind. bind checks each child in order, throws with the resource name of
 * the first absent one, and otherwise builds the binding. rootView and mainContainer hold the same
 * object.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvAddons;

  @NonNull
  public final CardView cvChoices;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Set from the cast root in bind, so it is always the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvAddons,
      @NonNull CardView cvChoices, @NonNull FloatingActionButton fab,
      @NonNull CoordinatorLayout mainContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cvAddons = cvAddons;
    this.cvChoices = cvChoices;
    this.fab = fab;
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching follows when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves the failing one; if fab is missing, both
    // cards passed, recyclerView is never checked and the message names fab.
    missingId: {
      id = R.id.cvAddons;
      CardView cvAddons = ViewBindings.findChildViewById(rootView, id);
      if (cvAddons == null) {
        break missingId;
      }

      id = R.id.cvChoices;
      CardView cvChoices = ViewBindings.findChildViewById(rootView, id);
      if (cvChoices == null) {
        break missingId;
      }

      id = R.id.fab;
      // FloatingActionButton comes from the Material Components library; a view with this id but
      // of another type throws ClassCastException on assignment.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root is taken as is, not searched; a different root type throws ClassCastException
      // here.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMenuBinding((CoordinatorLayout) rootView, cvAddons, cvChoices, fab,
          mainContainer, recyclerView);
    }
    // Any missing view ends in NullPointerException, with its resource name as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
