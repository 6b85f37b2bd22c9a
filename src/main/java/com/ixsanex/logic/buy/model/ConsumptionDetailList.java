/*
 * Holds one consumption detail entry: create time and date, staff name, a record count and a
 * record amount, all as strings with plain accessors.
 */
package com.ixsanex.logic.buy.model;

public class ConsumptionDetailList {
    /**
     * Fields have package access, so other classes in this package can bypass the accessors and
     * read or write them directly.
     */
    String createTime;
    String personnelName;
    String recordNum;
    String recordPrice;
    String createDate;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
