/*
 * Holds one month label with its total expend and total performance, all as unparsed text set and
 * read through plain accessors. The class is not Serializable and has no explicit constructor.
 */
package com.ixsanex.logic.home.model;

public class YeJIBean3 {

    private String totalExpend;
    private String month;
    private String totalPerformance;

    public String getTotalExpend() {
        return totalExpend;
    }

    public void setTotalExpend(String totalExpend) {
        this.totalExpend = totalExpend;
    }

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

}
