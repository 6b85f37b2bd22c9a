/*
 * Carries one row of the remaining-balance list as eight text properties. When
 * ShopSurplusCardLisParser binds a ShopSurplusCardList, fastjson builds one of these for each
 * element of its rows list through these setters. Each getter returns what its setter stored, or
 * null for anything that was never set.
 */
package com.ixsanex.logic.home.model;

/**
 * One card with a balance left: the customer, the project and what is left of it.
 */
public class Rows {

    private String shopCustomerName;
    private String projectName;
    /**
     * The total and surplus amounts are both plain text. Nothing here checks the surplus against
     * the total or derives one from the other.
     */
    private String totalPrice;
    private String surplusPrice;
    /**
     * The counts work the same way: surplusNum is stored as sent and isn't computed from totalNum.
     */
    private String totalNum;
    private String surplusNum;
    /**
     * validityDay and surplusDay are also kept as sent. The days left are not calculated here from
     * the validity.
     */
    private String validityDay;
    private String surplusDay;

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(String validityDay) {
        this.validityDay = validityDay;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }
}
