/*
 * Checks what the date picker hands back. Each test builds the picker with a starting month, or
 * with start and end days, in its intent extras, spins the wheels by a number of places and taps
 * confirm. It then reads the result code and the month or day extras from the shadow activity. The
 * values handed back carry no zero padding.
 */
package com.ixsanex.ui.home;

import static com.ixsanex.Screens.tap;
import static com.ixsanex.ui.home.HomeViews.spin;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsanex.R;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The date picker hands the chosen month, or the chosen days in order, back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerTest {
    /**
     * Result code every test expects after confirming the picker.
     */
    private static final int CHOSEN = 4321;

    @Test
    public void aMonthIsHandedBack() {
        SelectTimeActivity2 picker = Robolectric.buildActivity(SelectTimeActivity2.class, new Intent()
                .putExtra("isChange", false).putExtra("monthTime", "2025-03")
                .putExtra("startDayTime", "").putExtra("endDayTime", "")).setup().get();
        // From the starting month 2025-03, two places on the month wheel give month 5, which comes
        // back as "2025-5".
        spin((WheelView) picker.findViewById(R.id.wv_month), 2);
        tap(picker, R.id.linear_right);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(CHOSEN, shadow.getResultCode());
        assertEquals("2025-5", shadow.getResultIntent().getStringExtra("monthTime"));
    }

    @Test
    public void aRangeOfDaysIsHandedBackEarliestFirst() {
        SelectTimeActivity2 picker = Robolectric.buildActivity(SelectTimeActivity2.class, new Intent()
                .putExtra("isChange", false).putExtra("dateType", false)
                .putExtra("startDayTime", "2025-06-10").putExtra("endDayTime", "2025-06-12")).setup().get();
        WheelView days = (WheelView) picker.findViewById(R.id.wv_day);
        tap(picker, R.id.tv_start_date);
        // The start day 10 moves five places to 15 and the end day 12 moves back five places to 7;
        // the expected result still puts the earlier day, 7, first.
        spin(days, 5);
        tap(picker, R.id.tv_end_date);
        spin(days, -5);
        tap(picker, R.id.linear_right);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(CHOSEN, shadowOf(picker).getResultCode());
        assertEquals("2025-6-7", result.getStringExtra("startDayTime"));
        assertEquals("2025-6-15", result.getStringExtra("endDayTime"));
    }

    @Test
    public void aDayPickedAfterSwitchingToAShorterMonthStaysInThatMonth() {
        SelectTimeActivity2 picker = Robolectric.buildActivity(SelectTimeActivity2.class, new Intent()
                .putExtra("isChange", false).putExtra("dateType", false)
                .putExtra("startDayTime", "2025-01-31").putExtra("endDayTime", "2025-02-10")).setup().get();
        tap(picker, R.id.tv_end_date);
        // The end day 10 spun 20 places would be 30, which February 2025 lacks, so the expected
        // day is 28, its last, even though January has 31 days.
        spin((WheelView) picker.findViewById(R.id.wv_day), 20);
        tap(picker, R.id.linear_right);
        assertEquals("2025-2-28", shadowOf(picker).getResultIntent().getStringExtra("endDayTime"));
    }
}
