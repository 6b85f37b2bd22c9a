package com.ixsanex.logic.home.model;

/**
 * The total number of customers of a shop.
 */
public class CustomerTotalNum {

    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
