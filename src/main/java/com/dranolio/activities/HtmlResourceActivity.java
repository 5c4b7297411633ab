/*
 * Shows one bundled asset file full-screen in a WebView. Callers build the launching intent with
 * newIntent, which stores the asset path as a string extra. onCreate sets up a white, UTF-8
 * WebView as the whole content view first, and only then reads that extra and loads the file from
 * the app's asset folder.
 */
package com.dranolio.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

public final class HtmlResourceActivity extends Activity {

    public static final String FILENAME_EXTRA = "filename";

    private WebView mWebView;

    public static Intent newIntent(Context context, String filename) {
        Intent intent = new Intent(context, HtmlResourceActivity.class);
        intent.putExtra(FILENAME_EXTRA, filename);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebView = new WebView(this);
        mWebView.setBackgroundColor(Color.WHITE);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        setContentView(mWebView);

        loadFileFromIntent();
    }

    private void loadFileFromIntent() {
        Intent intent = getIntent();
        // A missing intent or extra leaves the empty white WebView on screen.
        if (intent == null) {
            return;
        }

        String filename = intent.getStringExtra(FILENAME_EXTRA);
        if (filename == null) {
            return;
        }

        mWebView.loadUrl("file:///android_asset/" + filename);
    }
}
