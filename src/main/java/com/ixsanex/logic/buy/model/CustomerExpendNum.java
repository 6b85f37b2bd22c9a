/*
 * Wraps a single recordNum string with plain accessors; the value is not parsed or checked.
 */
package com.ixsanex.logic.buy.model;

public class CustomerExpendNum {
    private String recordNum;

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
