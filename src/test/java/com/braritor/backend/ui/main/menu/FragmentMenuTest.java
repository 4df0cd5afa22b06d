/*
 * Tests the menu tab: categories are created, renamed, toggled, deleted and opened, and the
 * Choices and Addons cards open the item-options screen. mainTab opens MainActivity on the given
 * bottom tab. answer types one value into the dialog on show and confirms. category looks up a
 * stored category by id in the server's JSON under its lock. Assertions check both the stored
 * state and the texts visible anywhere in the window.
 */
package com.braritor.backend.ui.main.menu;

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
import com.braritor.backend.ui.MainActivity;
import com.braritor.backend.ui.itemOptions.ItemOptionsActivity;
import com.braritor.backend.ui.menuList.MenuListActivity;
import com.braritor.backend.utilities.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FragmentMenuTest extends AppTest {

  @Test
  public void categoriesAreCreatedRenamedToggledDeletedAndOpened() throws Exception {
    MainActivity a = mainTab(R.id.btn_menu);
    View root = a.getWindow().getDecorView();
    // Each category row shows a name and an item count, such as 3 Items.
    assertTrue(texts(root).containsAll(java.util.Arrays.asList("Rice", "3 Items", "Seasonal")));
    a.findViewById(R.id.fab).performClick();
    settle();
    answer(a, "Soups");
    // Five categories exist at the start, so the new one gets id 6.
    assertEquals("Soups", category(6).get("name").getAsString());
    assertTrue(texts(root).contains("Soups"));
    row(root, "Noodles", R.id.imgEdit).performClick();
    settle();
    answer(a, "Mee");
    // Noodles is category 2 and keeps that id across the rename.
    assertEquals("Mee", category(2).get("name").getAsString());
    assertTrue(texts(root).contains("Mee"));
    // a rename the server refuses (the name is taken) leaves the list as the server has it
    row(root, "Mee", R.id.imgEdit).performClick();
    settle();
    // Rice is already taken, so this rename is refused. Reopening the editor below must show the
    // stored name Mee.
    answer(a, "Rice");
    row(root, "Mee", R.id.imgEdit).performClick();
    settle();
    assertEquals("Mee", ((EditText) shownDialog(a).findViewById(R.id.etValue1)).getText().toString());
    shownDialog(a).cancel();
    settle();
    row(root, "Rice", R.id.switchEnable).performClick();
    settle();
    // Rice is category 1. One switch click stores its status as false.
    assertFalse(category(1).get("status").getAsBoolean());
    row(root, "Drinks", R.id.imgDelete).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    // Drinks was category 3. After the confirmed delete, the lookup finds nothing and returns
    // null.
    assertNull(category(3));
    assertFalse(texts(root).contains("Drinks"));
    row(root, "Rice", R.id.cvContainer).performClick();
    Intent intent = nextStarted();
    assertEquals(MenuListActivity.class.getName(), intent.getComponent().getClassName());
    // The opened list receives the category's id and name as extras.
    assertEquals(1, intent.getIntExtra(Constants.INTENT_ID, 0));
    assertEquals("Rice", intent.getStringExtra(Constants.INTENT_NAME));
    for (String type : new String[] {"Choices", "Addons"}) {
      // The ternary picks the card for the current type, so one loop checks both cards.
      a.findViewById(type.equals("Choices") ? R.id.cvChoices : R.id.cvAddons).performClick();
      intent = nextStarted();
      assertEquals(ItemOptionsActivity.class.getName(), intent.getComponent().getClassName());
      assertEquals(type, intent.getStringExtra(Constants.INTENT_NAME));
    }
  }

  @Test
  public void anEmptyCategoryNameIsRefusedInTheDialog() throws Exception {
    MainActivity a = mainTab(R.id.btn_menu);
    a.findViewById(R.id.fab).performClick();
    settle();
    Dialog d = shownDialog(a);
    d.findViewById(R.id.btnOk).performClick();
    settle();
    // An empty name sets an error on the field, keeps the dialog open and adds nothing, so the
    // stored count stays at 5.
    assertEquals("Should add a value!", ((EditText) d.findViewById(R.id.etValue1)).getError().toString());
    assertTrue(d.isShowing());
    synchronized (server) {
      assertEquals(5, server.state().getAsJsonArray("categories").size());
    }
  }

  @Test
  public void aCancelledRenameLeavesCreateACreate() throws Exception {
    MainActivity a = mainTab(R.id.btn_menu);
    View root = a.getWindow().getDecorView();
    row(root, "Noodles", R.id.imgEdit).performClick();
    settle();
    shownDialog(a).cancel();
    settle();
    a.findViewById(R.id.fab).performClick();
    settle();
    answer(a, "Soups");
    assertEquals("Noodles", category(2).get("name").getAsString());
    assertEquals("Soups", category(6).get("name").getAsString());
  }

  private static void answer(MainActivity a, String text) throws Exception {
    Dialog d = shownDialog(a);
    ((EditText) d.findViewById(R.id.etValue1)).setText(text);
    d.findViewById(R.id.btnOk).performClick();
    settle();
  }


  /**
   * Linear search by id that returns null when no stored category has that id. The delete check
   * relies on this null.
   */
  private static JsonObject category(int id) {
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray("categories")) {
        if (e.getAsJsonObject().get("id").getAsInt() == id) {
          return e.getAsJsonObject();
        }
      }
    }
    return null;
  }
}
