/*
 * Shows one staff member's statistics for a chosen month or day range: a sales total, counts of
 * handwork, deal and referred customers, and a ranking list. loadData sends five StaffLogic
 * requests, each tagged with a resource id, and the replies come back to onSuccess or onFail,
 * which match on that id in msg.what. The period strings monthTime, startDayTime and endDayTime
 * are shared by every request and every detail screen, and the cached result lists feed both the
 * summary labels and the extras passed on. Picking a new period in the date screen rewrites these
 * strings, updates the label and reloads everything.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.util.FormattingUtils;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;
import com.ixsanex.ui.staff.DealCusActivity;
import com.ixsanex.ui.staff.datastatistics.adapter.DataStatisticsAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataStatisticsActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recycler_view_cus)
    RecyclerView recyclerViewCus;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.tv_achievement)
    TextView tvAchievement;
    @Bind(R.id.ll_achievement)
    LinearLayout llAchievement;
    @Bind(R.id.tv_workload)
    TextView tvWorkload;
    @Bind(R.id.ll_workload)
    LinearLayout llWorkload;
    @Bind(R.id.tv_deal_cus)
    TextView tvDealCus;
    @Bind(R.id.ll_deal_cus)
    LinearLayout llDealCus;
    @Bind(R.id.tv_introduce_cus)
    TextView tvIntroduceCus;
    @Bind(R.id.ll_introduce_cus)
    LinearLayout llIntroduceCus;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.ll_calendar)
    LinearLayout llCalendar;

    /**
     * onActivityResult accepts a reply only when it carries this request code together with
     * SELECTED_TIME_RESULT, so other screens' results never change the period.
     */
    private int SELECTED_TIME_REQUEST = 1234;   //选择时间TAG
    private int SELECTED_TIME_RESULT = 4321;    //选择时间返回TAG

    /**
     * Either monthTime holds a month, or it is empty and the two day strings give a range;
     * initTime sets the month and leaves both day strings empty.
     */
    private String monthTime = ""; //月份时间
    private String startDayTime = ""; //天时间
    private String endDayTime = ""; //天时间

    private DataStatisticsAdapter dataStatisticsAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    /**
     * Passed to the adapter in initRecycleView and later refilled in place by the ranking reply,
     * so it must exist before initRecycleView runs.
     */
    private List<RankBean> rankBeanList;
    /**
     * The four NewCusBean lists start empty and are replaced whole by each reply; their current
     * contents are what the detail screens receive as extras.
     */
    private List<NewCusBean> performanceList;
    private List<NewCusBean> handworkList;
    private List<NewCusBean> dealList;
    private List<NewCusBean> customerBeanNewList;

    private StaffLogic staffLogic;

    private UserInfo userInfo;
    private String shopId;
    /**
     * Read from the launching intent's "personnelId" extra and sent with every request and detail
     * screen; it is null if the caller left the extra out.
     */
    private String personnelId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    public void init() {
        // Views are bound first, because the lines that follow set their visibility and text.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("数据统计");
        linearRight.setVisibility(View.VISIBLE);
        loadingView.setOptListener(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        shopId = AppDroid.getInstance().getShopID();
        personnelId = getIntent().getStringExtra("personnelId");
        staffLogic = new StaffLogic(this);
        // The lists must be created before initRecycleView, since the adapter is built with
        // rankBeanList.
        rankBeanList = new ArrayList<>();
        performanceList = new ArrayList<>();
        handworkList = new ArrayList<>();
        dealList = new ArrayList<>();
        customerBeanNewList = new ArrayList<>();
        initTime();
        initRecycleView();
    }

    private void initTime() {
        // Calendar.MONTH counts from 0, hence the +1: month index 2 gives "year-3", which
        // solveDateType then reformats before it is shown and sent to the server.
        Calendar c = Calendar.getInstance();
        monthTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1);
        monthTime = FormattingUtils.solveDateType(monthTime);
        tvDate.setText(monthTime);
    }

    private void initRecycleView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        // The adapter draws each rank row with the item layout and also gets a separate header
        // layout; the activity itself is passed as its option listener.
        dataStatisticsAdapter = new DataStatisticsAdapter(this, rankBeanList, R.layout.activity_data_statistics_item, this);
        dataStatisticsAdapter.setLatyoutIdHear(R.layout.activity_data_statistics_header);
        recyclerViewCus.setLayoutManager(fullyLinearLayoutManager);
        recyclerViewCus.setAdapter(dataStatisticsAdapter);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getrRankList://排行榜数据
                hideProgress();
                // Only the ranking reply hides the loading view; the other four replies only hide
                // the progress indicator.
                loadingView.hide();
                List<RankBean> rankBeen = (List<RankBean>) result.getExtraObj();
                // The ranking list is cleared and refilled instead of reassigned, so any copy of
                // the reference held elsewhere sees the new rows.
                if (rankBeanList != null && rankBeanList.size() > 0) {
                    rankBeanList.clear();
                }
                rankBeanList.addAll(rankBeen);
                dataStatisticsAdapter.setDataSource(rankBeanList);
                dataStatisticsAdapter.notifyDataSetChanged();
                break;
            case R.id.getPerformanceNum: //业绩
                hideProgress();
                // The reply replaces the cached list; setData then updates the label, and leaves
                // it as it was if the list is null.
                performanceList = (List<NewCusBean>) result.getExtraObj();
                setData("performanceList", performanceList);
                break;
            case R.id.getHandworkList: //客户列表（手工）
                hideProgress();
                handworkList = (List<NewCusBean>) result.getExtraObj();
                setData("handworkList", handworkList);
                break;
            case R.id.getNewCusNum: //成交列表
                hideProgress();
                dealList = (List<NewCusBean>) result.getExtraObj();
                setData("dealList", dealList);
                break;
            case R.id.getCustomerReferrerInfoList://介绍新顾客统计
                hideProgress();
                customerBeanNewList = (List<NewCusBean>) result.getExtraObj();
                setData("customerBeanNewList", customerBeanNewList);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        // Every failure branch does the same thing: it hides the progress indicator and shows the
        // server's description as a toast, while the loading view stays as it is.
        switch (msg.what) {
            case R.id.getrRankList:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getPerformanceNum:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getHandworkList:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getNewCusNum:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getCustomerReferrerInfoList:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    @Override
    public void loadData() {
        // All requests go out together with the current period; the ranking request takes no
        // period, so the ranking does not follow the date selection.
        staffLogic.getperformanceDetailList(R.id.getPerformanceNum, shopId, personnelId, monthTime, startDayTime, endDayTime);//个人某个时间段业绩
        staffLogic.getHandworkList(R.id.getHandworkList,monthTime, shopId, personnelId,startDayTime, endDayTime);//个人某个时间段手工客户
        staffLogic.getNewCusNum(R.id.getNewCusNum,"",shopId, personnelId,monthTime, startDayTime, endDayTime);//新顾客
        staffLogic.getrRankList(R.id.getrRankList, shopId, personnelId);
        staffLogic.getCustomerReferrerInfoList2(R.id.getCustomerReferrerInfoList,shopId, personnelId,"","",monthTime,startDayTime,endDayTime);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onOptClick(View view, Object entry) {
        switch (view.getId()) {
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_back,R.id.linear_right,R.id.iv_calendar,R.id.ll_achievement,R.id.ll_workload,R.id.ll_deal_cus,R.id.ll_introduce_cus,R.id.ll_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.iv_calendar:
            case R.id.ll_calendar:
                //时间
                Intent intent = new Intent(this, SelectTimeActivity2.class);
                intent.putExtra("isChange", true);
                // "dateType" is added, as false, only when monthTime is empty, which means a day
                // range is the current selection.
                if (TextUtils.isEmpty(monthTime))
                    intent.putExtra("dateType", false);
                intent.putExtra("monthTime", monthTime);
                intent.putExtra("startDayTime", startDayTime);
                intent.putExtra("endDayTime", endDayTime);
                //酷炫效果
                startActivityForResult(intent, SELECTED_TIME_REQUEST,
                        ActivityOptions
                                .makeSceneTransitionAnimation(this, ivCalendar,
                                        "shareNames").toBundle());
                break;
            case R.id.ll_achievement://业绩
                Intent intent1Achiment = new Intent(this,AchievementActivity.class);
                intent1Achiment.putExtra("monthTime",monthTime);
                intent1Achiment.putExtra("startDayTime",startDayTime);
                intent1Achiment.putExtra("endDayTime", endDayTime);
                // The cached list goes out as a Serializable extra along with the period; before
                // any reply arrives it is the empty list created in init.
                intent1Achiment.putExtra("performanceList", (Serializable) performanceList);
                intent1Achiment.putExtra("personnelId",personnelId);
                startActivity(intent1Achiment);
                break;
            case R.id.ll_workload://工作量
                Intent intent1ll_workload = new Intent(this,HandWorkActivity.class);
                intent1ll_workload.putExtra("monthTime",monthTime);
                intent1ll_workload.putExtra("startDayTime",startDayTime);
                intent1ll_workload.putExtra("endDayTime", endDayTime);
                intent1ll_workload.putExtra("handworkList", (Serializable) handworkList);
                intent1ll_workload.putExtra("personnelId",personnelId);
                startActivity(intent1ll_workload);
                break;
            case R.id.ll_deal_cus://新增客户
                Intent intentDealCus = new Intent(this,DealCusActivity.class);
                intentDealCus.putExtra("monthTime",monthTime);
                intentDealCus.putExtra("startDayTime",startDayTime);
                intentDealCus.putExtra("endDayTime", endDayTime);
                intentDealCus.putExtra("dealList", (Serializable) dealList);
                intentDealCus.putExtra("personnelId",personnelId);
                startActivity(intentDealCus);
                break;
            case R.id.ll_introduce_cus://介绍新顾客
                // Unlike the other three detail screens, this one receives only the period and
                // personnelId, with no cached list.
                Intent intentCus = new Intent(this,IntroductionCusActivity.class);
                intentCus.putExtra("monthTime",monthTime);
                intentCus.putExtra("startDayTime",startDayTime);
                intentCus.putExtra("endDayTime", endDayTime);
                intentCus.putExtra("personnelId",personnelId);
                startActivity(intentCus);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three strings are read and normalized before the label is chosen. With monthTime
        // empty and a range of A to B, the label shows "A至B"; otherwise it shows only the month.
        // loadData then fetches every figure for the new period.
        if (requestCode == SELECTED_TIME_REQUEST && resultCode == SELECTED_TIME_RESULT) {
            if (data != null) {
                monthTime = data.getStringExtra("monthTime");
                monthTime = FormattingUtils.solveDateType(monthTime);
                startDayTime = data.getStringExtra("startDayTime");
                startDayTime = FormattingUtils.solveDateType(startDayTime);
                endDayTime = data.getStringExtra("endDayTime");
                endDayTime = FormattingUtils.solveDateType(endDayTime);
                if (TextUtils.isEmpty(monthTime)) {
                    tvDate.setText(startDayTime + "至" + endDayTime);
                } else {
                    tvDate.setText(monthTime);
                }
                loadData();
            }
        }
    }

    /**
     * type picks which label to update. A null list changes nothing. Sales adds up
     * getTotalPerformance across the entries: for example, 12.5 + 7.456 = 19.956, which is shown
     * as "19.96元". The three customer labels show the list size, so 3 entries shows "3个".
     */
    private void setData(String type,List<NewCusBean> list){
        if(list != null){
            switch (type){
                case "performanceList"://业绩
                    double price = 0;
                    for (NewCusBean newCusBean : list) {
                        price += newCusBean.getTotalPerformance();
                    }
                    tvAchievement.setText(solvePriceType(price)+"元");
                    break;
                case "experienceList"://经验分享
                    break;
                case "handworkList"://手工客户
                    tvWorkload.setText(list.size()+"个");
                    break;
                case "dealList"://成交客户
                    tvDealCus.setText(list.size()+"个");
                    break;
                case "customerBeanNewList"://介绍客户
                    tvIntroduceCus.setText(list.size()+"个");
                    break;
            }
        }

    }

    private String solvePriceType(double price){
        // The min and max fraction digits are both set to 2, so there are always exactly two
        // decimals: 5 becomes "5.00". DecimalFormat rounds half-even by default, so 0.125 becomes
        // "0.12". The decimal separator comes from the default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(price);
    }
}
