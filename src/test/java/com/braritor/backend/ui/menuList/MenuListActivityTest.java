/*
 * Tests the item list of one menu category, opened with category id 1 named Rice: toggling an
 * item, opening an item, adding a new one, and the name search. names() reads every text in the
 * grid and drops the purely numeric ones. That leaves the item names in display order, to compare
 * with RICE.
 */
package com.braritor.backend.ui.menuList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.ui.item.AddNewItemActivity;
import com.braritor.backend.ui.item.ItemDetailsActivity;
import com.braritor.backend.utilities.Constants;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuListActivityTest extends AppTest {

  private static final List<String> RICE = Arrays.asList("Nasi Lemak", "Chicken Rice", "Beef Rendang Rice");

  @Test
  public void itemsAreListedToggledAndOpened() throws Exception {
    Activity a = open();
    assertEquals(RICE, names(a));
    View grid = a.findViewById(R.id.recyclerView);
    row(grid, "Nasi Lemak", R.id.switchEnable).performClick();
    settle();
    synchronized (server) {
      // Nasi Lemak is the first stored item. One switch click stores its status as false.
      assertFalse(server.state().getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsBoolean());
    }
    row(grid, "Chicken Rice", R.id.cvContainer).performClick();
    Intent intent = nextStarted();
    assertEquals(ItemDetailsActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(2, intent.getIntExtra(Constants.INTENT_ID, 0));
    click(a, a.getString(R.string.add_new));
    intent = nextStarted();
    assertEquals(AddNewItemActivity.class.getName(), intent.getComponent().getClassName());
    // Add new carries the category id 1, not an item id.
    assertEquals(1, intent.getIntExtra(Constants.INTENT_ID, 0));
    // a toggle the server refuses (the item was deleted elsewhere) leaves the list as the server has it
    synchronized (server) {
      // Index 2 is Beef Rendang Rice, so the toggle below refers to an item the server no longer
      // has.
      server.state().getAsJsonArray("items").remove(2);
    }
    row(grid, "Beef Rendang Rice", R.id.switchEnable).performClick();
    settle();
    assertEquals(RICE.subList(0, 2), names(a));
  }

  @Test
  public void theSearchFiltersByNameIgnoringCaseAndClearingRestores() throws Exception {
    Activity a = open();
    EditText search = a.findViewById(R.id.etCustomerSearch);
    // The search rICE with a trailing space still matches Chicken Rice and Beef Rendang Rice, so
    // case and the trailing space are ignored. Nasi Lemak does not match.
    search.setText("rICE ");
    settle();
    assertEquals(RICE.subList(1, 3), names(a));
    search.setText("");
    settle();
    assertEquals(RICE, names(a));
  }

  private static Activity open() throws Exception {
    signIn();
    Intent intent = new Intent().putExtra(Constants.INTENT_ID, 1).putExtra(Constants.INTENT_NAME, "Rice");
    Activity a = Robolectric.buildActivity(MenuListActivity.class, intent).setup().get();
    settle();
    return a;
  }

  private static List<String> names(Activity a) {
    List<String> texts = texts(a.findViewById(R.id.recyclerView));
    // Numbers such as prices, for example 8.50, match [\d.]+ and are removed.
    texts.removeIf(t -> t.matches("[\\d.]+"));
    return texts;
  }

}
