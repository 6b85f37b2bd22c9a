/*
 * Carries two figures as strings, orderCount and projectCount. The sample orderCount of 0.7 shows
 * it can be fractional, so it must be parsed as a decimal, not an integer.
 */
package com.ixsanex.logic.home.model;

public class NewProBean {

    /**
     * orderCount : 0.7
     * projectCount : 1
     */

    private String orderCount;
    private String projectCount;

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }
}
