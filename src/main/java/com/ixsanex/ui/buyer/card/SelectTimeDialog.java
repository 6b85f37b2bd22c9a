/*
 * The constructor builds the dialog once: the year and month labels are fixed, while updateDays
 * rebuilds the day labels whenever the year or month wheel moves. Wheel positions are plain
 * indexes: firstYear turns the year index into a year, and month and day are index plus one. The
 * listener is read only when a button is clicked or the dialog cancelled, so it may be set after
 * construction. getSelectTimeDialog hands out the Dialog, which this class never shows itself.
 */
package com.ixsanex.ui.buyer.card;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.wheelview.OnWheelChangedListener;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.Calendar;

/**
 * A date picked on year, month and day wheels in a dialog at the bottom of the screen. The years
 * run from yearLimit years before this one to yearLimit years after; it opens on today. "确定"
 * hands the date (month 1–12) to the listener, which dismisses the dialog when it takes the date;
 * "取消" (or Back) closes it and tells the listener.
 */
public class SelectTimeDialog {

    /** What the caller does with the picked date. */
    public interface OnCSClickListeneer {
        void onSure(Dialog dialog, int year, int month, int day);

        void onCancle();
    }

    private final Context context;
    private final Dialog dialog;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final int firstYear;
    private OnCSClickListeneer listener;

    public SelectTimeDialog(Context context, int yearLimit) {
        this.context = context;
        Calendar today = Calendar.getInstance();
        // Year of wheel index 0; e.g. yearLimit 3 gives seven labels, from this year minus 3 to
        // this year plus 3, and index 3 is this year.
        firstYear = today.get(Calendar.YEAR) - yearLimit;
        String[] years = new String[yearLimit * 2 + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (firstYear + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        wvYear = (WheelView) view.findViewById(R.id.wv_year);
        wvMonth = (WheelView) view.findViewById(R.id.wv_month);
        wvDay = (WheelView) view.findViewById(R.id.wv_day);
        wvYear.setViewAdapter(new ArrayWheelAdapter<>(context, years));
        wvMonth.setViewAdapter(new ArrayWheelAdapter<>(context, months));
        // One listener serves both wheels, so changing the year (February in a leap year) or the
        // month resizes the day wheel.
        OnWheelChangedListener daysFollow = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(daysFollow);
        wvMonth.addChangingListener(daysFollow);
        // Calendar.MONTH counts from 0, so +1 gives the 1–12 month that setWhCurrentItem expects.
        setWhCurrentItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs both for the cancel button, which calls cancel(), and for Back, so either path
        // reaches onCancle.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Turns indexes back into a date: with firstYear F, year index 2 gives F+2,
                    // month index 0 gives 1 and day index 14 gives 15.
                    listener.onSure(dialog, firstYear + wvYear.getCurrentItem(),
                            wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
                }
            }
        });
    }

    public void setOnClickListeneer(OnCSClickListeneer listener) {
        this.listener = listener;
    }

    public Dialog getSelectTimeDialog() {
        return dialog;
    }

    /** Turns the wheels to that date (month 1–12). */
    public void setWhCurrentItem(int year, int month, int day) {
        wvYear.setCurrentItem(year - firstYear);
        wvMonth.setCurrentItem(month - 1);
        // The days must be rebuilt before the day is set, because the day wheel's item count
        // depends on the year and month just chosen; day 31 needs the 31-entry adapter to exist
        // first.
        updateDays();
        wvDay.setCurrentItem(day - 1);
    }

    /** The day wheel holds as many days as the chosen month has. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() drops the time and other fields, so only the year, the month (0-based, matching
        // the wheel index) and day 1 count; getActualMaximum then gives the month's length, e.g.
        // month index 1 gives 29 in a leap year and 28 otherwise.
        month.set(firstYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        String[] days = new String[month.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        wvDay.setViewAdapter(new ArrayWheelAdapter<>(context, days));
    }
}
