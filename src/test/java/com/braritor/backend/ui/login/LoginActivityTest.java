/*
 * Checks the login screen against the test server. signInWith builds the activity, fills the email
 * and password, and taps the Sign in text. Each test then inspects the stored user token, the
 * device id the server recorded, toasts, field errors and the next started intent. A successful
 * sign-in must save a token, send the OneSignal device user id to the server and open
 * MainActivity.
 */
package com.braritor.backend.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.utilities.AppController;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

  private LoginActivity signInWith(String email, String password) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.etEmail)).setText(email);
    ((EditText) login.findViewById(R.id.etPassword)).setText(password);
    // Clicks by the button's visible text rather than by its id.
    click(login, "Sign in");
    return login;
  }

  @Test
  public void signingInStoresTheKeyRegistersTheDeviceAndOpensMain() throws Exception {
    LoginActivity login = signInWith(EMAIL, PASSWORD);
    assertNotNull(AppController.getInstance().getUserToken());
    synchronized (server) {
      // The uuid stored by the server must equal this device's OneSignal user id.
      assertEquals(OneSignal.getDeviceState().getUserId(), server.state().get("uuid").getAsString());
    }
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    // Contact us must start an ACTION_VIEW intent with a fixed chat address.
    click(login, "Contact us");
    Intent contact = nextStarted();
    assertEquals(Intent.ACTION_VIEW, contact.getAction());
    assertEquals("https://wa.me/60100000000", contact.getDataString());
  }

  @Test
  public void badFieldsSendNothingAndAWrongPasswordShowsTheServersError() throws Exception {
    // An address without a dotted domain and a three-character password both fail the local
    // checks. The second fails the 4-character minimum shown in the error text, so no toast
    // appears.
    LoginActivity login = signInWith("vendor@example", "abc");
    assertEquals("Please enter a valid email!", ((EditText) login.findViewById(R.id.etEmail)).getError().toString());
    assertEquals("Password cannot be empty or less than 4 characters!",
        ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
    assertNull(ShadowToast.getTextOfLatestToast());
    // The right email with a wrong password gets the server's message as a toast. No token is
    // saved and no activity is started.
    signInWith(EMAIL, "vendor12");
    assertEquals("Incorrect email or password", ShadowToast.getTextOfLatestToast());
    assertNull(AppController.getInstance().getUserToken());
    assertNull(nextStarted());
  }
}
