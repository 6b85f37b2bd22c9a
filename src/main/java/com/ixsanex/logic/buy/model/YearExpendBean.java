/*
 * Wraps a single recordPrice string; the amount stays text and is not parsed here.
 */
package com.ixsanex.logic.buy.model;

public class YearExpendBean {
    private String recordPrice;

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }
}
