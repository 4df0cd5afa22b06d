/*
 * Checks the item-details screen against the test server. An existing item must load with its
 * add-ons and choices. Edits, including an added, a duplicate and a removed add-on and a new
 * choice, must be saved. Delete must remove the item, and an item the server cannot load must
 * never be saved. open() signs in and builds the screen for a given id, and pick is shared with
 * the add-item tests.
 */
package com.braritor.backend.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.utilities.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailsActivityTest extends AppTest {

  @Test
  public void theEditedItemWithItsOptionsIsSaved() throws Exception {
    // Item 1 is the seeded Nasi Lemak, priced at 8.5, with two add-ons and two choices.
    ItemDetailsActivity a = open(1);
    assertEquals("Nasi Lemak", ((EditText) a.findViewById(R.id.etName)).getText().toString());
    assertEquals("8.5", ((EditText) a.findViewById(R.id.etPrice)).getText().toString());
    assertEquals(Arrays.asList("Fried egg", "Extra sambal"), texts(a.findViewById(R.id.addonRecycler)));
    assertEquals(Arrays.asList("Regular", "Large"), texts(a.findViewById(R.id.choicesRecycler)));
    a.findViewById(R.id.itemImg).performClick();
    // Tapping the image starts a content picker. The intent is only recorded, not run.
    assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());
    ((EditText) a.findViewById(R.id.etName)).setText("Nasi Lemak Special");
    ((EditText) a.findViewById(R.id.etPrice)).setText("9.9");
    ((EditText) a.findViewById(R.id.etDescription)).setText("Extra spicy");
    ((SwitchCompat) a.findViewById(R.id.switchAvailable)).setChecked(false);
    pick(a, R.id.btnAddItemAddon, "Extra cheese");
    // Fried egg is already in the list, so this pick is refused with a toast and adds nothing.
    pick(a, R.id.btnAddItemAddon, "Fried egg");
    assertEquals("This addon already added!", ShadowToast.getTextOfLatestToast());
    pick(a, R.id.btnAddItemChoice, "Less sugar");
    // Deleting Extra sambal leaves Fried egg and the newly added Extra cheese, in that order.
    row(a.findViewById(R.id.addonRecycler), "Extra sambal", R.id.imgDelete).performClick();
    settle();
    assertEquals(Arrays.asList("Fried egg", "Extra cheese"), texts(a.findViewById(R.id.addonRecycler)));
    click(a, "Save");
    assertEquals("Updated successfully!", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    synchronized (server) {
      JsonObject item = server.state().getAsJsonArray("items").get(0).getAsJsonObject();
      assertEquals("Nasi Lemak Special", item.get("name").getAsString());
      assertEquals(9.9, item.get("price").getAsDouble(), 0);
      assertEquals("Extra spicy", item.get("description").getAsString());
      assertFalse(item.get("status").getAsBoolean());
      // The add-ons are saved as ids: Fried egg is 1 and Extra cheese is 3, with Extra sambal
      // gone.
      assertEquals(ids(1, 3), item.get("add_ons"));
      // Three choice ids are saved once Less sugar has been added to Regular and Large.
      assertEquals(ids(1, 2, 3), item.get("choices"));
    }
  }

  @Test
  public void deleteRemovesTheItem() throws Exception {
    // Item 9 is Cendol, the last of the nine seeded items, so eight remain after the delete.
    ItemDetailsActivity a = open(9);
    click(a, "Delete");
    assertTrue(a.isFinishing());
    synchronized (server) {
      assertEquals(8, server.state().getAsJsonArray("items").size());
      assertFalse(server.state().getAsJsonArray("items").toString().contains("Cendol"));
    }
  }

  @Test
  public void anItemThatFailedToLoadIsNotSaved() throws Exception {
    // No item 42 exists, so loading fails. Save must then neither finish the screen nor create an
    // item with the typed name.
    ItemDetailsActivity a = open(42);
    ((EditText) a.findViewById(R.id.etName)).setText("Nasi Goreng");
    ((EditText) a.findViewById(R.id.etPrice)).setText("7");
    click(a, "Save");
    assertFalse(a.isFinishing());
    synchronized (server) {
      assertFalse(server.state().getAsJsonArray("items").toString().contains("Nasi Goreng"));
    }
  }

  /**
   * Settling lets the item's details request finish before any field is read.
   */
  private static ItemDetailsActivity open(int id) throws Exception {
    signIn();
    Intent intent = new Intent().putExtra(Constants.INTENT_ID, id).putExtra(Constants.INTENT_NAME, "Item");
    ItemDetailsActivity a = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
    settle();
    return a;
  }

  /** Opens the add-on or choice list with the button and taps the named entry. */
  static void pick(FragmentActivity a, int button, String name) throws Exception {
    a.findViewById(button).performClick();
    settle();
    // The list lives in the dialog's own window rather than the activity's, so its views are
    // searched from that window's decor view.
    View list = shownDialog(a).getWindow().getDecorView();
    // The tappable part is the nearest parent of the name text that holds cvContainer.
    row(list, name, R.id.cvContainer).performClick();
    settle();
  }

  /**
   * Builds a JSON array to compare with the stored one. JsonArray.equals compares element by
   * element, in order.
   */
  private static JsonArray ids(int... ids) {
    JsonArray a = new JsonArray();
    for (int id : ids) {
      a.add(id);
    }
    return a;
  }
}
