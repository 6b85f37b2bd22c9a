package com.ixsanex.logic.home.model;

/**
 * One point of the month chart (XiaoHaoView): its value as text and where the chart draws it.
 */
public class YeJiBean {
    private String code;
    private int x;
    private int y;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
