/*
 * Lists handwork records per staff member for the shop in one month and opens a staff detail
 * screen from a row. The shared month field, "<year>-MM", is set to the current month in init,
 * then changed by SelectTimeActivity2's result or by the MonPickerDialog path, and each change
 * reloads. Every request carries it. The adapter gets this fragment as OptListener, so row taps
 * return through onOptClick, which forwards the same month with the staff id and name. Responses
 * arrive in onSuccess or onFail keyed by R.id.gethandworkList and replace the adapter's data. init
 * must run before loadData, because it creates mStaffLogic and sets month.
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
import com.ixsanex.logic.staff.model.HandworkList;
import com.ixsanex.ui.home.shuju.adapter.HandworkListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StaffShuFragment1 extends BaseFragment implements OptListener{
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.linear_date)
    LinearLayout mLinearDate;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private List<HandworkList> infos = new ArrayList<>();
    private HandworkListAdapter mHandworkListAdapter;
    private StaffLogic mStaffLogic;

    /**
     * Zero-padded year and month; sent with every request and passed both to the picker and to the
     * detail screen.
     */
    private String month;

    /**
     * Paired with request code 1, the only result the fragment accepts from the picker.
     */
    private int SELECTED_TIME_RESULT = 4321;

    /**
     * Fixed at fragment creation; used only as the starting date of MonPickerDialog.
     */
    Calendar calendar = Calendar.getInstance();

    public static StaffShuFragment1 newInstance() {
        StaffShuFragment1 fragment = new StaffShuFragment1();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_shuju_one, null);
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
        // Uses whatever month holds, so it returns nothing useful if called before init has set
        // it.
        mStaffLogic.gethandworkList(R.id.gethandworkList, AppDroid.getInstance().getShopID(), month);
    }

    @Override
    public void init() {
        mStaffLogic =new StaffLogic(this);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH counts from 0, so from index 9 the month number has two digits; index 4
        // gives "05", index 11 gives "12".
        if (c.get(Calendar.MONTH) >= 9) {
            mTvDate.setText(mYear + "年" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-" + (c.get(Calendar.MONTH) + 1);
        } else {
            mTvDate.setText(mYear + "年0" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-0" + (c.get(Calendar.MONTH) + 1);
        }
        // Rebuilds the label from month, turning "<year>-05" into "<year>年05月", which matches the
        // text of either branch.
        mTvDate.setText(month.replace("-", "年") + "月");

        // Passing this as the listener routes row taps to onOptClick.
        mHandworkListAdapter = new HandworkListAdapter(getActivity(), infos, R.layout.fragment_staff_shuju_one_item, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mHandworkListAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_date:
                Intent intent = new Intent(getActivity(), SelectTimeActivity2.class);
                // The month is preset for the picker and the day-range extras are left empty;
                // isChange is false here.
                intent.putExtra("isChange", false);
                intent.putExtra("monthTime", month);
                intent.putExtra("startDayTime", "");
                intent.putExtra("endDayTime", "");
                // Request code 1 is checked in onActivityResult; the scene transition needs API
                // 21, hence RequiresApi.
                startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(
                        getActivity(), mLinearDate, "shareNames").toBundle());
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == SELECTED_TIME_RESULT && data != null) {
            // month takes the normalized value even when it is empty, and the reload below then
            // sends that value.
            month = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
            if (!TextUtils.isEmpty(month)) {
                String[] d = month.split("-");
                // Only a two-part value updates the label, e.g. "<year>-09" gives "<year>年09月".
                if (d.length == 2) {
                    mTvDate.setText(d[0] + "年" + d[1] + "月");
                }
            }
            // Reloads whenever the result is accepted, whether or not the label changed.
            showProgress("正在请求,请稍后...");
            loadData();
        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            // Only taps on a row's R.id.linear view are handled, and the tapped object is taken to
            // be the row's HandworkList.
            case R.id.linear:
                HandworkList bean = (HandworkList) object;
                Intent intent = new Intent(getActivity(), StaffShuJuOneActivity.class);
                // The detail screen receives the month currently selected, so it covers the same
                // period as this list.
                intent.putExtra("month",month);
                intent.putExtra("staffId", bean.getPersonnelId());
                intent.putExtra("staffName", bean.getPersonnelName());
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.gethandworkList:
                // Also reached after the first load from init, when no progress dialog is showing.
                hideProgress();
                infos = (List<HandworkList>) infoResult.getExtraObj();
                mHandworkListAdapter.setDataSource(infos);
                mHandworkListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.gethandworkList:
                hideProgress();
                // A failure also replaces the rows with the list the result carries, so stale rows
                // are not kept.
                infos = (List<HandworkList>) infoResult.getExtraObj();
                mHandworkListAdapter.setDataSource(infos);
                mHandworkListAdapter.notifyDataSetChanged();
                break;

        }
    }

    private void selectMonthTime() {


        // Starts from the creation-time calendar, not from the month currently chosen.
        MonPickerDialog datePickerDialog = new MonPickerDialog(
                getActivity(), DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker dp, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Pads the zero-based month like init does, then reloads; dayOfMonth is
                        // not used.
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
                }, calendar.get(Calendar.YEAR), calendar
                .get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();


    }


    /**
     * A date dialog limited to a year and month by hiding its day column.
     */
    public class MonPickerDialog extends DatePickerDialog {

        public MonPickerDialog(Context context,
                               OnDateSetListener callBack, int year, int monthOfYear,
                               int dayOfMonth) {
            // After the base dialog is built, the third child two levels inside the DatePicker is
            // hidden as the day field; this relies on the platform picker's view nesting.
            super(context, callBack, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);// 隐藏日，
        }

        public MonPickerDialog(Context context, int theme,
                               OnDateSetListener listener, int year, int monthOfYear,
                               int dayOfMonth) {
            // Same day-column hiding, with the given theme.
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month,
                                  int day) {
            super.onDateChanged(view, year, month, day);
            // The title shows only the year because the day is hidden, and it is refreshed on each
            // change.
            setTitle(year + "年");
        }

    }

}
