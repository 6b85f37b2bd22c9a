/*
 * Carries one project a customer bought: a creation date, a file path, the project name and two
 * prices. All are strings with plain accessors, and the class is not Serializable.
 */
package com.ixsanex.logic.buy.model;

/**
 * One project a customer has bought.
 */
public class CustomerProjectBean {

    private String createDate;
    private String filePath;
    private String projectName;
    /**
     * unitPrice and coursePrice are separate text values. Nothing here parses either one or
     * relates them, so any sum or comparison must parse them first.
     */
    private String unitPrice;
    private String coursePrice;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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
}
