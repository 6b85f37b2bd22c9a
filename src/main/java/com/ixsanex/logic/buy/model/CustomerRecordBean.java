/*
 * Carries one order of a customer: creation date, order number, order and make times, price, a
 * price type, the staff member's name and the project name. Every field except priceType is a
 * string. All are read and set through plain accessors, and the class is not Serializable.
 */
package com.ixsanex.logic.buy.model;

/**
 * One order of a customer.
 */
public class CustomerRecordBean {

    private String createDate;
    private String orderNo;
    /**
     * createDate, orderTime and makeTime are three separate strings. None of them is parsed or
     * checked against another here.
     */
    private String orderTime;
    private String makeTime;
    /**
     * The price is text. Totalling orders means parsing each value and handling null or malformed
     * ones.
     */
    private String orderPrice;
    /**
     * priceType is the only int field and is 0 until set. Its values are not defined in this
     * class, so code reading it has to know which numbers the source sends.
     */
    private int priceType;
    private String personnelName;
    private String projectName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
