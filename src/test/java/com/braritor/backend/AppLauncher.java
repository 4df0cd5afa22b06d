package com.braritor.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host: starts the stand-in servers, then the manifest's launcher activity under
 * Robolectric, and follows each activity the app starts. Each screen's texts are printed and a PNG of
 * it is saved under target/screens. With -Demail and -Dpassword it signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    AppTest.startServer();
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    for (int screen = 1; intent != null && screen <= 10; screen++) {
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
