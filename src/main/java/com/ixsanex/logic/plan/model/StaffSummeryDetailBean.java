/*
 * Holds the detail of one staff daily summary tied to a plan. Besides the same day fields as
 * EmployeeSummaryDetailBean, it stores its own id and the planId of the plan it belongs to. Fields
 * are private Strings behind plain accessors with no validation. The class implements
 * Serializable, and every field is a String.
 */
package com.ixsanex.logic.plan.model;

import java.io.Serializable;

/**
 * Being Serializable, instances can go through Java object serialization, which the
 * non-serializable summary beans cannot.
 */
public class StaffSummeryDetailBean implements Serializable{

	/**
	 * The summary's own id, kept separate from planId; the two are unrelated strings here.
	 */
	private String id;
	/**
     * 计划ID
     */
    private String planId;
    /**
     * 日期
     */
    private String day;
    /**
     * 当日业绩
     */
    private String dayPerformance;
    /**
     * 当日开支
     */
    private String dayExpend;
    /**
     * 当日客数
     */
    private String dayOrder;
    /**
     * 新客体验介绍
     */
    private String newExperienceIntroduce;
    /**
     * 新客体验开发
     */
    private String newExperienceDevelop;
    /**
     * 新客成交介绍
     */
    private String newTransactionIntroduce;
    /**
     * 新客成交开发
     */
    private String newTransactionDevelop;
    /**
     * 总结
     */
    private String summary;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * planId is the only field linking a day's summary to a plan; nothing here checks that it
	 * names an existing plan.
	 */
	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	/**
	 * The day is stored as text, so sorting by it only matches date order if every value uses the
	 * same zero-padded format.
	 */
	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getDayPerformance() {
		return dayPerformance;
	}

	public void setDayPerformance(String dayPerformance) {
		this.dayPerformance = dayPerformance;
	}

	public String getDayExpend() {
		return dayExpend;
	}

	/**
	 * Spending is text like the other figures, so a value such as "12.50" is stored without
	 * rounding or parsing.
	 */
	public void setDayExpend(String dayExpend) {
		this.dayExpend = dayExpend;
	}

	public String getDayOrder() {
		return dayOrder;
	}

	public void setDayOrder(String dayOrder) {
		this.dayOrder = dayOrder;
	}

	public String getNewExperienceIntroduce() {
		return newExperienceIntroduce;
	}

	public void setNewExperienceIntroduce(String newExperienceIntroduce) {
		this.newExperienceIntroduce = newExperienceIntroduce;
	}

	public String getNewExperienceDevelop() {
		return newExperienceDevelop;
	}

	public void setNewExperienceDevelop(String newExperienceDevelop) {
		this.newExperienceDevelop = newExperienceDevelop;
	}

	public String getNewTransactionIntroduce() {
		return newTransactionIntroduce;
	}

	public void setNewTransactionIntroduce(String newTransactionIntroduce) {
		this.newTransactionIntroduce = newTransactionIntroduce;
	}

	public String getNewTransactionDevelop() {
		return newTransactionDevelop;
	}

	public void setNewTransactionDevelop(String newTransactionDevelop) {
		this.newTransactionDevelop = newTransactionDevelop;
	}

	public String getSummary() {
		return summary;
	}

	/**
	 * The summary is free text; an empty or null value is stored as given.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}
}
