/*
 * Keeps the title bar of SkipWebViewActivity in step with the loaded page. Each title the page
 * reports replaces the text, while a null title leaves the app name that initData set.
 */
package com.renvaza.hjhvh.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

class SkipWebChromeClient extends WebChromeClient { 

    final SkipWebViewActivity activity;
    final TextView titleView;

    SkipWebChromeClient(SkipWebViewActivity activity, TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);  
        if (title != null) {  
            titleView.setText(title);
        }  
    }  
}
