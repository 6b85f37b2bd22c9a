package com.ixsanex.ui.home.today.adapter;

/**
 * One cell of the appointment grid: a time slot of one staff member's column and the names of the
 * customers booked in it ("" when free).
 */
public class LayBean {

    private String makeTime;
    private String customerNames;

    public LayBean(String makeTime, String customerNames) {
        this.makeTime = makeTime;
        this.customerNames = customerNames;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public String getCustomerNames() {
        return customerNames;
    }
}
