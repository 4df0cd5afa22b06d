/*
 * Robolectric tests of the splash screen's startup check against the test server. They cover where
 * the splash goes with and without a stored token, the maintenance and update dialogs, a failed or
 * incomplete check answer, and the message Webservices reports for each of three kinds of failure.
 * Each test changes the server's state under its lock before the activity is built. Static URLs in
 * Constants are swapped only inside try blocks and restored in finally, so later tests still reach
 * the default endpoints.
 */
package com.braritor.backend.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.network.IApiCallback;
import com.braritor.backend.network.Webservices;
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.ui.login.LoginActivity;
import com.braritor.backend.utilities.Constants;
import com.androidnetworking.error.ANError;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

  @Test
  public void withNoTokenStoredTheSplashEndsOnLogin() throws Exception {
    Robolectric.buildActivity(SplashActivity.class).setup();
    settle();
    // With no sign-in stored, the first activity the splash starts is login.
    assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void withATokenTheSplashEndsOnMainAndKeepsTheHelloValues() throws Exception {
    signIn();
    // Both values are cleared first, so the asserts below can only pass if the splash wrote them
    // again from the server's answers.
    Constants.Support_Phone_Number = "";
    Constants.ShowPayButton = false;
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    settle();
    assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    // Main was started and the splash also called finish, so it does not stay in the back stack.
    assertTrue(splash.isFinishing());
    assertEquals("+60100000000", Constants.Support_Phone_Number);
    assertTrue(Constants.ShowPayButton);
  }

  @Test
  public void maintenanceShowsTheClosingDialogAndStops() throws Exception {
    synchronized (server) {
      // Maintenance is turned on in the update answer. The splash must then stop on a dialog
      // instead of moving on.
      server.state().getAsJsonObject("update").addProperty("maintenance", true);
    }
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    settle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(splash.getString(R.string.InMaintenance), shadowOf(dialog).getTitle().toString());
    assertEquals("We are upgrading our servers. Please come back soon.", shadowOf(dialog).getMessage().toString());
    // No activity is started and the splash stays open behind the dialog.
    assertNull(nextStarted());
    assertFalse(splash.isFinishing());
  }

  @Test
  public void anUpdateShowsTheStoreDialog() throws Exception {
    synchronized (server) {
      // The server now demands version 999 or newer, and the store dialog below shows that the app
      // counts as older than that.
      server.state().getAsJsonObject("update").addProperty("min_version", 999);
    }
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    settle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(splash.getString(R.string.NewUpdateAvailableTitle), shadowOf(dialog).getTitle().toString());
    assertNull(nextStarted());
    // The positive button must open this package's store page and finish the splash. Before the
    // click, nothing had been started.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    Intent store = nextStarted();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void aFailingOrMalformedCheckGoesOn() throws Exception {
    synchronized (server) {
      // Replacing the update object with an empty one breaks the check's answer. The test then
      // expects the splash to go on as if no check had been made.
      server.state().add("update", new JsonObject()); // the server fails with a 500
    }
    Robolectric.buildActivity(SplashActivity.class).setup();
    settle();
    // Even after the 500 answer the splash carries on, and it goes to login because no token is
    // stored.
    assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    String check = Constants.Url_checkUpdate;
    Constants.Url_checkUpdate = Constants.Url_sayhello; // a 200 answer without result/extra
    // Only this second run uses the swapped URL. The finally block puts back the real check URL
    // even when an assert fails, because the field is static and shared by later tests.
    try {
      Robolectric.buildActivity(SplashActivity.class).setup();
      settle();
      assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    } finally {
      Constants.Url_checkUpdate = check;
    }
  }

  @Test
  public void webservicesReadsTheErrorOfEachFailure() throws Exception {
    // Binding to port 0 gets a free loopback port, and closing the socket at once leaves a port
    // where nothing listens. A request sent there fails to connect.
    int closed;
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      closed = socket.getLocalPort();
    }
    // A second local server answers every path with a 502 and an HTML body that is not JSON.
    HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    html.createContext("/", ex -> {
      byte[] body = "<h1>Bad gateway</h1>".getBytes();
      // The exact body length is sent first, so the response is complete when the exchange is
      // closed.
      ex.sendResponseHeaders(502, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    html.start();
    String hello = Constants.Url_sayhello;
    try {
      // Three failures map to three messages: the test server refusing the made-up key on the
      // profile path, a port with no listener, and a non-JSON 502 page.
      assertEquals("Unauthorized, please login again", sayHello(server.url() + "api/web/v1/vendors/profile"));
      assertEquals("Can't Connect. Please check your internet connection.", sayHello("http://127.0.0.1:" + closed + "/"));
      assertEquals("Something went wrong", sayHello("http://127.0.0.1:" + html.getAddress().getPort() + "/"));
    } finally {
      Constants.Url_sayhello = hello;
      // stop(0) shuts the HTML server down without waiting for exchanges still in progress.
      html.stop(0);
    }
  }

  /** The error message sayHello reports for the address, after checking alwaysCallback follows once. */
  private static String sayHello(String url) throws Exception {
    // Webservices takes its address from this static field, so the field is set before each call.
    // The caller puts the original back.
    Constants.Url_sayhello = url;
    // Callbacks append here in the order they arrive: a result first (a message or "success"),
    // then "always".
    List<String> calls = new ArrayList<>();
    Webservices.getInstance().sayHello("no-such-key", new IApiCallback() {
      @Override public void successCallback(JSONObject json) {
        calls.add("success");
      }

      @Override public void errorCallback(ANError error, String message) {
        calls.add(message);
      }

      @Override public void alwaysCallback() {
        calls.add("always");
      }
    });
    // At most 40 rounds of settle() are run, and the loop stops as soon as two callbacks have
    // arrived.
    for (int i = 0; i < 40 && calls.size() < 2; i++) {
      settle(); // settle() stops after 250 ms without work; a cold first request can take longer
    }
    // Exactly two entries, with "always" second, means one result callback and then
    // alwaysCallback, each called once.
    assertEquals(2, calls.size());
    assertEquals("always", calls.get(1));
    return calls.get(0);
  }
}
