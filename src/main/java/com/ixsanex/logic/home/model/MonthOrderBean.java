/*
 * Carries one order row as five text properties with no checks. Each setter stores its argument
 * unchanged and each getter returns it, so fields that were never set read as null.
 */
package com.ixsanex.logic.home.model;

/**
 * One order of the month; orderNo opens its details, createDate is the paging cursor.
 */
public class MonthOrderBean {

    private String reserveName;
    private String projectName;
    private String makeTime;
    private String orderNo;
    /**
     * This is only text. Nothing here compares or parses it, so any ordering or paging built on it
     * depends on the caller.
     */
    private String createDate;

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
