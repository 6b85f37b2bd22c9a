/*
 * Shows a fixed informational page: init() binds the layout views, reveals the back button, sets
 * the title and fills four text rows with hard-coded lines. The only interaction is the back
 * button, which closes the screen; loadData, onSuccess and onFail are left empty because this page
 * issues no requests.
 */
package com.ixsanex.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;

/**
 * 关于优美公司
 */
public class AboutUmeiActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_four)
    TextView tvFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in init(); the fields are null afterwards and must not be
        // touched.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_umei;
    }


    @Override
    public void init() {
        // Binding has to come first in init(), because every following line dereferences a bound
        // field and the fields stay null until this call.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("关于优美");
        tvOne.setText("<1> 入驻优美线上服务平台，马上开店。");
        tvTwo.setText("<2> 在线发布美容项目，精准结算。");
        tvThree.setText("<3> 在线管理项目、员工、顾客，简单高效。");
        tvFour.setText("<4> 优化门店营销解决方案，轻松拓客。");
    }


    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        // Only linear_back is routed here by the @OnClick list, so any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.linear_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
