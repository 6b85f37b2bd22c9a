/*
 * Describes one service project or course for display: its id and name, cost and course prices,
 * description, duration, a booking count and an image path. All values are strings stored as
 * given, so prices and durations need parsing before arithmetic, and unset fields read null.
 */
package com.ixsanex.logic.home.model;

public class OperationCaseDetail {

    /**
     * id : 项目ID
     * projectName : 项目名字
     * unitPrice : 成本价格
     * coursePrice : 课程价格
     * courseRemark : 课程描述
     * duration : 课程时长
     * orderCount : 1 客户预订数量（小于1则显示1）
     * filePath : 展示图片
     */

    private String id;
    private String projectName;
    /**
     * unitPrice and coursePrice are separate figures; the class keeps no relation between them,
     * such as a margin.
     */
    private String unitPrice;
    private String coursePrice;
    private String courseRemark;
    private String duration;
    /**
     * The count is stored and returned unchanged, so "0.4" stays "0.4"; this class applies no
     * lower bound of its own.
     */
    private String orderCount;
    private String filePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
