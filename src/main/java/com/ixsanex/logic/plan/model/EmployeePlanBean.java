/*
 * Holds one employee's monthly plan entry as text: the planned and finished totals for performance
 * and introductions, the approval status, the person's name and header, and the creation date.
 * Every field is a String with a plain getter and setter and no checks, so totals and dates stay
 * in whatever text form they were set with. The class implements Serializable, and String fields
 * satisfy Java serialization.
 */
package com.ixsanex.logic.plan.model;

import java.io.Serializable;

public class EmployeePlanBean implements Serializable{

	/**
	 * Fields are package-private, so classes in this package can read and write them without the
	 * accessors.
	 */
	String id;
	String month;
    /**
     * Totals are text, so convert them before comparing or summing; as strings "9" sorts after
     * "10".
     */
    String planTotalPerformance;
    String planTotalIntroduce;
    String finishTotalPerformance;
    String finishTotalIntroduce;
    /**
     * The status is a free string; nothing here limits it to a fixed set of values.
     */
    String approveStatus;
    String personnelName;
    String personnelHeader;
    String createDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPlanTotalPerformance() {
		return planTotalPerformance;
	}

	public void setPlanTotalPerformance(String planTotalPerformance) {
		this.planTotalPerformance = planTotalPerformance;
	}

	public String getPlanTotalIntroduce() {
		return planTotalIntroduce;
	}

	public void setPlanTotalIntroduce(String planTotalIntroduce) {
		this.planTotalIntroduce = planTotalIntroduce;
	}

	public String getFinishTotalPerformance() {
		return finishTotalPerformance;
	}

	public void setFinishTotalPerformance(String finishTotalPerformance) {
		this.finishTotalPerformance = finishTotalPerformance;
	}

	public String getFinishTotalIntroduce() {
		return finishTotalIntroduce;
	}

	public void setFinishTotalIntroduce(String finishTotalIntroduce) {
		this.finishTotalIntroduce = finishTotalIntroduce;
	}

	public String getApproveStatus() {
		return approveStatus;
	}

	public void setApproveStatus(String approveStatus) {
		this.approveStatus = approveStatus;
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
