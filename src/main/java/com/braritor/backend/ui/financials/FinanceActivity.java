/*
 * Opens a URL, handed over as an intent extra, inside a WebView. startActivity packs the URL under
 * the "url" key and sets the caller's flags on the intent. onCreate inflates the shared WebView
 * layout and then reads that same key back to load the page.
 */
package com.braritor.backend.ui.financials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.braritor.backend.BaseActivity;
import com.braritor.backend.databinding.LayoutWebviewSharedBinding;

/**
 * Shows the vendor finance page in a WebView.
 */
public class FinanceActivity extends BaseActivity {

    /**
     * startActivity and onCreate must use this one key. A mismatch would leave the extra null.
     */
    private static final String INTENT_URL = "url";

    public static void startActivity(Activity activity, String url, int flags) {
        Intent intent = new Intent(activity, FinanceActivity.class);
        intent.putExtra(INTENT_URL, url);
        // setFlags replaces rather than adds, so the caller's flags become the intent's only
        // flags.
        intent.setFlags(flags);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutWebviewSharedBinding binding = LayoutWebviewSharedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Links open inside the same WebView rather than in a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }
}
