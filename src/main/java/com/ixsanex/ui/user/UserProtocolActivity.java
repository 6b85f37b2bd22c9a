/*
 * Shows the user agreement text from resources under the 用户协议 title, with a back button that
 * closes the screen. It requests nothing from the network.
 */
package com.ixsanex.ui.user;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;

/**
 * 用户协议: the shared title bar with a working back button, and the agreement text
 * (string user_protocol) in a scrolling view. Opened from AboutUmeiShopActivity.
 */
public class UserProtocolActivity extends BaseActivity {

    private LinearLayout linearBack;
    private TextView tvTitle;
    private TextView tvProtocol;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void init() {
        linearBack = (LinearLayout) findViewById(R.id.linear_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvProtocol = (TextView) findViewById(R.id.tv_protocol);
        tvTitle.setText("用户协议");
        tvProtocol.setText(R.string.user_protocol);
        // The back area is made visible here, and a tap on it finishes this activity, returning to
        // whatever opened it.
        linearBack.setVisibility(View.VISIBLE);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Nothing is requested, so loadData and both result callbacks are left empty.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
