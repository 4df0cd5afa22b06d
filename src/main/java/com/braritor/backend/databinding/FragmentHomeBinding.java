/*
 * Wraps an inflated fragment_home layout so callers get typed references to its top-up button,
 * wallet container and texts, two cards with their labels, lnBusy and the RecyclerView. Both
 * inflate overloads funnel into bind, which resolves each required child beneath the root in a
 * fixed order and throws with the resource name of the first one missing. Only a complete set
 * reaches the private constructor. mainContainer and the private root are the same
 * CoordinatorLayout instance.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as mainContainer; getRoot returns it for the caller to attach or display.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnTopup;

  @NonNull
  public final RelativeLayout cntWallet;

  @NonNull
  public final CardView cvAll;

  @NonNull
  public final CardView cvPending;

  @NonNull
  public final LinearLayout lnBusy;

  /**
   * Filled by bind from the root itself rather than by id, so it needs no null check and can never
   * be reported missing.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtWalletAmount;

  @NonNull
  public final TextView txtWalletAmountValue;

  /**
   * Private so every instance passes through bind's checks; fields keep references to the
   * hierarchy's views, not copies.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnTopup,
      @NonNull RelativeLayout cntWallet, @NonNull CardView cvAll, @NonNull CardView cvPending,
      @NonNull LinearLayout lnBusy, @NonNull CoordinatorLayout mainContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtAll, @NonNull TextView txtPending,
      @NonNull TextView txtWalletAmount, @NonNull TextView txtWalletAmountValue) {
    this.rootView = rootView;
    this.btnTopup = btnTopup;
    this.cntWallet = cntWallet;
    this.cvAll = cvAll;
    this.cvPending = cvPending;
    this.lnBusy = lnBusy;
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
    this.txtAll = txtAll;
    this.txtPending = txtPending;
    this.txtWalletAmount = txtWalletAmount;
    this.txtWalletAmountValue = txtWalletAmountValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; adding happens below so attachToParent is honoured
    // separately, and true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view; with
    // btn_topup and cnt_wallet present but cvAll absent, the exception names cvAll and later ids
    // are never checked.
    missingId: {
      id = R.id.btn_topup;
      Button btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.cnt_wallet;
      RelativeLayout cntWallet = ViewBindings.findChildViewById(rootView, id);
      if (cntWallet == null) {
        break missingId;
      }

      id = R.id.cvAll;
      CardView cvAll = ViewBindings.findChildViewById(rootView, id);
      if (cvAll == null) {
        break missingId;
      }

      id = R.id.cvPending;
      CardView cvPending = ViewBindings.findChildViewById(rootView, id);
      if (cvPending == null) {
        break missingId;
      }

      id = R.id.lnBusy;
      LinearLayout lnBusy = ViewBindings.findChildViewById(rootView, id);
      if (lnBusy == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the first
      // five lookups have already passed.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      // Only the presence of the RecyclerView is checked here; this binding sets no adapter or
      // layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtPending;
      TextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txt_wallet_amount;
      TextView txtWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmount == null) {
        break missingId;
      }

      id = R.id.txt_wallet_amount_value;
      TextView txtWalletAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAmountValue == null) {
        break missingId;
      }

      return new FragmentHomeBinding((CoordinatorLayout) rootView, btnTopup, cntWallet, cvAll,
          cvPending, lnBusy, mainContainer, recyclerView, txtAll, txtPending, txtWalletAmount,
          txtWalletAmountValue);
    }
    // Converts the int id to its resource name so the message is readable before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
