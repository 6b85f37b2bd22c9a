/*
 * Shows a paged list of employee day summaries for one date, and lets the user pick another date
 * from a bottom dialog of year, month and day wheels. Every request goes through
 * planLogic.getEmployeeDaySummaryList with the same request id, and its answer comes back to
 * onSuccess or onFail as a Message. The shared operationType field tells those callbacks how to
 * use the answer. "down" (first load, pull to refresh, retry, date filter) replaces the list,
 * while "up" (push to load more) appends to it, paging by the createDate of the last item held.
 * init must run before loadData, since it creates planLogic and the adapter.
 */
package com.ixsanex.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.frame.ui.view.wheelview.OnWheelChangedListener;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.ixsanex.logic.plan.logic.PlanLogic;
import com.ixsanex.logic.plan.model.EmployeeSummaryBean;
import com.ixsanex.ui.home.adapter.PlanRiZhiListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 《日志》页面
 */
public class RiZhiFragment extends BaseFragment implements OptListener {
    /**
     * These fields are filled by RiZhiFragment$$ViewBinder in onCreateView and set to null again
     * on unbind, so they are usable only between those calls.
     */
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    @Bind(R.id.tv_date)
    TextView tvDate;//日期展示

    @Bind(R.id.tv_screen)
    TextView tvScreen;//筛选

    //底部加载
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Wraps summaryList; the callbacks change summaryList in place and hand it back to the adapter
     * before notifying it.
     */
    private PlanRiZhiListAdapter planRiZhiListAdapter;                //日志数据适配器
    private List<EmployeeSummaryBean> summaryList = new ArrayList<>();//日报的集合

    private PlanLogic planLogic;//数据逻辑

    //前拉，或者上拉
    String timestamp = "", operationType = "down", onDay = "";
    /**
     * Date sent with each request as yyyy-MM-dd. It starts as today in init and is replaced by the
     * date chosen in the filter dialog, while onDay keeps today's date for limiting the day wheel.
     */
    private String date;//日期(格式yyyy-MM-dd)

    private Dialog dialogScreen;
    private TextView tvCancle;
    private TextView tvSure;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;
    /**
     * Per-year month lists, in the same order as years, so a position on the year wheel also picks
     * the matching MyTime.
     */
    private List<MyTime> myTimes;
    private Calendar calendar = Calendar.getInstance();
    private List<String> years = new ArrayList<>();

