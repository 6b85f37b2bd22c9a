/*
 * Holds the results of a store capacity calculation as thirteen text values covering day, month
 * and year periods. The class does no arithmetic: every figure is stored and returned exactly as
 * given. Values come in either all at once through the thirteen-argument constructor, or one at a
 * time through setters after the empty constructor. Because every field is a String, parsing into
 * numbers, and any relation between the day, month and year figures, is left to the code that
 * fills or reads the bean.
 */
package com.ixsanex.logic.home.model;

import java.io.Serializable;

public class StoreCapacityCalculationBean implements Serializable {
    /**
     * dayBunkCapacity : 台位容量
     * dayOperateProjectCount : 项目操作次数
     * dayPersonnelOperateCount : 人员操作次数
     * monthPersonnelOperateCount : 人员操作次数
     * monthOperateProjectCount : 项目操作次数
     * monthPersonnelCustomerCount : 人员服务客户量
     * monthPersonnelTookeenCount : 人员开卡量
     * yearPersonnelTookeenCount : 人员开卡量
     * yearPersonnelTurnover : 人员产值
     * yearShopTurnover : 门店产值
     * yearShopMaxTurnover : 门店最大营业额
     * dayShopCustomerCount : 日客流量
     * monthShopTurnover :  月营业额
     */

    private String dayBunkCapacity;
    /**
     * Like every field here, this is kept as text, so any string is accepted unchecked. A field
     * that is never assigned stays null until a setter or the full constructor sets it.
     */
    private String dayOperateProjectCount;
    private String dayPersonnelOperateCount;
    /**
     * The two month operate counts are declared project first, personnel second, which is the
     * reverse of the order in the field list above. The full constructor follows this declared
     * order, not the listed one.
     */
    private String monthOperateProjectCount;
    private String monthPersonnelOperateCount;
    private String monthPersonnelCustomerCount;
    private String monthPersonnelTookeenCount;
    private String yearPersonnelTookeenCount;
    private String yearPersonnelTurnover;
    private String yearShopTurnover;
    /**
     * Nothing ties this maximum to yearShopTurnover, so the bean accepts a maximum lower than the
     * yearly figure.
     */
    private String yearShopMaxTurnover;
    /**
     * This day field is declared after the year fields, away from the other day values, so it is
     * the twelfth constructor argument, not the fourth.
     */
    private String dayShopCustomerCount;
    private String monthShopTurnover;


    /**
     * Leaves all thirteen fields null. Code that builds the bean this way must call each setter it
     * needs, or the matching getters return null.
     */
    public StoreCapacityCalculationBean() {
    }

    /**
     * Assigns each argument to the field of the same name. All thirteen parameters are Strings, so
     * two figures passed in swapped positions, for example the month project and month personnel
     * counts, still compile and are silently stored under each other's names.
     */
    public StoreCapacityCalculationBean(String dayBunkCapacity, String dayOperateProjectCount, String dayPersonnelOperateCount, String monthOperateProjectCount, String monthPersonnelOperateCount, String monthPersonnelCustomerCount, String monthPersonnelTookeenCount, String yearPersonnelTookeenCount, String yearPersonnelTurnover, String yearShopTurnover, String yearShopMaxTurnover, String dayShopCustomerCount, String monthShopTurnover) {
        this.dayBunkCapacity = dayBunkCapacity;
        this.dayOperateProjectCount = dayOperateProjectCount;
        this.dayPersonnelOperateCount = dayPersonnelOperateCount;
        this.monthOperateProjectCount = monthOperateProjectCount;
        this.monthPersonnelOperateCount = monthPersonnelOperateCount;
        this.monthPersonnelCustomerCount = monthPersonnelCustomerCount;
        this.monthPersonnelTookeenCount = monthPersonnelTookeenCount;
        this.yearPersonnelTookeenCount = yearPersonnelTookeenCount;
        this.yearPersonnelTurnover = yearPersonnelTurnover;
        this.yearShopTurnover = yearShopTurnover;
        this.yearShopMaxTurnover = yearShopMaxTurnover;
        this.dayShopCustomerCount = dayShopCustomerCount;
        this.monthShopTurnover = monthShopTurnover;
    }

