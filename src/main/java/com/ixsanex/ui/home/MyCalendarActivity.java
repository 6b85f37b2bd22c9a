/*
 * Shows one staff member's follow-up records on a month grid and lets the user change the month
 * with arrows or a month wheel. init reads the staff id and name from the launching intent, starts
 * at the current month, and gives the grid adapter the day labels for that month. Every month
 * change recomputes year and month, rebuilds the day labels and calls loadData. loadData sends a
 * followCusCalendar request, and its answer comes back in onSuccess or onFail, matched on
 * msg.what. onSuccess hands the returned records to the adapter, and tapping a day opens
 * ShopFollowRecordActivity for that record's time.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.widget.WheelView;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.FollowDataBean;
import com.ixsanex.ui.home.adapter.MonthWheelAdapter;
import com.ixsanex.ui.home.adapter.MyGridviewAdapter;
import com.ixsanex.ui.home.view.MyGridView;
import com.ixsanex.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的跟进日历
 */
public class MyCalendarActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_last_month)
    TextView tvLastMonth;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_next_month)
    TextView tvNextMonth;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.grid_view)
    MyGridView gridView;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.wheel_month)
    WheelView wheelMonth;

    /**
     * Month sent to the server; it starts as yyyy-MM from getDate and is rebuilt on every month
     * change.
     */
    private String yearMonth;
    private List<String> dateList;//日历上的日期
    private MyGridviewAdapter myGridviewAdapter;
    private int year;//当前显示的年
    private int month;//当前显示的月
    /**
     * The month that is actually today, kept fixed so the adapter can be told when the shown month
     * is the current one.
     */
    private int nowYear;
    private int nowMonth;
    private HomeLogic homeLogic;
    private List<FollowDataBean> dayOrderList;//某天跟进信息列表
    private MonthWheelAdapter monthWheelAdapter;
    /**
     * Which 12-entry block of monthList the wheel is in, from 0 to 4; initWheel sets 2, the block
     * for the current year.
     */
    private int yearFlag;
    /**
     * Year of block 0: block n of the wheel maps to minYear + n, so the wheel spans two years back
     * to two years ahead.
     */
    private int minYear;
    private String staffName;
    private String personnelId;
    /**
     * Five copies of 1 to 12, one per year on the wheel, so index i means month monthList[i] of
     * year minYear + i / 12.
     */
    Integer[] monthList = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,};//月数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_calender;
    }

    @Override
    public void init() {
        // Binding must come first, because every line after it touches a bound view.
        ButterKnife.bind(this);
        loadingView.hide();
        homeLogic = new HomeLogic(this);
        loadingView.setOptListener(this);
        linearBack.setVisibility(View.VISIBLE);
        personnelId = getIntent().getStringExtra("personnelId");
        staffName = getIntent().getStringExtra("staffName");
        // getDate gives a zero-padded value such as year-03, and parseInt turns the month part
        // into 3.
        yearMonth = getDate();
        tvTitle.setText(staffName + "的跟进日历");
        year = Integer.parseInt(yearMonth.split("-")[0]);
        minYear = year - 2;//滚轮最早显示两年前
        month = Integer.parseInt(yearMonth.split("-")[1]);
        nowYear = year;
        nowMonth = month;

        String[] days = DateUtils.getDayOfMonthFormat2(year, month);
        dateList = Arrays.asList(days);
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);//当前日是第几日
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday; this value and nowDay
        // describe only the current month and are not recomputed when the month changes.
        int dayStart = calendar.get(Calendar.DAY_OF_WEEK);//当前月1号是星期几

        // dayOrderList is still null at this point; the records are handed to the adapter later,
        // in onSuccess.
        myGridviewAdapter = new MyGridviewAdapter(this, dateList, dayOrderList, MyCalendarActivity.this, nowDay, dayStart);
        gridView.setNumColumns(7);
        gridView.setAdapter(myGridviewAdapter);
        initWheel();
    }

    private void initWheel() {
        tvYear.setText("" + year);
        yearFlag = 2;

        monthWheelAdapter = new MonthWheelAdapter(monthList);
        wheelMonth.setAdapter(monthWheelAdapter);
        // For current month 3 this selects index 26; 26 / 12 gives block 2, so the year is minYear
        // + 2, today's year, and monthList[26] is 3.
        wheelMonth.setCurrentItem(month + 23);//12 * 2 - 1
        wheelMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Example: index 14 gives block 1, so year becomes minYear + 1 and month becomes
                // monthList[14], which is 3.
                int flag = index / 12;
                // The year label is rewritten only when the wheel moves into another block or the
                // arrows have already changed year away from this block's year.
                if (yearFlag != flag || year != minYear + flag) {
                    year = minYear + flag;
                    yearFlag = flag;
                    tvYear.setText("" + year);
                }
                month = monthList[index];
                if (nowYear == year && nowMonth == month) {
                    myGridviewAdapter.setNowDate(true);
                } else {
                    myGridviewAdapter.setNowDate(false);
                }
                yearMonth = year + "-" + month;
                // year + "-" + month has no zero padding, so month 3 ends in -3; solveDateType is
                // applied before loadData sends the string.
                yearMonth = FormattingUtils.solveDateType(yearMonth);

                // The old month's records are emptied before the new month is requested.
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                String[] days = DateUtils.getDayOfMonthFormat2(year, month);
                dateList = Arrays.asList(days);
                myGridviewAdapter.setData(dateList);
                myGridviewAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        showProgress("正在加载...");
        // R.id.followCusCalendar also serves as the request code; onSuccess and onFail switch on
        // it through msg.what.
        homeLogic.followCusCalendar(R.id.followCusCalendar, AppDroid.getInstance().getShopID(), yearMonth, personnelId);
    }

    @OnClick({R.id.linear_back, R.id.tv_last_month, R.id.tv_next_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_last_month:
                // lastMonth changes year and month in place, so the day labels below are built for
                // the new month.
                yearMonth = lastMonth();
                tvTitle.setText(yearMonth);
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                String[] days = DateUtils.getDayOfMonthFormat2(year, month);
                dateList = Arrays.asList(days);
                myGridviewAdapter.setNowDate(nowYear == year && nowMonth == month);
                myGridviewAdapter.setData(dateList);
                myGridviewAdapter.notifyDataSetChanged();
                loadData();
                break;
            case R.id.tv_next_month:
                yearMonth = nextMonth();
                tvTitle.setText(yearMonth);
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                String[] daysN = DateUtils.getDayOfMonthFormat2(year, month);
                dateList = Arrays.asList(daysN);
                myGridviewAdapter.setNowDate(nowYear == year && nowMonth == month);
                myGridviewAdapter.setData(dateList);
                myGridviewAdapter.notifyDataSetChanged();
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            // All three retry views on the loading view show the spinner again and repeat the same
            // request.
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
            case R.id.ll_day:
                // For a day tap the second argument is cast to that day's FollowDataBean, and its
                // tail record time is passed on as dateTime.
                FollowDataBean followDataBean = (FollowDataBean) object;
                Intent intent = new Intent(this, ShopFollowRecordActivity.class);
                intent.putExtra("personnelId", personnelId);
                intent.putExtra("personnelName", staffName);
                intent.putExtra("dateTime", followDataBean.getTailRecordTime());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult result = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.followCusCalendar:
                loadingView.hide();
                hideProgress();
                // The previous list is emptied and then replaced with a new ArrayList that holds
                // the returned records.
                if (dayOrderList != null && dayOrderList.size() > 0) {
                    dayOrderList.clear();
                }
                // This cast is unchecked, so getExtraObj must hold a List of FollowDataBean for
                // this request, and addAll throws if it is null.
                List<FollowDataBean> followDataBeen = (List<FollowDataBean>) (result.getExtraObj());
                dayOrderList = new ArrayList<>();
                dayOrderList.addAll(followDataBeen);
                myGridviewAdapter.setDayOrderBeens(dayOrderList);
                myGridviewAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.followCusCalendar:
                hideProgress();
                // Only state codes -5, shown as no network, and -1, shown as an error, change the
                // loading view; any other code just hides the progress dialog.
                if (result.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (result.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            default:
                break;
        }
    }

    private String getDate() {
        // The yyyy-MM pattern pads the month to two digits and uses the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = new Date();
        return sdf.format(d);
    }

    /**
     * Steps back one month, wrapping month 1 to month 12 of the previous year; the result is
     * unpadded, so month 3 ends in -3.
     */
    private String lastMonth() {
        month--;
        if (month < 1) {
            month = 12;
            year--;
        }
        return "" + year + "-" + month;
    }

    /**
     * Steps forward one month, wrapping month 12 to month 1 of the next year; like lastMonth, it
     * updates the fields in place and returns an unpadded year-month.
     */
    private String nextMonth() {
        month++;
        if (month > 12) {
            month = 1;
            year++;
        }
        return "" + year + "-" + month;
    }
}
