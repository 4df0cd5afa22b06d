/*
 * Drives the item-options screen for add-ons and choices against the test server. Each test opens
 * the activity with a type name, acts through the list rows and the entry dialog, then checks both
 * the texts on screen and the server's stored JSON list. open signs in and builds the activity.
 * answer fills the two fields of the dialog on show and confirms. option reads one stored entry
 * back as its name, price and status joined by spaces.
 */
package com.braritor.backend.ui.itemOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.utilities.Constants;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ItemOptionsActivityTest extends AppTest {

  @Test
  public void addonsAreCreatedEditedToggledAndDeleted() throws Exception {
    ItemOptionsActivity a = open("Addons");
    View list = a.findViewById(R.id.recyclerView);
    assertEquals(Arrays.asList("Fried egg", "RM 1.5", "Extra sambal", "RM 1.0", "Extra cheese", "RM 2.0"), texts(list));
    row(list, "Extra cheese", R.id.imgEdit).performClick();
    settle();
    shownDialog(a).cancel(); // a cancelled edit leaves Add new a create
    settle();
    click(a, a.getString(R.string.add_new));
    answer(a, "Onion rings", "3");
    // The three listed add-ons take indexes 0 to 2, so the new entry is appended at index 3. Its
    // typed price 3 is stored as 3.0, with status true.
    assertEquals("Onion rings 3.0 true", option("add_ons", 3));
    assertTrue(texts(list).contains("Onion rings"));
    row(list, "Extra sambal", R.id.imgEdit).performClick();
    settle();
    answer(a, "Sambal", "1.2");
    // Editing Extra sambal, the second row, rewrites index 1 in place instead of appending a new
    // entry.
    assertEquals("Sambal 1.2 true", option("add_ons", 1));
    assertTrue(texts(list).containsAll(Arrays.asList("Sambal", "RM 1.2")));
    row(list, "Extra cheese", R.id.switchEnable).performClick();
    settle();
    assertEquals("Extra cheese 2.0 true", option("add_ons", 2));
    row(list, "Fried egg", R.id.imgDelete).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    // Deleting Fried egg at index 0 shifts the rest down, so the renamed Sambal is now first.
    assertEquals("Sambal 1.2 true", option("add_ons", 0));
    assertFalse(texts(list).contains("Fried egg"));
  }

  @Test
  public void aChoiceNeedsANameThenAPrice() throws Exception {
    ItemOptionsActivity a = open("Choices");
    click(a, a.getString(R.string.add_new));
    Dialog d = shownDialog(a);
    EditText name = d.findViewById(R.id.etValue1), price = d.findViewById(R.id.etValue2);
    d.findViewById(R.id.btnOk).performClick();
    // An empty name is flagged before the price is checked, so on the first try only the name
    // field gets an error.
    assertEquals("Should add a value", name.getError().toString());
    assertNull(price.getError());
    name.setText("Extra large");
    d.findViewById(R.id.btnOk).performClick();
    assertNull(name.getError());
    assertEquals("Should add a value", price.getError().toString());
    settle();
    // The dialog stays open while either field is empty.
    assertTrue(d.isShowing());
    price.setText("3.5");
    d.findViewById(R.id.btnOk).performClick();
    settle();
    assertFalse(d.isShowing());
    // The new choice is appended at index 3 of the stored choices list, with its price 3.5 and
    // status true.
    assertEquals("Extra large 3.5 true", option("choices", 3));
    assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("Extra large"));
  }

  /**
   * Signs in first, then passes the options type in the intent under Constants.INTENT_NAME.
   * setup() runs the activity through its start-up lifecycle.
   */
  private static ItemOptionsActivity open(String type) throws Exception {
    signIn();
    Intent intent = new Intent().putExtra(Constants.INTENT_NAME, type);
    ItemOptionsActivity a = Robolectric.buildActivity(ItemOptionsActivity.class, intent).setup().get();
    settle();
    return a;
  }

  private static void answer(ItemOptionsActivity a, String name, String price) throws Exception {
    Dialog d = shownDialog(a);
    ((EditText) d.findViewById(R.id.etValue1)).setText(name);
    ((EditText) d.findViewById(R.id.etValue2)).setText(price);
    d.findViewById(R.id.btnOk).performClick();
    settle();
  }


  /**
   * Reads under the server's lock. Price and status are printed from raw JsonElements, so a price
   * shows as, for example, 1.2 and a status as true or false.
   */
  private static String option(String list, int index) {
    synchronized (server) {
      JsonObject o = server.state().getAsJsonArray(list).get(index).getAsJsonObject();
      return o.get("name").getAsString() + " " + o.get("price") + " " + o.get("status");
    }
  }
}
