/*
 * Holds one month's shop totals as strings: the month label, total performance and total
 * expenditure, each stored and returned unchanged.
 */
package com.ixsanex.logic.home.model;

public class ShopStatisticsBean {

    /**
     * month :      //月份
     * totalPerformance : 37624.5   //商家创建客户信息总业绩
     * totalExpend : 24757   //商家客户消费情况
     */

    private String month;
    /**
     * Both totals may be fractional, as in 37624.5, so they must be parsed as decimals.
     */
    private String totalPerformance;
    private String totalExpend;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    public String getTotalExpend() {
        return totalExpend;
    }

    public void setTotalExpend(String totalExpend) {
        this.totalExpend = totalExpend;
    }
}