    public static RiZhiFragment newInstance() {
        RiZhiFragment fragment = new RiZhiFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rizhi, null);
        // Fills the @Bind fields from the inflated view; init uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to the analytics agent in onResume and onPause, so each
        // visible period is timed.
        MobclickAgent.onPageStart("RiZhiFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RiZhiFragment");
    }

    @Override
    public void init() {

        planLogic = new PlanLogic(this);

        loadingView.setOptListener(this);
        planLogic = new PlanLogic(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);

        //日志列表
        planRiZhiListAdapter = new PlanRiZhiListAdapter(getActivity(), summaryList, R.layout.fragment_work_log_item, this);
        recycleview.setAdapter(planRiZhiListAdapter);

        // Both start as today; later only date changes. The label keeps the zero padding of
        // getOnDay, so month 03 shows as 03年 style text rather than 3.
        onDay = getOnDay();
        date = getOnDay();

        //日志的日期
        tvDate.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月" + date.split("-")[2] + "日");

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        // Pulling down reloads the first page through loadData; the distance and enable callbacks
        // do nothing.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as a page append, so onSuccess adds to the list instead of
                // replacing it.
                operationType = "up";

                // The last item's createDate is the paging cursor. With an empty list the previous
                // timestamp is sent, which after loadData is empty.
                if (summaryList != null && summaryList.size() > 0) {
                    timestamp = summaryList.get(summaryList.size() - 1).getCreateDate();
                }
                planLogic.getEmployeeDaySummaryList(R.id.getEmployeeDaySummaryList,
                        date, AppDroid.getInstance().getShopID(),
                        timestamp, operationType,
                        String.valueOf(Constants.PAGESIZE));

            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });

    }

    @Override
    public void loadData() {
        // Resetting both fields makes the request fetch the first page and makes onSuccess replace
        // the list.
        operationType = "down";
        timestamp = "";

        planLogic.getEmployeeDaySummaryList(R.id.getEmployeeDaySummaryList,
                date, AppDroid.getInstance().getShopID(),
                timestamp, operationType, String.valueOf(Constants.PAGESIZE));
    }

    @OnClick(R.id.tv_screen)
    public void onClick() {
        //统计筛选点击次数
        MobclickAgent.onEvent(getActivity(),"screening_log");
        // The dialog is built only on the first call and reused afterwards.
        createScreenDialog().show();
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_view_detail://查看日志详情
                MobclickAgent.onEvent(getActivity(),"view_log");
                // The cast relies on the adapter passing a String id for this view.
                String summarizeId = (String) object;
                Intent intent = new Intent(getActivity(), TodaySummaryDetailsActivity.class);
                intent.putExtra("summarizeId", summarizeId);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_no_net://点击页面刷新
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error://点击页面刷新
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data://点击页面刷新
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        final InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeDaySummaryList:
                hideProgress();
                List<EmployeeSummaryBean> infos = (ArrayList<EmployeeSummaryBean>) infoResult.getExtraObj();

                // operationType still holds the value set by the request that led to this answer,
                // so it picks replace versus append.
                if (operationType.equals("down")) {//下拉刷新数据
                    refresh.setRefreshing(false);
                    if (summaryList != null && summaryList.size() > 0) {
                        summaryList.clear();
                    }
                    summaryList.addAll(infos);
                    planRiZhiListAdapter.setDataSource(summaryList);
                    planRiZhiListAdapter.notifyDataSetChanged();

                    // An empty first page switches the loading view to its no-data state.
                    if (planRiZhiListAdapter.getDataSource() == null || planRiZhiListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    }
                    loadingView.hide();
                } else {//上拉加载数据
                    refresh.setLoadMore(false);

                    // An empty next page means the end of the list: the user gets a toast and the
                    // list stays as it was.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }

                    summaryList.addAll(infos);
                    planRiZhiListAdapter.setDataSource(summaryList);
                    planRiZhiListAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeDaySummaryList:
                hideProgress();
                // A failed first-page load changes the empty-state view only when nothing is shown
                // yet, so existing rows stay on screen. State -5 is shown as no network and -1 as
                // a server error; other codes leave the view as it is.
                if (operationType.equals("down")) {//下拉刷新数据
                    refresh.setRefreshing(false);
                    if (planRiZhiListAdapter.getDataSource() == null || planRiZhiListAdapter.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();//网络错误
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();//接口错误
                        }
                    }
                } else {//上拉加载数据
                    refresh.setLoadMore(false);
                }

                loadingView.hide();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 创建底部加载视图
     *
     * @return 返回底部加载布局视图
     */
    private View createFooterView() {
        // Footer shown under the list while pushing to load more. It starts with the arrow and
        // prompt visible and the progress bar hidden, and the three views are kept in fields.
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);

        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);

        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");

        return footerView;
    }

    //获取当天的日期
    private String getOnDay() {
        // Builds today as yyyy-MM-dd. Calendar.MONTH counts from 0, so values below 9 are months 1
        // to 9 and need a leading zero: MONTH 8 gives -09, MONTH 9 gives -10. Days below 10 are
        // padded the same way, e.g. 5 gives -05.
        Calendar c = Calendar.getInstance();
        String onDay = c.get(Calendar.YEAR) + "";
        if (c.get(Calendar.MONTH) < 9) {
            onDay = onDay + "-0" + (c.get(Calendar.MONTH) + 1);
        } else {
            onDay = onDay + "-" + (c.get(Calendar.MONTH) + 1);

        }
        if (c.get(Calendar.DAY_OF_MONTH) < 10) {
            onDay = onDay + "-0" + c.get(Calendar.DAY_OF_MONTH);
        } else {

            onDay = onDay + "-" + c.get(Calendar.DAY_OF_MONTH);
        }
        return onDay;
    }

    //筛选
    public Dialog createScreenDialog() {

        // Rebuilds the per-year month lists on each call. The selection starts at the earliest
        // year, its first month and the first day from the full-month list. addDays ignores the
        // day argument 0 because today is false. One-element arrays let the listeners below update
        // the selection.
        myTimes = getYearMonth();
        final String[] year = {years.get(0)};
        final String[] month = {myTimes.get(0).getMonths().get(0)};
        final String[] day = {Day.addDays(years.get(0), myTimes.get(0).getMonths().get(0), 0, false)[0]};
        // Views, adapters and listeners are created once; later calls return the same dialog.
        if (dialogScreen == null) {
            dialogScreen = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
            // 填充对话框的布局
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.activity_screen_day_dialog, null);
            // 初始化控件
            tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);

            wheelYear = (WheelView) view.findViewById(R.id.wheel_year);
            wheelMonth = (WheelView) view.findViewById(R.id.wheel_month);
            wheelDay = (WheelView) view.findViewById(R.id.wheel_day);
            // Adapters for the three wheels: all years, the first year's months, and that month's
            // days.
            final ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(getContext(), years.toArray());
            final ArrayWheelAdapter arrayWheelAdapter2 = new ArrayWheelAdapter(getContext(), myTimes.get(0).getMonths().toArray());
            final ArrayWheelAdapter arrayWheelAdapter3 = new ArrayWheelAdapter(getContext(), Day.addDays(year[0], month[0], 0, false));
            // 设置style
            wheelYear.setVisibleItems(5);
            wheelMonth.setVisibleItems(5);
            wheelDay.setVisibleItems(5);
            // Changing the year swaps in that year's months and resets month and day to their
            // first entries. If the year and first month match today, the day list is cut to 1
            // through today's day, so later days can't be picked; otherwise it holds every day of
            // the month.
            wheelYear.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    year[0] = (String) arrayWheelAdapter.getItemText(newValue);
                    arrayWheelAdapter2.SetData(myTimes.get(newValue).getMonths().toArray());
                    wheelMonth.setCurrentItem(0);
                    month[0] = (String) arrayWheelAdapter2.getItemText(0);
                    wheelMonth.setViewAdapter(arrayWheelAdapter2);
                    boolean today = Integer.parseInt(onDay.split("-")[0]) == Integer.parseInt(year[0])
                            && Integer.parseInt(onDay.split("-")[1]) == Integer.parseInt(month[0]);
                    arrayWheelAdapter3.SetData(Day.addDays(year[0], month[0], Integer.parseInt(onDay.split("-")[2]), today));
                    wheelDay.setCurrentItem(0);
                    day[0] = (String) arrayWheelAdapter3.getItemText(0);
                    wheelDay.setViewAdapter(arrayWheelAdapter3);
                }
            });
            wheelMonth.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    month[0] = (String) arrayWheelAdapter2.getItemText(newValue);
                    boolean today = false;
                    int onDayInt = Integer.parseInt(onDay.split("-")[2]);
                    int monthInt = Integer.parseInt(onDay.split("-")[1]);
                    int yearInt = Integer.parseInt(onDay.split("-")[0]);
                    // Same day-list rule as the year wheel: only today's year and month are
                    // limited to days up to today.
                    if (yearInt == Integer.parseInt(year[0]) && monthInt == Integer.parseInt(month[0])) {
                        today = true;
                    }
                    arrayWheelAdapter3.SetData(Day.addDays(year[0], month[0], onDayInt, today));
                    wheelDay.setCurrentItem(0);
                    wheelDay.setViewAdapter(arrayWheelAdapter3);
                }
            });
            wheelDay.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    day[0] = (String) arrayWheelAdapter3.getItemText(newValue);
                }
            });
            wheelYear.setViewAdapter(arrayWheelAdapter);
            wheelMonth.setViewAdapter(arrayWheelAdapter2);
            wheelDay.setViewAdapter(arrayWheelAdapter3);
            // 设置点击事件
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogScreen.dismiss();
                }
            });
            // Turns the wheel text into yyyy-MM-dd by padding one-digit values: month 3 and day 15
            // give -03-15, and month 11 and day 2 give -11-02. It then reloads the first page for
            // that date, as loadData does, but with a progress dialog.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    date = "";
                    if (month[0].length() > 1) {
                        date = year[0] + "-" + month[0];
                    } else {
                        date = year[0] + "-0" + month[0];

                    }
                    if (day[0].length() > 1) {
                        date = date + "-" + day[0];
                    } else {
                        date = date + "-0" + day[0];

                    }
                    showProgress("正在筛选，请稍后...");
                    operationType = "down";
                    timestamp = "";
                    planLogic.getEmployeeDaySummaryList(R.id.getEmployeeDaySummaryList,
                            date, AppDroid.getInstance().getShopID(),
                            timestamp, operationType,
                            String.valueOf(Constants.PAGESIZE));
                    // The label uses the unpadded wheel text, unlike the zero-padded label set in
                    // init.
                    tvDate.setText(year[0] + "年" + month[0] + "月" + day[0] + "日");

                    dialogScreen.dismiss();
                }
            });

            dialogScreen.setContentView(view);
            Window dialogWindow = dialogScreen.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // Shown as a bottom sheet stretched to the full screen width.
            dialogWindow.setGravity(Gravity.BOTTOM);

            // 获取屏幕的高和宽
            Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);

        }

        return dialogScreen;
    }


    //月份
    private List<MyTime> getYearMonth() {
        // Walks from the current year down to 2011, inserting at index 0, so both lists end in
        // ascending order with the earliest year first and the current year last. For example, a
        // current year of 2013 gives 2011, 2012, 2013.
        List<MyTime> myTimes = new ArrayList<>();
        for (int i = calendar.get(Calendar.YEAR); i > 2010; i--) {
            myTimes.add(0, new MyTime(String.valueOf((i))));
            years.add(0, String.valueOf((i)));
        }
        return myTimes;
    }

    //时间
    class MyTime {
        String year;
        List<String> months;

        public MyTime(String year) {
            this.year = year;
            months = new ArrayList<String>();
            // For the current year the loop adds i + 2 for i from -1 up to MONTH - 1, that is
            // months 1 through the current month: with MONTH 2 it adds 1, 2, 3. Other years get 1
            // to 12.
            if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)) {
                for (int i = -1; i < calendar.get(Calendar.MONTH); i++) {
                    months.add("" + (i + 2));
                }
            } else {
                for (int i = 1; i < 13; i++) {
                    months.add("" + (i));
                }
            }


        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<String> getMonths() {
            return months;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }
    }

    /**
     * 日
     */
    static class Day {
        /**
         * Day labels for months of 31, 30, 29 and 28 days. addDays hands out these same array
         * objects, and the setters below replace them for every later call.
         */
        public static String[] monthBig = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        public static String[] monthSmall = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
        public static String[] monthTwoBig = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29"};
        public static String[] monthTwoSmall = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28"};

        public static String[] getMonthBig() {
            return monthBig;
        }

        public static void setMonthBig(String[] monthBig) {
            Day.monthBig = monthBig;
        }

        public static String[] getMonthSmall() {
            return monthSmall;
        }

        public static void setMonthSmall(String[] monthSmall) {
            Day.monthSmall = monthSmall;
        }

        public static String[] getMonthTwoBig() {
            return monthTwoBig;
        }

        public static void setMonthTwoBig(String[] monthTwoBig) {
            Day.monthTwoBig = monthTwoBig;
        }

        public static String[] getMonthTwoSmall() {
            return monthTwoSmall;
        }

        public static void setMonthTwoSmall(String[] monthTwoSmall) {
            Day.monthTwoSmall = monthTwoSmall;
        }

        /**
         * Returns the day labels for a month. When today is false, the month length picks which
         * array is returned and day is not read. When today is true, the result is a new array
         * from 1 to day: day 7 gives 1 to 7, and day 0 gives an empty array.
         */
        public static String[] addDays(String year, String month, int day, boolean today) {
            String[] date = null;
            if (!today) {
                Calendar a = Calendar.getInstance();
                // The wheel month is 1-based, so -1 is needed because Calendar months start at 0.
                a.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                a.set(Calendar.DATE, 1);//把日期设置为当月第一天
                // roll changes only the day field, so rolling back from day 1 wraps to the last
                // day of the same month without moving to the previous one. That last day, 28 to
                // 31, selects the array.
                a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
                if (a.get(Calendar.DATE) == 28) {
                    date = getMonthTwoSmall();
                } else if (a.get(Calendar.DATE) == 29) {
                    date = getMonthTwoBig();
                } else if (a.get(Calendar.DATE) == 30) {
                    date = getMonthSmall();
                } else if (a.get(Calendar.DATE) == 31) {
                    date = getMonthBig();
                }


            } else {
                date = new String[day];
                for (int i = 0; i < date.length; i++) {
                    date[i] = i + 1 + "";
                }

            }
            return date;
        }
    }
}
