/*
 * Shows one day's appointments as a grid: a left column of time-slot ranges, a horizontal header
 * of staff names and a horizontally scrolling body of appointment cells. loadData starts a chain
 * of three requests whose answers all arrive in onSuccess, keyed by msg.what: arrangement times
 * first, then the staff list, then the appointments. Each step fills fields that the next step
 * reads, so the grid adapter is only built once slots and staff are known. Picking a date in
 * SelectTimeActivity2 changes startDayTime and restarts the chain, and the retry states of
 * loadingView restart it too.
 */
package com.ixsanex.ui.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.AppiontmentBean;
import com.ixsanex.logic.home.model.MakeTime;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.ui.home.today.NoscrollListView;
import com.ixsanex.ui.home.today.SyncHorizontalScrollView;
import com.ixsanex.ui.home.today.adapter.LayBean;
import com.ixsanex.ui.home.today.adapter.ShuJuAdapter2;
import com.ixsanex.ui.home.today.adapter.TitleAdapter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements OptListener so that taps on the no-network, error and no-data states of loadingView
 * reach onOptClick.
 */
public class TodayAppointmentActivity2 extends BaseActivity implements OptListener {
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
    @Bind(R.id.header_horizontal)
    SyncHorizontalScrollView mHeaderHorizontal;
    @Bind(R.id.lin_header_content)
    LinearLayout linHeaderContent;
    @Bind(R.id.lv_left)
    NoscrollListView mLeft;
    @Bind(R.id.lv_data)
    RecyclerView mData;
    @Bind(R.id.data_horizontal)
    SyncHorizontalScrollView mDataHorizontal;
    @Bind(R.id.lin_data_content)
    LinearLayout linDataContent;
    @Bind(R.id.scroll_content)
    ScrollView scrollContent;
    @Bind(R.id.lin_year_title)
    RecyclerView linYearTitle;
    @Bind(R.id.ll_no_appointment)
    LinearLayout llNoAppointment;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    private LeftAdapter mLeftAdapter;
    private DataAdapter mDataAdapter;
    /**
     * Labels for the left column, one per time slot, rebuilt from makeTimeBeanList; both
     * LeftAdapter and DataAdapter take their row count from this list.
     */
    private List<String> mListData;
    /**
     * Staff names shown in the header row, in the same order as staffList.
     */
    private List<String> mListData2;
    /**
     * One column index per staff member, handed to ShuJuAdapter2 as its item list.
     */
    private List<Integer> staffColumns;
    private ShuJuAdapter2 shuJuAdapter2;
    private TitleAdapter2 titleAdapter2;
    /**
     * Result code the date picker must return; onActivityResult ignores any other code.
     */
    private int SELECTED_TIME_RESULT = 4321;
    private List<LayBean> layBeans = new ArrayList<>();
    private StaffLogic staffLogic;
    private HomeLogic homeLogic;
    /**
     * Replaced by the list object from each getStaffList response rather than filled in place.
     */
    private List<StaffBean> staffList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_shuju;
    }

    @Override
    public void init() {
        // Binds the @Bind fields, so it must run before any view below is touched.
        ButterKnife.bind(this);
        staffColumns = new ArrayList<>();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request date starts as today in yyyy-MM-dd form and holds until the picker returns a
        // new one.
        startDayTime = sDateFormat.format(new Date());
        staffLogic = new StaffLogic(this);
        homeLogic = new HomeLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今日预约");
        tvRight.setBackgroundResource(R.drawable.time_select_new);
        // keep the header and data rows scrolling horizontally together
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        // The link is set both ways, so scrolling either view moves the other.
        mHeaderHorizontal.setScrollView(mDataHorizontal);
        mListData = new ArrayList<String>();
        mLeftAdapter = new LeftAdapter();
        mLeft.setAdapter(mLeftAdapter);

        mDataAdapter = new DataAdapter();
        // Nested scrolling is off so that vertical drags over the grid scroll the surrounding
        // ScrollView, keeping it level with the left column.
        mData.setNestedScrollingEnabled(false);

        mListData2 = new ArrayList<String>();
        titleAdapter2 = new TitleAdapter2(this, mListData2, R.layout.activity_today_shuju_item3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal layout manager lays the staff names out in a row, one cell per name.
        linYearTitle.setLayoutManager(linearLayoutManager);
        linYearTitle.setAdapter(titleAdapter2);

        loadingView.setOptListener(this);
    }

    @Override
    public void loadData() {
        loadingView.showLoading();
        // First request of the chain; its id comes back as msg.what, and onSuccess then asks for
        // the staff list.
        homeLogic.getpersonnelArrangeTime(R.id.getpersonnelArrangeTime, AppDroid.getInstance().getShopID(), startDayTime);
    }

    @Override
    public void onOptClick(View v, Object args) {
        // All three states retry the same way, by restarting the whole chain from the first
        // request.
        switch (v.getId()) {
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

    private List<MakeTime> makeTimeBeanList = new ArrayList<>();
    private List<AppiontmentBean> appiontmentBeanList = new ArrayList<>();
    private String time = "";
    private String monthTime;

    @Override
    public void onSuccess(Message msg) {
        // Dismisses the dialog that onActivityResult shows while a newly picked date loads;
        // nothing happens if none is showing.
        hideProgress();
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getStaffList:
                if (staffList != null && staffList.size() > 0) {
                    staffList.clear();
                }
                // The cast holds only if the staff request returns a List of StaffBean in
                // getExtraObj.
                staffList = (List<StaffBean>) infoResult.getExtraObj();
                if (staffList != null && staffList.size() > 0) {
                    // The old names are dropped before the new ones are added, so a reload does
                    // not append a second set of headers.
                    if ((mListData2 != null) && (staffList.size() > 0)) {
                        mListData2.clear();
                    }
                    for (int hh = 0; hh < staffList.size(); hh++) {
                        mListData2.add(staffList.get(hh).getName());
                    }
                    titleAdapter2.setDataSource(mListData2);
                    titleAdapter2.notifyDataSetChanged();
                }
                // Sent even when no staff came back, so the chain always reaches the appointment
                // step.
                homeLogic.getAppointmentList(R.id.getAppointmentList, "" + AppDroid.getInstance().getUserInfo().getId(), AppDroid.getInstance().getShopID(), startDayTime);
                break;
            case R.id.getpersonnelArrangeTime:
                if (makeTimeBeanList != null && makeTimeBeanList.size() > 0) {
                    makeTimeBeanList.clear();
                }
                // The label list is cleared before the rebuild, so reloading for another date does
                // not stack rows.
                if (mListData != null && mListData.size() > 0) {
                    mListData.clear();
                }
                makeTimeBeanList = (List<MakeTime>) infoResult.getExtraObj();
                if (makeTimeBeanList != null && makeTimeBeanList.size() > 0) {
                    // Each slot becomes a range running to the next slot's time. For times A, B, C
                    // the rows are A～B, B～C, and then for the last index B～C again, read from
                    // positions size-2 and size-1. With a single time A, Math.max keeps the index
                    // at 0, so the one row is A～A. The row count always equals the number of
                    // times.
                    for (int mi = 0; mi < makeTimeBeanList.size(); mi++) {
                        if (mi == (makeTimeBeanList.size() - 1)) {
                            mListData.add(makeTimeBeanList.get(Math.max(makeTimeBeanList.size() - 2, 0)).getMakeTime() + "～" + makeTimeBeanList.get(makeTimeBeanList.size() - 1).getMakeTime());
                        } else {
                            mListData.add(makeTimeBeanList.get(mi).getMakeTime() + "～" + makeTimeBeanList.get(mi + 1).getMakeTime());
                        }
                    }
                }
                // Refreshes the left column before the staff request, so the time slots show while
                // staff and appointments are still loading.
                mLeftAdapter.notifyDataSetChanged();
                // Staff are requested only after slots arrive, because the grid built later needs
                // makeTimeBeanList.size().
                staffLogic.getStaffList(R.id.getStaffList, "" + AppDroid.getInstance().getUserInfo().getId(), AppDroid.getInstance().getShopID(), "", "", "", 99);
                break;
            case R.id.getAppointmentList:
                // The loading view is hidden only at this last step, so it covers the first two
                // requests.
                loadingView.hide();
                if (appiontmentBeanList != null && appiontmentBeanList.size() > 0) {
                    appiontmentBeanList.clear();
                }
                if (staffColumns != null && staffColumns.size() > 0) {
                    staffColumns.clear();
                }
                appiontmentBeanList = (List<AppiontmentBean>) infoResult.getExtraObj();
                // staffColumns holds one column index per staff member. With three staff it is 0, 1, 2.
                if (staffList != null && staffList.size() > 0) {
                    for (int s1 = 0; s1 < staffList.size(); s1++) {
                        staffColumns.add(s1);
                    }
                }
                // A fresh ShuJuAdapter2 is built on each load from the current appointments, staff
                // list, staffColumns and slot list. When the list is empty, only the
                // no-appointment view is shown and mData keeps whatever adapter it had.
                if (appiontmentBeanList != null && appiontmentBeanList.size() != 0) {
                    llNoAppointment.setVisibility(View.GONE);
                    shuJuAdapter2 = new ShuJuAdapter2(this, staffColumns, R.layout.activity_today_shuju_item4, appiontmentBeanList, staffList, makeTimeBeanList.size(), makeTimeBeanList);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
                    linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mData.setLayoutManager(linearLayoutManager2);
                    mData.setAdapter(shuJuAdapter2);
                } else {
                    llNoAppointment.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        hideProgress();
        InfoResult infoResult = (InfoResult) msg.obj;
        // A state of "-5" shows the no-network view and "-1" the error view; any other failure
        // hides the loading view.
        if (infoResult.getStateResult().equals("-5")) {
            loadingView.showNoNet();
        } else if (infoResult.getStateResult().equals("-1")) {
            loadingView.showError();
        } else {
            loadingView.hide();
        }
        // Only staff-list and appointment failures raise a toast; a failed arrangement-time
        // request only changes the loading view.
        switch (msg.what) {
            case R.id.getStaffList:
                showToast(infoResult.getDesc());
                break;
            case R.id.getAppointmentList:
                showToast(infoResult.getDesc());

                break;
        }
    }

    /**
     * Marked for Lollipop because makeSceneTransitionAnimation needs that API level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;

            case R.id.tv_right:
                Intent intent = new Intent(this, SelectTimeActivity2.class);
                intent.putExtra("isChange", false);
                // dateType is sent as false only while no month has been chosen yet; otherwise the
                // picker gets no dateType extra.
                if (TextUtils.isEmpty(monthTime)) {
                    intent.putExtra("dateType", false);
                }
                intent.putExtra("monthTime", monthTime);
                intent.putExtra("startDayTime", startDayTime);
                intent.putExtra("endDayTime", endDayTime);
                intent.putExtra("onlyChooseStartDate", true);
                // Animates tvRight into the picker as a shared element under the name
                // "shareNames".
                ActivityOptions transitionActivity2 = ActivityOptions.makeSceneTransitionAnimation(this, tvRight, "shareNames");
                // Request code 1 is what onActivityResult checks for.
                startActivityForResult(intent, 1, transitionActivity2.toBundle());
                break;
            default:
                break;
        }
    }

    private String startDayTime;
    private String endDayTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a result from this picker that carries SELECTED_TIME_RESULT and data; a
        // cancelled picker leaves the dates as they were.
        if ((requestCode == 1) && (resultCode == SELECTED_TIME_RESULT) && (data != null)) {
            // All three values pass through FormattingUtils.solveDateType before they are stored,
            // and they are sent back to the picker the next time it opens.
            monthTime = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
            startDayTime = FormattingUtils.solveDateType(data.getStringExtra("startDayTime"));
            endDayTime = FormattingUtils.solveDateType(data.getStringExtra("endDayTime"));
            showProgress("正在加载,请稍后...");
            // Restarts the chain with the new startDayTime; endDayTime is not used by any request
            // and only goes back to the picker.
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again right after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Feeds the left time column from mListData, with one row per slot range.
     */
    class LeftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder pattern reuses recycled rows and looks up tv_left only once per inflated
            // view.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates with no parent, so the row's root layout parameters from XML are not
                // applied against the list.
                convertView = LayoutInflater.from(TodayAppointmentActivity2.this).inflate(R.layout.activity_today_shuju_item2, null);
                holder.tvLeft = (TextView) convertView.findViewById(R.id.tv_left);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvLeft.setText(mListData.get(position));
            return convertView;
        }

        class ViewHolder {
            TextView tvLeft;
        }

    }

    /**
     * Its row count follows mListData, the same as the left column, but getView sets no text on
     * the rows it returns.
     */
    class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public Object getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder stored in the view's tag; only new rows are inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(TodayAppointmentActivity2.this).inflate(R.layout.activity_today_shuju_item, null);

                holder.tvData = (TextView) convertView.findViewById(R.id.tv_data);
                holder.linContent = (LinearLayout) convertView.findViewById(R.id.lin_content);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvData;
            LinearLayout linContent;
        }

    }
}
