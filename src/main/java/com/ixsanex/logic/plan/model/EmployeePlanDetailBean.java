/*
 * Carries one customer's line in a plan detail: the customer id, name, header and rank name, plus
 * the planned performance and introduction figures. All of them are unchecked strings with plain
 * accessors.
 */
package com.ixsanex.logic.plan.model;

/**
 * Unlike EmployeePlanBean, this class does not implement Serializable, so Java object
 * serialization rejects it.
 */
public class EmployeePlanDetailBean {

    String customerId;
    String customerName;
    String customerHeader;
    String rankName;
    /**
     * Plan figures are strings, so an empty or non-numeric value is stored exactly as given.
     */
    String planPerformance;
    String planIntroduce;

	public String getPlanPerformance() {
		return planPerformance;
	}

	public void setPlanPerformance(String planPerformance) {
		this.planPerformance = planPerformance;
	}

	public String getPlanIntroduce() {
		return planIntroduce;
	}

	public void setPlanIntroduce(String planIntroduce) {
		this.planIntroduce = planIntroduce;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerHeader() {
		return customerHeader;
	}

	public void setCustomerHeader(String customerHeader) {
		this.customerHeader = customerHeader;
	}

	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

}
