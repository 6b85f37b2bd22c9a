/*
 * Serializable group of CardBean3 entries tagged with monthTime and price strings.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;
import java.util.List;

public class CardBean2 implements Serializable {

    private String monthTime;
    private String price;
    /**
     * Stored and returned by reference without copying, so edits made through the caller's list
     * show here; null until set.
     */
    private List<CardBean3> shopCustomerCardDtos;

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

    public List<CardBean3> getShopCustomerCardDtos() {
        return shopCustomerCardDtos;
    }

    public void setShopCustomerCardDtos(List<CardBean3> shopCustomerCardDtos) {
        this.shopCustomerCardDtos = shopCustomerCardDtos;
    }
}
