/*
 * Shows one web page passed in the URL extra. bindViews sets the layout and reads the URL, then
 * initData finds the title view and WebView and attaches the title client. loadData configures the
 * WebView and loads the URL, so each step needs the one before it. The left title closes the page,
 * and onDestroy clears the WebView cache.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.renvaza.hjhvh.R;

public class SkipWebViewActivity extends BaseActivity {

    private final String TAG = "SkipWebViewActivity.";

    private WebView webView;
    private String url;

    /**
     * The caller must be an Activity, not any Context, because the slide transition is applied to
     * it right after the start.
     */
    public static void start(Activity context, String url) {
        Intent intent = new Intent(context, SkipWebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    protected void initData() {
        // The app name is shown until the page reports its own title through SkipWebChromeClient.
        TextView titleView = findViewById(R.id.txt_main_title);
        titleView.setText(getString(R.string.app_name));
        webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new SkipWebChromeClient(this, titleView));
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_img_skip_web_view);
        url = getIntent().getStringExtra("URL");
        Log.i(TAG, "url:" + url);
    }

    @Override
    protected void loadData() {
        // Enables scripts, script-opened windows and zoom with on-screen controls. Content is laid
        // out to fit the view width, and network images are allowed.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(new SkipWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.txt_left_title).setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy()...");
        // Passing true clears cached files on disk as well as in memory.
        webView.clearCache(true);
    }

    @Override
    protected void handleClick(View view) {
        if (view.getId() == R.id.txt_left_title) {
            finish();
        }
    }
}
