/*
 * Plain holder for one entry of a performance detail list, with eight text fields and a getter and
 * setter for each. Nothing is computed, checked or converted, so every value stays as the string
 * the caller or the JSON mapper supplied.
 */
package com.ixsanex.logic.staff.model;

/**
 * 业绩列表-详情
 */
public class PerformanceDetailListBean {
    private String projectName;
    private String cardTypeName;
    /**
     * Kept as text rather than a number, so totalling entries needs parsing and a plan for null or
     * empty values.
     */
    private String totalPerformance;
    /**
     * createTime and expenseTime are separate string fields; the class neither relates nor orders
     * them, and neither is parsed as a date.
     */
    private String createTime;
    private String personnelName;
    private String personnelHeader;
    private String recordTypeLabel;
    private String expenseTime;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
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

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getRecordTypeLabel() {
        return recordTypeLabel;
    }

    public void setRecordTypeLabel(String recordTypeLabel) {
        this.recordTypeLabel = recordTypeLabel;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }
}
