package com.ixsanex.logic.home.model;

import java.util.List;

/**
 * The card records of one card type for a month, with their total price.
 */
public class ShopPerformanceList {

    private String totalPrice;
    private List<Row2> rows;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<Row2> getRows() {
        return rows;
    }

    public void setRows(List<Row2> rows) {
        this.rows = rows;
    }
}
