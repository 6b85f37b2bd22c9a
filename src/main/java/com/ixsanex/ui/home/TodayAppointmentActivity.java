/*
 * Shows one day's appointments as a table: a left column of half-hour time slots, a top row of
 * staff and a grid body with one column per staff member. init builds empty adapters, and loadData
 * sends the appointment and staff requests for the selected day. Each success refills its list and
 * posts a flag through the event bus; handlerMeg records the flags and rebuilds the grid once both
 * have arrived. The header's right button opens a date picker whose choice replaces dayTime and
 * reloads both requests.
 */
package com.ixsanex.ui.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.AppiontmentBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.home.adapter.AppointmentLeftAdapter;
import com.ixsanex.ui.home.adapter.AppointmentTopAdapter;
import com.ixsanex.ui.home.adapter.GridViewAdapter;
import com.ixsanex.ui.home.view.Manger.FullyGridLayoutManager;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;
import com.ixsanex.ui.home.view.grilview.BaseGridView;
import com.ixsanex.ui.home.view.scrollview.MyScrollview;
import com.ixsanex.util.screen.ScreenUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日预约详情界面
 */
public class TodayAppointmentActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @Bind(R.id.scrollview_left)
    MyScrollview scrollviewLeft;
    @Bind(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @Bind(R.id.grid_view)
    BaseGridView gridView;
    @Bind(R.id.scrollView_body)
    MyScrollview scrollViewBody;

    private HomeLogic homeLogic;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private AppointmentLeftAdapter leftAdapter;
    private AppointmentTopAdapter topAdapter;
    /**
     * Appointments for dayTime, refilled in place on each appointment-list success so the same
     * list object is kept.
     */
    private List<AppiontmentBean> datas;
    /**
     * Appointments keyed by personnel id concatenated with the "HH:mm" make time; rebuilt on every
     * getMinMaxTime call and handed to the grid adapter, so two appointments with the same staff
     * and time keep only the later one.
     */
    private Map<String, AppiontmentBean> apMaps;
    private List<StaffBean> staffList;
    /**
     * Slot labels shared by the left column and the grid rows; replaced with a new list whenever
     * the appointment list arrives.
     */
    private List<String> timeList;
    /**
     * Cell size in pixels, computed once by setWidthHeight and passed to all three adapters; the
     * grid also uses width as its column width.
     */
    int height;
    int width;
    /**
     * Selected day as yyyy-MM-dd; sent with the appointment request and split back into numbers
     * for the date picker's starting value.
     */
    private String dayTime;
    private GridViewAdapter gridAdapter;
    private StaffLogic staffLogic;

    /**
     * Each flag is set once its request has succeeded and is never cleared, so once both are true
     * every later success rebuilds the grid.
     */
    private boolean appointmentStaff = false;
    private boolean appointment = false;

    /**
     * Only hours and minutes are parsed, so every time here lands on one shared base day and can
     * be compared and stepped as plain milliseconds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    DatePickerDialog datePickerDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_appointment;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        homeLogic = new HomeLogic(this);
        staffLogic = new StaffLogic(this);
        // Needs rlToolbar already bound and must run before the adapters are built, since they
        // take width and height.
        setWidthHeight();
        fullyGridLayoutManager = new FullyGridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        dayTime = getYearMonthDay();
        tvDate.setText(dayTime);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日预约");
        tvRight.setBackgroundResource(R.drawable.screen1);

        datas = new ArrayList<>();
        // With the list still empty, getMinMaxTime returns two nulls, so the left column starts
        // with the default 09:00 to 17:30 slots before any data arrives.
        String[] time = getMinMaxTime(datas);
        timeList = chooseTime(time);
        recyclerViewLeft.setLayoutManager(fullyLinearLayoutManager);
        leftAdapter = new AppointmentLeftAdapter(this, timeList, R.layout.activity_appointment_textview_item, width, height);
        recyclerViewLeft.setAdapter(leftAdapter);

        staffList = new ArrayList<>();
        recyclerViewTop.setLayoutManager(fullyGridLayoutManager);
        topAdapter = new AppointmentTopAdapter(this, staffList, R.layout.activity_appointment_textview_item, width, height);
        recyclerViewTop.setAdapter(topAdapter);

        // Each scroll view is given the other, pairing the time column with the grid body.
        scrollviewLeft.setScrollView(scrollViewBody);
        scrollViewBody.setScrollView(scrollviewLeft);

        loadingView.setOptListener(this);
        loadingView.hide();
    }

    @Override
    public void loadData() {
        // The request ids come back as msg.what in onSuccess and onFail; because handlerMeg tracks
        // each result with its own flag, it does not matter which request finishes first.
        homeLogic.getAppointmentList(R.id.getAppointmentList, "" + AppDroid.getInstance().getUserInfo().getId(),
                AppDroid.getInstance().getShopID(), dayTime);
        staffLogic.getStaffList(R.id.getStaffList, "" + AppDroid.getInstance().getUserInfo().getId(),
                AppDroid.getInstance().getShopID(), "", "", "", 99);
    }

    @Override
    public void onOptClick(View view, Object object) {
        // The no-network, error and empty states of the loading view all retry by showing the
        // spinner and resending both requests.
        switch (view.getId()) {
            case R.id.rl_no_net:
            case R.id.rl_error:
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj carries an InfoResult whose extra object holds the parsed list for the request
        // named by msg.what.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getAppointmentList:
                if(datas != null || datas.size()>0){
                    datas.clear();
                }
                List<AppiontmentBean> info = (List<AppiontmentBean>) infoResult.getExtraObj();
                datas.addAll(info);
                // Recomputing the time range also rebuilds apMaps from the new appointments before
                // the grid uses them.
                String[] time = getMinMaxTime(datas);
                timeList = chooseTime(time);
                leftAdapter.setDataSource(timeList);
                leftAdapter.notifyDataSetChanged();
                MsgBean mg = new MsgBean();
                mg.setFlag("88");
                // Posting the flag routes this result to handlerMeg, which loads the grid only
                // when both lists are in.
                getEventBus().post(mg);
                break;
            case R.id.getStaffList:
                if(staffList != null || staffList.size()>0){
                    staffList.clear();
                }
                List<StaffBean> info2 = (List<StaffBean>) infoResult.getExtraObj();
                staffList.addAll(info2);
                // The adapter gets the same staffList instance that loadGridView later uses for
                // the column count.
                topAdapter.setDataSource(staffList);
                topAdapter.notifyDataSetChanged();
                MsgBean mg2 = new MsgBean();
                mg2.setFlag("87");
                getEventBus().post(mg2);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getAppointmentList:
                // A failure only shows the server's description; no flag is posted, so the grid is
                // not rebuilt from this reply.
                showToast(infoResult.getDesc());

                break;
            case R.id.getStaffList:
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * 这里做EventBus回调处理;
     * 87,88这里标识的请求成功,确定grilview加载的是哪个数据适配
     *
     * @param msgBean
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlag();
        if (tag.equals("87")) {
            appointmentStaff = true;
            loadGridView(appointmentStaff, appointment);
        } else if (tag.equals("88")) {
            appointment = true;
            loadGridView(appointmentStaff, appointment);
        }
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

    /**
     * Back closes the screen; the right button opens the date picker.
     */
    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                showDateChoose();
                break;
        }
    }

    /**
     * 某时间段都有哪些时间点
     *
     * @param time
     * @return
     */
    private List<String> chooseTime(String[] time) {
        // Widens the appointment range so it always covers at least 09:00 to 17:30. For example,
        // appointments at 08:00 and 16:00 keep the earlier 08:00 start and raise the end to 17:30,
        // giving slots 08:00 through 17:30. Returns null if a time fails to parse.
        List<String> list;
        long minTime;
        long maxTime;
        // time[0] is null only when getMinMaxTime was given an empty list.
        if (time[0] == null) {
            list = setTimeDatas("09:00", "17:30");
        } else {
            try {
                minTime = simpleDateFormat.parse(time[0]).getTime();
                long defaultMinTime = simpleDateFormat.parse("09:00").getTime();
                maxTime = simpleDateFormat.parse(time[1]).getTime();
                long defaultMaxTime = simpleDateFormat.parse("17:30").getTime();

                if (minTime > defaultMinTime) {
                    minTime = defaultMinTime;
                }
                if (maxTime < defaultMaxTime) {
                    maxTime = defaultMaxTime;
                }
                list = setTimeDatas(simpleDateFormat.format(minTime), simpleDateFormat.format(maxTime));
            } catch (ParseException e) {
                e.printStackTrace();
                list = null;
            }
        }
        return list;
    }

    /**
     * 获取最大的和最小的时间
     *
     * @param abList
     * @return
     */
    private String[] getMinMaxTime(List<AppiontmentBean> abList) {
        // Scans the make times once, seeding min and max from the first entry; a parse failure
        // stops the scan, but the bounds reached so far are still formatted because the list is
        // non-empty.
        String[] minMaxTime = new String[2];
        apMaps = new HashMap<>();
        long minTime = 0;
        long maxTime = 0;
        try {
            for (int i = 0; i < abList.size(); i++) {
                long time = simpleDateFormat.parse(abList.get(i).getMakeTime()).getTime();
                if (i == 0) {
                    minTime = time;
                    maxTime = time;
                } else {
                    if (minTime > time) {
                        minTime = time;
                    }
                    if (maxTime < time) {
                        maxTime = time;
                    }
                }
                apMaps.put(abList.get(i).getPersonnelId() + abList.get(i).getMakeTime(), abList.get(i));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Leaves both entries null for an empty list, which chooseTime takes as the signal to use
        // default hours.
        if (abList.size() > 0) {
            minMaxTime[0] = simpleDateFormat.format(minTime);
            minMaxTime[1] = simpleDateFormat.format(maxTime);
        }
        return minMaxTime;
    }

    /**
     * 生成起始时间的所有时间点
     *
     * @param minTime
     * @param maxTime
     */
    private List<String> setTimeDatas(String minTime, String maxTime) {
        // Emits one label per 30-minute step from minTime through maxTime inclusive, each ending
        // 29 minutes after its start: 09:00 to 17:30 yields 18 labels, from "09:00-09:29" to
        // "17:30-17:59". If minTime is after maxTime, the list is empty.
        List<String> timeList = new ArrayList<>();

        Date minDate;
        Date maxDate;

        try {
            minDate = simpleDateFormat.parse(minTime);
            maxDate = simpleDateFormat.parse(maxTime);

            long time = minDate.getTime();
            long endTime = maxDate.getTime();

            while (time <= endTime) {
                timeList.add(
                        simpleDateFormat.format(time) + "-" + simpleDateFormat.format(
                                29 * 60 * 1000 + time
                        )
                );
                time += 30 * 60 * 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeList;
    }

    /**
     * 加载预约
     *
     * @param appointmentStaff
     * @param appointment
     */
    private void loadGridView(boolean appointmentStaff, boolean appointment) {
        // Runs only after both lists have arrived; columns equal the staff count, and the adapter
        // lays timeList against staffList using apMaps.
        if (appointment && appointmentStaff) {
            gridView.setNumColumns(staffList.size());
            gridView.setColumnWidth(width);
            gridAdapter = new GridViewAdapter(this, timeList, staffList, apMaps,
                    R.layout.activity_appointment_textview_item, width, height);
            gridView.setAdapter(gridAdapter);
        }
    }

    /**
     * 获取当前时间字符串
     *
     * @return
     */
    private String getYearMonthDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 设置宽高
     */
    private void setWidthHeight() {
        // Measuring with unspecified specs gives the toolbar's natural height before the layout
        // pass has run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rlToolbar.measure(w, h);
        // Height is a tenth of the space below the status bar and toolbar, and width a quarter of
        // the screen: a 1080×1920 screen with a 60 px status bar and 140 px toolbar gives 172 and
        // 270.
        height = (int) ((ScreenUtil.getInstance().getScreenHeight() - ScreenUtil.getInstance().getStatusBarHeight()
                - rlToolbar.getMeasuredHeight()) * .1);
        width = (int) (ScreenUtil.getInstance().getScreenWidth() * .25);
    }

    /**
     * 时间选择
     */
    private void showDateChoose(){
        // The dialog is built once, starting from dayTime at that moment; later opens reuse it and
        // keep whatever date it last held.
        if(datePickerDialog == null){
            datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(this,
                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            String date = "";
                            // The picker's month is zero-based, so one is added, and single digits
                            // are zero-padded: month index 2 and day 5 give "-03-05".
                            if ((monthOfYear + 1) < 10) {
                                date = year + "-0" + (monthOfYear + 1);
                            } else {
                                date = year + "-" + (monthOfYear + 1);
                            }
                            if (dayOfMonth < 10) {
                                date = date += "-0" + dayOfMonth;
                            } else {
                                date = date + "-" + dayOfMonth;
                            }
                            tvDate.setText(date);
                            dayTime = date;
                            // Reloading with the new dayTime resends both requests, and the flags
                            // already set let each reply rebuild the grid.
                            loadData();
                        }
                    }, Integer.parseInt(dayTime.split("-")[0]), Integer.parseInt(dayTime.split("-")[1]) - 1,
                    Integer.parseInt(dayTime.split("-")[2]));

        }
        datePickerDialog.show();
    }
}
