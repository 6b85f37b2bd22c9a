/*
 * Holds one sold project's name, picture path, duration, price and order count as five text
 * properties. Each one is stored and returned unchanged.
 */
package com.ixsanex.logic.staff.model;

/**
 * One project a staff member sold, with its price, duration and order count.
 */
public class SalesProjectDetailBean {

    private String projectName;
    private String filePath;
    /**
     * duration is text here, as in ProjectBean, but unlike the int in PojectDetailsBean.
     */
    private String duration;
    private String unitPrice;
    /**
     * The order count is text, so it isn't multiplied with unitPrice or summed anywhere in this
     * class.
     */
    private String orderCount;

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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
