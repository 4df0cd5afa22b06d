/*
 * Opens the order history after a sign-in and keeps scrolling to the end until every seeded order
 * is listed. Along the way it checks that a failed page load leaves the list unchanged and can be
 * retried.
 */
package com.braritor.backend.ui.history;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.model.OrdersHistory;
import com.braritor.backend.utilities.AppController;
import com.google.gson.JsonElement;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest extends AppTest {

  @Test
  public void scrollingToTheEndLoadsEveryPage() throws Exception {
    signIn();
    HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
    settle();
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    // The first load fills exactly ten rows.
    assertEquals(10, rv.getAdapter().getItemCount());
    // a later page that fails leaves no loading row, and the next scroll asks for it again
    String token = AppController.getInstance().getUserToken();
    // Swapping in a token the server does not accept makes the next page's request fail. The real
    // token is put back afterwards.
    AppController.getInstance().setUserToken("expired");
    rv.scrollToPosition(9);
    settle();
    assertEquals(10, rv.getAdapter().getItemCount());
    AppController.getInstance().setUserToken(token);
    // Scrolling back to the top lets the next scroll to the end count as reaching the bottom
    // again.
    rv.scrollToPosition(0);
    settle();
    // Pages of 10: the third scroll reaches past the last page, which must leave no loading row.
    for (int i = 0; i < 3; i++) {
      rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
      settle();
    }
    // TreeSets compare membership regardless of order, and duplicates collapse.
    Set<String> seeded = new TreeSet<>(), shown = new TreeSet<>();
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray("orders")) seeded.add(e.getAsJsonObject().get("reference_number").getAsString());
    }
    // updatedList is read directly. A null entry is the loading row and is named as such, so any
    // leftover loading row makes the sets differ.
    for (OrdersHistory.Data d : a.updatedList) shown.add(d == null ? "loading row" : d.getReferenceNumber());
    assertEquals(seeded, shown);
  }
}
