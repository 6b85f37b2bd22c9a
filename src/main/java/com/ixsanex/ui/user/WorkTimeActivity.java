/*
 * Shows a work-time screen with a back control, a title, a save label and seven weekday rows, each
 * holding two time labels and a SmoothCheckBox. getLayoutResId, init and loadData override
 * BaseActivity hooks: the layout named here must contain every id the binder requires, init binds
 * the views before touching them, and onDestroy releases them again. Clicks on the back and
 * right-side containers both reach OnClick.
 */
package com.ixsanex.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.checkbox.SmoothCheckBox;

/**
 * 工作时间
 */
public class WorkTimeActivity extends BaseActivity {

    /**
     * Every field is filled by ButterKnife.bind in init and nulled in onDestroy. They must stay
     * non-private because the binder assigns them directly; making one private breaks binding.
     */
    @Bind(R.id.linear_back)
    LinearLayout linearBack;//返回
    @Bind(R.id.tv_title)
    TextView tvTitle;//标题
    @Bind(R.id.tv_right)
    TextView tvRight;//右侧文字
    @Bind(R.id.linear_right)
    LinearLayout linearRight;//右侧文字背景
    @Bind(R.id.tv_one_up)
    TextView tvOneUp;//时间
    @Bind(R.id.tv_one_down)
    TextView tvOneDown;//时间
    @Bind(R.id.smoothCheckBoxOne)
    SmoothCheckBox smoothCheckBoxOne;//星期一
    @Bind(R.id.tv_two_up)
    TextView tvTwoUp;//时间
    @Bind(R.id.tv_two_down)
    TextView tvTwoDown;//时间
    @Bind(R.id.smoothCheckBoxTwo)
    SmoothCheckBox smoothCheckBoxTwo;//星期二
    @Bind(R.id.tv_three_up)
    TextView tvThreeUp;//时间
    @Bind(R.id.tv_three_down)
    TextView tvThreeDown;//时间
    @Bind(R.id.smoothCheckBoxThree)
    SmoothCheckBox smoothCheckBoxThree;//星期三
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.tv_four_up)
    TextView tvFourUp;//时间
    @Bind(R.id.tv_four_down)
    TextView tvFourDown;//时间
    @Bind(R.id.smoothCheckBoxFour)
    SmoothCheckBox smoothCheckBoxFour;//星期四
    @Bind(R.id.tv_five_up)
    TextView tvFiveUp;//时间
    @Bind(R.id.tv_five_down)
    TextView tvFiveDown;//时间
    @Bind(R.id.smoothCheckBoxFive)
    SmoothCheckBox smoothCheckBoxFive;//星期五
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.tv_six_up)
    TextView tvSixUp;//时间
    @Bind(R.id.tv_six_down)
    TextView tvSixDown;//时间
    @Bind(R.id.smoothCheckBoxSix)
    SmoothCheckBox smoothCheckBoxSix;//星期六
    @Bind(R.id.tv_seven_up)
    TextView tvSevenUp;//时间
    @Bind(R.id.tv_seven_down)
    TextView tvSevenDown;//时间
    @Bind(R.id.smoothCheckBoxSeven)
    SmoothCheckBox smoothCheckBoxSeven;//星期天

    /**
     * No views are bound here; the fields stay null until init has run ButterKnife.bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this call every bound field is null, so any callback that still reaches a view
        // field after destruction throws NullPointerException.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        // If this layout lacks any id the binder looks up, bind throws before init can finish.
        return R.layout.activity_work_time;
    }

    @Override
    public void init() {
        // Binding has to come first, because each field used below is null until it runs.
        ButterKnife.bind(this);

        // Both header containers are made visible so that the back action and the save label show
        // on this screen.
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("工作时间");
        tvRight.setText("保存");

        smoothCheckBoxOne.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
        smoothCheckBoxTwo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
        smoothCheckBoxThree.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
        smoothCheckBoxFour.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
        smoothCheckBoxFive.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
        smoothCheckBoxSix.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
        smoothCheckBoxSeven.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * These two ids are the views the binder attaches its click listeners to; the switch separates
     * them by view id.
     */
    @OnClick({R.id.linear_back,R.id.linear_right})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_back:
                // finish ends the activity, which later leads to onDestroy and the unbinding of
                // the views.
                finish();
                break;
            // A click on linear_right lands here, so tapping the save container has no effect.
            default:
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
