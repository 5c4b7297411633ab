/*
 * Web view fragment that loads a URL passed in its arguments. newInstance stores the URL in the
 * bundle under ARG_URL, and onViewCreated reads it back through Dart and loads it with JavaScript
 * enabled.
 */
package com.dranolio.gym.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebViewClient;

import com.f2prateek.dart.Dart;

public class GenericWebViewFragment extends SupportWebViewFragment{

    protected static final String ARG_URL = "arg_url";

    protected String url;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a web view nothing is injected or loaded.
        if(getWebView()!=null) {
            Dart.inject(this, getArguments());
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // it to another app.
            getWebView().setWebViewClient(new WebViewClient());
            getWebView().getSettings().setJavaScriptEnabled(true);
            getWebView().loadUrl(url);
        }
    }

    public static Fragment newInstance(String url){
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        Fragment f = new GenericWebViewFragment();
        f.setArguments(args);
        return f;
    }
}
