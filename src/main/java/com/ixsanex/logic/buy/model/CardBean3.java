package com.ixsanex.logic.buy.model;

import java.io.Serializable;

/**
 * One expense in a month of the customer card record.
 */
public class CardBean3 implements Serializable {

    private String cardTypeName;
    private String expenseTime;
    private String personnelHeader;
    private String personnelName;
    private String projectName;
    private String recordPrice;
    private String recordStatusLabel;

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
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

    public String getRecordStatusLabel() {
        return recordStatusLabel;
    }

    public void setRecordStatusLabel(String recordStatusLabel) {
        this.recordStatusLabel = recordStatusLabel;
    }
}
