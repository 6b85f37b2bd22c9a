package com.ixsanex.logic.home.model;

/**
 * One value of the shop sale statistics.
 */
public class Statistics {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
