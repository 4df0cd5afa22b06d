package com.braritor.backend.ui.orderDetails;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.R;
import com.braritor.backend.custom.CustomEditDialog;
import com.braritor.backend.databinding.ActivityOrderDetailsBinding;
import com.braritor.backend.model.DeliveryTaskInfo;
import com.braritor.backend.model.OrderDetails;
import com.braritor.backend.utilities.AppHelper;
import com.braritor.backend.utilities.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for one order, loaded by the id passed in the intent. It is also the presenter's View and
 * the edit dialog's listener, which receives the block-user confirmation.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsPresenter.View, CustomEditDialog.ClickListener {
    private ActivityOrderDetailsBinding binding;
    OrderDetails.Data mOrderDetails;
    int id;
    OrderDetailsPresenter mPresenter;
    /**
     * Tells agreeClicked which action was confirmed: true after blockUser opens the dialog, false
     * after declineButton.
     */
    boolean isBlock = false;
    /**
     * Filled only when the order has no Google address; they hold the parts of the fallback
     * address text.
     */
    String floorUnit, buildingName, streetNo, postCode, company, label,area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras, id stays 0 and that id is still requested.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getInt(Constants.INTENT_ID);
        }

        mPresenter = new OrderDetailsPresenter(this);
        mPresenter.getOrderDetails(id);
        // Retrofit delivers the response asynchronously, so the spinner is up before
        // onGetOrderDetails hides it.
        showLoading(true);
    }

    @Override
    public void onGetOrderDetails(OrderDetails.Data orderDetails) {
        showLoading(false);
        // Null means a non-2xx response or a network failure, so the container stays hidden.
        if (orderDetails == null) {
            showMessage("Something went wrong, Please try again later!");
            return;
        }
        binding.container.setVisibility(View.VISIBLE);
        mOrderDetails = orderDetails;
        OrderDetails.Data.CustomerDetails.Address address = orderDetails.getCustomerDetails().getAddress();
        binding.txtName.setText(orderDetails.getCustomerDetails().getName());
        binding.txtName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AppHelper.copyToClipboard(OrderDetailsActivity.this, orderDetails.getCustomerDetails().getName(), true);
                // Returning false leaves the long press unconsumed, unlike the phone, location and
                // reference handlers, which return true.
                return false;
            }
        });
        binding.txtPhone.setText(orderDetails.getCustomerDetails().getPhoneNumber());
        binding.imgUserPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AppHelper.copyToClipboard(OrderDetailsActivity.this, orderDetails.getCustomerDetails().getPhoneNumber(), true);
            }
        });
        binding.txtPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AppHelper.copyToClipboard(OrderDetailsActivity.this, orderDetails.getCustomerDetails().getPhoneNumber(), true);
                return true;
            }
        });
        // A Google address takes priority, with the floor unit appended in parentheses, e.g. "12
        // Main Rd, (3A)". The tag keeps the bare address so the map search leaves out the floor
        // unit.
        if (address.getGoogleAddress() != null && !address.getGoogleAddress().isEmpty()) {
            String txtLocation = address.getGoogleAddress() + (address.getFloorUnit() != null ? ", (" + address.getFloorUnit() + ")" : "");
            binding.txtLocation.setText(txtLocation);
            binding.txtLocation.setTag(R.string.tagAddress, address.getGoogleAddress());
        } else {
            // Joins the non-null parts in a fixed order, each followed by ", " except area. For
            // example, label "Home", postCode "50450" and area "City" give "Home, 50450, City".
            // Empty strings are not skipped, and no tag is set here.
            floorUnit = address.getFloorUnit();
            buildingName = address.getBuildingName();
            streetNo = address.getStreetNo();
            postCode = address.getPostcode();
            company = address.getCompany();
            label = address.getLabel();
            area = address.getArea().getName();
            binding.txtLocation.setText(
                    (label == null ? "" : label + ", ")
                            + (floorUnit == null ? "" : floorUnit + ", ")
                            + (buildingName == null ? "" : buildingName + ", ")
                            + (company == null ? "" : company + ", ")
                            + (streetNo == null ? "" : streetNo + ", ")
                            + (postCode == null ? "" : postCode + ", ")
                            + (area == null ? "" : area)
            );

        }
        binding.txtLocation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Copies whatever is currently shown, including a floor-unit suffix or the table
                // label.
                AppHelper.copyToClipboard(OrderDetailsActivity.this, binding.txtLocation.getText().toString(), true);
                return true;
            }
        });
        binding.txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUserAddress(v);
            }
        });

        // On-site orders with a table number replace the address with "Table: n". Clearing the tag
        // makes a tap search for that displayed text. The order type is compared ignoring case.
        if (orderDetails.getOrderType() != null && orderDetails.getOrderType().toLowerCase().equals(AppHelper.OrderTypeOnSite.toLowerCase()) && orderDetails.getTableNumber() != null) {
            binding.txtLocation.setText("Table: " + orderDetails.getTableNumber());
            binding.txtLocation.setTag(R.string.tagAddress, null);
        }

        // delivery orders handled by a supported courier provider
        DeliveryTaskInfo dti = orderDetails.getDeliveryTaskInfo();
        // Hidden first so a repeat call hides the card when the order no longer qualifies.
        binding.cvDeliveryTaskInfo.setVisibility(View.GONE);
        // Shown only for delivery orders whose courier provider id matches one of the two
        // providers checked, ignoring case.
        if (dti != null && orderDetails.getOrderType() != null && orderDetails.getOrderType().toLowerCase().equals(AppHelper.OrderTypeDelivery.toLowerCase())
                && (dti.getCourier_provider_id().toLowerCase().equals(AppHelper.DeliveryProvider_Lalamove.toLowerCase())
                || dti.getCourier_provider_id().toLowerCase().equals(AppHelper.DeliveryProvider_FoodTime.toLowerCase()))) {
            binding.txtRiderName.setText(dti.getRider_name());
            binding.txtRiderPhone.setText(dti.getRider_phone());
            // Underline and tap-to-call are added only when a rider phone exists.
            if (dti.getRider_phone() != null && !dti.getRider_phone().isEmpty()) {
                binding.txtRiderPhone.setPaintFlags(binding.txtRiderPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                binding.txtRiderPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startCall(dti.getRider_phone());
                    }
                });
            }
            binding.txtRiderStatus.setText(dti.getRider_status());
            // Hidden unless a non-empty tracking URL exists; the URL opens in whatever app handles
            // ACTION_VIEW.
            binding.txtTrackUrl.setVisibility(View.GONE);
            if (dti.getTrack_url() != null && !dti.getTrack_url().isEmpty()) {
                binding.txtTrackUrl.setVisibility(View.VISIBLE);
                binding.txtTrackUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(dti.getTrack_url()));
                        startActivity(i);
                    }
                });
            }
            binding.txtDeliveryServiceName.setText(dti.getCourier_name());
            binding.cvDeliveryTaskInfo.setVisibility(View.VISIBLE);
        }

        // Also sets the accept button label for the status.
        setStatusColor(binding.cvStatus, orderDetails.getStatus());

        binding.txtReference.setText(orderDetails.getReferenceNumber());
        binding.txtReference.setPaintFlags(binding.txtReference.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.txtReference.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AppHelper.copyToClipboard(OrderDetailsActivity.this, binding.txtReference.getText().toString(), true);
                return true;
            }
        });
        binding.txtPaymentMethod.setText(orderDetails.getPaymentMethod().getName());
        if (orderDetails.getVouchers() != null) {
            binding.llVoucher.setVisibility(View.VISIBLE);
            // Example: amount 5.0 and code "ABC" show as "-RM5.0 (code: ABC)".
            binding.txtVoucher.setText(orderDetails.getVouchers() == null ? "No" : "-RM" + orderDetails.getVouchers().getAmount() + " (code: " + orderDetails.getVouchers().getCode() + ")");
        }
        binding.txtOrderType.setText(orderDetails.getOrderType());
        if (orderDetails.getTableNumber() != null && !orderDetails.getTableNumber().isEmpty()) {
            binding.llTableNumber.setVisibility(View.VISIBLE);
            binding.txtTableNumber.setText(orderDetails.getTableNumber());
        }
        // Only a positive discount is shown, prefixed with a minus: 3.5 shows as "-3.5".
        if (mOrderDetails.getDiscountAmount() > 0) {
            binding.lnVoucher.setVisibility(View.VISIBLE);
            binding.txtVoucherAmount.setText("-" + mOrderDetails.getDiscountAmount());
        } else {
            binding.lnVoucher.setVisibility(View.GONE);
        }
        binding.tvSstAmount.setText(String.valueOf(mOrderDetails.getOrderGstFee()));
        if (!mOrderDetails.getNote().isEmpty()) {
            binding.cdNotes.setVisibility(View.VISIBLE);
            binding.txtDeliveryNote.setText(mOrderDetails.getNote());
        }
        binding.txtDeliveryFee.setText(String.valueOf(orderDetails.getDeliveryFee()));
        binding.txtTotal.setText(String.valueOf(orderDetails.getTotalWithVoucher()));
        binding.txtSubtotal.setText(String.valueOf(orderDetails.getTotal()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterOrderItems adapterOrderItems = new AdapterOrderItems(this, orderDetails.getOrderItems());
        binding.recyclerView.setAdapter(adapterOrderItems);
        binding.txtPhone.setPaintFlags(binding.txtPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCall(orderDetails.getCustomerDetails().getPhoneNumber());
            }
        });
        binding.txtLocation.setPaintFlags(binding.txtLocation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Exact, case-sensitive match on "Pending", whereas acceptButton compares against string
        // resources ignoring case.
        if (orderDetails.getStatus().equals("Pending")) {
            binding.btnDecline.setVisibility(View.VISIBLE);
        } else {
            binding.btnDecline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBlockUser(boolean isSuccess) {
        showLoading(false);
        if (isSuccess) {
            showMessage("User is block successfully!");
            finish();
        } else {
            showMessage("Something went wrong, Please try again later!");
        }
    }

    @Override
    public void onStatusUpdated(boolean isSuccess, String msg) {
        if (isSuccess) {
            showMessage("Updated successfully!");
        } else {
            showMessage(msg);
        }
        mPresenter.getOrderDetails(id);
    }


    /**
     * Opens the reason list; the chosen reason is sent with status 3 directly by the presenter,
     * without going through agreeClicked.
     */
    public void declineButton(View v) {
        isBlock = false;
        mPresenter.CancelOrderWithQuestion(this, mOrderDetails.getId(), 3);
    }

    /**
     * Advances the order one step: pending to 4, in progress to 5, shipped to 6. Statuses are
     * compared to string resources ignoring case. If none match, the request is still sent with
     * empty params.
     */
    public void acceptButton(View v) {
        showLoading(true);
        Map<String, String> params = new HashMap<>();
        if (mOrderDetails.getStatus().toLowerCase().equals(getString(R.string.pending).toLowerCase())) {
            params.put("status_id", "4");
        }
        if (mOrderDetails.getStatus().toLowerCase().equals(getString(R.string.in_progress).toLowerCase())) {
            params.put("status_id", "5");
        }
        if (mOrderDetails.getStatus().toLowerCase().equals(getString(R.string.shipped).toLowerCase())) {
            params.put("status_id", "6");
        }
        mPresenter.updateOrderStatus(id, params);
    }

    /**
     * Needs CALL_PHONE. When it is not granted, only the permission is requested (request code 1)
     * and this call is not started.
     */
    public void startCall(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            startActivity(intent);
        }
    }

    public void goToUserAddress(View v) {
        // v is txtLocation itself, because its click listener passes itself, so the lookup returns
        // the same view.
        TextView textView = v.findViewById(R.id.txtLocation);
        String defaultString = textView.getText().toString();
        // "geo:0,0?q=" asks for a text search. The tagged Google address is preferred; otherwise
        // the displayed text is used, URI-encoded so that "#" or "&" stay part of it.
        String uriString = "geo:0,0?q=" + Uri.encode(textView.getTag(R.string.tagAddress) != null ? textView.getTag(R.string.tagAddress).toString() : defaultString);
        Uri gmmIntentUri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricted to the Google Maps package; if that app is absent, startActivity throws
        // ActivityNotFoundException.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    public void blockUser(View v) {
        isBlock = true;
        CustomEditDialog customEditDialog = new CustomEditDialog(this, getString(R.string.block_user), null);
        customEditDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void agreeClicked(String... strings) {
        showLoading(true);
        if (isBlock) {
            mPresenter.blockUser(String.valueOf(mOrderDetails.getCustomerDetails().getId()), strings[0]);
        } else {
            mPresenter.CancelOrderWithQuestion(this, id, 3);
        }
    }

    /**
     * Matching is exact and case-sensitive; an unknown status leaves the color and button
     * unchanged. Final statuses hide the accept button, and nothing here shows it again.
     */
    private void setStatusColor(CardView cardView, String status) {
        binding.txtStatus.setText(status);
        switch (status) {
            case "Pending":
                binding.btnAccept.setText(getString(R.string.accept_offer));
                cardView.setCardBackgroundColor(getResources().getColor(R.color.pendingColor));
                break;
            case "In-progress":
                binding.btnAccept.setText(getResources().getString(R.string.ship));
                cardView.setCardBackgroundColor(getResources().getColor(R.color.progressColor));
                break;
            case "Shipped":
                binding.btnAccept.setText(getString(R.string.delivered));
                cardView.setCardBackgroundColor(getResources().getColor(R.color.shippedColor));
                break;
            case "Declined":
                binding.btnAccept.setVisibility(View.GONE);
                cardView.setCardBackgroundColor(getResources().getColor(R.color.declinedColor));
                break;
            case "Cancelled":
                binding.btnAccept.setVisibility(View.GONE);
                cardView.setCardBackgroundColor(getResources().getColor(R.color.canceledColor));
                break;
            case "Delivered":
                binding.btnAccept.setVisibility(View.GONE);
                cardView.setCardBackgroundColor(getResources().getColor(R.color.deliveredColor));
                break;
        }
    }
}
