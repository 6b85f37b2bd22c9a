package com.ixsanex.logic.home.model;

/**
 * The numbers of orders of the day and of the month.
 */
public class OrderNumberBean {

    private String dayNum;
    private String monthNum;

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }
}
