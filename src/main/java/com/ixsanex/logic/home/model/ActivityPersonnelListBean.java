/*
 * Plain holder for one row of an activity's staff list; every field is a String set from outside,
 * and unset fields stay null.
 */
package com.ixsanex.logic.home.model;

/**
 * One staff member taking part in an activity, with their level and counts.
 */
public class ActivityPersonnelListBean {

    private String createDate;
    private String name;
    /**
     * Stored exactly as received; this class does not load or check it.
     */
    private String header;
    /**
     * Level is raw text, not ranked or compared here.
     */
    private String level;
    /**
     * The three counts are separate texts; no total is derived, so summing them needs parsing
     * first.
     */
    private String commentCount;
    private String orderCount;
    private String generalizeCount;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getGeneralizeCount() {
        return generalizeCount;
    }

    public void setGeneralizeCount(String generalizeCount) {
        this.generalizeCount = generalizeCount;
    }
}
