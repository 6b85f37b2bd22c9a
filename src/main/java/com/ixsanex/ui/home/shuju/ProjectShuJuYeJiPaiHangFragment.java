/*
 * Shows a performance ranking list for the shop, filtered by one month. The month is held as
 * "<year>-MM" in the shared month field, which every request sends and which the label mirrors.
 * init sets month to the current month and wires the adapter. Tapping the date row opens
 * SelectTimeActivity2; its result updates month and the label, then reloads. Responses land in
 * onSuccess or onFail, and both swap the adapter's data. selectMonthTime with MonPickerDialog is a
 * second year-and-month picker that writes the same field the same way. init must run before
 * loadData, since it sets both mProjectLogic and month.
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
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.PerformanceList;
import com.ixsanex.ui.home.shuju.adapter.PerformanceListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProjectShuJuYeJiPaiHangFragment extends BaseFragment {
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.linear_date)
    LinearLayout mLinearDate;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private List<PerformanceList> infos = new ArrayList<>();
    private PerformanceListAdapter mPerformanceListAdapter;
    private ProjectLogic mProjectLogic;

    /**
     * Zero-padded so it is always "<year>-MM"; sent with every request and passed to the picker as
     * its starting month.
     */
    private String month;

    /**
     * The picker's result is accepted only with this result code together with request code 1.
     */
    private int SELECTED_TIME_RESULT = 4321;

    /**
     * Captured when the fragment is created and used only as the starting date of MonPickerDialog.
     */
    Calendar calendar = Calendar.getInstance();

    public static ProjectShuJuYeJiPaiHangFragment newInstance() {
        ProjectShuJuYeJiPaiHangFragment fragment = new ProjectShuJuYeJiPaiHangFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_shuju_one, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        mProjectLogic = new ProjectLogic(this);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH is zero-based, so index 9 and above (October to December) already have
        // two digits; index 2 gives "03", index 10 gives "11".
        if (c.get(Calendar.MONTH) >= 9) {
            mTvDate.setText(mYear + "年" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-" + (c.get(Calendar.MONTH) + 1);
        } else {
            mTvDate.setText(mYear + "年0" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-0" + (c.get(Calendar.MONTH) + 1);
        }
        // Replaces the label with the same text rebuilt from month: "<year>-03" becomes
        // "<year>年03月".
        mTvDate.setText(month.replace("-", "年") + "月");
        mPerformanceListAdapter = new PerformanceListAdapter(getActivity(), infos, R.layout.fragment_project_shuju_one_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mPerformanceListAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_date:
                // Hands the current month to the picker so it opens on it; both day-range extras
                // are empty.
                Intent intent = new Intent(getActivity(), SelectTimeActivity2.class);
                intent.putExtra("isChange", true);
                intent.putExtra("monthTime", month);
                intent.putExtra("startDayTime", "");
                intent.putExtra("endDayTime", "");
                // Request code 1 must match the check in onActivityResult. The shared-element
                // transition on mLinearDate needs API 21, which is why the method carries
                // RequiresApi.
                startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(
                        getActivity(), mLinearDate, "shareNames").toBundle());
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a null intent skips both the update and the
        // reload.
        if (requestCode == 1 && resultCode == SELECTED_TIME_RESULT && data != null) {
            // month is only overwritten when the normalized value is not empty. The request below
            // goes out with the current month.
            String picked = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
            if (!TextUtils.isEmpty(picked)) {
                month = picked;
                // The label changes only when the value splits into exactly two parts, e.g.
                // "<year>-07" gives "<year>年07月"; otherwise month is still stored but the label
                // keeps its old text.
                String[] d = month.split("-");
                if (d.length == 2) {
                    mTvDate.setText(d[0] + "年" + d[1] + "月");
                }
            }
            // The reload runs even when the picked value was empty, and then it repeats the
            // previous month.
            showProgress("正在请求,请稍后...");
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Sends the shop id and month; the response comes back in msg.what as
        // R.id.getPerformanceList.
        mProjectLogic.getPerformanceList(R.id.getPerformanceList, AppDroid.getInstance().getShopID(), month);
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getPerformanceList:
                // Also called after the first load from init, where no progress was shown.
                hideProgress();
                infos = (List<PerformanceList>) infoResult.getExtraObj();
                mPerformanceListAdapter.setDataSource(infos);
                mPerformanceListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.getPerformanceList:
                hideProgress();
                // A failure still replaces the rows with whatever list the result carries.
                infos = (List<PerformanceList>) infoResult.getExtraObj();
                mPerformanceListAdapter.setDataSource(infos);
                mPerformanceListAdapter.notifyDataSetChanged();
                break;

        }
    }

    private void selectMonthTime() {


        // Opens at the fragment's creation date rather than at the month currently selected.
        MonPickerDialog datePickerDialog = new MonPickerDialog(
                getActivity(), DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker dp, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Same zero-padding as init, from the listener's zero-based monthOfYear;
                        // the day is ignored.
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
     * A DatePickerDialog that hides its day column so that only a year and month can be picked.
     */
    public class MonPickerDialog extends DatePickerDialog {

        public MonPickerDialog(Context context,
                               OnDateSetListener callBack, int year, int monthOfYear,
                               int dayOfMonth) {
            // The picker's first child, then that child's first child, is taken as the field
            // container, and its third child as the day field; this depends on the platform
            // picker's view nesting.
            super(context, callBack, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);// 隐藏日，
        }

        public MonPickerDialog(Context context, int theme,
                               OnDateSetListener listener, int year, int monthOfYear,
                               int dayOfMonth) {
            // Same hiding as the other constructor, after the base dialog has been built with the
            // given theme.
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(0))
                    .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month,
                                  int day) {
            super.onDateChanged(view, year, month, day);
            // With the day hidden, the title shows just the year and is reset on every change.
            setTitle(year + "年");
        }

    }

}
