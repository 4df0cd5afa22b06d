/*
 * Tests the order details screen against the test server: showing an order with its lines and
 * totals, moving it through statuses with Accept, declining with a listed or a written reason,
 * blocking the customer, and a status change the server refuses. open builds the activity with an
 * order id extra. order returns the live JSON object for an id and must be called under the
 * server's lock: field takes the lock for single reads, and the tests take it for edits. pick and
 * find are view helpers for list dialogs and for view trees.
 */
package com.braritor.backend.ui.orderDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.utilities.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends AppTest {

  private static OrderDetailsActivity open(int id) throws Exception {
    // open does not sign in, so each test calls signIn before it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra(Constants.INTENT_ID, id);
    OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    settle();
    return a;
  }

  private static String text(OrderDetailsActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The server's live order; hold the server's lock while using it. */
  private static JsonObject order(int id) {
    // Returns the stored object itself, so edits to it change the server's data. Returns null when
    // no order has that id.
    for (JsonElement e : server.state().getAsJsonArray("orders")) {
      if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
    }
    return null;
  }

  private static String field(int id, String key) {
    synchronized (server) {
      return order(id).get(key).getAsString();
    }
  }

  @Test
  public void showsTheOrderAndAcceptMovesItToDelivered() throws Exception {
    signIn();
    OrderDetailsActivity a = open(1001);
    assertEquals("Aisyah Rahman", text(a, R.id.txtName));
    // This delivery order's location is the street address followed by the unit in parentheses.
    // Orders 1002 and 1003 below show a labelled address and a table number instead.
    assertEquals("12 Jalan Telawi 3, Bangsar, Kuala Lumpur, (3A)", text(a, R.id.txtLocation));
    assertEquals(View.VISIBLE, a.findViewById(R.id.cvDeliveryTaskInfo).getVisibility());
    assertEquals("Hafiz", text(a, R.id.txtRiderName));
    List<String> shown = texts(a.findViewById(R.id.recyclerView));
    // 8.50 x 2 + egg 1.5 x 2 + Large 2.0 x 2 = 24.0; 3.50 x 2 + Less sugar 0.0 x 2 = 7.0
    assertTrue(shown.toString(), shown.containsAll(List.of("Nasi Lemak\nNo anchovies", "24.0", "Teh Tarik", "7.0")));
    // Subtotal 24.0 + 7.0 = 31.0. The SST shown is 6% of that, 1.86. The total is 31.0 + 1.86 +
    // 5.0 delivery = 37.86.
    assertEquals("31.0", text(a, R.id.txtSubtotal));
    assertEquals("1.86", text(a, R.id.tvSstAmount));
    assertEquals("5.0", text(a, R.id.txtDeliveryFee));
    assertEquals("37.86", text(a, R.id.txtTotal));

    // Each Accept tap moves the order one status on, both on the server and on screen. Once the
    // order is Delivered, the button is hidden.
    for (String status : new String[] {"In-progress", "Shipped", "Delivered"}) {
      a.findViewById(R.id.btnAccept).performClick();
      settle();
      assertEquals(status, field(1001, "status"));
      assertEquals(status, text(a, R.id.txtStatus));
    }
    assertEquals(View.GONE, a.findViewById(R.id.btnAccept).getVisibility());
  }

  @Test
  public void anOrderWithNoTypeOpensAndARecycledLineShowsOnlyItsOwnOptions() throws Exception {
    signIn();
    synchronized (server) {
      // Removing order_type must hide the delivery task card. The second line, Teh Tarik, gets an
      // empty item_choices array.
      order(1001).remove("order_type");
      order(1001).getAsJsonArray("order_items").get(1).getAsJsonObject().add("item_choices", new com.google.gson.JsonArray());
    }
    OrderDetailsActivity a = open(1001);
    assertEquals(View.GONE, a.findViewById(R.id.cvDeliveryTaskInfo).getVisibility());
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    AdapterOrderItems.viewHolder line = (AdapterOrderItems.viewHolder) rv.findViewHolderForAdapterPosition(0);
    assertEquals(View.VISIBLE, line.itemView.findViewById(R.id.lnAddons).getVisibility());
    ((AdapterOrderItems) rv.getAdapter()).onBindViewHolder(line, 1); // Teh Tarik, now with no add-ons or choices
    assertEquals(View.GONE, line.itemView.findViewById(R.id.lnAddons).getVisibility());
    assertEquals(View.GONE, line.itemView.findViewById(R.id.lnChoices).getVisibility());
  }

  @Test
  public void declineWithAListedOrAWrittenReason() throws Exception {
    signIn();
    OrderDetailsActivity a = open(1002);
    assertEquals("Home, 5-2, Vista Tower, 8 Jalan Kiara, 50480, Mont Kiara", text(a, R.id.txtLocation));
    a.findViewById(R.id.btnDecline).performClick();
    settle();
    // Picking a listed reason declines the order at once, stores that reason and hides Decline.
    pick("Busy");
    assertEquals("Declined", field(1002, "status"));
    assertEquals("Busy", field(1002, "reason"));
    assertEquals("Declined", text(a, R.id.txtStatus));
    assertEquals(View.GONE, a.findViewById(R.id.btnDecline).getVisibility());

    a = open(1003);
    assertEquals("Table: 7", text(a, R.id.txtLocation));
    a.findViewById(R.id.btnDecline).performClick();
    settle();
    pick("I will write");
    AlertDialog write = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) find(write.getWindow().getDecorView(), EditText.class)).setText("Kitchen closed early");
    write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    assertEquals("Declined", field(1003, "status"));
    assertEquals("Kitchen closed early", field(1003, "reason"));
    assertEquals("Declined", text(a, R.id.txtStatus));
  }

  @Test
  public void blockUserWithAReasonAddsTheClientToTheBlockList() throws Exception {
    signIn();
    OrderDetailsActivity a = open(1001);
    click(a, "Block user");
    Dialog dialog = shownDialog(a);
    ((EditText) dialog.findViewById(R.id.etValue1)).setText("Abusive to riders");
    dialog.findViewById(R.id.btnOk).performClick();
    settle();
    synchronized (server) {
      // The new block entry is read at index 1 of the stored list. Client 1 is the customer of
      // order 1001, and blocking finishes the details screen.
      JsonObject blocked = server.state().getAsJsonArray("blocked").get(1).getAsJsonObject();
      assertEquals(1, blocked.get("client_id").getAsInt());
      assertEquals("Abusive to riders", blocked.get("reason").getAsString());
    }
    assertTrue(a.isFinishing());
  }

  @Test
  public void aStatusChangeTheServerRefusesShowsItsError() throws Exception {
    signIn();
    OrderDetailsActivity a = open(1001);
    synchronized (server) {
      // The server's copy becomes Shipped after the screen has loaded, so the Accept tap asks for
      // In-progress and is refused. The screen then shows Shipped.
      order(1001).addProperty("status", "Shipped");
    }
    a.findViewById(R.id.btnAccept).performClick();
    settle();
    assertEquals("This order is Shipped and can't become In-progress", ShadowToast.getTextOfLatestToast());
    assertEquals("Shipped", text(a, R.id.txtStatus));
  }

  /** Taps the row of the latest list dialog that shows the text. */
  private static void pick(String text) throws InterruptedException {
    // Clicks every row whose item text equals the given text, so if two rows match, both are
    // clicked.
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
    }
    settle();
  }

  /**
   * Depth-first search for the first view of the given type, or null if there is none. It works
   * like firstEditText but takes any class.
   */
  private static View find(View v, Class<?> type) {
    if (type.isInstance(v)) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), type);
      if (f != null) return f;
    }
    return null;
  }
}
