package com.ixsanex.ui.home;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;

/**
 * One message of HomeMessageActivity as a web page: loads the extra url in a WebView (links open
 * in it too; back goes back through them, then closes). The extra messageType names the page in
 * the title: 1 a notice (系统公告), any other an article (资讯详情).
 */
public class WebActivityMessage extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_message;
    }

    @Override
    public void init() {
        int messageType = getIntent().getIntExtra("messageType", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(messageType == 1 ? "系统公告" : "资讯详情");
        View linearBack = findViewById(R.id.linear_back);
        linearBack.setVisibility(View.VISIBLE);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
