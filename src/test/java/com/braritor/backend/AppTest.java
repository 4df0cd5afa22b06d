package com.braritor.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.utilities.AppController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vendorstub.VendorServer;

/**
 * Shared by the tests and the launcher: one stand-in server for the run (the app keeps the address it
 * first reads), reset before each test; a signed-in vendor; and waiting for the app's requests.
 */
public abstract class AppTest {

  protected static final String EMAIL = "vendor@example.com", PASSWORD = "vendor123";
  protected static VendorServer server;
  private ActivityController<MainActivity> main;

  @BeforeClass
  public static synchronized void startServer() {
    if (server == null) {
      server = VendorServer.start(0);
      System.setProperty("vendor.api.url", server.url());
      System.setProperty("vendor.service.url", server.url().replaceAll("/$", ""));
    }
  }

  @Before
  public void resetServer() {
    server.reset();
    // A new process starts with no sticky navigation left from an earlier run.
    EventBus.getDefault().removeAllStickyEvents();
  }

  /** Signs in against the stand-in, as the login screen does, and stores the key as the app does. */
  protected static void signIn() throws Exception {
    String body = new JSONObject().put("email", EMAIL).put("password", PASSWORD).toString();
    Request request = new Request.Builder().url(server.url() + "api/web/v1/vendors/login")
        .post(RequestBody.create(MediaType.get("application/json"), body)).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      JSONObject json = new JSONObject(response.body().string());
      AppController.getInstance().setUserToken(
          json.getJSONArray("data").getJSONObject(0).getString("auth_key"));
    }
  }

  /** Signs in, opens the main screen and taps the bottom bar's button; the screen closes after the test. */
  protected MainActivity mainTab(int button) throws Exception {
    signIn();
    main = Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    main.get().findViewById(button).performClick();
    settle();
    return main.get();
  }

  @After
  public void closeMain() {
    if (main != null) {
      main.pause().stop().destroy();
      main = null;
    }
  }

  /** Runs the main looper until no request is in flight and nothing is left to run on it. */
  protected static void settle() throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    int quiet = 0;
    while (quiet < 4 && System.currentTimeMillis() < end) {
      // OkHttp names a thread after the URL it is calling while the call runs.
      boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().keySet()
          .stream().noneMatch(thread -> thread.getName().startsWith("OkHttp http"));
      shadowOf(Looper.getMainLooper()).idle();
      quiet = idle ? quiet + 1 : 0;
      Thread.sleep(25);
    }
  }

  /** The next activity the app started, or null. */
  protected static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Clicks the first shown view whose text is the given one, as a user would. */
  protected static void click(Activity activity, String text) throws InterruptedException {
    View view = find(activity.getWindow().getDecorView(), text);
    if (view == null) {
      throw new AssertionError("no view shows \"" + text + "\"");
    }
    view.performClick();
    settle();
  }

  protected static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The view with the id in the row that shows the text. */
  protected static View row(View root, String text, int id) {
    View v = find(root, text);
    while (v.findViewById(id) == null) {
      v = (View) v.getParent();
    }
    return v.findViewById(id);
  }

  /** The dialog of the app's dialog fragment (CustomEditDialog, CustomListDialog: shown with the tag ""). */
  protected static Dialog shownDialog(FragmentActivity activity) {
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
  }

  /** Every text shown under the view, in order. */
  protected static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        texts.add(((TextView) view).getText().toString());
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
      }
    }
    return texts;
  }
}
