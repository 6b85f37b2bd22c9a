/*
 * Holds one record of card use for display: time, staff name and header, project, card type and
 * card project names, the amounts, counts and days recorded and remaining, an operation string and
 * a remark. Every value is a String passed through the accessors unchanged, so numbers must be
 * parsed by the caller. Unlike CardBean, it is not Serializable.
 */
package com.ixsanex.logic.buy.model;

public class CusContBean {
    private String createTime;
    private String personnelName;
    private String projectName;
    private String recordPrice;
    private String surplusPrice;
    private String cardTypeName;
    private String cardProjectName;
    private String personnelHeader;
    private String remark;

    /**
     * The count and day pairs sit beside the amount pair above, and none is derived from another
     * here, so remaining values must be supplied rather than computed; for example, setting
     * recordNum does not change surplusNum.
     */
    private String recordNum;
    private String recordDay;
    private String surplusNum;
    private String surplusDay;
    /**
     * operation is free text stored as given; nothing here restricts it to known values.
     */
    private String operation;
    /**
     * CardType begins with a capital like CardBean's field, so setCardType assigns it without this
     * and getter-based tools see the property cardType; it is independent of cardTypeName.
     */
    private String CardType;

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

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

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
