/*
 * Holds one makeTime string with plain accessors; no parsing or validation happens here.
 */
package com.ixsanex.logic.buy.model;

public class MakeTimeBean {
    private String makeTime;

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }
}
