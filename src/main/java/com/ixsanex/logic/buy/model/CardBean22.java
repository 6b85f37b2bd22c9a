/*
 * Same shape as CardBean2, but its entries are CardBean33 and the list property is named list.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;
import java.util.List;

public class CardBean22 implements Serializable {


    private String monthTime;
    private String price;
    /**
     * Kept by reference with no copy, and null until set.
     */
    private List<CardBean33> list;

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<CardBean33> getList() {
        return list;
    }

    public void setList(List<CardBean33> list) {
        this.list = list;
    }
}
