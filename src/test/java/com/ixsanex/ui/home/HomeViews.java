package com.ixsanex.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsanex.frame.widget.WheelView;

/**
 * Acting on the home tile screens: turning a date wheel, pulling or pushing a list, laying a screen
 * out to read its rows.
 */
final class HomeViews {
    private HomeViews() {
    }

    /** Drags the wheel slowly by that many rows (positive: to later rows) and lets go. */
    static void spin(WheelView wheel, int rows) {
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        long time = SystemClock.uptimeMillis();
        float y = 300;
        float to = y - Math.round(row) * rows;
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10_000, MotionEvent.ACTION_MOVE, 50, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 20_000, MotionEvent.ACTION_UP, 50, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a finger over the view by that many pixels (positive: down, a pull; negative: up, a
     * push) and lets go.
     */
    static void drag(View view, int pixels) {
        long time = SystemClock.uptimeMillis();
        float y = pixels > 0 ? 100 : 100 - pixels;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 50, y + pixels, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_MOVE, 50, y + pixels, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 50, y + pixels, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the screen's content out on 1080 × 1920, so its lists make their rows. */
    static void layout(Activity screen) {
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
