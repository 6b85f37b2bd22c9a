/*
 * Holds one bar of a visit-frequency breakdown as two text fields, with no checks on either.
 */
package com.ixsanex.logic.home.model;

/**
 * The number of customers in one visit-frequency group (customerType "1" to "4").
 */
public class ExpendStatisticslist {

    private String customerType;
    /**
     * A count held as a String, so a missing value is null rather than zero.
     */
    private String totalNum;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
