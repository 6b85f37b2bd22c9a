/*
 * Holds one row of an employee's daily summary, with the day's performance, deals, person and
 * creation time. Every value is kept as a String behind a plain getter and setter.
 */
package com.ixsanex.logic.plan.model;

/**
 * This class is not Serializable, unlike PlanBean and StaffSummeryDetailBean.
 */
public class EmployeeSummaryBean{

	/**
	 * The id has no accessor-side checks; null or duplicate values are stored as given.
	 */
	String id;
	String dayPerformance;//当日业绩
    String transaction;//成交
    String personnelName;//人员名称
    String personnelHeader;//人员头像
    String createDate;//创建时间

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDayPerformance() {
		return dayPerformance;
	}

	public void setDayPerformance(String dayPerformance) {
		this.dayPerformance = dayPerformance;
	}

	public String getTransaction() {
		return transaction;
	}

	public void setTransaction(String transaction) {
		this.transaction = transaction;
	}

	public String getPersonnelName() {
		return personnelName;
	}

	public void setPersonnelName(String personnelName) {
		this.personnelName = personnelName;
	}

	public String getPersonnelHeader() {
		return personnelHeader;
	}

	public void setPersonnelHeader(String personnelHeader) {
		this.personnelHeader = personnelHeader;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
