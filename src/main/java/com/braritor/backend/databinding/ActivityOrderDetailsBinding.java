/*
 * Holds non-null references to the 32 child views of R.layout.activity_order_details under a
 * LinearLayout root: two Buttons, three CardViews, four LinearLayouts, a RecyclerView, a Toolbar
 * and 21 TextViews. The inflate overloads build the tree and hand it to bind. bind looks up every
 * id in field order and stops at the first one absent, throwing with that view's resource name, so
 * a single absent view prevents the whole binding. Nothing here hides, fills or listens to the
 * views; callers read the public final fields and act on them.
 */
package com.braritor.backend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.backend.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAccept and btnDecline are exposed as plain Buttons; this class sets no click handling.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final CardView cdNotes;

  /**
   * A LinearLayout child found under R.id.container, distinct from the private root field even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cvDeliveryTaskInfo;

  @NonNull
  public final CardView cvStatus;

  /**
   * Declared and looked up as a TextView; bind's assignment casts the found view to that type.
   */
  @NonNull
  public final TextView imgUserPhoneCopy;

  @NonNull
  public final LinearLayout llTableNumber;

  /**
   * llVoucher and lnVoucher are separate ids, each checked in bind, so both must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final LinearLayout lnVoucher;

  /**
   * The only RecyclerView in this binding; its adapter and layout manager are not configured here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSstAmount;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtDeliveryNote;

  @NonNull
  public final TextView txtDeliveryServiceName;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtRiderName;

  @NonNull
  public final TextView txtRiderPhone;

  @NonNull
  public final TextView txtRiderStatus;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTableNumber;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTrackUrl;

  @NonNull
  public final TextView txtVoucher;

  @NonNull
  public final TextView txtVoucherAmount;

  /**
   * Thirty-three parameters: the root followed by the 32 children, in the same order bind resolves
   * them. Since the constructor is private, only bind can supply them.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull CardView cdNotes, @NonNull LinearLayout container,
      @NonNull CardView cvDeliveryTaskInfo, @NonNull CardView cvStatus,
      @NonNull TextView imgUserPhoneCopy, @NonNull LinearLayout llTableNumber,
      @NonNull LinearLayout llVoucher, @NonNull LinearLayout lnVoucher,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvSstAmount,
      @NonNull TextView txtDeliveryFee, @NonNull TextView txtDeliveryNote,
      @NonNull TextView txtDeliveryServiceName, @NonNull TextView txtLocation,
      @NonNull TextView txtName, @NonNull TextView txtOrderType, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtPhone, @NonNull TextView txtReference, @NonNull TextView txtRiderName,
      @NonNull TextView txtRiderPhone, @NonNull TextView txtRiderStatus,
      @NonNull TextView txtStatus, @NonNull TextView txtSubtotal, @NonNull TextView txtTableNumber,
      @NonNull TextView txtTotal, @NonNull TextView txtTrackUrl, @NonNull TextView txtVoucher,
      @NonNull TextView txtVoucherAmount) {
    // Assignments only; the constructor does no checking of its own and relies on bind.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.cdNotes = cdNotes;
    this.container = container;
    this.cvDeliveryTaskInfo = cvDeliveryTaskInfo;
    this.cvStatus = cvStatus;
    this.imgUserPhoneCopy = imgUserPhoneCopy;
    this.llTableNumber = llTableNumber;
    this.llVoucher = llVoucher;
    this.lnVoucher = lnVoucher;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSstAmount = tvSstAmount;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDeliveryNote = txtDeliveryNote;
    this.txtDeliveryServiceName = txtDeliveryServiceName;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtOrderType = txtOrderType;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPhone = txtPhone;
    this.txtReference = txtReference;
    this.txtRiderName = txtRiderName;
    this.txtRiderPhone = txtRiderPhone;
    this.txtRiderStatus = txtRiderStatus;
    this.txtStatus = txtStatus;
    this.txtSubtotal = txtSubtotal;
    this.txtTableNumber = txtTableNumber;
    this.txtTotal = txtTotal;
    this.txtTrackUrl = txtTrackUrl;
    this.txtVoucher = txtVoucher;
    this.txtVoucherAmount = txtVoucherAmount;
  }

  /**
   * Narrows the interface's View result to LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's own layout params and the tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is left to the next step, which
    // throws on addView when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the tree has already been added to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is what the error after the block
    // reports.
    int id;
    // Thirty-two lookups run inside this labeled block. A null from any of them breaks out,
    // skipping the remaining lookups and the constructor.
    missingId: {
      // This is the first check: if btnAccept is absent, no other view is searched and the message
      // names btnAccept.
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.cdNotes;
      CardView cdNotes = ViewBindings.findChildViewById(rootView, id);
      if (cdNotes == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvDeliveryTaskInfo;
      CardView cvDeliveryTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDeliveryTaskInfo == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.imgUserPhoneCopy;
      // The variable's declared type decides the cast. A view with this id that is not a TextView
      // throws ClassCastException here, not the missing-view error.
      TextView imgUserPhoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoneCopy == null) {
        break missingId;
      }

      id = R.id.llTableNumber;
      LinearLayout llTableNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTableNumber == null) {
        break missingId;
      }

      id = R.id.llVoucher;
      LinearLayout llVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llVoucher == null) {
        break missingId;
      }

      id = R.id.lnVoucher;
      LinearLayout lnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (lnVoucher == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class, so a framework android.widget.Toolbar under
      // this id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Each remaining TextView follows the same find, null-check, break pattern. Adding a view to
      // this binding means a new field, a constructor parameter and a lookup, all in matching
      // order.
      id = R.id.tvSstAmount;
      TextView tvSstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSstAmount == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFee;
      TextView txtDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txtDeliveryNote;
      TextView txtDeliveryNote = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryNote == null) {
        break missingId;
      }

      id = R.id.txtDeliveryServiceName;
      TextView txtDeliveryServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryServiceName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextView txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethod;
      TextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      id = R.id.txtRiderName;
      TextView txtRiderName = ViewBindings.findChildViewById(rootView, id);
      if (txtRiderName == null) {
        break missingId;
      }

      id = R.id.txtRiderPhone;
      TextView txtRiderPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtRiderPhone == null) {
        break missingId;
      }

      id = R.id.txtRiderStatus;
      TextView txtRiderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRiderStatus == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      // txtTableNumber is required even though llTableNumber is also looked up; bind treats
      // neither as optional.
      id = R.id.txtTableNumber;
      TextView txtTableNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTableNumber == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTrackUrl;
      TextView txtTrackUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackUrl == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all 32 views were found. For
      // example, a layout lacking only txtVoucherAmount still makes 31 successful searches before
      // failing here.
      id = R.id.txtVoucherAmount;
      TextView txtVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherAmount == null) {
        break missingId;
      }

      // The root cast to LinearLayout requires the top view of the bound tree to be one; otherwise
      // ClassCastException occurs after all lookups succeeded.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, btnAccept, btnDecline,
          cdNotes, container, cvDeliveryTaskInfo, cvStatus, imgUserPhoneCopy, llTableNumber,
          llVoucher, lnVoucher, recyclerView, toolbar, tvSstAmount, txtDeliveryFee, txtDeliveryNote,
          txtDeliveryServiceName, txtLocation, txtName, txtOrderType, txtPaymentMethod, txtPhone,
          txtReference, txtRiderName, txtRiderPhone, txtRiderStatus, txtStatus, txtSubtotal,
          txtTableNumber, txtTotal, txtTrackUrl, txtVoucher, txtVoucherAmount);
    }
    // Resolves the failing id through the root's Resources, so the message shows a name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not a checked exception, so callers get no compile-time
    // prompt to handle an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
