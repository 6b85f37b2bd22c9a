/*
 * Holds one staff member's identity, shop, level, contact and counts, plus a selection flag, as
 * plain properties. Because it implements Serializable and declares no serialVersionUID, Java
 * serialization uses one computed from the class shape. Adding or removing a field therefore
 * changes that value. Every setter stores its argument unchanged.
 */
package com.ixsanex.logic.staff.model;

import java.io.Serializable;

/**
 * One staff member of a shop, as listed and passed to the staff detail screens.
 */
public class StaffBean implements Serializable {

    /**
     * The id is an int, so it reads 0 when it was never set.
     */
    private int id;
    private String createDate;
    private String name;
    private String shortName;
    private String shopName;
    private String level;
    private String header;
    /**
     * orderCount is an int while customerCount is text, so the two need different handling when
     * they are shown or compared.
     */
    private int orderCount;
    private String phone;
    private String customerCount;
    /**
     * The selection flag starts false and is serialized along with the data fields.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(String customerCount) {
        this.customerCount = customerCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
