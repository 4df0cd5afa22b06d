/*
 * Checks the add-item screen opened for category 2. Filled fields and a picked add-on must be
 * saved as a new item on the server. An add-on list that is open during a recreate must be gone
 * afterwards, yet still open again. Both tests sign in first and build the activity from an intent
 * carrying the category id and a screen name.
 */
package com.braritor.backend.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.utilities.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNewItemActivityTest extends AppTest {

  @Test
  public void saveCreatesTheItemInTheCategory() throws Exception {
    signIn();
    // INTENT_ID carries the category the new item goes into, as the saved categories array
    // confirms.
    Intent intent = new Intent().putExtra(Constants.INTENT_ID, 2).putExtra(Constants.INTENT_NAME, "Add New");
    AddNewItemActivity a = Robolectric.buildActivity(AddNewItemActivity.class, intent).setup().get();
    ((EditText) a.findViewById(R.id.etName)).setText("Char Kway Teow");
    ((EditText) a.findViewById(R.id.etPrice)).setText("10.5");
    ((EditText) a.findViewById(R.id.etDescription)).setText("Wok-fried flat noodles");
    // Picks the add-on through its list dialog, reusing the helper from the item-details tests.
    ItemDetailsActivityTest.pick(a, R.id.btnAddItemAddon, "Fried egg");
    click(a, "Save");
    assertEquals("Added successfully!", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    synchronized (server) {
      // Index 9 is the tenth entry: the new item appended after the nine seeded ones.
      JsonObject item = server.state().getAsJsonArray("items").get(9).getAsJsonObject();
      assertEquals("Char Kway Teow", item.get("name").getAsString());
      assertEquals(10.5, item.get("price").getAsDouble(), 0);
      assertEquals("Wok-fried flat noodles", item.get("description").getAsString());
      // Categories and add-ons are saved as id arrays: category 2 from the intent, and add-on 1,
      // which is Fried egg.
      assertEquals("[2]", item.get("categories").toString());
      assertEquals("[1]", item.get("add_ons").toString());
    }
  }

  @Test
  public void anOpenListClosesWhenTheScreenIsRecreatedAndOpensAgain() throws Exception {
    signIn();
    Intent intent = new Intent().putExtra(Constants.INTENT_ID, 2).putExtra(Constants.INTENT_NAME, "Add New");
    ActivityController<AddNewItemActivity> c = Robolectric.buildActivity(AddNewItemActivity.class, intent).setup();
    // Opens the add-on list so that a dialog fragment is showing when the screen is recreated.
    c.get().findViewById(R.id.btnAddItemAddon).performClick();
    settle();
    c.recreate(); // as on a rotation
    settle();
    // The dialog fragment, shown under the tag "", must not come back after the recreate.
    assertNull(c.get().getSupportFragmentManager().findFragmentByTag(""));
    ItemDetailsActivityTest.pick(c.get(), R.id.btnAddItemAddon, "Fried egg");
    // The picked add-on must be the only text in the add-on list.
    assertEquals("[Fried egg]", texts(c.get().findViewById(R.id.addonRecycler)).toString());
  }
}