    /**
     * Lists every field in declaration order with its value in single quotes. A null field prints
     * as 'null' because string concatenation renders a null reference that way, so an unset value
     * looks the same as a stored string reading null.
     */
    @Override
    public String toString() {
        return "StoreCapacityCalculationBean{" +
                "dayBunkCapacity='" + dayBunkCapacity + '\'' +
                ", dayOperateProjectCount='" + dayOperateProjectCount + '\'' +
                ", dayPersonnelOperateCount='" + dayPersonnelOperateCount + '\'' +
                ", monthOperateProjectCount='" + monthOperateProjectCount + '\'' +
                ", monthPersonnelOperateCount='" + monthPersonnelOperateCount + '\'' +
                ", monthPersonnelCustomerCount='" + monthPersonnelCustomerCount + '\'' +
                ", monthPersonnelTookeenCount='" + monthPersonnelTookeenCount + '\'' +
                ", yearPersonnelTookeenCount='" + yearPersonnelTookeenCount + '\'' +
                ", yearPersonnelTurnover='" + yearPersonnelTurnover + '\'' +
                ", yearShopTurnover='" + yearShopTurnover + '\'' +
                ", yearShopMaxTurnover='" + yearShopMaxTurnover + '\'' +
                ", dayShopCustomerCount='" + dayShopCustomerCount + '\'' +
                ", monthShopTurnover='" + monthShopTurnover + '\'' +
                '}';
    }

    /**
     * The getters and setters copy the reference straight through, with no parsing, trimming or
     * range checks.
     */
    public String getDayBunkCapacity() {
        return dayBunkCapacity;
    }

    public void setDayBunkCapacity(String dayBunkCapacity) {
        this.dayBunkCapacity = dayBunkCapacity;
    }

    public String getDayOperateProjectCount() {
        return dayOperateProjectCount;
    }

    public void setDayOperateProjectCount(String dayOperateProjectCount) {
        this.dayOperateProjectCount = dayOperateProjectCount;
    }

    public String getDayPersonnelOperateCount() {
        return dayPersonnelOperateCount;
    }

    public void setDayPersonnelOperateCount(String dayPersonnelOperateCount) {
        this.dayPersonnelOperateCount = dayPersonnelOperateCount;
    }

    public String getMonthOperateProjectCount() {
        return monthOperateProjectCount;
    }

    public void setMonthOperateProjectCount(String monthOperateProjectCount) {
        this.monthOperateProjectCount = monthOperateProjectCount;
    }

    public String getMonthPersonnelOperateCount() {
        return monthPersonnelOperateCount;
    }

    public void setMonthPersonnelOperateCount(String monthPersonnelOperateCount) {
        this.monthPersonnelOperateCount = monthPersonnelOperateCount;
    }

    public String getMonthPersonnelCustomerCount() {
        return monthPersonnelCustomerCount;
    }

    public void setMonthPersonnelCustomerCount(String monthPersonnelCustomerCount) {
        this.monthPersonnelCustomerCount = monthPersonnelCustomerCount;
    }

    public String getMonthPersonnelTookeenCount() {
        return monthPersonnelTookeenCount;
    }

    public void setMonthPersonnelTookeenCount(String monthPersonnelTookeenCount) {
        this.monthPersonnelTookeenCount = monthPersonnelTookeenCount;
    }

    public String getYearPersonnelTookeenCount() {
        return yearPersonnelTookeenCount;
    }

    public void setYearPersonnelTookeenCount(String yearPersonnelTookeenCount) {
        this.yearPersonnelTookeenCount = yearPersonnelTookeenCount;
    }

    public String getYearPersonnelTurnover() {
        return yearPersonnelTurnover;
    }

    public void setYearPersonnelTurnover(String yearPersonnelTurnover) {
        this.yearPersonnelTurnover = yearPersonnelTurnover;
    }

    public String getYearShopTurnover() {
        return yearShopTurnover;
    }

    public void setYearShopTurnover(String yearShopTurnover) {
        this.yearShopTurnover = yearShopTurnover;
    }

    public String getYearShopMaxTurnover() {
        return yearShopMaxTurnover;
    }

    public void setYearShopMaxTurnover(String yearShopMaxTurnover) {
        this.yearShopMaxTurnover = yearShopMaxTurnover;
    }

    public String getDayShopCustomerCount() {
        return dayShopCustomerCount;
    }

    public void setDayShopCustomerCount(String dayShopCustomerCount) {
        this.dayShopCustomerCount = dayShopCustomerCount;
    }

    public String getMonthShopTurnover() {
        return monthShopTurnover;
    }

    /**
     * This is the last constructor argument and the last entry that toString prints.
     */
    public void setMonthShopTurnover(String monthShopTurnover) {
        this.monthShopTurnover = monthShopTurnover;
    }
}
