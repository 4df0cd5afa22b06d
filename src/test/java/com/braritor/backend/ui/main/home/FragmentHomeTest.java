/*
 * Exercises the home screen of MainActivity: the paged order list with its status filters, opening
 * an order, the busy banner, and the wallet top-up dialog. Tests edit the server's JSON state
 * under its lock before signing in. They then build MainActivity, act on its views, and read the
 * fragment's updatedList through ids() to compare order ids. Constants.ShowPayButton is a static
 * flag that the wallet test turns on, and the @After method turns it off again so it does not
 * carry into other tests.
 */
package com.braritor.backend.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.model.TodayOrders;
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.ui.main.profile.FragmentProfile;
import com.braritor.backend.ui.orderDetails.OrderDetailsActivity;
import com.braritor.backend.utilities.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest extends AppTest {

  @After
  public void hidePayButton() {
    Constants.ShowPayButton = false;
  }

  /**
   * Returns the fragment in container_body. The cast throws if another tab is showing.
   */
  private static FragmentHome home(MainActivity a) {
    return (FragmentHome) a.getSupportFragmentManager().findFragmentById(R.id.container_body);
  }

  /**
   * Collects order ids in list order. A null status keeps every order; otherwise only orders whose
   * status name equals it exactly are kept.
   */
  private static List<Integer> ids(FragmentHome home, String status) {
    List<Integer> ids = new ArrayList<>();
    for (TodayOrders.Data o : home.updatedList) {
      if (status == null || status.equals(o.getStatus().getName())) ids.add(o.getId());
    }
    return ids;
  }

  @Test
  public void ordersPageOnScrollFilterOpenDetailsAndTheBusyBannerOpensProfile() throws Exception {
    String today = java.time.LocalDate.now().toString();
    synchronized (server) {
      // Turning ordering off on the profile is what makes the busy banner visible later in this
      // test.
      server.state().getAsJsonObject("profile").addProperty("disable_ordering", true);
      // Order 990 is held for the day before: Home, asking for today, must leave it out.
      for (com.google.gson.JsonElement o : server.state().getAsJsonArray("orders")) {
        if (o.getAsJsonObject().get("id").getAsInt() == 990) {
          o.getAsJsonObject().addProperty("date", java.time.LocalDate.now().minusDays(1).toString());
        }
      }
    }
    signIn();
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      settle();
      MainActivity a = c.get();
      RecyclerView rv = a.findViewById(R.id.recyclerView);
      // The first page holds 15 orders, with id 1018 first.
      assertEquals(15, rv.getAdapter().getItemCount());
      TextView reference = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtReference);
      // A reference is REF, today's date with its dashes removed, a dash, then the order id.
      assertEquals("REF" + today.replace("-", "") + "-1018", reference.getText().toString());
      rv.findViewHolderForAdapterPosition(0).itemView.performClick();
      Intent details = nextStarted();
      assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
      assertEquals(1018, details.getIntExtra(Constants.INTENT_ID, 0));
      // Scrolling to the last row loads page 2, bringing the list to 18 orders, ids 1018 down to
      // 1001. Order 990 is dated yesterday, so it is not among them.
      rv.scrollToPosition(14);
      settle();
      List<Integer> all = new ArrayList<>();
      for (int id = 1018; id >= 1001; id--) all.add(id);
      assertEquals(all, ids(home(a), null));
      assertEquals(18, rv.getAdapter().getItemCount());

      // Pending after page 2 starts again at page 1 with only the pending orders, All again at page 1.
      a.findViewById(R.id.cvPending).performClick();
      settle();
      // Only orders 1001 to 1006 are pending, so the filtered list has 6 rows.
      assertEquals(List.of(1006, 1005, 1004, 1003, 1002, 1001), ids(home(a), "Pending"));
      assertEquals(6, rv.getAdapter().getItemCount());
      a.findViewById(R.id.cvAll).performClick();
      settle();
      // Going back to All restarts at page 1 with the first 15 ids, not the 18 loaded before.
      assertEquals(all.subList(0, 15), ids(home(a), null));
      a.findViewById(R.id.cvPending).performClick();
      rv.scrollBy(0, 2000); // the user scrolls before the reload returns
      settle();

      View busy = a.findViewById(R.id.lnBusy);
      // The banner shows because disable_ordering was set to true before sign-in.
      assertEquals(View.VISIBLE, busy.getVisibility());
      busy.performClick();
      settle();
      assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof FragmentProfile);
    }
  }

  @Test
  public void walletShowsTheBalanceAndTopUpNeedsAtLeastTen() throws Exception {
    Constants.ShowPayButton = true;
    signIn();
    try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
      settle();
      MainActivity a = c.get();
      assertEquals(View.VISIBLE, a.findViewById(R.id.cnt_wallet).getVisibility());
      // The balance 125.5 is shown in parentheses after RM.
      assertEquals("RM (125.5)", ((TextView) a.findViewById(R.id.txt_wallet_amount_value)).getText().toString());

      // The amount 9 is below the RM10 minimum and only produces a toast. Then the prefilled 20 is
      // accepted: the server records exactly one top-up of 20.0, and the app opens the page the
      // server returns under its base URL.
      topUp(a, "9");
      assertEquals("amount should be larger than RM10", ShadowToast.getTextOfLatestToast());
      topUp(a, null);
      Intent view = nextStarted();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(server.url() + "topup/TU1", view.getDataString());
      synchronized (server) {
        assertEquals(1, server.state().getAsJsonArray("topups").size());
        assertEquals(20.0, server.state().getAsJsonArray("topups").get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
      }
    }
  }

  /** Long-presses Top up, types the amount (null keeps the prefilled one) and confirms. */
  private static void topUp(MainActivity a, String amount) throws InterruptedException {
    a.findViewById(R.id.btn_topup).performLongClick();
    settle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText input = firstEditText(dialog.getWindow().getDecorView());
    // The field is prefilled with 20 on every opening, before any typing.
    assertEquals("20", input.getText().toString());
    if (amount != null) input.setText(amount);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
  }

  /**
   * Depth-first search of the view tree that returns the first EditText met, or null if there is
   * none.
   */
  private static EditText firstEditText(View v) {
    if (v instanceof EditText) return (EditText) v;
    // The loop condition ends at once for a view that is not a ViewGroup, so leaf views are
    // handled safely.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
      if (e != null) return e;
    }
    return null;
  }
}
