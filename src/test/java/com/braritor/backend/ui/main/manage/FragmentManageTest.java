/*
 * Opens the manage tab of MainActivity and taps each of its five cards in turn, checking that each
 * starts the expected activity. The cards and screens arrays are paired by index, so their orders
 * must match. Only the last intent, for the finance screen, is checked further: it must carry the
 * finance URL under the url extra and have the new-task flag set.
 */
package com.braritor.backend.ui.main.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.SettingsActivity;
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.ui.blocklist.BlockListActivity;
import com.braritor.backend.ui.financials.FinanceActivity;
import com.braritor.backend.ui.history.HistoryActivity;
import com.braritor.backend.ui.reviews.ReviewsActivity;
import com.braritor.backend.utilities.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentManageTest extends AppTest {

  @Test
  public void eachCardOpensItsScreen() throws Exception {
    signIn();
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      settle();
      MainActivity a = c.get();
      a.findViewById(R.id.btn_manage).performClick();
      settle();
      assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof FragmentManage);
      int[] cards = {R.id.cvOrderHistory, R.id.cvBlackListed, R.id.cvReviews, R.id.cvSettings, R.id.cvFinancials};
      Class<?>[] screens = {HistoryActivity.class, BlockListActivity.class, ReviewsActivity.class, SettingsActivity.class, FinanceActivity.class};
      Intent started = null;
      for (int i = 0; i < cards.length; i++) {
        a.findViewById(cards[i]).performClick();
        // Each started intent is taken right after its click, so each one is checked before the
        // next card is tapped.
        started = nextStarted();
        assertEquals(screens[i].getName(), started.getComponent().getClassName());
      }
      assertEquals(Constants.Url_vendorFinance, started.getStringExtra("url"));
      assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
  }
}
