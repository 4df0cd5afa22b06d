/*
 * Shows and edits a restaurant's profile settings and handles logout, acting as the View for
 * FragmentProfilePresenter. On inflation it fills the form from the cached restaurant details, or
 * asks the presenter to load them. The save button gathers the form, the chosen delivery duration,
 * the push device id and any pending uploaded image into one parameter map for the presenter.
 * Results come back through the View callbacks: a save result shows a message and then reloads the
 * details, and a successful logout clears the session and restarts at the splash screen. Logout
 * runs as a confirm dialog, then a password dialog, then agreeClicked.
 */
package com.braritor.backend.ui.main.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.braritor.backend.BaseFragment;
import com.braritor.backend.R;
import com.braritor.backend.custom.CustomEditDialog;
import com.braritor.backend.databinding.FragmentProfileBinding;
import com.braritor.backend.model.RestaurantDetails;
import com.braritor.backend.ui.splash.SplashActivity;
import com.braritor.backend.utilities.AppController;
import com.braritor.backend.utilities.AppHelper;
import com.braritor.backend.utilities.Constants;
import com.braritor.backend.utilities.ViewsHelper;
import com.braritor.backend.utilities.interfaces.DialogActionListener;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentProfile extends BaseFragment implements FragmentProfilePresenter.View, CustomEditDialog.ClickListener {

    private Activity mActivity;
    private FragmentProfileBinding binding;
    /**
     * Minutes sent as delivery_duration on save, written only by setDeliveryDuration. It stays 0
     * until details are loaded or a duration button is pressed.
     */
    int delivery_duration;
    private FragmentProfilePresenter mPresenter;
    /**
     * Static, so setUploadedImage can set it without an instance. It goes with the next save and
     * is cleared once that save succeeds or the user logs out.
     */
    static String  image_background;
    /**
     * Returns a new instance with none of this instance's fields set; only the static
     * image_background carries over.
     */
    @Override
    public BaseFragment provideFragment() {
        return new FragmentProfile();
    }

    /**
     * Builds the view, creates the presenter with the container's context and wires the listeners.
     * The binding must exist before the form is filled, because onGetRestaurantDetails writes
     * straight into it.
     */
    @Override
    public View onLayoutInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater);
        CoordinatorLayout fragment = binding.getRoot();

        mActivity = getActivity();
        mPresenter = new FragmentProfilePresenter(this, container.getContext());

        // Cached details from an earlier load fill the form at once; otherwise a spinner shows
        // until the presenter answers through onGetRestaurantDetails.
        if (AppController.getInstance().getRestaurantDetails() == null) {
            showLoading(true);
            mPresenter.getRestaurantDetails();
        } else {
            onGetRestaurantDetails(AppController.getInstance().getRestaurantDetails());
        }

        // Each duration button passes its own label as the minutes, so the labels must be plain
        // integers for Integer.parseInt; a label of 45 selects 45.
        binding.txt30.setOnClickListener(view -> {
            setDeliveryDuration(Integer.parseInt(binding.txt30.getText().toString()));
        });
        binding.txt45.setOnClickListener(view -> {
            setDeliveryDuration(Integer.parseInt(binding.txt45.getText().toString()));
        });
        binding.txt60.setOnClickListener(view -> {
            setDeliveryDuration(Integer.parseInt(binding.txt60.getText().toString()));
        });
        binding.txt90.setOnClickListener(view -> {

            setDeliveryDuration(Integer.parseInt(binding.txt90.getText().toString()));
        });
        binding.fabSave.setOnClickListener(view -> {

            // The switch means ordering is open, so the server flag is its inverse: checked sends
            // 0, unchecked sends 1.
            int disable_ordering = 1;
            if (binding.switchAvailable.isChecked())
                disable_ordering = 0;

            // A cleared or non-numeric fee or minimum field is not sent; a message says so.
            double delivery_fee, minOrderAmount;
            try {
                delivery_fee = Double.parseDouble(binding.etDeliveryFees.getText().toString());
                minOrderAmount = Double.parseDouble(binding.etMinimumOrder.getText().toString());
            } catch (NumberFormatException e) {
                showMessage("Delivery fee and minimum order should be numbers!");
                return;
            }
            // The times are shown in 12-hour form and are turned back into 24-hour strings for the
            // server, the reverse of the conversion onGetRestaurantDetails applies.
            String workingCloseHours = AppHelper.change12To24Format(binding.txtOperationClose.getText().toString());
            String workingOpenHours = AppHelper.change12To24Format(binding.txtOperationOpen.getText().toString());
            String timeOrderClose = AppHelper.change12To24Format(binding.txtDeliveryClose.getText().toString());
            String timeOrderOpen = AppHelper.change12To24Format(binding.txtDeliveryOpen.getText().toString());

            // Each payment checkbox becomes a 1 or 0 flag, and both flags may be 0.
            int cash_enabled = 0;
                if (binding.chkPaymentCash.isChecked())
                    cash_enabled = 1;

                int online_enabled = 0;
                if (binding.chkPaymentOnline.isChecked())
                    online_enabled = 1;
                // The OneSignal user id goes as uuid; when no device state is available it stays
                // null and the null is still put in the map.
                String external_api_id = null;
                OSDeviceState osDeviceState = OneSignal.getDeviceState();
                if (osDeviceState != null)
                    external_api_id = osDeviceState.getUserId();


            // The map keys are the field names the update call sends. For example, pressing the 60
            // button before saving sends delivery_duration 60.
            Map<String, Object> params = new HashMap<>();
            params.put("disable_ordering", disable_ordering);
            params.put("cash_enabled", cash_enabled);
            params.put("online_enabled", online_enabled);
            params.put("delivery_fee", delivery_fee);
            params.put("minimum_order_amount", minOrderAmount);
            params.put("working_closing_hours", workingCloseHours);
            params.put("working_opening_hours", workingOpenHours);
            params.put("time_order_close", timeOrderClose);
            params.put("time_order_open", timeOrderOpen);
            params.put("delivery_duration", delivery_duration);
            params.put("uuid", external_api_id);

            // A pending cover image from setUploadedImage is added only when one exists, and it is
            // always tagged as jpg.
            if (image_background != null){
                params.put("image_background",image_background);
                params.put("extension","jpg");
            }

            // The spinner is hidden only by onGetRestaurantDetails, which is reached through the
            // reload that onRestaurantUpdated starts.
            showLoading(true);
            mPresenter.saveRestaurantDetails(params);
        });

        // Logout takes two steps: a yes/no confirmation, then a password dialog whose answer comes
        // back to agreeClicked.
        binding.txtLogout.setOnClickListener(v -> {
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // This fragment is the dialog's ClickListener, so the password the user
                        // enters arrives in agreeClicked.
                        CustomEditDialog customEditDialog = new CustomEditDialog(this, getString(R.string.password), null);
                        customEditDialog.show(getActivity().getSupportFragmentManager(), "");
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.attention)
                    .setMessage(R.string.logout_app)
                    .setPositiveButton(R.string.yes, dialogClickListener)
                    .setNegativeButton(R.string.no, dialogClickListener)
                    .show();
        });

        return fragment;

    }

    /**
     * Fills every form field from one details record, both on first load and on the reload after a
     * save. A null record, which comes from a failed request, leaves the form as it was and only
     * shows a message.
     */
    @Override
    public void onGetRestaurantDetails(RestaurantDetails.Data data) {
        showLoading(false);
        if (data == null) {
            showMessage("Something went wrong, Please try again later!");
            return;
        }
        showImage(data.getImageBackground(), binding.imgCover);
        showImage(data.getImage(), binding.imgProfile);

        binding.txtRestaurantName.setText(data.getName());
        binding.txtEmail.setText(data.getEmail());
        binding.txtPhone.setText(data.getPhoneNumber());
        // The server stores disable_ordering, so the availability switch shows its opposite.
        binding.switchAvailable.setChecked(!data.getDisableOrdering());
        // Also highlights the matching duration button. A value of 30, 45, 60 or 90 highlights its
        // own button; any other value, such as 20, highlights 30, but delivery_duration keeps 20
        // and a save sends 20.
        setDeliveryDuration(data.getDeliveryDuration());
        binding.etMinimumOrder.setText(String.valueOf(data.getMinimumOrderAmount()));
        binding.etDeliveryFees.setText(String.valueOf(data.getDeliveryFee()));
        binding.txtOperationOpen.setText(AppHelper.change24To12Format(data.getWorkingOpeningHours()));
        binding.txtOperationClose.setText(AppHelper.change24To12Format(data.getWorkingClosingHours()));
        binding.txtDeliveryOpen.setText(AppHelper.change24To12Format(data.getTimeOrderOpen()));
        binding.txtDeliveryClose.setText(AppHelper.change24To12Format(data.getTimeOrderClose()));
        binding.tvDeliveryServiceProvider.setText(data.getSelectedDeliveryService());

        // Both boxes are cleared first, so a reload drops a method the server no longer lists.
        // Names are lowercased before they are compared with the constants, and a name that
        // matches neither constant checks no box.
        binding.chkPaymentCash.setChecked(false);
        binding.chkPaymentOnline.setChecked(false);

        List<String> payments = new ArrayList<>();
        for (RestaurantDetails.Data.PaymentMethod paymentMethod : data.getPaymentMethod()) {
            String method = paymentMethod.getName();
            payments.add(method);
            if (method.toLowerCase().equals(Constants.Payment_cash))
                binding.chkPaymentCash.setChecked(true);
            else if (method.toLowerCase().equals(Constants.Payment_online))
                binding.chkPaymentOnline.setChecked(true);
        }
        // The areas are laid out in three horizontal rows that scroll sideways, and a new adapter
        // is set on every load.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        AdapterAreas mAdapter = new AdapterAreas(data.getAreas());
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * On failure only the message is shown and the session stays as it was. On success it drops
     * the token, the cached details and the pending image, turns off push, and opens the splash
     * screen in a new task with the old task cleared, so Back cannot return to this screen.
     */
    @Override
    public void onLogoutUser(String message, boolean success) {
        showLoading(false);
        showMessage(message);
        if (!success)
            return;
        AppController.getInstance().setUserToken(null);
        AppController.getInstance().setRestaurantDetails(null);
        image_background = null;
        OneSignal.disablePush(true);
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Success clears the pending image so the next save does not send it again. On API 24 and
     * above an error message is rendered as HTML in a dialog; on older versions it is shown as
     * plain text.
     */
    @Override
    public void onRestaurantUpdated(boolean success, String message) {
        if (success) {
            showMessage("Updated successfully!");
            image_background = null;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewsHelper.ShowDialogBox_SingleButton(getContext(), "Error", Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY), "ok", new DialogActionListener() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
            } else
                showMessage(message);
        }

        // Reloads after both success and failure so the form matches what the server holds; this
        // reload's callback is also what hides the save spinner.
        mPresenter.getRestaurantDetails();
    }

    /**
     * Stores the minutes, then paints the chosen button orange with white text and the other three
     * white with orange text.
     */
    public void setDeliveryDuration(int time) {
        delivery_duration = time;
        switch (time) {
            case 30:
                binding.txt30.setBackgroundColor(getResources().getColor(R.color.orange));
                binding.txt30.setTextColor(getResources().getColor(R.color.md_white_1000));
                binding.txt45.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt45.setTextColor(getResources().getColor(R.color.orange));
                binding.txt60.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt60.setTextColor(getResources().getColor(R.color.orange));
                binding.txt90.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt90.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 45:
                binding.txt45.setBackgroundColor(getResources().getColor(R.color.orange));
                binding.txt45.setTextColor(getResources().getColor(R.color.md_white_1000));
                binding.txt30.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt30.setTextColor(getResources().getColor(R.color.orange));
                binding.txt60.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt60.setTextColor(getResources().getColor(R.color.orange));
                binding.txt90.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt90.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 60:
                binding.txt60.setBackgroundColor(getResources().getColor(R.color.orange));
                binding.txt60.setTextColor(getResources().getColor(R.color.md_white_1000));
                binding.txt30.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt30.setTextColor(getResources().getColor(R.color.orange));
                binding.txt45.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt45.setTextColor(getResources().getColor(R.color.orange));
                binding.txt90.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt90.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 90:
                binding.txt90.setBackgroundColor(getResources().getColor(R.color.orange));
                binding.txt90.setTextColor(getResources().getColor(R.color.md_white_1000));
                binding.txt30.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt30.setTextColor(getResources().getColor(R.color.orange));
                binding.txt45.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt45.setTextColor(getResources().getColor(R.color.orange));
                binding.txt60.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt60.setTextColor(getResources().getColor(R.color.orange));
                break;
            // Covers any value other than 30, 45, 60 or 90, showing 30 as selected while
            // delivery_duration keeps the raw value.
            default:
                binding.txt30.setBackgroundColor(getResources().getColor(R.color.orange));
                binding.txt30.setTextColor(getResources().getColor(R.color.md_white_1000));
                binding.txt45.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt45.setTextColor(getResources().getColor(R.color.orange));
                binding.txt60.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt60.setTextColor(getResources().getColor(R.color.orange));
                binding.txt90.setBackgroundColor(getResources().getColor(R.color.md_white_1000));
                binding.txt90.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    /**
     * Overwrites any earlier pending image, so only the latest upload goes with the next save.
     */
    public static void setUploadedImage(String uploadedImage){
        image_background = uploadedImage;
    }

    /**
     * Receives the password dialog's values, with the password as the first entry, and starts the
     * logout request; onLogoutUser later hides the spinner.
     */
    @Override
    public void agreeClicked(String... params) {
        showLoading(true);
        mPresenter.logoutUser(params[0]);
    }
}
