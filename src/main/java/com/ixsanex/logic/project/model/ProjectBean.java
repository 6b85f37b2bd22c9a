/*
 * Holds one project row: its data fields as set, plus three boolean flags, select, old and
 * nowState. The flags all start false and change only through their setters. No setter checks or
 * alters its input.
 */
package com.ixsanex.logic.project.model;

/**
 * One project of a shop, with its prices, duration and picture, and the flags the pickers set.
 */
public class ProjectBean {

    /**
     * The id is an int here, unlike the text id of SelectPicBean.
     */
    private int id;
    private String projectName;
    private String filePath;
    private String unitPrice;
    private String coursePrice;
    /**
     * duration is text here but an int in PojectDetailsBean, so moving a value between the two
     * needs a parse.
     */
    private String duration;
    private String createDate;
    /**
     * The three flags are independent. Setting one never touches the others, so any rule linking
     * them is up to the caller.
     */
    private boolean select;
    private boolean old;
    private boolean nowState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOld() {
        return old;
    }

    public void setOld(boolean old) {
        this.old = old;
    }

    public boolean isNowState() {
        return nowState;
    }

    public void setNowState(boolean nowState) {
        this.nowState = nowState;
    }
}
