/*
 * Shows a two-page screen: a ViewPager holding a RiZhiFragment and a PlanFragment, two tab labels
 * above it, and an underline image that slides across halves of the screen width. init binds the
 * views, builds the pager, and registers a page listener. Selecting a page recolors the labels,
 * sends an analytics event and records currentIndex, which onPageScrolled reads to place the
 * underline. Taps on the labels go through OnClick to setPosition, which moves the pager and so
 * reaches the same listener.
 */
package com.ixsanex.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.plan.logic.PlanLogic;
import com.ixsanex.ui.home.adapter.PlanFragmentAdapter;
import com.ixsanex.util.SPDBHelper;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_plan_one)
    TextView tvPlanOne;
    @Bind(R.id.tv_plan_two)
    TextView tvPlanTwo;
    @Bind(R.id.btn_summary)
    Button btnSummary;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.iv_tab_line)
    ImageView ivTabLine;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.iv_finish_state)
    ImageView ivFinishState;
    @Bind(R.id.tv_finish_state)
    TextView tvFinishState;
    @Bind(R.id.ll_state)
    LinearLayout llState;

    /**
     * Set only in initTabLineWidth, which init calls before the page listener is registered, so
     * the scroll math never reads it unset on that path.
     */
    private int screenWidth;
    /**
     * Last page reported to onPageSelected; it starts at 0, matching the setCurrentItem(0) in
     * init.
     */
    private int currentIndex;
    /**
     * List order is page order: index 0 is the log fragment and index 1 the plan fragment, which
     * the label handling in onPageSelected and OnClick assumes.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private RiZhiFragment riZhiFragment;
    private PlanFragment planFragment;
    private PlanFragmentAdapter planFragmentAdapter;
    private SPDBHelper spdbHelper;
    private PlanLogic planLogic;
    private String keyAdd = "yejiAdd";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in init once the activity is being destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_plan_details;
    }

    @Override
    public void init() {
        // Must come first: every later line in init touches a bound field, which stays null until
        // this call.
        ButterKnife.bind(this);
        spdbHelper = new SPDBHelper();
        planLogic = new PlanLogic(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("员工日志");

        riZhiFragment = RiZhiFragment.newInstance();
        fragmentList.add(riZhiFragment);
        planFragment = PlanFragment.newInstance();
        fragmentList.add(planFragment);


        planFragmentAdapter = new PlanFragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(planFragmentAdapter);
        pager.setCurrentItem(0);
        // A limit of 2 keeps both pages' fragments alive while the other is shown.
        pager.setOffscreenPageLimit(2);
        // Has to run before the listener below can fire, since the scroll math divides
        // screenWidth.
        initTabLineWidth();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only leftMargin changes here; its width is fixed at half the screen by
                // initTabLineWidth.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
                if (currentIndex == 0 && position == 0)// 0->1
                {
                    // For screenWidth 1080 on page 0 dragged halfway (offset 0.5): 0.5 × 540 + 0 ×
                    // 540 = 270, so the underline sits a quarter of the way across.
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                } else if (currentIndex == 1 && position == 0) // 1->0
                {
                    // Dragging back from page 1, offset runs from 1 down to 0. At offset 0.25 with
                    // width 1080: -(0.75) × 540 + 1 × 540 = 135. The second term uses integer
                    // division, so an odd width such as 1081 yields 540 there.
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));

                } else if (currentIndex == 1 && position == 1) // 1->2
                {
                    lp.leftMargin = (int) (positionOffset * (screenWidth * 1.0 / 2) + currentIndex
                            * (screenWidth / 2));
                }

                ivTabLine.setLayoutParams(lp);

            }

            @Override
            public void onPageSelected(int position) {
                // Both labels go black first, so only the label of the new page keeps the
                // highlight color.
                resetTextView();
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(PlanDetailsActivity.this, "work_log");
                        tvOne.setTextColor(Color.rgb(237, 20, 91));
                        break;
                    case 1:
                        MobclickAgent.onEvent(PlanDetailsActivity.this, "work_plan");
                        tvTwo.setTextColor(Color.rgb(237, 20, 91));
                        break;


                    default:
                        break;
                }
                // Updated after highlighting, so the next onPageScrolled computes from the newly
                // settled page.
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.tv_one, R.id.tv_two, R.id.linear_right, R.id.btn_summary})
    public void OnClick(View view) {
        // linear_back closes the screen and the two labels switch pages; the other listed ids
        // match no case here.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_one:
                setPosition(0);
                break;
            case R.id.tv_two:
                setPosition(1);
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {

        super.handlerMeg(msgBean);
    }

    @Override
    public void onSuccess(Message msg) {
    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * Makes the underline exactly one tab wide by giving each of the two tabs half the screen; a
     * 1080-pixel screen gives a 540-pixel line.
     */
    private void initTabLineWidth() {
        screenWidth = ScreenUtil.getInstance().getScreenWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTabLine.getLayoutParams();
        lp.width = screenWidth / 2;
        ivTabLine.setLayoutParams(lp);
    }

    /**
     * 重置所有文本的选中状态
     */
    private void resetTextView() {
        tvOne.setTextColor(Color.BLACK);
        tvTwo.setTextColor(Color.BLACK);

    }

    /**
     * Only 0 and 1 move the pager; any other position leaves the current page as it is.
     */
    public void setPosition(int position) {
        switch (position) {
            case 0:
                pager.setCurrentItem(0);
                break;
            case 1:
                pager.setCurrentItem(1);
                break;
            case 2:
                break;
        }
    }
}
