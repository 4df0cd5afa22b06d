package com.braritor.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.onesignal.OneSignal;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command's host: starts the stand-in servers, then the manifest's launcher activity under
 * Robolectric, and follows each activity the app starts. Each screen's texts are printed and a PNG of
 * it is saved under target/screens. With -Demail and -Dpassword it signs in on the login screen; with
 * -Dnotify=ORDER_ID a push for that order then arrives and is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    AppTest.startServer();
    Application app = RuntimeEnvironment.getApplication();
    int screen = follow(app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID), 1);
    String order = System.getProperty("notify");
    if (order != null) {
      // A push for the order arrives, is shown, and is tapped, as OneSignal's service would deliver it.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
      JSONObject data = new JSONObject().put("action", "order").put("id", Integer.parseInt(order));
      OneSignal.notificationReceived(app, "New order", "Order " + order, data);
      for (Notification shown : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
        System.out.printf("== Notification: %s, colour #%06X%n",
            shown.extras.getString(Notification.EXTRA_TITLE), shown.color & 0xFFFFFF);
      }
      OneSignal.notificationOpened("New order", "Order " + order, data);
      follow(shadowOf(app).getNextStartedActivity(), screen);
    }
  }

  /** Starts the activity, shows it, signs in on the login screen if asked, and goes on to the next one. */
  private static int follow(Intent intent, int screen) throws Exception {
    for (; intent != null && screen <= 10; screen++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
      AppTest.settle();
      show(activity, screen);
      String email = System.getProperty("email"), password = System.getProperty("password");
      if (activity.getLocalClassName().endsWith("LoginActivity") && email != null) {
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        AppTest.click(activity, "Sign in");
      }
      intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    }
    return screen;
  }

  private static void show(Activity activity, int screen) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("== Screen " + screen + ": " + activity.getLocalClassName());
    for (String text : AppTest.texts(root)) {
      System.out.println("   " + text.replace('\n', ' '));
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   saved " + file);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
