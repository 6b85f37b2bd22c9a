package com.ixsanex.util;

import java.util.Calendar;

/**
 * Dates for the month calendars.
 */
public class DateUtils {

    /**
     * The cells of a month's calendar, weeks starting on Sunday: "0" for each cell before the 1st
     * and after the last day (up to the end of that week), the day numbers "1", "2", ... between.
     * A month starting on a Tuesday begins "0", "0", "1". month is 1-12.
     */
    public static String[] getDayOfMonthFormat2(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = (lead + days + 6) / 7 * 7;
        String[] result = new String[cells];
        for (int i = 0; i < cells; i++) {
            int day = i - lead + 1;
            result[i] = day >= 1 && day <= days ? String.valueOf(day) : "0";
        }
        return result;
    }
}
