/*
 * Checks that FinanceActivity.startActivity builds an intent aimed at FinanceActivity. It also
 * checks that the activity loads the finance URL from that intent into its WebView.
 */
package com.braritor.backend.ui.financials;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.braritor.backend.AppTest;
import com.braritor.backend.R;
import com.braritor.backend.utilities.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinanceActivityTest extends AppTest {

  @Test
  public void opensTheVendorFinancePageInItsWebView() throws Exception {
    // A bare host activity gives startActivity something to launch from. Robolectric records the
    // intent instead of starting it.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    FinanceActivity.startActivity(host, Constants.Url_vendorFinance, Intent.FLAG_ACTIVITY_NEW_TASK);
    Intent intent = nextStarted();
    assertEquals(FinanceActivity.class.getName(), intent.getComponent().getClassName());
    // The recorded intent is replayed by hand to build the activity.
    FinanceActivity a = Robolectric.buildActivity(FinanceActivity.class, intent).setup().get();
    settle();
    // ShadowWebView records the last URL passed to loadUrl, so this checks the address without any
    // page actually loading.
    assertEquals(server.url() + "/web/vendor-finance/index.php",
        shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
  }
}
