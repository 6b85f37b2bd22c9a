/*
 * Carries one card of a customer for the old card tab. Id, name, type name, approval status, total
 * and remaining counts, total and remaining prices and a validity time are all strings with plain
 * accessors. It does not implement Serializable.
 */
package com.ixsanex.logic.buy.model;

/**
 * One card of a customer as the old card tab shows it.
 */
public class CustomerCardBean {

    private String id;
    private String name;
    private String cardTypeName;
    /**
     * The approval status is raw text. Nothing here maps it to a label or checks which values it
     * may take.
     */
    private String approveStatus;
    /**
     * The totals and remainders come in string pairs: totalNum with surplusNum, and totalPrice
     * with surplusPrice. Any arithmetic needs both values parsed first; for example, used = "10" −
     * "3" = 7. Nothing here checks that the remainder stays within the total.
     */
    private String totalNum;
    private String surplusNum;
    private String totalPrice;
    private String surplusPrice;
    /**
     * The validity time is text, and no format is checked here.
     */
    private String validityTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }
}
