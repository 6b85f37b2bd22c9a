/*
 * Holds one expense entry: create time, card type and card project names, staff name and amount,
 * all as strings passed through unchanged.
 */
package com.ixsanex.logic.buy.model;

public class NearestExpend {
    private String createTime;
    private String cardTypeName;
    private String cardProjectName;
    private String personnelName;
    private String recordPrice;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardProjectName() {
        return cardProjectName;
    }

    public void setCardProjectName(String cardProjectName) {
        this.cardProjectName = cardProjectName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    /**
     * 消费金额
     */
    public void setRecordPrice(String recordPrice) {
        // Stores the amount text as given, so a value like 12.50 stays a string and any total
        // needs the caller to parse it.
        this.recordPrice = recordPrice;
    }
}
