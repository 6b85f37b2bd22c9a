/*
 * Wraps a single booked-time string with a getter and setter; the value is stored unchanged and
 * reads null until set.
 */
package com.ixsanex.logic.home.model;

/**
 * 预约时间
 */

public class MakeTime {

    private String makeTime;

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }
}
