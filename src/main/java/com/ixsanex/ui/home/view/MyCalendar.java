package com.ixsanex.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One month of a range picker (SelectTimeActivity stacks several): the month's name, the week
 * days from Sunday and a cell per day. Tapping a day tells the listener the cell and the day as
 * "yyyy-MM-dd". The days given to setInDay / setOutDay are marked "开始" / "结束" in red; their
 * cells are kept in viewIn / viewOut, shared by the calendars on screen so that the one the caller
 * holds reaches the marked cell whichever month it is in.
 */
public class MyCalendar extends LinearLayout {

    /** Told of the day tapped. */
    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int MARK_COLOR = Color.parseColor("#FF4B5E");

    public static View viewIn;
    public static View viewOut;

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

    /** Shows the month holding the given day. */
    public void setTheDay(Date date) {
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        TextView title = new TextView(getContext());
        title.setText(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(calendar.getTime()));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setPadding(0, 24, 0, 24);
        addView(title);
        LinearLayout week = newRow();
        for (String day : WEEK) {
            TextView name = new TextView(getContext());
            name.setText(day);
            name.setGravity(Gravity.CENTER);
            week.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        for (int cell = 0; cell < (lead + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            View view = inflater.inflate(R.layout.view_my_calendar_day, row, false);
            int day = cell - lead + 1;
            if (day >= 1 && day <= days) {
                calendar.set(Calendar.DAY_OF_MONTH, day);
                bindDay(view, day, format.format(calendar.getTime()));
            } else {
                view.setVisibility(INVISIBLE);
            }
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void bindDay(final View view, int day, final String date) {
        TextView tvDay = (TextView) view.findViewById(R.id.tv_calendar_day);
        tvDay.setText(String.valueOf(day));
        boolean isIn = date.equals(inDay);
        boolean isOut = date.equals(outDay);
        if (isIn || isOut) {
            view.setBackgroundColor(MARK_COLOR);
            tvDay.setTextColor(Color.WHITE);
            if (isIn && isOut) {
                ((TextView) view.findViewById(R.id.tv_up)).setText("开始");
            }
            ((TextView) view.findViewById(R.id.tv_calendar)).setText(isOut ? "结束" : "开始");
        }
        if (isIn) {
            viewIn = view;
        }
        if (isOut) {
            viewOut = view;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDaySelectListener != null) {
                    onDaySelectListener.onDaySelectListener(v, date);
                }
            }
        });
    }
}
