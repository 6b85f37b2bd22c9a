/*
 * Holds one customer card record together with list-screen state: project and card type details,
 * day, count and stored-value balances, satisfaction, approval status, staff and customer names,
 * plus selection flags and a position. Nearly every value is a String, including days, counts and
 * amounts, so any arithmetic or comparison needs the caller to parse it first. The accessors only
 * store and return fields, with no checks or conversions. The class is Serializable, so instances
 * can go through Java serialization.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing a field changes it, and data serialized from the older shape will no longer read back.
 */
public class CardBean implements Serializable {
    /**
     * value, label and id are separate strings, and this class keeps no link between them.
     */
    private String value;
    private String label;
    private String id;
    /**
     * Primitive flag, false until set; its accessor uses the is prefix, giving the bean property
     * ifExist.
     */
    private boolean ifExist;
    private String projectId;
    private String projectName;
    //卡类型
    private String CardType;
    /**
     * CardType and CardTypeName begin with capitals, so their setters assign them without this,
     * because the lower-case parameter names do not shadow the fields; getter-based tools see the
     * properties as cardType and cardTypeName.
     */
    private String CardTypeName;
    //有效天数
    private String validityDay;
    //剩余天数
    private String surplusDay;
    //已使用天数
    private String userDay;
    //有效期至
    private String validityTime;
    //开卡日期
    private String openCardTime;
    //计次总次数
    private String totalNum;
    //计次剩余次数
    private String surplusNum;
    //计次已使用次数
    private String userNum;
    //储值总金额
    private String totalPrice;
    //储值剩余金额
    private String surplusPrice;
    //储值已使用金额
    private String userPrice;
    //满意度
    private String satisficint;
    //审批状态
    private String approveStatus;
    /**
     * shopCustomerName, shopCustomerHeader, personnelName and personnelId are independent strings;
     * setting a name does not fill in its id or header.
     */
    private String shopCustomerName;
    //跟进人
    private String personnelName;
    //满意度文字标签
    private String satisficintLabel;
    /**
     * Defaults to 0 when never set, so an unset position cannot be told apart from 0.
     */
    private int position;
    private String shopCustomerHeader;
    /**
     * Boolean wrapper started at false, so getChecked returns false rather than null until set;
     * setChecked(null) still stores null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean isChecked = false;
    /**
     * Same default and the same null caveat as isChecked, read through getProChecked.
     */
    private Boolean isProChecked = false;
    private String personnelId;
    private String letter;
    /**
     * Starts at 0 and has only an absolute setter, so callers that count upward must read, add and
     * write back themselves.
     */
    private int addXiaoFeiCount = 0;
    private String projectPicPath;

    public String getProjectPicPath() {
        return projectPicPath;
    }

    public void setProjectPicPath(String projectPicPath) {
        this.projectPicPath = projectPicPath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getShopCustomerHeader() {
        return shopCustomerHeader;
    }

    public void setShopCustomerHeader(String shopCustomerHeader) {
        this.shopCustomerHeader = shopCustomerHeader;
    }

    /**
     * The accessors drop the is of the field name, so getter-based tools expose this property as
     * proChecked; getChecked and setChecked do the same for isChecked.
     */
    public Boolean getProChecked() {
        return isProChecked;
    }

    public void setProChecked(Boolean proChecked) {
        isProChecked = proChecked;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIfExist() {
        return ifExist;
    }

    public void setIfExist(boolean ifExist) {
        this.ifExist = ifExist;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns the raw type string; nothing here maps it to CardTypeName, so both must be set
     * together.
     */
    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        CardTypeName = cardTypeName;
    }

    public String getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(String validityDay) {
        this.validityDay = validityDay;
    }

    public String getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(String surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getUserDay() {
        return userDay;
    }

    public void setUserDay(String userDay) {
        this.userDay = userDay;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getOpenCardTime() {
        return openCardTime;
    }

    public void setOpenCardTime(String openCardTime) {
        this.openCardTime = openCardTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSurplusPrice() {
        return surplusPrice;
    }

    public void setSurplusPrice(String surplusPrice) {
        this.surplusPrice = surplusPrice;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(String userPrice) {
        this.userPrice = userPrice;
    }

    public String getSatisficint() {
        return satisficint;
    }

    public void setSatisficint(String satisficint) {
        this.satisficint = satisficint;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getSatisficintLabel() {
        return satisficintLabel;
    }

    public void setSatisficintLabel(String satisficintLabel) {
        this.satisficintLabel = satisficintLabel;
    }

    /**
     * letter is stored as given; nothing here derives it from a name.
     */
    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order from value to isProChecked and quotes the strings, so
        // a null shows as 'null'; shopCustomerHeader, personnelId, letter, addXiaoFeiCount and
        // projectPicPath are left out of the text.
        return "CardBean{" +
                "value='" + value + '\'' +
                ", label='" + label + '\'' +
                ", id='" + id + '\'' +
                ", ifExist=" + ifExist +
                ", projectId='" + projectId + '\'' +
                ", projectName='" + projectName + '\'' +
                ", CardType='" + CardType + '\'' +
                ", CardTypeName='" + CardTypeName + '\'' +
                ", validityDay='" + validityDay + '\'' +
                ", surplusDay='" + surplusDay + '\'' +
                ", userDay='" + userDay + '\'' +
                ", validityTime='" + validityTime + '\'' +
                ", openCardTime='" + openCardTime + '\'' +
                ", totalNum='" + totalNum + '\'' +
                ", surplusNum='" + surplusNum + '\'' +
                ", userNum='" + userNum + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", surplusPrice='" + surplusPrice + '\'' +
                ", userPrice='" + userPrice + '\'' +
                ", satisficint='" + satisficint + '\'' +
                ", approveStatus='" + approveStatus + '\'' +
                ", shopCustomerName='" + shopCustomerName + '\'' +
                ", personnelName='" + personnelName + '\'' +
                ", satisficintLabel='" + satisficintLabel + '\'' +
                ", position=" + position +
                ", isChecked=" + isChecked +
                ", isProChecked=" + isProChecked +
                '}';
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    /**
     * Returns the stored count unchanged; no method here increments it.
     */
    public int getAddXiaoFeiCount() {
        return addXiaoFeiCount;
    }

    public void setAddXiaoFeiCount(int addXiaoFeiCount) {
        this.addXiaoFeiCount = addXiaoFeiCount;
    }
}
