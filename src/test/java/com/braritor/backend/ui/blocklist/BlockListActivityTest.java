/*
 * Opens the block list after a sign-in and checks that the seeded blocked client and reason are
 * shown. Unblocking must remove the client both on the server and from the list. A tap that
 * arrives mid-update must change nothing.
 */
package com.braritor.backend.ui.blocklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockListActivityTest extends AppTest {

  @Test
  public void listsBlockedClientsAndUnblockRemovesThem() throws Exception {
    signIn();
    BlockListActivity a = Robolectric.buildActivity(BlockListActivity.class).setup().get();
    settle();
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    assertTrue(texts(rv).containsAll(List.of("Ravi Kumar", "Repeated fake orders")));
    // a tap while the list is being updated has no position and unblocks nobody
    rv.getAdapter().notifyDataSetChanged();
    // The unblock control is found by walking up from the name text to the nearest parent that
    // holds txtUnblock.
    row(rv, "Ravi Kumar", R.id.txtUnblock).performClick();
    settle();
    synchronized (server) {
      assertEquals(1, server.state().getAsJsonArray("blocked").size());
    }
    // Clicking the visible "Unblock" text now removes the one entry, leaving both the server list
    // and the adapter empty.
    click(a, "Unblock");
    synchronized (server) {
      assertEquals(0, server.state().getAsJsonArray("blocked").size());
    }
    assertEquals(0, rv.getAdapter().getItemCount());
  }
}
