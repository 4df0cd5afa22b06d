/*
 * Tests the profile tab of MainActivity against the test server: saving edited settings, sending a
 * picked cover image, logging out with a password check, and the delivery-closing time picker.
 * Each test opens the tab with mainTab and acts on the fragment's fields. profile() reads six
 * stored profile fields in a fixed order and joins them with spaces, so one string compares the
 * whole saved state. Server state is read under the server's lock.
 */
package com.braritor.backend.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.ui.splash.SplashActivity;
import com.braritor.backend.utilities.AppController;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FragmentProfileTest extends AppTest {

  @Test
  public void changesAreSavedAndARefusedValueShowsTheServerError() throws Exception {
    MainActivity a = mainTab(R.id.btn_profile);
    assertTrue(texts(a.findViewById(R.id.container_body)).containsAll(java.util.Arrays.asList("Nasi Corner", "vendor@example.com", "20.0", "5.0")));
    ((EditText) a.findViewById(R.id.etDeliveryFees)).setText("");
    a.findViewById(R.id.fabSave).performClick();
    settle();
    // An empty delivery fee is caught before saving and reported with a toast.
    assertEquals("Delivery fee and minimum order should be numbers!", ShadowToast.getTextOfLatestToast());
    ((SwitchCompat) a.findViewById(R.id.switchAvailable)).setChecked(false);
    // Tapping txt60 sets the delivery duration, which is later stored as 60.
    a.findViewById(R.id.txt60).performClick();
    ((EditText) a.findViewById(R.id.etMinimumOrder)).setText("25");
    ((EditText) a.findViewById(R.id.etDeliveryFees)).setText("6.5");
    ((CheckBox) a.findViewById(R.id.chkPaymentCash)).setChecked(false);
    a.findViewById(R.id.fabSave).performClick();
    settle();
    assertEquals("Updated successfully!", ShadowToast.getTextOfLatestToast());
    // Turning the available switch off stores disable_ordering as true, and unchecking cash stores
    // cash_enabled as false.
    assertEquals("true 60 25.0 6.5 false true", profile());
    ((CheckBox) a.findViewById(R.id.chkPaymentOnline)).setChecked(false);
    a.findViewById(R.id.fabSave).performClick();
    settle();
    // With both payment methods off, the save is refused with a dialog rather than a toast, and
    // the stored profile stays as it was.
    Dialog error = ShadowDialog.getLatestDialog();
    assertEquals("Choose at least one payment method", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    assertEquals("true 60 25.0 6.5 false true", profile());
  }

  @Test
  public void aPickedCoverGoesWithTheNextSaveOnly() throws Exception {
    MainActivity a = mainTab(R.id.btn_profile);
    FragmentProfile.setUploadedImage("/9j/4AAQ"); // as the main screen does with a picked image
    // Two saves follow one picked image, and the stored background afterwards names cover-1.
    a.findViewById(R.id.fabSave).performClick();
    settle();
    a.findViewById(R.id.fabSave).performClick();
    settle();
    synchronized (server) {
      assertEquals(server.url() + "uploads/cover-1.jpg", server.state().getAsJsonObject("profile").get("image_background").getAsString());
    }
  }

  @Test
  public void logoutNeedsTheRightPassword() throws Exception {
    MainActivity a = mainTab(R.id.btn_profile);
    String token = AppController.getInstance().getUserToken();
    // A wrong password shows a toast and keeps the token. The right password clears the token and
    // starts the splash screen.
    logout(a, "wrong1");
    assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
    assertEquals(token, AppController.getInstance().getUserToken());
    logout(a, PASSWORD);
    assertNull(AppController.getInstance().getUserToken());
    assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void theTimePickerStartsAtTheShownTimeAndWritesTheChosenOne() throws Exception {
    MainActivity a = mainTab(R.id.btn_profile);
    TextView close = a.findViewById(R.id.txtDeliveryClose);
    // The stored closing time 21:30 is shown in 12-hour form.
    assertEquals("09:30 PM", close.getText().toString());
    close.performClick();
    TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // The TimePicker is read through reflection from the dialog's private mTimePicker field.
    TimePicker picker = ReflectionHelpers.getField(dialog, "mTimePicker");
    assertEquals(21, picker.getHour());
    assertEquals(30, picker.getMinute());
    picker.setHour(7);
    picker.setMinute(5);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Hour 7 and minute 5 are written back zero-padded, as 07:05 AM.
    assertEquals("07:05 AM", close.getText().toString());
  }

  /**
   * Logout asks two things in turn: first a confirm dialog, then a password dialog whose first
   * field takes the password.
   */
  private static void logout(MainActivity a, String password) throws Exception {
    a.findViewById(R.id.txtLogout).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    Dialog d = shownDialog(a);
    ((EditText) d.findViewById(R.id.etValue1)).setText(password);
    d.findViewById(R.id.btnOk).performClick();
    settle();
  }

  /**
   * Each value is the raw JsonElement text, so numbers print as stored, such as 25.0, and booleans
   * as true or false. The leading space is trimmed at the end.
   */
  private static String profile() {
    synchronized (server) {
      JsonObject p = server.state().getAsJsonObject("profile");
      String s = "";
      for (String k : new String[] {"disable_ordering", "delivery_duration", "minimum_order_amount", "delivery_fee", "cash_enabled", "online_enabled"}) {
        s += " " + p.get(k);
      }
      return s.trim();
    }
  }
}
