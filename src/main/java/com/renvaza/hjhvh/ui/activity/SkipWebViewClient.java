/*
 * Keeps link navigation inside this WebView. Returning false lets the WebView load each clicked
 * URL itself instead of handing it to another app.
 */
package com.renvaza.hjhvh.ui.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SkipWebViewClient extends WebViewClient {

    final SkipWebViewActivity activity;

    SkipWebViewClient(SkipWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

}
