/*
 * Carries the fields of one income detail as strings, read and written only through plain getters
 * and setters.
 */
package com.ixsanex.logic.user.model;

/**
 * Details of one income record of the account.
 */
public class IncomeRecordDetailsBean {

    /**
     * price, projectPrice and brokerage are three separate strings; nothing here computes one from
     * the others, so the server's figures are shown as they arrive.
     */
    private String price;
    private String personnelName;
    private String createTime;
    /**
     * paymentNo is a string, so long reference numbers keep leading zeros and all their digits.
     */
    private String paymentNo;
    private String projectPrice;
    private String brokerage;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }
}
