/*
 * Holds the details of one customer as strings with plain accessors: name, phone, birthday,
 * header, rank name, remark and the name of the shop customer who referred them. It is
 * Serializable, so all seven fields go with it. It carries no customer id, so it does not identify
 * the customer by itself.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;

/**
 * Details of one customer: name, phone, birthday, avatar, rank and remark.
 */
public class CustomerDetailsBean implements Serializable {

    private String customerName;
    private String customerPhone;
    /**
     * The birthday is text, and no format is checked here.
     */
    private String customerBirthday;
    private String customerHeader;
    private String rankName;
    private String remark;
    /**
     * Only the referrer's name is held, not an id. It stays null until set.
     */
    private String referrerShopCustomerName;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReferrerShopCustomerName() {
        return referrerShopCustomerName;
    }

    public void setReferrerShopCustomerName(String referrerShopCustomerName) {
        this.referrerShopCustomerName = referrerShopCustomerName;
    }
}
