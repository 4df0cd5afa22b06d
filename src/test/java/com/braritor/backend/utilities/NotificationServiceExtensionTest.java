/*
 * Tests of how OneSignal notifications reach the app through its service extension and its opened
 * handler. A received notification is posted once and must carry the orange accent colour. A
 * tapped notification whose action is order opens that order's details, while a review action
 * starts nothing.
 */
package com.braritor.backend.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.ui.orderDetails.OrderDetailsActivity;
import com.onesignal.OneSignal;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceExtensionTest extends AppTest {

  @Test
  public void aReceivedNotificationIsShownOrange() throws Exception {
    // Robolectric's MediaPlayer needs media info for each source it plays. Giving an empty one for
    // any source keeps a sound played on arrival from failing the test.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    Application app = RuntimeEnvironment.getApplication();
    OneSignal.notificationReceived(app, "New order", "Order REF-1001", new JSONObject());
    List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    assertEquals(1, shown.size());
    // The OneSignal stub sets no colour itself, so the orange must come from what the app's
    // service extension added.
    assertEquals(app.getColor(R.color.orange), shown.get(0).color);
  }

  @Test
  public void aTappedOrderNotificationOpensItsDetailsAndOtherActionsNothing() throws Exception {
    OneSignal.notificationOpened("New order", "Order REF-1001", new JSONObject().put("action", "order").put("id", 1001));
    Intent details = nextStarted();
    assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
    // The id from the notification's additional data arrives as the INTENT_ID extra; 0 is only the
    // default read when the extra is missing.
    assertEquals(1001, details.getIntExtra(Constants.INTENT_ID, 0));
    OneSignal.notificationOpened("Review", "New review", new JSONObject().put("action", "review").put("id", 2));
    // With the review action no activity is started, so nothing further is queued.
    assertNull(nextStarted());
  }
}
