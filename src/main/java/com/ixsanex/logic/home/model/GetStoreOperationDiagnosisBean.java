/*
 * Bundles a shop's headline operating figures as string properties: monthly and yearly turnover,
 * today's visiting customers, staff count and this month's monthTookeenCount. toString renders all
 * five for logging or debugging.
 */
package com.ixsanex.logic.home.model;

public class GetStoreOperationDiagnosisBean {

    /**
     * monthShopTurnover : 4.4 商家当月营业额
     * dayShopCustomerCount : 0 当日到店客户数
     * personnelCount : 8 员工数量
     * monthTookeenCount : 0 当月取客量
     * yearShopTurnover : 53 商家年营业额
     */

    private String monthShopTurnover;
    /**
     * Counts and amounts are stored as strings, so a fractional turnover such as 4.4 keeps its
     * decimal. Any arithmetic must parse the value first, and an empty or non-numeric value makes
     * that parse fail.
     */
    private String dayShopCustomerCount;
    private String personnelCount;
    private String monthTookeenCount;
    private String yearShopTurnover;

    public String getMonthShopTurnover() {
        return monthShopTurnover;
    }

    public void setMonthShopTurnover(String monthShopTurnover) {
        this.monthShopTurnover = monthShopTurnover;
    }

    public String getDayShopCustomerCount() {
        return dayShopCustomerCount;
    }

    public void setDayShopCustomerCount(String dayShopCustomerCount) {
        this.dayShopCustomerCount = dayShopCustomerCount;
    }

    public String getPersonnelCount() {
        return personnelCount;
    }

    public void setPersonnelCount(String personnelCount) {
        this.personnelCount = personnelCount;
    }

    public String getMonthTookeenCount() {
        return monthTookeenCount;
    }

    public void setMonthTookeenCount(String monthTookeenCount) {
        this.monthTookeenCount = monthTookeenCount;
    }

    public String getYearShopTurnover() {
        return yearShopTurnover;
    }

    public void setYearShopTurnover(String yearShopTurnover) {
        this.yearShopTurnover = yearShopTurnover;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null' and the output
     * shows exactly which of the five fields were filled.
     */
    @Override
    public String toString() {
        return "GetStoreOperationDiagnosisBean{" +
                "monthShopTurnover='" + monthShopTurnover + '\'' +
                ", dayShopCustomerCount='" + dayShopCustomerCount + '\'' +
                ", personnelCount='" + personnelCount + '\'' +
                ", monthTookeenCount='" + monthTookeenCount + '\'' +
                ", yearShopTurnover='" + yearShopTurnover + '\'' +
                '}';
    }
}
