/*
 * Holds the detail of one daily summary: the date, the day's performance, spending and customer
 * count, four new-customer counts and a free-text summary. Every value is a String with a plain
 * getter and setter and no validation. It carries no id or planId, unlike StaffSummeryDetailBean,
 * which has the same day fields.
 */
package com.ixsanex.logic.plan.model;

public class EmployeeSummaryDetailBean {

    /**
     * The date is kept as text in whatever format it was set with; nothing here parses it.
     */
    String day;//日期
    String dayPerformance;//当日业绩
    String dayExpend;//当日开支
    String dayOrder;//当日客数
    /**
     * The four new-customer counts split along two axes, experience or transaction and introduce
     * or develop, and each is stored separately as a string.
     */
    String newExperienceIntroduce;//新客体验介绍
    String newExperienceDevelop;//新客体验开发
    String newTransactionIntroduce;//新客成交介绍
    String newTransactionDevelop;//新客成交开发
    /**
     * The summary is free text with no length limit here.
     */
    String summary;//总结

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

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
