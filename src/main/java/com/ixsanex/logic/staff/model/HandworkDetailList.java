/*
 * Holds one row of handwork detail as five text fields. HandworkDetailsListParser fills a list of
 * these by turning each element of a response's data array into one instance through its setters,
 * then hands the list on as the result's extra object.
 */
package com.ixsanex.logic.staff.model;

public class HandworkDetailList {
    private String projectName;
    private String shopCustomerName;
    private String shopCustomerHeader;
    private String personnelName;
    /**
     * Kept as the raw string the server sends; nothing here parses or checks it as a date, so
     * formatting is left to whoever displays it.
     */
    private String expenseTime;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getShopCustomerHeader() {
        return shopCustomerHeader;
    }

    public void setShopCustomerHeader(String shopCustomerHeader) {
        this.shopCustomerHeader = shopCustomerHeader;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }
}
