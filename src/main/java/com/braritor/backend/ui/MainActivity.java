/*
 * Drives the restaurant back-office home screen. On creation it shows a loader and asks
 * MainPresenter for the restaurant details. The reply decides the first page: the menu page for
 * online-only restaurants, otherwise the home page. After that, sticky NavigationEvents swap the
 * fragment in container_body, but only while the activity is between onStart and onStop. The
 * activity also opens a time picker for tapped time fields. It shows a cropped image chosen by the
 * user in imgCover and hands it to FragmentProfile as Base64 JPEG text.
 */
package com.braritor.backend.ui;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.R;
import com.braritor.backend.annotations.ToolbarOption;
import com.braritor.backend.databinding.ActivityMainBinding;
import com.braritor.backend.events.NavigationEvent;
import com.braritor.backend.model.RestaurantDetails;
import com.braritor.backend.ui.main.home.FragmentHome;
import com.braritor.backend.ui.main.manage.FragmentManage;
import com.braritor.backend.ui.main.menu.FragmentMenu;
import com.braritor.backend.ui.main.profile.FragmentProfile;
import com.braritor.backend.utilities.AppHelper;
import com.braritor.backend.utilities.ImagePickerHelper;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainPresenter.View {

    /**
     * Created in onCreate with this activity as its View, so its reply comes back through
     * onGetRestaurantDetails.
     */
    private MainPresenter mPresenter;

    /**
     * Epoch milliseconds of the last back press that showed the exit hint. It starts at 0, so the
     * first press always takes the hint branch.
     */
    private long backPressedTime;
    private Toast backToast;
    private ActivityMainBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mPresenter = new MainPresenter(this);
        // The loader stays up until onGetRestaurantDetails hides it, and no fragment is placed
        // before that callback runs.
        showLoading(true);
        mPresenter.getRestaurantDetails();

    }

    /**
     * Replaces whatever fragment is in container_body. Unlike the menu and profile swaps, it
     * leaves the bottom bar focus unchanged.
     */
    public void getHomeFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_body, new FragmentHome())
                .commit();
    }

    public void getMenuFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_body, new FragmentMenu())
                .commit();
        // Moves the bottom bar highlight to the menu icon and label, so the bar matches even when
        // the menu is opened from code, as on an online-only start.
        binding.bottomNav.setFocus(findViewById(R.id.img_menu), findViewById(R.id.txt_menu));
    }

    public void getProfileFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_body, new FragmentProfile())
                .commit();

        binding.bottomNav.setFocus(findViewById(R.id.img_profile), findViewById(R.id.txt_profile));

    }

    public void getManageFragment() {
         getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_body, new FragmentManage())
                .commit();
    }


    /**
     * Being sticky, an event posted before register in onStart is still delivered on registering.
     * MAIN keeps the fragment transactions on the UI thread. Values other than the four options do
     * nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNavigationEventMainThread(NavigationEvent event) {

        switch (event.navigate) {
            case ToolbarOption.HOME:
                getHomeFragment();
                break;
            case ToolbarOption.MENU:
                getMenuFragment();
                break;
            case ToolbarOption.MANAGE:
                getManageFragment();
                break;
            case ToolbarOption.PROFILE:
                getProfileFragment();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Exit only when back is pressed twice within two seconds
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // backToast is set here, because reaching this branch needs a backPressedTime set by
            // the else branch, which also creates the toast.
            backToast.cancel();
            super.onBackPressed();
        } else {
            backToast = Toast.makeText(getBaseContext(), R.string.exit_app, Toast.LENGTH_SHORT);
            backToast.show();
            backPressedTime = System.currentTimeMillis();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the visible lifetime, so navigation events only act while the
        // activity is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        // Unregistering before super.onStop stops events arriving once the activity is no longer
        // visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * The tapped view must be a TextView whose text change12To24Format turns into text with hours
     * at positions 0 and 1 and minutes at 3 and 4. The dialog is built with the current clock time
     * and then moved to the shown time.
     */
    public void pickTime(View view) {
        final Calendar c = Calendar.getInstance();
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        TextView txtTime = findViewById(view.getId());

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                (timePicker, hourOfDay, pickedMinute) -> {
                    // Hour and minute are joined without padding, for example 9 and 5 become "9:5"
                    // before the 12-hour conversion.
                    txtTime.setText(AppHelper.change24To12Format(hourOfDay + ":" + pickedMinute));
                }, hour, minute, DateFormat.is24HourFormat(this));

        // Preselect the time currently shown, read as "HH:mm"
        String hourText = Character.toString(AppHelper.change12To24Format(txtTime.getText().toString()).charAt(0)) + Character.toString(AppHelper.change12To24Format(txtTime.getText().toString()).charAt(1));

        // For "14:05" the hour text is "14" and the minute text is "05", so the dialog opens at 14
        // and 5.
        String minuteText = Character.toString(AppHelper.change12To24Format(txtTime.getText().toString()).charAt(3)) + Character.toString(AppHelper.change12To24Format(txtTime.getText().toString()).charAt(4));
        timePickerDialog.updateTime(Integer.parseInt(hourText), Integer.parseInt(minuteText));
        timePickerDialog.show();
    }

    /**
     * Crops, compresses and caps the result at 1080 by 1080 pixels. The chosen image comes back
     * through onActivityResult.
     */
    public void changeCoverImage(View view) {
        ImagePicker.with(this)
                .crop()
                .compress(500)
                .maxResultSize(1080, 1080)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Bitmap bm = null;
            if (data != null) {
                bm = ImagePickerHelper.getBitmap(data.getData(), getApplicationContext());
            }

            // Called even when bm is null, which clears imgCover.
            setProfilePicture(bm);

            if (bm != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 80 JPEG. Base64.DEFAULT wraps the encoded text into lines.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();

                String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                FragmentProfile.setUploadedImage(encodedImage);
            }

        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // The picker's own error text is shown.
            showMessage(ImagePicker.getError(data));
        } else {
            // Any other result code, including a plain cancel, lands here.
            showMessage("Task Cancelled");
        }
    }

    public void setProfilePicture(Bitmap bm) {
        ImageView imgCover = findViewById(R.id.imgCover);
        imgCover.setImageBitmap(bm);
    }

    @Override
    public void onGetRestaurantDetails(RestaurantDetails.Data data) {
        // Hides the loader shown in onCreate on both success and failure.
        showLoading(false);
        if (data == null) {
            showMessage("Something went wrong, Please try again later!");
        } else {
            // An online-only restaurant gets a restricted bottom bar and opens on the menu page.
            if (data.isOnlyOnlineMenu()) {
                binding.bottomNav.setOnlyOnlineMenu();
                getMenuFragment();
            } else {
                getHomeFragment();
            }
        }
    }
}
