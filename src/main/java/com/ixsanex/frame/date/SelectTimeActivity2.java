/*
 * Lets the user pick a single day, a day range or a month on three wheels and returns the choice
 * to the caller as result extras. init binds the views and reads the starting values and flags
 * from the intent. Then initTime fills the wheel lists and the first selection, initWh attaches
 * adapters and listeners, and switchDateType sets the mode. Wheel changes go through changeTvValue
 * into the start or end text and into the saved strings dsDate, deDate and msDate, which
 * setTextViewDate and switchDateType read back when the user moves between fields or modes. The
 * done button checks and orders the texts, sets result code 4321 and closes through onBackPressed.
 */
package com.ixsanex.frame.date;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.widget.WheelView;
import com.ixsanex.ui.home.adapter.MonthWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeActivity2 extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.tv_time_type)
    TextView tvTimeType;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.start_line)
    View startLine;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_end_date)
    TextView tvEndDate;
    @Bind(R.id.end_line)
    View endLine;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.wv_year)
    WheelView wvYear;
    @Bind(R.id.wv_month)
    WheelView wvMonth;
    @Bind(R.id.wv_day)
    WheelView wvDay;
    @Bind(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @Bind(R.id.ll_end_date)
    LinearLayout llEndDate;

    /**
     * Values shown on the year, month and day wheels. The listeners map a wheel index back to a
     * value through these arrays, and setWhCurrentItem binary-searches them, so they must stay in
     * ascending order.
     */
    Integer[] yearList, monthList, dayList;
    /**
     * Creation time of the activity, passed with yearLimt to the helper that builds the year and
     * month lists.
     */
    private Date startDate = new Date();
    private int yearLimt = 5;
    private YearWheelAdapter yearWheelAdapter;
    private MonthWheelAdapter monthWheelAdapter;
    private DayWheelAdapter dayWheelAdapter;
    /**
     * Selects the field that wheel changes write to in day mode: false means the start text and
     * dsDate, true means the end text and deDate.
     */
    private boolean edSelected = false;
    /**
     * Set from the intent; when false, tapping the mode label does nothing, so the mode chosen at
     * startup stays.
     */
    private boolean isChange = false;
    private boolean onlyChooseStartDate = false;
    /**
     * Today's date, with the month counted from 1, used as fallback text and wheel position
     * whenever no saved value exists.
     */
    private int onYear, onMonth, onDay;
    /**
     * Last chosen texts for day start, day end and month, in the unpadded form the code builds,
     * such as Y-3-5 or Y-3; empty or null means nothing is saved.
     */
    private String dsDate, deDate, msDate;
    /**
     * Starting values from the intent; getStringExtra replaces these defaults and yields null when
     * an extra is absent, which TextUtils.isEmpty treats as empty.
     */
    private String monthTime = "";
    private String startDayTime = "";
    private String endDayTime = "";


    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_time1;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Must come before the views are touched below; onDestroy releases them again with unbind.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        tvLeft.setText("取消");
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择时间");
        tvRight.setText("完成");

        Intent intent = getIntent();
        // The value read here is flipped by the switchDateType call at the end of init, so true
        // (also the default) opens in month mode and false opens in day mode.
        dateType = intent.getBooleanExtra("dateType", true);
        isChange = intent.getBooleanExtra("isChange", false);
        monthTime = intent.getStringExtra("monthTime");
        startDayTime = intent.getStringExtra("startDayTime");
        endDayTime = intent.getStringExtra("endDayTime");
        onlyChooseStartDate = intent.getBooleanExtra("onlyChooseStartDate", false);
        // Hides the separator and the end field so only a start date is edited; switchDateType
        // keeps them hidden in day mode while this flag is set.
        if (onlyChooseStartDate) {
            tvOne.setVisibility(View.GONE);
            llEndDate.setVisibility(View.GONE);
        }
        // Order matters: initTime fills the lists and selection that initWh's adapters and
        // setWhCurrentItem need, and switchDateType relies on those adapters being in place.
        initTime();
        initWh();
        switchDateType();
    }

    //初始化当前日期
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        onYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1, so the month matches the 1-based texts that
        // are split and parsed elsewhere.
        onMonth = calendar.get(Calendar.MONTH) + 1;
        onDay = calendar.get(Calendar.DATE);

        // Starting values are chosen in this order: a month text first, then a day range when both
        // ends are given, then a lone start when only the start is chosen, else today. In the
        // month branch selectedDay stays 0, so initWh's setWhCurrentItem takes its month-only
        // path.
        if (!TextUtils.isEmpty(monthTime)) {
            // Expects a Y-M text; without a dash d[1] is out of range, and a non-numeric part
            // makes parseInt throw.
            String[] d = monthTime.split("-");
            selectedYear = Integer.parseInt(d[0]);
            selectedMonth = Integer.parseInt(d[1]);
            msDate = monthTime;
            tvStartDate.setText(monthTime);
        } else if (!TextUtils.isEmpty(startDayTime) && !TextUtils.isEmpty(endDayTime)) {
            String[] d = startDayTime.split("-");
            selectedYear = Integer.parseInt(d[0]);
            selectedMonth = Integer.parseInt(d[1]);
            selectedDay = Integer.parseInt(d[2]);
            dsDate = startDayTime;
            deDate = endDayTime;
            tvStartDate.setText(startDayTime);
            tvEndDate.setText(endDayTime);
        } else if (onlyChooseStartDate && !TextUtils.isEmpty(startDayTime)) {
            String[] d = startDayTime.split("-");
            selectedYear = Integer.parseInt(d[0]);
            selectedMonth = Integer.parseInt(d[1]);
            selectedDay = Integer.parseInt(d[2]);
            dsDate = startDayTime;
            tvStartDate.setText(startDayTime);
        } else {
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DATE);
        }
        // The helper is seeded with the creation time and the limit of 5; the day list is
        // generated from the initial year and month.
        datePickerHelper = new DatePickerHelper();
        datePickerHelper.setStartDate(startDate, yearLimt);
        yearList = datePickerHelper.genYear();
        monthList = datePickerHelper.genMonth();
        //init day wheel
        dayList = datePickerHelper.genDay(selectedYear, selectedMonth);

    }

    private DatePickerHelper datePickerHelper;
    private int selectedYear, selectedMonth, selectedDay;

    private void initWh() {
        yearWheelAdapter = new YearWheelAdapter(yearList);
        monthWheelAdapter = new MonthWheelAdapter(monthList);
        dayWheelAdapter = new DayWheelAdapter(dayList);
        wvYear.setAdapter(yearWheelAdapter);
        wvMonth.setAdapter(monthWheelAdapter);
        wvDay.setAdapter(dayWheelAdapter);

        setWhCurrentItem(selectedYear, selectedMonth, selectedDay);

        // A year change resets the month and day wheels to their first items and the selection to
        // monthList[0]. The day list for that year and month is rebuilt before dayList[0] is read,
        // then the new text is written.
        wvYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedYear = yearList[index];
                wvMonth.setCurrentItem(0);
                wvDay.setCurrentItem(0);
                selectedMonth = monthList[0];
                dayList = datePickerHelper.genDay(selectedYear, selectedMonth);
                dayWheelAdapter.setList(dayList);
                selectedDay = dayList[0];
                changeTvValue();
            }
        });
        // A month change keeps the year, resets the day wheel and rebuilds the day list first, so
        // dayList[0] comes from the list that matches the new month.
        wvMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMonth = monthList[index];
                wvDay.setCurrentItem(0);
                dayList = datePickerHelper.genDay(selectedYear, selectedMonth);
                dayWheelAdapter.setList(dayList);
                selectedDay = dayList[0];
                changeTvValue();
            }
        });
        wvDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // dayList is the array last given to the adapter, so this index maps to the day
                // the wheel shows.
                selectedDay = dayList[index];
                changeTvValue();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * A result code, not a request code; it is passed to setResult for the caller to check.
     */
    private int SELECTED_TIME_RESULT = 4321;
    private boolean dateType = true;//true：按日选择（默认），false：按月选择

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    /**
     * The back key is routed to onBackPressed and reported as handled, so it acts like the cancel
     * area.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.iv_delete, R.id.linear_back, R.id.tv_time_type, R.id.tv_start_date, R.id.tv_end_date, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                onBackPressed();
                break;
            // Done: for a day range, compareDate orders the two texts and puts "0" in place of a
            // text that fails to parse. An empty field fails to parse, so when both are empty the
            // start prompt is the one shown. Month mode only checks that the start text is
            // non-empty.
            case R.id.linear_right:
                Intent intent = new Intent();
                if (dateType) {
                    if (onlyChooseStartDate) {
                        // With only a start date, the shown text is returned without a parse step.
                        intent.putExtra("startDayTime", tvStartDate.getText().toString());
                    } else {
                        String[] date = compareDate(tvStartDate.getText().toString(), tvEndDate.getText().toString());
                        if ("0".equals(date[0])) {
                            showToast("请选择开始时间");
                            return;
                        } else if ("0".equals(date[1])) {
                            showToast("请选择结束时间");
                            return;
                        } else {
                            intent.putExtra("startDayTime", date[0]);
                            intent.putExtra("endDayTime", date[1]);
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(tvStartDate.getText())) {
                        showToast("请选择时间");
                        return;
                    } else {
                        // getText() returns a CharSequence, so this extra is stored as a
                        // CharSequence rather than a String.
                        intent.putExtra("monthTime", tvStartDate.getText());
                    }
                }
                // The result is set before onBackPressed so it is already in place when the
                // activity closes.
                setResult(SELECTED_TIME_RESULT, intent);
                onBackPressed();
                break;
            case R.id.tv_time_type:
                if (isChange) {
                    switchDateType();
                }
                break;
            // In day mode, tapping start points wheel edits at the start field and clears the day
            // delete flag, so a later mode switch refills the field instead of blanking it; in
            // month mode only the month delete flag is cleared.
            case R.id.tv_start_date:
                if (dateType) {
                    edSelected = false;
                    isDDelete = false;
                    setTextViewDate(R.id.tv_start_date);
                    llSelectTime.setVisibility(View.VISIBLE);
                } else {
                    isMDelete = false;
                    setTextViewDate(R.id.tv_start_date);
                    llSelectTime.setVisibility(View.VISIBLE);
                }
                break;
            // Has no effect in month mode, where the end field is hidden.
            case R.id.tv_end_date:
                if (dateType) {
                    edSelected = true;
                    isDDelete = false;
                    setTextViewDate(R.id.tv_end_date);
                    llSelectTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_delete:
                deleteDate(dateType);
                break;
        }
    }

    private boolean isMDelete = false;//按月选择的删除
    private boolean isDDelete = false;//按日选择的删除

    private boolean isFirst = true;//第一次切换类型，重置初始值。二次切换时，不能讲编辑框重置为初始值。

    //改变选择类型
    private void switchDateType() {
        // Toggles between day mode and month mode. On every call but the first, the texts of the
        // mode being left are saved into dsDate and deDate or into msDate before the fields are
        // refilled; the first call keeps the values initTime loaded. If the target mode's delete
        // flag is set, the start text is blanked and the wheels are hidden instead of being
        // refilled.
        if (dateType) {// 按日----》按月
            dateType = false;
            if (!isFirst) {
                dsDate = tvStartDate.getText().toString();
                deDate = tvEndDate.getText().toString();
            } else {
                isFirst = false;
            }
            tvTimeType.setText("按月选择");
            wvDay.setVisibility(View.GONE);
            tvOne.setVisibility(View.GONE);
            llEndDate.setVisibility(View.GONE);
            if (isMDelete) {
                llSelectTime.setVisibility(View.GONE);
                tvStartDate.setText("");
                startLine.setBackgroundResource(R.color.line);
            } else {
                llSelectTime.setVisibility(View.VISIBLE);
                setTextViewDate(R.id.tv_start_date);
            }
        } else {// 按月----》按日
            dateType = true;
            if (!isFirst) {
                msDate = tvStartDate.getText().toString();
            } else {
                isFirst = false;
            }
            tvTimeType.setText("按日选择");
            wvDay.setVisibility(View.VISIBLE);
            if (!onlyChooseStartDate) {
                tvOne.setVisibility(View.VISIBLE);
                llEndDate.setVisibility(View.VISIBLE);
            }

            if (isDDelete) {
                llSelectTime.setVisibility(View.GONE);
                tvStartDate.setText("");
                startLine.setBackgroundResource(R.color.line);
            } else {
                llSelectTime.setVisibility(View.VISIBLE);
                // Returning to day mode reopens whichever field was active. If that was the end,
                // the start text is refilled from dsDate or today too, because the start field
                // still shows the month text.
                if (!edSelected) {
                    setTextViewDate(R.id.tv_start_date);
                } else {
                    setTextViewDate(R.id.tv_end_date);
                    if (!TextUtils.isEmpty(dsDate)) {
                        tvStartDate.setText(dsDate);
                    } else {
                        tvStartDate.setText(onYear + "-" + onMonth + "-" + onDay);
                    }
                }
            }
        }

    }

    //给文本框赋值
    private void setTextViewDate(int id) {
        // Fills the chosen field from its saved text or today, moves the wheels there, and
        // highlights that field's text and underline while dimming the other. Each branch also
        // sets the selected year, month and day so later wheel changes build on the shown date.
        // The end field falls back to the saved start before today, so a new end begins at the
        // start date.
        switch (id) {
            case R.id.tv_start_date:
                if (dateType) {
                    if (!TextUtils.isEmpty(dsDate)) {//有已选中的日期
                        tvStartDate.setText(dsDate);
                        String[] dsS = dsDate.split("-");
                        selectedYear = Integer.parseInt(dsS[0]);
                        selectedMonth = Integer.parseInt(dsS[1]);
                        selectedDay = Integer.parseInt(dsS[2]);
                        setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                    } else {//按默认日期（当前日期）
                        tvStartDate.setText(onYear + "-" + onMonth + "-" + onDay);
                        selectedYear = onYear;
                        selectedMonth = onMonth;
                        selectedDay = onDay;
                        setWhCurrentItem(onYear, onMonth, onDay);
                    }

                } else {
                    // In month mode the day is passed as -1 so setWhCurrentItem leaves the day
                    // wheel alone.
                    if (!TextUtils.isEmpty(msDate)) {
                        tvStartDate.setText(msDate);
                        String[] dsS = msDate.split("-");
                        selectedYear = Integer.parseInt(dsS[0]);
                        selectedMonth = Integer.parseInt(dsS[1]);
                        setWhCurrentItem(selectedYear, selectedMonth, -1);
                    } else {
                        tvStartDate.setText(onYear + "-" + onMonth);
                        selectedYear = onYear;
                        selectedMonth = onMonth;
                        setWhCurrentItem(onYear, onMonth, -1);
                    }
                }
                tvStartDate.setTextColor(getColor(this, R.color.select_time_selected));
                startLine.setBackgroundResource(R.color.select_time_selected);
                tvEndDate.setTextColor(getColor(this, R.color.select_time_norm));
                endLine.setBackgroundResource(R.color.line);
                break;
            case R.id.tv_end_date:
                if (!TextUtils.isEmpty(deDate)) {
                    tvEndDate.setText(deDate);
                    String[] dsS = deDate.split("-");
                    selectedYear = Integer.parseInt(dsS[0]);
                    selectedMonth = Integer.parseInt(dsS[1]);
                    selectedDay = Integer.parseInt(dsS[2]);
                    setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                } else if (!TextUtils.isEmpty(dsDate)) {
                    tvEndDate.setText(dsDate);
                    String[] dsS = dsDate.split("-");
                    selectedYear = Integer.parseInt(dsS[0]);
                    selectedMonth = Integer.parseInt(dsS[1]);
                    selectedDay = Integer.parseInt(dsS[2]);
                    setWhCurrentItem(selectedYear, selectedMonth, selectedDay);
                } else {
                    tvEndDate.setText(onYear + "-" + onMonth + "-" + onDay);
                    selectedYear = onYear;
                    selectedMonth = onMonth;
                    selectedDay = onDay;
                    setWhCurrentItem(selectedYear, selectedMonth, selectedDay);

                }
                tvStartDate.setTextColor(getColor(this, R.color.select_time_norm));
                startLine.setBackgroundResource(R.color.line);
                tvEndDate.setTextColor(getColor(this, R.color.select_time_selected));
                endLine.setBackgroundResource(R.color.select_time_selected);
                break;
        }
    }

    /**
     * A day below 1 marks month mode and positions only the year and month wheels. Otherwise the
     * day list is rebuilt and handed to the adapter before the day is looked up, since the list is
     * generated from the year and month. A value absent from its list yields a negative index from
     * the binary search.
     */
    private void setWhCurrentItem(int year, int month, int day) {
        if (day < 1) {//按月
            wvYear.setCurrentItem(useArraysBinarySearch(yearList, year));
            wvMonth.setCurrentItem(useArraysBinarySearch(monthList, month));
        } else {
            wvYear.setCurrentItem(useArraysBinarySearch(yearList, year));
            wvMonth.setCurrentItem(useArraysBinarySearch(monthList, month));
            dayList = datePickerHelper.genDay(year, month);
            dayWheelAdapter.setList(dayList);
            wvDay.setCurrentItem(useArraysBinarySearch(dayList, day));
        }
    }

    /**
     * Writes the current selection as unpadded text, such as Y-3-5 in day mode or Y-3 in month
     * mode, into the active field. It saves the same text so setTextViewDate and switchDateType
     * can restore it.
     */
    private void changeTvValue() {
        if (dateType) {
            if (!edSelected) {
                tvStartDate.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                dsDate = tvStartDate.getText().toString();
            } else {
                tvEndDate.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                deDate = tvEndDate.getText().toString();
            }
        } else {
            tvStartDate.setText(selectedYear + "-" + selectedMonth);
            msDate = tvStartDate.getText().toString();
        }
    }

    /**
     * Clears the texts and saved values of the given mode only, sets that mode's delete flag, dims
     * the fields and hides the wheels; the other mode's saved value is kept. In day mode
     * edSelected goes back to the start field.
     */
    private void deleteDate(boolean dataType) {
        if (dataType) {
            isDDelete = true;
            tvStartDate.setText("");
            tvEndDate.setText("");
            dsDate = "";
            deDate = "";
            edSelected = false;
            tvStartDate.setTextColor(getColor(this, R.color.select_time_norm));
            startLine.setBackgroundResource(R.color.line);
            tvEndDate.setTextColor(getColor(this, R.color.select_time_norm));
            endLine.setBackgroundResource(R.color.line);
            llSelectTime.setVisibility(View.GONE);
        } else {
            isMDelete = true;
            tvStartDate.setText("");
            msDate = "";
            tvStartDate.setTextColor(getColor(this, R.color.select_time_norm));
            startLine.setBackgroundResource(R.color.line);
            llSelectTime.setVisibility(View.GONE);
        }
    }

    //比较时间大小，并从小到大排序
    private String[] compareDate(String startTime, String endTime) {
        // Parses both texts with the current mode's pattern and returns them earliest first: a
        // start of Y-3-5 and an end of Y-1-10 come back as Y-1-10, then Y-3-5. Equal dates keep
        // their order. A result of 0 from dateSToLong counts as missing and is reported as "0" in
        // that slot, with the start checked first.
        String[] dateS = new String[2];
        long s = dateSToLong(startTime);
        long e = dateSToLong(endTime);
        if (s != 0 && e != 0) {
            if (s > e) {
                dateS[0] = endTime;
                dateS[1] = startTime;
            } else {
                dateS[1] = endTime;
                dateS[0] = startTime;
            }
        } else if (s == 0) {
            dateS[0] = "0";
            dateS[1] = endTime;
        } else if (e == 0) {
            dateS[0] = startTime;
            dateS[1] = "0";
        }
        return dateS;
    }

    /**
     * Returns milliseconds since the epoch in the default time zone, or 0 when parsing fails, as
     * it does for an empty field. The patterns also accept the single-digit months and days the
     * code writes.
     */
    private long dateSToLong(String date) {
        SimpleDateFormat simpleDateFormat;
        if (dateType) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        }
        long time = 0;
        try {
            time = simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Arrays.binarySearch needs the array sorted ascending; a missing value gives -(insertion
     * point) - 1, so searching for 5 in {2, 3, 4} gives -4.
     */
    public int useArraysBinarySearch(Integer[] arr, int targetValue) {
        return Arrays.binarySearch(arr, targetValue);// 返回值大于或等于0则找到索引
    }
}
