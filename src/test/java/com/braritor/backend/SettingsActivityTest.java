/*
 * Checks the settings screen after a sign-in. The screen must show the OneSignal device id and
 * four "Yes" status labels, and Setup must send the id to the server. A long press on the id
 * copies it and reveals a hidden test-notification button, and App settings must open the system
 * notification settings. Every read or change of server state holds the server's monitor.
 */
package com.braritor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.onesignal.OneSignal;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AppTest {

  /**
   * Reads a label's current text. A missing id or a view that is not a TextView would throw.
   */
  private static String text(SettingsActivity settings, int id) {
    return ((TextView) settings.findViewById(id)).getText().toString();
  }

  @Test
  public void showsTheDeviceSendsItsIdAndTestsNotifications() throws Exception {
    signIn();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settle();
    String id = OneSignal.getDeviceState().getUserId();
    assertEquals(id, text(settings, R.id.lbl_playerId));
    assertEquals(Arrays.asList("Yes", "Yes", "Yes", "Yes"), Arrays.asList(text(settings, R.id.lbl_onesignal_enabled),
        text(settings, R.id.lbl_onesignal_subscribed), text(settings, R.id.lbl_onesignal_push_enabled),
        text(settings, R.id.lbl_app_notification_enabled)));
    // Clearing uuid first means the later assertion can pass only if Setup actually sent the id.
    synchronized (server) {
      server.state().add("uuid", JsonNull.INSTANCE);
    }
    click(settings, "Setup");
    assertEquals("Notifications updated", ShadowToast.getTextOfLatestToast());
    synchronized (server) {
      assertEquals(id, server.state().get("uuid").getAsString());
    }

    View send = settings.findViewById(R.id.btn_send_notification);
    assertEquals(View.GONE, send.getVisibility());
    // The long press copies the id to the clipboard and, as the next assertions show, is also what
    // makes the send button visible.
    settings.findViewById(R.id.lbl_playerId).performLongClick();
    ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(View.VISIBLE, send.getVisibility());
    // A long press on the now-visible button makes the app post a test notification. The server
    // records it in test_notifications with the device id.
    send.performLongClick();
    settle();
    synchronized (server) {
      assertEquals(id, server.state().getAsJsonArray("test_notifications").get(0).getAsJsonObject().get("uuid").getAsString());
    }

    // A long press on Setup is a separate action from its click: it shows the date-updated toast
    // instead.
    settings.findViewById(R.id.btn_setup).performLongClick();
    settle();
    assertEquals("Date is updated", ShadowToast.getTextOfLatestToast());
    click(settings, "App settings");
    Intent system = nextStarted();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
    assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
  }
}
