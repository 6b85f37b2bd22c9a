/*
 * Shows one month of per-staff performance rows for the current shop, and lets the user change the
 * month or open one staff member's detail. init sets month to the current month as year-MM and
 * fills the label. loadData sends that month and the shop id to StaffLogic, whose reply lands in
 * onSuccess or onFail and replaces the adapter's list. Tapping the date row starts
 * SelectTimeActivity2 with request code 1, and a result of 4321 brings back a new month, updates
 * the label and reloads. loadData uses mStaffLogic, which only init creates, so init must run
 * first.
 */
package com.ixsanex.ui.home.shuju;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.DatePicker;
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
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.PerformanceList;
import com.ixsanex.ui.home.shuju.adapter.PerformanceListAdapter2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *此类用于处理【月】的数据
 */

public class StaffShuFragment2 extends BaseFragment implements OptListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Starts empty so the adapter has a list before the first reply; each reply swaps in a new
     * list object.
     */
    private List<PerformanceList> infos = new ArrayList<>();
    private PerformanceListAdapter2 mPerformanceListAdapter2;
    private StaffLogic mStaffLogic;

    //日期选择框显示的日期
    @Bind(R.id.linear_date)
    LinearLayout mLinearDate;

    @Bind(R.id.tv_date)
    TextView mTvDate;


    //网络接口--传入的日期
    private String month;
    /**
     * Result code expected back from the time picker screen; any other code leaves month and the
     * list unchanged.
     */
    private int SELECTED_TIME_RESULT = 4321;

    public static StaffShuFragment2 newInstance() {
        StaffShuFragment2 fragment = new StaffShuFragment2();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_shuju_two, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        mStaffLogic.getperformanceList(R.id.getperformanceList, AppDroid.getInstance().getShopID(), month);
    }

    @Override
    public void init() {
        mStaffLogic = new StaffLogic(this);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);

        // Calendar.MONTH counts from 0, so values 9 to 11 become 10 to 12 and need no padding,
        // while lower values get a leading zero: MONTH 2 gives month year-03 and label year年03月.
        if (c.get(Calendar.MONTH) >= 9) {
            mTvDate.setText(mYear + "年" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-" + (c.get(Calendar.MONTH) + 1);
        } else {
            mTvDate.setText(mYear + "年0" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-0" + (c.get(Calendar.MONTH) + 1);
        }
        // Rebuilds the label from month by turning the dash into 年 and appending 月, which gives
        // the same text the branch above set.
        mTvDate.setText(month.replace("-", "年") + "月");


        // Passing this as the listener routes row clicks back to onOptClick.
        mPerformanceListAdapter2 = new PerformanceListAdapter2(getActivity(), infos, R.layout.fragment_staff_shuju_one_item, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mPerformanceListAdapter2);
    }

    /**
     * makeSceneTransitionAnimation needs API 21, hence the annotation on this handler.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_date:
               /*跳转时间选择界面*/
                Intent intent = new Intent(getActivity(), SelectTimeActivity2.class);
                intent.putExtra("isChange", false);
                // Sends the current month with empty day bounds; only monthTime is read back in
                // onActivityResult.
                intent.putExtra("monthTime", month);
                intent.putExtra("startDayTime", "");
                intent.putExtra("endDayTime", "");
                // Request code 1 is the value onActivityResult checks. The date row is shared with
                // the new screen under the name shareNames for the transition.
                startActivityForResult(intent, 1, ActivityOptions
                        .makeSceneTransitionAnimation(getActivity(), mLinearDate, "shareNames")
                        .toBundle());
                break;
        }
    }


    /**
     * 接收时间选择界面返回的值,进行数据请求
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == SELECTED_TIME_RESULT) {
                if (data != null) {
                    // The label changes only when month splits into exactly two parts, as year-05
                    // giving year年05月. Otherwise the old label stays, while month still holds the
                    // new value and the reload below uses it.
                    month = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
                    if (!TextUtils.isEmpty(month)) {
                        String[] d = month.split("-");
                        if (d.length == 2) {
                            mTvDate.setText(d[0] + "年" + d[1] + "月");
                        }
                    }
                    // This progress is hidden in onSuccess or onFail when the getperformanceList
                    // reply arrives.
                    showProgress("正在请求,请稍后...");
                    loadData();
                }
            }
        }
    }

    //列表的点击跳转
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear:
                // The adapter hands back the clicked row's PerformanceList; only clicks on
                // R.id.linear open the detail.
                PerformanceList bean = (PerformanceList) object;
                Intent intent = new Intent(getActivity(), StaffShuJuTwoActivity.class);
                // The detail screen uses month both in its request and to pull the month number
                // into its title.
                intent.putExtra("month", month);
                intent.putExtra("staffId", bean.getPersonnelId());
                intent.putExtra("staffName", bean.getPersonnelName());
                startActivity(intent);
                break;
        }
    }

    //搜索返回—成功
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getperformanceList:
                hideProgress();
                // The adapter is given the new list object rather than a refill of the old one,
                // which keeps infos and the adapter on the same list.
                infos = (List<PerformanceList>) infoResult.getExtraObj();
                mPerformanceListAdapter2.setDataSource(infos);
                mPerformanceListAdapter2.notifyDataSetChanged();
                break;
        }
    }

    //搜索返回失败
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getperformanceList:
                hideProgress();
                // A failed reply is handled like a success: the progress is hidden and whatever
                // list the result carries replaces the rows.
                infos = (List<PerformanceList>) infoResult.getExtraObj();
                mPerformanceListAdapter2.setDataSource(infos);
                mPerformanceListAdapter2.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Read when the fragment is created; the month dialog opens on this date, not on the month
     * chosen later.
     */
    Calendar calendar = Calendar.getInstance();

    private void selectMonthTime() {
        // On a pick, formats month and the label the same way init does, then reloads.
        new MonPickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear >= 9) {
                    mTvDate.setText(year + "年" + (monthOfYear + 1) + "月");
                    month = year + "-" + (monthOfYear + 1);
                } else {
                    mTvDate.setText(year + "年0" + (monthOfYear + 1) + "月");
                    month = year + "-0" + (monthOfYear + 1);
                }

                showProgress("正在请求,请稍后...");
                loadData();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * 实现修改dialog上面的解决思路：
     * 通过修改dialog的theme，继承dialog,隐藏自带View对象
     */
    public class MonPickerDialog extends DatePickerDialog {

        /**
         * Both constructors hide the child at index 2 two levels inside the DatePicker. This
         * depends on the picker's inner view order, so a different picker layout can make the
         * casts fail or hide another view.
         */
        public MonPickerDialog(Context context, OnDateSetListener callBack, int year,
                               int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        public MonPickerDialog(Context context, int theme,
                               OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            // Resets the title to the year alone on every change, replacing the title the base
            // dialog sets.
            setTitle(year + "年");
        }
    }
}
