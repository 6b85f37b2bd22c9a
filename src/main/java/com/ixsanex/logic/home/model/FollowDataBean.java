/*
 * Two groups of fields share this type: id through five describe a staff member, while
 * tailRecordTime and tailRecordNum describe a day; nothing here ties the groups together or checks
 * which one is filled, and any field not set stays null.
 */
package com.ixsanex.logic.home.model;

/**
 * Follow-up figures of one staff member, or the follow-up count of one calendar day.
 */
public class FollowDataBean {

    private String id;
    private String name;
    private String header;
    /**
     * Counts are Strings, so a missing count is null rather than 0 and must be parsed before use.
     */
    private String customerCount;
    private String yesterday;
    private String today;
    /**
     * one, three and five are kept under those names; their meaning is fixed by whoever fills
     * them, not by this class.
     */
    private String one;
    private String three;
    private String five;
    /**
     * Time of the day row as text; no date type or format is enforced.
     */
    private String tailRecordTime;
    private String tailRecordNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getTailRecordTime() {
        return tailRecordTime;
    }

    public void setTailRecordTime(String tailRecordTime) {
        this.tailRecordTime = tailRecordTime;
    }

    public String getTailRecordNum() {
        return tailRecordNum;
    }

    public void setTailRecordNum(String tailRecordNum) {
        this.tailRecordNum = tailRecordNum;
    }
}
