/*
 * Holds one history row as the server sends it; all six fields are strings, so amounts and times
 * keep the server's formatting and nothing is parsed or checked.
 */
package com.ixsanex.logic.user.model;

/**
 * One row of the account history: an income (operation "0") or a withdrawal (operation "1").
 */
public class AccountRecordMoneyBean {

    private String id;
    private String recordName;
    private String recordTime;
    private String price;
    /**
     * Text, not a number, so code telling income from withdrawal must compare it with the strings
     * "0" and "1".
     */
    private String operation;
    /**
     * Separate from recordTime; the class sets neither from the other.
     */
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
