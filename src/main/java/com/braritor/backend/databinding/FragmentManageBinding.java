/*
 * Gives typed access to the five CardViews of the fragment_manage layout and to its
 * CoordinatorLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * card under the root in declaration order, stops at the first absent one and throws with that
 * id's resource name; otherwise it builds the binding. The root appears twice, as the private
 * rootView behind getRoot and as the public mainContainer.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

public final class FragmentManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvBlackListed;

  @NonNull
  public final CardView cvFinancials;

  @NonNull
  public final CardView cvOrderHistory;

  @NonNull
  public final CardView cvReviews;

  @NonNull
  public final CardView cvSettings;

  /**
   * Never looked up by id: bind casts the root and stores it here.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * Reached only from bind once all five cards are found, so no field is null.
   */
  private FragmentManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvBlackListed, @NonNull CardView cvFinancials,
      @NonNull CardView cvOrderHistory, @NonNull CardView cvReviews, @NonNull CardView cvSettings,
      @NonNull CoordinatorLayout mainContainer) {
    this.rootView = rootView;
    this.cvBlackListed = cvBlackListed;
    this.cvFinancials = cvFinancials;
    this.cvOrderHistory = cvOrderHistory;
    this.cvReviews = cvReviews;
    this.cvSettings = cvSettings;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflater uses parent only for
    // layout params; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so a break carries the failing id out of the block to the
    // message code below; e.g. cvReviews missing means the first three cards passed and cvSettings
    // is never checked.
    missingId: {
      id = R.id.cvBlackListed;
      CardView cvBlackListed = ViewBindings.findChildViewById(rootView, id);
      if (cvBlackListed == null) {
        break missingId;
      }

      id = R.id.cvFinancials;
      CardView cvFinancials = ViewBindings.findChildViewById(rootView, id);
      if (cvFinancials == null) {
        break missingId;
      }

      id = R.id.cvOrderHistory;
      CardView cvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderHistory == null) {
        break missingId;
      }

      id = R.id.cvReviews;
      CardView cvReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvReviews == null) {
        break missingId;
      }

      id = R.id.cvSettings;
      CardView cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      return new FragmentManageBinding((CoordinatorLayout) rootView, cvBlackListed, cvFinancials,
          cvOrderHistory, cvReviews, cvSettings, mainContainer);
    }
    // The reported exception is NullPointerException for any missing card, with the id's resource
    // name as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
