package com.braritor.backend.ui.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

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
    assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("Late delivery"));
    click(a, a.getString(R.string.reply_here));
    Dialog dialog = shownDialog(a);
    ((EditText) dialog.findViewById(R.id.etValue1)).setText("Sorry, we will do better");
    dialog.findViewById(R.id.btnOk).performClick();
    settle();
    synchronized (server) {
      assertEquals("Sorry, we will do better", server.state().getAsJsonArray("reviews").get(1).getAsJsonObject().get("reply").getAsString());
    }
    assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("Sorry, we will do better"));

    click(a, "Thank you!");
    assertEquals("Already Replied!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anOpenReplyDialogClosesWhenTheScreenIsRecreated() throws Exception {
    signIn();
    ActivityController<ReviewsActivity> c = Robolectric.buildActivity(ReviewsActivity.class).setup();
    settle();
    click(c.get(), c.get().getString(R.string.reply_here));
    c.recreate(); // as on a rotation
    settle();
    assertNull(c.get().getSupportFragmentManager().findFragmentByTag(""));
    click(c.get(), c.get().getString(R.string.reply_here));
    assertTrue(shownDialog(c.get()).isShowing());
  }
}
