/*
 * Carries three card-summary figures as strings: the count of unexpired cards, this month's card
 * consumption performance and the month's average price.
 */
package com.ixsanex.logic.home.model;

public class ShopCardBasicsDataBean {

    /**
     * unexpired : 234 累计卡数（未过期）
     * totalPerformance : 6 当前月份卡消费总业绩
     * monthAverage : 105.33PKG 当前月平均单价
     */

    private String unexpired;
    private String totalPerformance;
    /**
     * monthAverage may include trailing non-digit text, as in the sample value, so passing it
     * straight to Double.parseDouble would throw NumberFormatException.
     */
    private String monthAverage;

    public String getUnexpired() {
        return unexpired;
    }

    public void setUnexpired(String unexpired) {
        this.unexpired = unexpired;
    }

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    public String getMonthAverage() {
        return monthAverage;
    }

    public void setMonthAverage(String monthAverage) {
        this.monthAverage = monthAverage;
    }
}
