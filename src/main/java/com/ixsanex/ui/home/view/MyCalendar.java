package com.ixsanex.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One month of SelectTimeActivity's calendar: the month's title, the week days and the days in
 * rows of seven, Sunday first. Each day cell (layout calendar_day_item: tv_up, tv_calendar_day,
 * tv_calendar) is tagged with its day as "yyyy-MM-dd" and hands a tap with that day to the
 * listener. The days set by setInDay/setOutDay before setTheDay are drawn as the range's start
 * ("开始") and end ("结束").
 */
public class MyCalendar extends LinearLayout {

    /** Told of a tap on a day cell, with the day as "yyyy-MM-dd". */
    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String day);
    }

    private static final int RANGE_COLOR = Color.parseColor("#FF4B5E");
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * The cells of the range's start and end day. SelectTimeActivity builds one calendar per month
     * and clears the range through the last one it built, whichever month holds the days, so the
     * cells are kept once for all the calendars.
     */
    public static View viewIn;
    public static View viewOut;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String inDay;
    private String outDay;
    private OnDaySelectListener onDaySelectListener;

    public MyCalendar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setInDay(String inDay) {
        this.inDay = inDay;
    }

    public void setOutDay(String outDay) {
        this.outDay = outDay;
    }

    public void setOnDaySelectListener(OnDaySelectListener onDaySelectListener) {
        this.onDaySelectListener = onDaySelectListener;
    }

    /** Draws the month that holds the date. */
    public void setTheDay(Date date) {
        removeAllViews();
        Calendar month = Calendar.getInstance();
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        TextView title = new TextView(getContext());
        title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 20, 0, 20);
        title.setTextColor(Color.BLACK);
        addView(title);
        LinearLayout week = row();
        for (String day : WEEK) {
            TextView name = new TextView(getContext());
            name.setText(day);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.GRAY);
            week.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        String today = dayFormat.format(new Date());
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = row();
        for (int i = 0; i < blanks; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
        for (int d = 1; d <= days; d++) {
            if (row.getChildCount() == 7) {
                row = row();
            }
            month.set(Calendar.DAY_OF_MONTH, d);
            row.addView(dayCell(dayFormat.format(month.getTime()), d, today), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        while (row.getChildCount() < 7) {
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private View dayCell(final String day, int dayOfMonth, String today) {
        final View cell = LayoutInflater.from(getContext()).inflate(R.layout.calendar_day_item, this, false);
        cell.setTag(day);
        TextView tvDay = (TextView) cell.findViewById(R.id.tv_calendar_day);
        TextView tvUp = (TextView) cell.findViewById(R.id.tv_up);
        TextView tvBelow = (TextView) cell.findViewById(R.id.tv_calendar);
        tvDay.setText(String.valueOf(dayOfMonth));
        // Days before today can't be chosen (SelectTimeActivity refuses them), so they are grey.
        tvDay.setTextColor(day.compareTo(today) < 0 ? Color.GRAY : Color.BLACK);
        boolean isIn = !TextUtils.isEmpty(inDay) && day.equals(inDay);
        boolean isOut = !TextUtils.isEmpty(outDay) && day.equals(outDay);
        if (isIn || isOut) {
            cell.setBackgroundColor(RANGE_COLOR);
            tvDay.setTextColor(Color.WHITE);
        }
        if (isIn && isOut) {
            tvUp.setText("开始");
            tvBelow.setText("结束");
        } else if (isIn) {
            tvBelow.setText("开始");
        } else if (isOut) {
            tvBelow.setText("结束");
        }
        if (isIn) {
            viewIn = cell;
        }
        if (isOut) {
            viewOut = cell;
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDaySelectListener != null) {
                    onDaySelectListener.onDaySelectListener(cell, day);
                }
            }
        });
        return cell;
    }
}
