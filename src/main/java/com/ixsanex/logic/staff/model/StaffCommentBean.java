/*
 * Holds a reputation breakdown as four string counts: a total plus good, middle and bad tallies.
 */
package com.ixsanex.logic.staff.model;

public class StaffCommentBean {

    /**
     * Nothing ties the total to the three parts. A caller wanting a share, such as good over
     * total, must parse both and guard against a zero or empty total.
     */
    private String totalReputation;
    private String goodReputation;
    private String middleReputation;
    private String badReputation;

    public String getTotalReputation() {
        return totalReputation;
    }

    public void setTotalReputation(String totalReputation) {
        this.totalReputation = totalReputation;
    }

    public String getGoodReputation() {
        return goodReputation;
    }

    public void setGoodReputation(String goodReputation) {
        this.goodReputation = goodReputation;
    }

    public String getMiddleReputation() {
        return middleReputation;
    }

    public void setMiddleReputation(String middleReputation) {
        this.middleReputation = middleReputation;
    }

    public String getBadReputation() {
        return badReputation;
    }

    public void setBadReputation(String badReputation) {
        this.badReputation = badReputation;
    }
}
