package com.dranolio.gym.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Support-library fragment whose whole view is one WebView. The WebView is paused and resumed
 * with the fragment and destroyed with it.
 */
public class SupportWebViewFragment extends Fragment {

    private WebView webView;

    /**
     * False between onDestroyView and the next onCreateView, so getWebView returns null while no
     * view exists.
     */
    private boolean webViewAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A WebView left from an earlier view is destroyed before it is replaced.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(getContext());
        webViewAvailable = true;
        return webView;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        webViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Null when the fragment has no view.
     */
    public WebView getWebView() {
        return webViewAvailable ? webView : null;
    }
}
