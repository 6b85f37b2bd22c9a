/*
 * Carries three strings for an appointment (the booked time, a staff id and a customer name)
 * through plain getters and setters that store and return values unchanged, leaving any unset
 * field null.
 */
package com.ixsanex.logic.home.model;

public class AppointmentBean {

    private String makeTime;
    private String personnelId;
    private String customerName;

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
