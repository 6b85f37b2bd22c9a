/*
 * Shows a shop's per-month operating performance list and lets the user filter it to one year and
 * month. init binds views and builds the adapter over a shared list. loadData and the filter
 * dialog's confirm button both request the list through StaffLogic with the same message id, and
 * onSuccess or onFail handle the reply. Two flags carry state from a request to its reply: flag
 * marks an unfiltered load whose months are then sorted newest first, and flag2 decides whether
 * the selected-month label stays visible. The dialog is built once, and getYearMonth feeds its
 * wheels.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.frame.ui.view.wheelview.OnWheelChangedListener;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.OperatePerformanceBean;
import com.ixsanex.ui.staff.adapter.OperatePerformanceAdapter;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EmployeeDataActivity extends BaseActivity implements OptListener{

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Backing list handed to the adapter; onSuccess clears and refills it in place rather than
     * replacing it.
     */
    private List<OperatePerformanceBean> operatePerformanceBeanList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private StaffLogic staffLogic;
    private OperatePerformanceAdapter operatePerformanceAdapter;//数据适配器
    /**
     * Set only by loadData and cleared by each reply, so the sorting in onSuccess applies to an
     * unfiltered load and not to a dialog filter.
     */
    boolean flag=false;
    private Dialog dialogScreen;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_employee_data;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("员工数据");
        tvRight.setText("筛选");
        staffLogic = new StaffLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The activity is passed as the OptListener, so taps on item views arrive in onOptClick.
        operatePerformanceAdapter = new OperatePerformanceAdapter(this,operatePerformanceBeanList, R.layout.activity_employee_data_item,this);
        recyclerView.setAdapter(operatePerformanceAdapter);
        loadingView.setOptListener(this);
        refresh.setTargetScrollWithLayout(true);
        // Pulling down calls loadData, and each reply stops the refresh spinner.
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
    }

    /**
     * Captured once when the activity is created; MyTime and getYearMonth read the current year
     * and month from it.
     */
    Calendar calendar=Calendar.getInstance();
    @Override
    public void loadData() {
        // The empty date string both clears the adapter's date and asks for data with no month
        // filter.
        flag=true;
        if (operatePerformanceAdapter !=null){
            operatePerformanceAdapter.setDate("");
        }
        staffLogic.getOperatePerformanceList(R.id.getOperatePerformanceList, AppDroid.getInstance().getShopID(),"");
    }

    @Override
    public void onSuccess(Message msg) {
        // The reply carries the list as InfoResult's extra object.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOperatePerformanceList:
                hideProgress();
                tvDate.setVisibility(View.VISIBLE);
                // flag2 is false only between confirming a filter and its reply, so the month
                // label stays visible for a filtered result and is hidden for an unfiltered one;
                // it is then reset to true.
                if (flag2){
                    tvDate.setVisibility(View.GONE);
                }
                flag2=true;
                refresh.setRefreshing(false);
                if (operatePerformanceBeanList != null) {
                    operatePerformanceBeanList.clear();
                }

                List<OperatePerformanceBean> operatePerformanceBeans=(List<OperatePerformanceBean>) infoResult.getExtraObj();
                //根据月份排序
                if (flag){
                    // Moves the latest month to each position in turn, giving newest first. For
                    // Jan, Mar, Feb: at i=0 Mar is later and moves to the front (Mar, Jan, Feb),
                    // then at i=1 Feb beats Jan (Mar, Feb, Jan). Months must match yyyy-MM; a
                    // parse failure shows a toast and skips the rest of that position's scan.
                    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM");
                    for (int i=0;i<operatePerformanceBeans.size();i++){
                        try {
                            long time1=simpleDateFormat.parse(operatePerformanceBeans.get(i).getMonth()).getTime();
                            for (int j=i+1;j<operatePerformanceBeans.size();j++){
                                long time2=simpleDateFormat.parse(operatePerformanceBeans.get(j).getMonth()).getTime();
                                if (time1<time2){
                                    // Inserting at i shifts the j-th item to j+1, so removing j+1
                                    // drops the old copy; time1 then tracks the new latest value.
                                    operatePerformanceBeans.add(i,operatePerformanceBeans.get(j));
                                    operatePerformanceBeans.remove(j+1);
                                    time1=time2;
                                }
                            }
                        } catch (ParseException e) {
                            showToast("时价转换有误");
                        }

                    }
                }
                flag=false;
                operatePerformanceBeanList.addAll(operatePerformanceBeans);
                operatePerformanceAdapter.setDataSource(operatePerformanceBeanList);
                operatePerformanceAdapter.notifyDataSetChanged();
                // An empty result switches the loading view to its no-data state; otherwise the
                // view is hidden so the list shows.
                if (operatePerformanceAdapter.getDataSource() == null || operatePerformanceAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOperatePerformanceList:
                hideProgress();
                refresh.setRefreshing(false);
                showToast(infoResult.getDesc());
                // Both flags are reset as on success, so the next reply is treated as unfiltered
                // unless a filter is confirmed again.
                flag=false;
                flag2=true;
                // The error states replace the screen only while no data is shown; with a list
                // already loaded, only the toast appears. State "-5" shows the no-network view and
                // "-1" the error view; other states leave the loading view unchanged.
                if (operatePerformanceAdapter.getDataSource() == null || operatePerformanceAdapter.getDataSource().size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so no view field may be used after this.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // The dialog is built only on the first tap, but each tap still recomputes myTimes
                // and the starting year and month.
                createScreenDialog().show();
                MobclickAgent.onEvent(this, "select_mouth");
                break;
        }
    }

    private TextView tvCancle;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private TextView tvSure;
    private String date;
    /**
     * Starts true so the first unfiltered reply hides the month label.
     */
    private Boolean flag2=true;

    public Dialog createScreenDialog() {
        myTimes=getYearMonth();
        // One-element arrays let the wheel and button listeners below update the chosen year and
        // month.
        final String[] year={years.get(0)};
        final String[] month={myTimes.get(0).getMonths().get(0)};
        if (dialogScreen == null) {
            //筛选对话框
            dialogScreen = new Dialog(this, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_screen_dialog, null);
            tvCancle=(TextView) inflate.findViewById(R.id.tv_cancel);
            tvSure=(TextView)inflate.findViewById(R.id.tv_sure);
            wheelYear=(WheelView)inflate.findViewById(R.id.wheel_year);
            wheelMonth=(WheelView)inflate.findViewById(R.id.wheel_month);
            final ArrayWheelAdapter arrayWheelAdapter=new ArrayWheelAdapter(this,years.toArray());
            // The month wheel starts with the first entry, matching the year wheel's first year.
            final ArrayWheelAdapter arrayWheelAdapter2=new ArrayWheelAdapter(this,myTimes.get(0).getMonths().toArray());
            wheelYear.setVisibleItems(5);
            wheelMonth.setVisibleItems(5);
            wheelYear.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Changing the year reloads the month wheel with that year's months and resets
                    // the month to the first one. The months are read from the myTimes field at
                    // the time of the change.
                    year[0]=(String)arrayWheelAdapter.getItemText(newValue);
                    arrayWheelAdapter2.SetData(myTimes.get(newValue).getMonths().toArray());
                    wheelMonth.setViewAdapter(arrayWheelAdapter2);
                    wheelMonth.setCurrentItem(0);
                    month[0]=myTimes.get(newValue).getMonths().get(0);
                }
            });
            wheelMonth.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                   month[0]=(String)arrayWheelAdapter2.getItemText(newValue);
                }
            });
            wheelYear.setViewAdapter(arrayWheelAdapter);
            wheelMonth.setViewAdapter(arrayWheelAdapter2);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogScreen.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-digit months get a leading zero, so month "3" becomes "-03" after the
                    // year while "11" stays "-11", giving a yyyy-MM string.
                    if (month[0].length()>1){
                        date=year[0]+"-"+month[0];
                    }else {
                        date=year[0]+"-0"+month[0];
                    }
                    // The label shows the year and month parts joined by the 年 and 月 characters.
                    tvDate.setText(date.split("-")[0]+"年"+date.split("-")[1]+"月");
                    // Clearing flag2 keeps the month label visible when this request's reply
                    // arrives; flag stays false, so the filtered result is not re-sorted.
                    flag2=false;
                    dialogScreen.dismiss();
                    showProgress("正在筛选,请稍后...");
                    staffLogic.getOperatePerformanceList(R.id.getOperatePerformanceList,AppDroid.getInstance().getShopID(),date);
                }
            });
            dialogScreen.setContentView(inflate);
            Window dialogWindow = dialogScreen.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // The sheet sits at the bottom of the screen and is stretched to the full screen
            // width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }
        return dialogScreen;
    }

    /**
     * Year labels for the year wheel, built alongside myTimes in the same ascending order so a
     * wheel index picks matching entries.
     */
    private List<String> years=new ArrayList<>();

    static class  Month{
        public static List<String> months=new ArrayList<>();
        public Month() {
            for (int i=1;i<13;i++){
                months.add(""+i);
            }
        }
    }
    /**
     * One year with its selectable month labels, "1" to "12" without padding.
     */
    class MyTime{
        String year;
        List<String> months;

        public MyTime(String year) {
            this.year = year;
            this.months=new ArrayList<>();
            // Calendar.MONTH is zero-based, so the loop runs MONTH+1 times. In May (MONTH 4), i
            // goes from -1 to 3 and adds "1" to "5", stopping at the current month; other years
            // get all twelve.
            if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)){
                for (int i=-1;i<calendar.get(Calendar.MONTH);i++){
                    months.add(""+(i+2));
                }
            }else {
                for (int i = 1; i < 13; i++) {
                    months.add("" + i);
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
    private List<MyTime> myTimes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onOptClick(View view, Object tag) {
        // Detail taps open the statistics screen with the tapped item's bean taken from the tag.
        // Taps on the no-net, error or no-data views show loading and reload unfiltered.
        switch (view.getId()){
            case R.id.ll_detail:
                Intent intent=new Intent(this,EmployeeOperationStatisticsActivity.class);
                intent.putExtra("operatePerformanceBean",(OperatePerformanceBean)tag);
                startActivity(intent);
                MobclickAgent.onEvent(this, "operating_statistics");
                break;
            case R.id.rl_no_net:
            case R.id.rl_error:
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    private List<MyTime> getYearMonth() {

        List<MyTime> myTimes=new ArrayList<>();

        // Counts down from the current year to 2011 and inserts each at the front, so myTimes runs
        // from 2011 up to the current year; each year label is likewise prepended to years.
        for (int i=calendar.get(Calendar.YEAR);i>2010;i--){
            myTimes.add(0,new MyTime(String.valueOf(i)));
            years.add(0, String.valueOf(i));
        }
        return myTimes;
    }


}
