/*
 * Shows one month's employee plan list for the current shop, with pull-to-refresh,
 * push-to-load-more paging and a bottom year/month picker dialog. init sets up the list and the
 * refresh callbacks. loadData and the dialog's confirm button start a fresh "down" request, while
 * load-more sends an "up" request keyed by the last item's createDate. Replies arrive in onSuccess
 * or onFail, which read the shared operationType to decide whether to replace or append the list.
 * The fields date, timestamp and operationType are shared by every request path, so each is set
 * before getEmployeeMonthPlanList is called.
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
import com.ixsanex.logic.plan.model.EmployeePlanBean;
import com.ixsanex.ui.home.adapter.PlanConsumerListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 方案
 */

public class PlanFragment extends BaseFragment implements OptListener {

    /**
     * Filled in by the view binder during onCreateView; these five fields are null before that and
     * after unbind.
     */
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_screen)
    TextView tvScreen;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Created in init with this fragment passed in; onSuccess and onFail handle replies whose what
     * equals R.id.getEmployeeMonthPlanList.
     */
    private PlanLogic planLogic;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list instance the adapter is built with; a refresh clears and refills it, and a
     * load-more appends to it.
     */
    private List<EmployeePlanBean> employeePlanList = new ArrayList<>();
    private PlanConsumerListAdapter planConsumerListAdapter;
    /**
     * Paging cursor: empty for a first page, otherwise the createDate of the last loaded item.
     */
    private String timestamp = "";
    /**
     * Either "down" (replace the list) or "up" (append); onSuccess and onFail read it to decide
     * which kind of request just finished, so changing it before a reply arrives makes that reply
     * be handled as the other kind.
     */
    private String operationType = "down";
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Selected month as year, dash and two-digit month, e.g. a month of 3 becomes "-03"; sent with
     * each request and split on "-" to build the header text.
     */
    private String date;
    /**
     * Read once when the fragment is created; getYearMonth takes its year from here, not from a
     * fresh Calendar.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * One entry per picker year, each holding months "1" to "12"; on the dialog's first build,
     * index i here matches index i in years.
     */
    private List<MyTime> myTimes;
    private Dialog dialogScreen;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private TextView tvCancle;
    private TextView tvSure;
    /**
     * Year labels for the year wheel, filled by getYearMonth in ascending order.
     */
    private List<String> years = new ArrayList<>();

    public static PlanFragment newInstance() {
        PlanFragment fragment = new PlanFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from container are applied to the root.
        View view = inflater.inflate(R.layout.fragment_plan, null);
        // Assigns the @Bind fields and the tv_screen click handler from the inflated view.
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
        // Page timing for analytics, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("PlanFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PlanFragment");
    }

    @Override
    public void init() {
        // The loading view's retry areas call back into onOptClick.
        loadingView.setOptListener(this);
        planLogic = new PlanLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter also gets this fragment as its OptListener, so row taps such as the detail
        // button arrive in onOptClick.
        planConsumerListAdapter = new PlanConsumerListAdapter(getActivity(), employeePlanList, R.layout.fragment_work_plan_item, this);
        recycleview.setAdapter(planConsumerListAdapter);
        date = getOnDay();
        // The split yields the year and the two-digit month, so the header keeps the leading zero,
        // e.g. 03月.
        tvDate.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月");
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        // Pulling down reloads the first page through loadData, which resets the cursor.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append before it is sent, so onSuccess adds rows instead
                // of replacing them.
                operationType = "up";
                // With an empty list the cursor keeps its previous value, which after loadData is
                // empty.
                if (employeePlanList != null && employeePlanList.size() > 0) {
                    timestamp = employeePlanList.get(employeePlanList.size() - 1).getCreateDate();
                }
                planLogic.getEmployeeMonthPlanList(R.id.getEmployeeMonthPlanList, date, AppDroid.getInstance().getShopID(), timestamp, operationType, String.valueOf(Constants.PAGESIZE));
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
        // Resets paging so the first page for date is requested; onSuccess then clears the old
        // list before adding the new rows.
        operationType = "down";
        timestamp = "";
        planLogic.getEmployeeMonthPlanList(R.id.getEmployeeMonthPlanList, date, AppDroid.getInstance().getShopID(), timestamp, operationType, String.valueOf(Constants.PAGESIZE));
    }

    @OnClick(R.id.tv_screen)
    public void onClick() {
        MobclickAgent.onEvent(getActivity(), "screening_plan");
        // Shows the cached picker dialog, building it on first use.
        createScreenDialog().show();
    }

    @Override
    public void onOptClick(View view, Object object) {
        // A detail tap opens the plan details with the row's bean as an extra; the three
        // loading-view states all retry the same way, showing the spinner and reloading.
        switch (view.getId()) {
            case R.id.tv_view_detail:
                MobclickAgent.onEvent(getActivity(), "view_plan");
                Intent intent = new Intent(getActivity(), WorkPlanDetailsActivity.class);
                intent.putExtra("employeePlanBean", (EmployeePlanBean) object);
                getActivity().startActivity(intent);
                break;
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

    @Override
    public void onSuccess(Message msg) {
        // Both branches close the progress dialog that the picker's confirm button may have shown.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeMonthPlanList:
                hideProgress();
                List<EmployeePlanBean> infos = (ArrayList<EmployeePlanBean>) infoResult.getExtraObj();
                // A down reply replaces the whole list; an up reply appends, or shows a toast when
                // the page is empty.
                if (operationType.equals("down")) {
                    //刷新完成
                    refresh.setRefreshing(false);
                    if (employeePlanList != null && employeePlanList.size() > 0) {
                        employeePlanList.clear();
                    }
                    employeePlanList.addAll(infos);
                    // Setting the same list again keeps the adapter and the fragment on one
                    // instance before the redraw.
                    planConsumerListAdapter.setDataSource(employeePlanList);
                    planConsumerListAdapter.notifyDataSetChanged();
                    // An empty first page selects the no-data state.
                    if (planConsumerListAdapter.getDataSource() == null || planConsumerListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    }
                    loadingView.hide();
                } else {
                    refresh.setLoadMore(false);
                    // An empty page means there is nothing more to load; the list and cursor are
                    // left as they were.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        employeePlanList.addAll(infos);
                        planConsumerListAdapter.setDataSource(employeePlanList);
                        planConsumerListAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getEmployeeMonthPlanList:
                hideProgress();
                // Error states are chosen only when a refresh fails with nothing listed; a failed
                // load-more just stops the footer's loading state.
                if (operationType.equals("down")) {
                    refresh.setRefreshing(false);
                    if (planConsumerListAdapter.getDataSource() == null || planConsumerListAdapter.getDataSource().size() == 0) {
                        // State "-5" selects the no-network view and "-1" the error view; other
                        // codes change neither.
                        if (infoResult.getStateResult().equals("-5")) {
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) {
                            loadingView.showError();
                        }
                    }
                } else {
                    refresh.setLoadMore(false);
                }
                loadingView.hide();
                break;
        }
    }

    /**
     * Builds the load-more footer in its idle look: arrow visible, spinner hidden, hint text set.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    /**
     * Calendar.MONTH is zero-based, so it adds 1 and pads indexes below 9: index 2 gives "-03",
     * and index 9 gives "-10".
     */
    private String getOnDay() {
        Calendar calendar = Calendar.getInstance();
        String date = "" + calendar.get(Calendar.YEAR);
        if (calendar.get(Calendar.MONTH) < 9) {
            date += "-0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            date += "-" + (calendar.get(Calendar.MONTH) + 1);
        }

        return date;
    }

    /**
     * Unbinds the views when the view is torn down; onDestroy calls unbind again later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    static class Month {
        public static List<String> months = new ArrayList<>();

        public Month() {
            for (int i = 1; i < 13; i++) {
                months.add(i + "");
            }
        }
    }

    /**
     * Returns the same Dialog after the first call; only the first call builds the views, wheels
     * and listeners. The one-element arrays let the listeners change the chosen year and month,
     * which start at index 0 of each list.
     */
    public Dialog createScreenDialog() {
        myTimes = getYearMonth();
        final String[] year = new String[1];
        final String[] month = new String[1];
        year[0] = years.get(0);
        month[0] = myTimes.get(0).getMonths().get(0);
        if (dialogScreen == null) {
            dialogScreen = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.activity_screen_dialog, null);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            wheelYear = (WheelView) view.findViewById(R.id.wheel_year);
            wheelMonth = (WheelView) view.findViewById(R.id.wheel_month);
            final ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<>(getContext(), years.toArray());
            // Every MyTime holds the same "1" to "12", so the first month list is the same
            // whichever year it is taken from.
            final ArrayWheelAdapter arrayWheelAdapter2 = new ArrayWheelAdapter<>(getContext(), myTimes.get(myTimes.size() - 1).getMonths().toArray());
            wheelYear.setVisibleItems(5);
            wheelMonth.setVisibleItems(5);
            // Changing the year loads that year's months into the month adapter and sets the
            // adapter again so the month wheel redraws.
            wheelYear.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    year[0] = (String) arrayWheelAdapter.getItemText(newValue);
                    arrayWheelAdapter2.SetData(myTimes.get(newValue).getMonths().toArray());
                    wheelMonth.setViewAdapter(arrayWheelAdapter2);
                }
            });
            wheelMonth.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    month[0] = (String) arrayWheelAdapter2.getItemText(newValue);
                }
            });
            wheelYear.setViewAdapter(arrayWheelAdapter);
            wheelMonth.setViewAdapter(arrayWheelAdapter2);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogScreen.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    date = "";
                    // Pads one-digit months to match getOnDay's format: "3" gives a date ending
                    // "-03", and "11" gives one ending "-11".
                    if (month[0].length() > 1) {
                        date  = year[0] + "-" + month[0];
                    } else {
                        date  = year[0] + "-0" + month[0];
                    }
                    dialogScreen.dismiss();
                    showProgress("正在加载,请稍后...");
                    // The same reset as loadData, so the reply replaces the list with the chosen
                    // month's plans.
                    operationType = "down";
                    timestamp = "";
                    planLogic.getEmployeeMonthPlanList(R.id.getEmployeeMonthPlanList, date, AppDroid.getInstance().getShopID(), timestamp, operationType, String.valueOf(Constants.PAGESIZE));
                    // The header here shows the month unpadded, e.g. 3月, while init keeps the
                    // leading zero.
                    tvDate.setText(year[0] + "年" + month[0] + "月");
                }
            });
            dialogScreen.setContentView(view);
            Window dialogWindow = dialogScreen.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // Pinned to the bottom and stretched to the full screen width, like an action sheet.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view2 = dialogWindow.getDecorView();
            view2.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }
        return dialogScreen;

    }

    /**
     * Counts down from ten years past the calendar's year to 2011, inserting each at the front, so
     * both lists come out ascending from 2011.
     */
    private List<MyTime> getYearMonth() {
        List<MyTime> list = new ArrayList<>();
        for (int i = calendar.get(Calendar.YEAR) + 10; i > 2010; i--) {
            MyTime m = new MyTime(String.valueOf(i));
            list.add(0, m);
            years.add(0, String.valueOf(i));
        }
        return list;
    }

    /**
     * Non-static inner class; each instance starts with months "1" to "12" as unpadded strings.
     */
    class MyTime {
        String year;
        List<String> months;

        public MyTime(String year) {
            this.year = year;
            months = new ArrayList<>();
            for (int i = 1; i < 13; i++) {
                months.add(i + "");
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
}
