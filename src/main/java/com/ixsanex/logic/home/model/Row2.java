/*
 * Holds one card-usage or consumption record. It covers the card type, card and project names, the
 * record type label, when it happened and who served, and the price, count and days used. It also
 * keeps the remaining count, days and balance, an operation field, a total price and a rows field.
 * Every value is a string stored and returned unchanged, so amounts must be parsed before
 * calculation, and unset fields read null.
 */
package com.ixsanex.logic.home.model;

public class Row2 {

    /**
     * cardType and cardTypeName are kept separately; nothing here maps one to the other.
     */
    private String cardType;
    private String cardProjectName;
    private String cardTypeName;
    private String recordTypeLabel;


    private String createTime;
    private String personnelName;
    private String personnelHeader;
    private String projectName;
    private String recordPrice;//使用价格(单位元）
    /**
     * Used and remaining values are independent fields, and the class derives neither from the
     * other. For example, setting recordNum to "3" leaves surplusNum as it was.
     */
    private String recordNum;//使用次数
    private String recordDay;//使用天数
    private String surplusNum;//剩余次数
    private String surplusDay;//剩余天数
    private String surplusPrice;//余额
    private String operation;

    /**
     * totalPrice and rows are declared after their accessors; field order does not matter to Java.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    private String totalPrice;
    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    /**
     * rows here is a single string, not a list, unlike the rows list in ShopAmountList.
     */
    private String rows;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(String recordPrice) {
        this.recordPrice = recordPrice;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public String getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(String recordDay) {
        this.recordDay = recordDay;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardProjectName() {
        return cardProjectName;
    }

    public void setCardProjectName(String cardProjectName) {
        this.cardProjectName = cardProjectName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getRecordTypeLabel() {
        return recordTypeLabel;
    }

    public void setRecordTypeLabel(String recordTypeLabel) {
        this.recordTypeLabel = recordTypeLabel;
    }
}
