/*
 * Builds its WebView in init, and loadData reads that field, so init has to run first. The back
 * button, the back key and the title bar all follow that one WebView's history, and onDestroy
 * releases it.
 */
package com.ixsanex.ui.home;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;

/**
 * The page behind a home banner: the extra "url" in a WebView, links followed inside it, the
 * page's title in the title bar; back goes back a page before it closes the screen.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private TextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        View linearBack = findViewById(R.id.linear_back);
        linearBack.setVisibility(View.VISIBLE);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen button through the same history walk as the system back key.
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a clicked link would be handed to another app instead of
        // loading here.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each page reports its title after it loads, so the bar also changes as the user
                // goes back.
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra("url");
        // When the extra is missing, the page stays blank instead of loading null.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources, so webView must not be used after this.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * This screen handles no messages, so both callbacks do nothing.
     */
    @Override
    public void onSuccess(Message msg) {
    }

    @Override
    public void onFail(Message msg) {
    }
}
