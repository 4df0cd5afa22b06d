/*
 * Robolectric tests of the reviews screen run against the shared test server that AppTest
 * provides. The first test signs in, loads the list and checks that a tap made while the list is
 * being rebuilt is dropped. It then replies to the unanswered review through the dialog and checks
 * that the text reached both the server's state and the list. It ends by checking that a replied
 * row answers with a toast and that a reused row resets its verified label. The second test
 * recreates the screen with the dialog open and checks that the dialog does not come back but can
 * still be opened again.
 */
package com.braritor.backend.ui.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewsActivityTest extends AppTest {

  @Test
  public void replyToAnUnansweredReviewAndARepliedOneSaysSo() throws Exception {
    signIn();
    ReviewsActivity a = Robolectric.buildActivity(ReviewsActivity.class).setup().get();
    settle();
    RecyclerView rv = a.findViewById(R.id.recyclerView);
    assertTrue(texts(rv).contains("Late delivery"));
    // a tap while the list is being laid out has no position and opens nothing
    rv.getAdapter().notifyDataSetChanged();
    find(rv, "Thank you!").performClick();
    // A tap that was handled on this replied row would show the "Already Replied!" toast checked
    // further down, so no toast here shows that the click was dropped.
    assertNull(ShadowToast.getTextOfLatestToast());
    settle();
    click(a, a.getString(R.string.reply_here));
    Dialog dialog = shownDialog(a);
    ((EditText) dialog.findViewById(R.id.etValue1)).setText("Sorry, we will do better");
    dialog.findViewById(R.id.btnOk).performClick();
    settle();
    // Index 1 of the server's reviews array is the review that was answered through the dialog,
    // and its reply field must now hold exactly the typed text.
    synchronized (server) {
      assertEquals("Sorry, we will do better", server.state().getAsJsonArray("reviews").get(1).getAsJsonObject().get("reply").getAsString());
    }
    assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("Sorry, we will do better"));

    click(a, "Thank you!");
    assertEquals("Already Replied!", ShadowToast.getTextOfLatestToast());
    // a row that showed an unverified reply, bound again to a verified one, hides the label
    AdapterReviews.viewHolder row = (AdapterReviews.viewHolder) rv.findViewHolderForAdapterPosition(1);
    ((AdapterReviews) rv.getAdapter()).onBindViewHolder(row, 2); // "Glad you liked it", awaiting verification
    assertEquals(View.VISIBLE, row.binding.txtVerified.getVisibility());
    ((AdapterReviews) rv.getAdapter()).onBindViewHolder(row, 0); // "Thank you!", verified
    assertEquals(View.GONE, row.binding.txtVerified.getVisibility());
  }

  @Test
  public void anOpenReplyDialogClosesWhenTheScreenIsRecreated() throws Exception {
    signIn();
    ActivityController<ReviewsActivity> c = Robolectric.buildActivity(ReviewsActivity.class).setup();
    settle();
    click(c.get(), c.get().getString(R.string.reply_here));
    c.recreate(); // as on a rotation
    settle();
    // Nothing is found under the empty tag after recreation, so the reply dialog was not restored
    // into the new activity.
    assertNull(c.get().getSupportFragmentManager().findFragmentByTag(""));
    click(c.get(), c.get().getString(R.string.reply_here));
    // A fresh tap still opens a dialog that is showing, so the recreated screen's reply button
    // works.
    assertTrue(shownDialog(c.get()).isShowing());
  }
}
