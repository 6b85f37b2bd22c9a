/*
 * Carries one shop's saved details for editing: sixteen strings with plain getters and setters,
 * nothing derived or checked.
 */
package com.ixsanex.logic.user.model;

/**
 * Details of one shop as shown in the shop edit form: names, contact, area, description and document images.
 */
public class ShopDetailsInfo {

    /**
     * shopName and shortName match the shopForm fields of the same names.
     */
    private String shopName;
    private String shortName;
    private String phone;
    /**
     * The three names are for display; the ids further down are kept separately and the class
     * never derives one from the other, so both must be set from the same reply.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * description is kept as plain text, with no length limit here.
     */
    private String description;
    /**
     * Image fields are strings here, while saveShop and updateShop take the licence and both ID
     * sides as File objects; only header has a string form field, in updateShop.
     */
    private String header;
    private String shopLicense;
    private String identityFront;
    private String identityBack;
    /**
     * provinceId, cityId and areaId match the form field names shopForm sends, so an edit can post
     * them back unchanged.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Text from the server about the audit; nothing here links it to the auth flag in ShopBean.
     */
    private String auditConclusion;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getShopLicense() {
        return shopLicense;
    }

    public void setShopLicense(String shopLicense) {
        this.shopLicense = shopLicense;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAuditConclusion() {
        return auditConclusion;
    }

    public void setAuditConclusion(String auditConclusion) {
        this.auditConclusion = auditConclusion;
    }
}
