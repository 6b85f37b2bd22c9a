/*
 * Holds one activity row as plain text fields set by a JSON binder or by callers; it does no
 * parsing or checks, so dates, prices, the status and the counts all arrive and leave as Strings,
 * and any field not set stays null.
 */
package com.ixsanex.logic.home.model;

/**
 * One marketing activity of a shop, with its dates, prices and counts.
 */
public class ActivityBean {

    /**
     * ActivityDetailsBean has no matching field, so this row is where the activity's id is held.
     */
    private String id;
    private String createDate;
    private String activityName;
    private String activityStartDate;
    private String activityEndDate;
    /**
     * The unit and course prices are separate fields; neither is derived from the other here.
     */
    private String activityUnitPrice;
    private String activityCoursePrice;
    /**
     * Status kept as raw text; this class attaches no meaning to its values.
     */
    private String approveStatus;
    /**
     * Both counts are text, so a caller wanting numbers must parse them and handle null or
     * non-numeric input.
     */
    private String projectCount;
    private String expenseCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityUnitPrice() {
        return activityUnitPrice;
    }

    public void setActivityUnitPrice(String activityUnitPrice) {
        this.activityUnitPrice = activityUnitPrice;
    }

    public String getActivityCoursePrice() {
        return activityCoursePrice;
    }

    public void setActivityCoursePrice(String activityCoursePrice) {
        this.activityCoursePrice = activityCoursePrice;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public String getExpenseCount() {
        return expenseCount;
    }

    public void setExpenseCount(String expenseCount) {
        this.expenseCount = expenseCount;
    }
}
