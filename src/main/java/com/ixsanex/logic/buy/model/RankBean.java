/*
 * Plain data holder for one rank row, filled through its setters when RankParser or RankListParser
 * binds a reply into RankBean.
 */
package com.ixsanex.logic.buy.model;

/**
 * One customer rank of the shop, with its number of customers.
 */
public class RankBean {

    private String id;
    private String rank;
    /**
     * Kept as text like the other fields, so callers must parse it before doing arithmetic.
     */
    private String customerCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }
}
