/*
 * Holds a monthly plan: its id, the month, the planned and finished performance and customer
 * totals, and an approval status code. Fields are private and reached only through plain getters
 * and setters, which store values as given. It implements Serializable, and all of its fields are
 * Strings.
 */
package com.ixsanex.logic.plan.model;

import java.io.Serializable;

public class PlanBean implements Serializable{

	/**
     * 计划ID
     */
    private String id;
    /**
      * 月份
     */
    private String month;
    /**
     * 计划业绩
     */
    private String planTotalPerformance;
    /**
     * 计划客数
     */
    private String planTotalIntroduce;
    /**
     * 完成业绩
     */
    private String finishTotalPerformance;
    /**
     * 完成客数
     */
    private String finishTotalIntroduce;
    /**
     * 0-新增日志审核中   1-审核成功   2-审核失败
     */
    private String approveStatus;


	/**
	 * Month is kept as text; nothing here checks its format.
	 */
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

	/**
	 * Returns the raw code string, so an approval check must compare text such as "1", not the
	 * number 1.
	 */
	public String getApproveStatus() {
		return approveStatus;
	}

	public void setApproveStatus(String approveStatus) {
		this.approveStatus = approveStatus;
	}

	public String getId() {
		return id;
	}

	/**
	 * The id is stored without checks, so null or empty values are accepted.
	 */
	public void setId(String id) {
		this.id = id;
	}
}
