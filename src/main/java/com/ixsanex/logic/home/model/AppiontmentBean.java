/*
 * Holds one appointment record as plain string properties: a record id, the customer's avatar and
 * name, the staff member's id and name, and the booked time. Each getter returns exactly what its
 * setter last stored, with no checks or conversion, so a field that was never set reads as null.
 */
package com.ixsanex.logic.home.model;

public class AppiontmentBean {

    /**
     * customerHeader : 商家客户头像
     * personnelName : 员工名字
     * makeTime : 预约时间
     * personnelId : 员工ID
     * customerName : 客户名字
     */

    private String id;
    private String customerHeader;
    private String personnelName;
    /**
     * makeTime is kept as text, so sorting appointments by time or doing date arithmetic on it
     * needs a parse first; nothing in this class formats or validates it.
     */
    private String makeTime;
    private String personnelId;
    private String customerName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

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
