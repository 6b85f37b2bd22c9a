/*
 * Holds one shop row for the list: the server's fields plus a select flag, all read and written
 * through plain accessors with no checks.
 */
package com.ixsanex.logic.user.model;

/**
 * One shop of the merchant in the shop list, with its audit state (auth 0 auditing, 1 passed, 2 rejected).
 */
public class ShopBean {

    private String id;
    /**
     * An int, so an unset or missing auth reads as 0, the same value as the auditing state.
     */
    private int auth;
    private String shopName;
    private String shortName;
    private String header;
    private String address;
    private String phone;
    /**
     * Both counts are strings, so sorting or adding them needs a parse first.
     */
    private String personnelCount;
    private String projectCount;
    /**
     * UI-only flag, false by default; nothing here ties it to other rows, so several shops can be
     * selected at once unless the caller prevents it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPersonnelCount() {
        return personnelCount;
    }

    public void setPersonnelCount(String personnelCount) {
        this.personnelCount = personnelCount;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
