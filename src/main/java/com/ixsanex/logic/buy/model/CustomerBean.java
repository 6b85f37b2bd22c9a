/*
 * Carries the details of one customer for the old customer screens. Id, name, header, phone,
 * birthday, rank name and a staff member's name are all strings with plain accessors. Unlike
 * CustomerBeanNew and CustomerDetailsBean, it does not implement Serializable, so it cannot go
 * into a Bundle as a Serializable extra.
 */
package com.ixsanex.logic.buy.model;

/**
 * Details of one customer as the old customer screens show them.
 */
public class CustomerBean {

    private String customerId;
    private String customerName;
    private String customerHeader;
    private String phone;
    /**
     * The birthday is kept as text, and no format is checked here.
     */
    private String birthday;
    private String rankName;
    /**
     * Only the staff member's name is held, not an id. The staff member cannot be looked up from
     * this object alone.
     */
    private String personnelName;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }
}
