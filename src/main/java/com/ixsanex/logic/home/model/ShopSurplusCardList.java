package com.ixsanex.logic.home.model;

import java.util.List;

/**
 * The cards of one card type that have a balance left, with their count.
 */
public class ShopSurplusCardList {

    private String totalNum;
    private List<Rows> rows;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }
}
