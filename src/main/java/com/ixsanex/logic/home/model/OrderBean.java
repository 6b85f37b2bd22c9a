/*
 * Gathers the fourteen text properties of one order so that a single object can be filled and read
 * back. OrderDetailsParser fills it from a response's "data" member, and fastjson matches each
 * JSON key to the setter of the same name. Each setter stores its argument unchanged and each
 * getter returns it. There are no checks, no derived values and no defaults other than null.
 */
package com.ixsanex.logic.home.model;

/**
 * Details of one order: the project, its price and the reservation.
 */
public class OrderBean {

    private String filePath;
    private String projectName;
    /**
     * Held as text, not as an enum, so whatever value arrives is kept as it is.
     */
    private String priceType;
    /**
     * This is text here, while PojectDetailsBean keeps duration as an int. Callers can't assume
     * one type across the beans.
     */
    private String duration;
    /**
     * All the price fields are strings, so no arithmetic or rounding happens in this class.
     */
    private String unitPrice;
    private String courseRemark;
    private String coursePrice;
    /**
     * The order price is stored as given. It isn't computed from unitPrice or coursePrice, so the
     * three can disagree without anything here noticing.
     */
    private String orderPrice;
    private String reserveName;
    private String reservePhone;
    private String modeName;
    /**
     * makeTime and orderTime are two separate texts. Neither one is derived from the other.
     */
    private String makeTime;
    private String orderTime;
    private String modeIcon;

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

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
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

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getModeIcon() {
        return modeIcon;
    }

    public void setModeIcon(String modeIcon) {
        this.modeIcon = modeIcon;
    }
}
