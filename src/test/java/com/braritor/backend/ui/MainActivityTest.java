/*
 * Exercises the main screen after a sign-in. The test checks that the restaurant details are
 * cached and that the fragment in container_body follows the tapped bottom-bar button. It also
 * checks that an online-only profile hides two tabs and opens on the menu, and that back needs two
 * quick presses to exit. open() builds the screen and keeps its controller so close() can tear it
 * down after each test. The private helpers read which fragment is shown and tap a tab, settling
 * the looper after each step.
 */
package com.braritor.backend.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.ui.main.home.FragmentHome;
import com.braritor.backend.ui.main.manage.FragmentManage;
import com.braritor.backend.ui.main.menu.FragmentMenu;
import com.braritor.backend.ui.main.profile.FragmentProfile;
import com.braritor.backend.utilities.AppController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

  /**
   * Kept so close() can end the activity even when an assertion fails partway through a test.
   */
  private ActivityController<MainActivity> controller;

  private MainActivity open() throws Exception {
    signIn();
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    return controller.get();
  }

  @After
  public void close() {
    if (controller != null) controller.close(); // unregisters it from the EventBus
  }

  /**
   * Looks up whichever fragment the container holds. If none is attached, getClass throws.
   */
  private static Class<?> shown(MainActivity main) {
    return main.getSupportFragmentManager().findFragmentById(R.id.container_body).getClass();
  }

  /**
   * Settling after the click lets the fragment transaction, and any requests it starts, finish
   * before the next assertion.
   */
  private static void tap(MainActivity main, int tab) throws Exception {
    main.findViewById(tab).performClick();
    settle();
  }

  @Test
  public void loadsAndCachesTheDetailsOpensHomeAndTheTabsSwitch() throws Exception {
    MainActivity main = open();
    assertEquals(FragmentHome.class, shown(main));
    assertEquals("Nasi Corner", AppController.getInstance().getRestaurantDetails().getName());
    tap(main, R.id.btn_menu);
    assertEquals(FragmentMenu.class, shown(main));
    tap(main, R.id.btn_manage);
    assertEquals(FragmentManage.class, shown(main));
    tap(main, R.id.btn_profile);
    assertEquals(FragmentProfile.class, shown(main));
    tap(main, R.id.btn_home);
    assertEquals(FragmentHome.class, shown(main));
  }

  /**
   * A second MainActivity is built alongside the first so that two bars exist. The tapped screen's
   * menu label must turn orange while its home label turns grey. The second controller is closed
   * here, because close() handles only the first.
   */
  @Test
  public void aTapHighlightsTheTabOnTheTappedBarWhenAnotherBarExists() throws Exception {
    MainActivity main = open();
    ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    tap(main, R.id.btn_menu);
    assertEquals(main.getColor(R.color.orange), ((TextView) main.findViewById(R.id.txt_menu)).getCurrentTextColor());
    assertEquals(main.getColor(R.color.md_grey_500), ((TextView) main.findViewById(R.id.txt_home)).getCurrentTextColor());
    other.close();
  }

  /**
   * The flag is set before open() so the first details request already returns it.
   */
  @Test
  public void anOnlineOnlyMenuHidesHomeAndManageAndOpensMenu() throws Exception {
    synchronized (server) {
      server.state().getAsJsonObject("profile").addProperty("only_online_menu", true);
    }
    MainActivity main = open();
    assertEquals(FragmentMenu.class, shown(main));
    assertEquals(View.GONE, main.findViewById(R.id.btn_home).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.btn_manage).getVisibility());
    assertEquals(View.VISIBLE, main.findViewById(R.id.btn_profile).getVisibility());
  }

  @Test
  public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
    MainActivity main = open();
    main.onBackPressed();
    assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
    // A single press only shows the exit toast, and the screen stays open.
    assertFalse(main.isFinishing());
    // the app reads the wall clock, which Robolectric leaves running: date the first press 2.5 s back
    ReflectionHelpers.setField(main, "backPressedTime", System.currentTimeMillis() - 2500);
    // The first press is now older than two seconds, so this press counts as a new first press and
    // does not finish the screen.
    main.onBackPressed();
    assertFalse(main.isFinishing());
    // This press comes within two seconds of the previous one, so it finishes the activity.
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }
}
