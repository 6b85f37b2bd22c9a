/*
 * Carries five text results of a store operation diagnosis: monthly turnover, daily customer
 * count, personnel count, monthly Tookeen count and yearly turnover. There is no explicit
 * constructor, so every result is null until its setter runs. Each getter returns exactly what was
 * set, unchecked.
 */
package com.ixsanex.logic.home.model;

import java.io.Serializable;

public class StoreOperationDiagnosisBean implements Serializable {

    private String monthShopTurnoverResult;

    private String dayShopCustomerCountResult;
    /**
     * Unlike the other four results, this one names no day, month or year period.
     */
    private String personnelCountResult;
    private String monthTookeenCountResult;
    private String yearShopTurnoverResult;


    public String getMonthShopTurnoverResult() {
        return monthShopTurnoverResult;
    }

    public void setMonthShopTurnoverResult(String monthShopTurnoverResult) {
        this.monthShopTurnoverResult = monthShopTurnoverResult;
    }

    public String getDayShopCustomerCountResult() {
        return dayShopCustomerCountResult;
    }

    public void setDayShopCustomerCountResult(String dayShopCustomerCountResult) {
        this.dayShopCustomerCountResult = dayShopCustomerCountResult;
    }

    public String getPersonnelCountResult() {
        return personnelCountResult;
    }

    public void setPersonnelCountResult(String personnelCountResult) {
        this.personnelCountResult = personnelCountResult;
    }

    public String getMonthTookeenCountResult() {
        return monthTookeenCountResult;
    }

    public void setMonthTookeenCountResult(String monthTookeenCountResult) {
        this.monthTookeenCountResult = monthTookeenCountResult;
    }

    public String getYearShopTurnoverResult() {
        return yearShopTurnoverResult;
    }

    public void setYearShopTurnoverResult(String yearShopTurnoverResult) {
        this.yearShopTurnoverResult = yearShopTurnoverResult;
    }

    /**
     * Prints all five results in declaration order. A null result shows as 'null', the same as a
     * stored string reading null.
     */
    @Override
    public String toString() {
        return "StoreOperationDiagnosisBean{" +
                "monthShopTurnoverResult='" + monthShopTurnoverResult + '\'' +
                ", dayShopCustomerCountResult='" + dayShopCustomerCountResult + '\'' +
                ", personnelCountResult='" + personnelCountResult + '\'' +
                ", monthTookeenCountResult='" + monthTookeenCountResult + '\'' +
                ", yearShopTurnoverResult='" + yearShopTurnoverResult + '\'' +
                '}';
    }
}
