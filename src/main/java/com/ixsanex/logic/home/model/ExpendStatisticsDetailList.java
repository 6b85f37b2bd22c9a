/*
 * Describes one customer's row in a spending statistics list: the shop-side customer id and name,
 * a staff name, the most recent time and a total count. Every value is a string stored exactly as
 * given, with no parsing or validation, and unset fields stay null.
 */
package com.ixsanex.logic.home.model;

public class ExpendStatisticsDetailList {

    private String shopCustomerId;
    private String personnelName;
    private String recentTime;
    /**
     * totalNum is text, so summing or sorting rows by it needs an explicit numeric parse.
     */
    private String totalNum;
    private String shopCustomerName;

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(String recentTime) {
        this.recentTime = recentTime;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getShopCustomerId() {
        return shopCustomerId;
    }

    public void setShopCustomerId(String shopCustomerId) {
        this.shopCustomerId = shopCustomerId;
    }
}
