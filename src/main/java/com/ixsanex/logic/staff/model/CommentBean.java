/*
 * Holds one comment as five text properties with no checks. Each setter stores its argument and
 * each getter returns it unchanged, so unset fields read as null.
 */
package com.ixsanex.logic.staff.model;

/**
 * One customer comment on a staff member.
 */
public class CommentBean {

    /**
     * createDate and commentTime are separate texts. Neither one is derived from the other here.
     */
    private String createDate;
    private String customerName;
    private String commentTime;
    private String content;
    /**
     * The header is text, held exactly as given.
     */
    private String customerHeader;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }
}
