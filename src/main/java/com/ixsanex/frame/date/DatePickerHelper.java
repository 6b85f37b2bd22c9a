package com.ixsanex.frame.date;

import java.util.Calendar;
import java.util.Date;

/**
 * The values of SelectTimeActivity2's wheels, each ascending: the years around a start date, the
 * twelve months and the days of a month.
 */
public class DatePickerHelper {

    private int startYear = Calendar.getInstance().get(Calendar.YEAR);
    private int yearLimit = 5;

    /**
     * The year list runs from yearLimit years before the start date's year to yearLimit years
     * after it.
     */
    public void setStartDate(Date startDate, int yearLimit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        this.startYear = calendar.get(Calendar.YEAR);
        this.yearLimit = yearLimit;
    }

    public Integer[] genYear() {
        Integer[] years = new Integer[yearLimit * 2 + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = startYear - yearLimit + i;
        }
        return years;
    }

    public Integer[] genMonth() {
        Integer[] months = new Integer[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = i + 1;
        }
        return months;
    }

    /** 1 up to the last day of that month (month 1-12). */
    public Integer[] genDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        Integer[] days = new Integer[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = i + 1;
        }
        return days;
    }
}
