/*
 * Holds one customer's profile and latest-consumption details for display. These cover identity
 * and contact data, avatars, rank and remarks, the card and project of the last transaction with
 * its price and type label, and the last serving staff member. It also keeps referral figures and
 * the new-experience and new-transaction attribution fields. The class implements Serializable,
 * and every field is a String or a primitive double, so an instance can be written to an object
 * stream as it stands. Getters return the stored value unchanged.
 */
package com.ixsanex.logic.home.model;

import java.io.Serializable;

public class NewCusBean implements Serializable{


    /**
     * createTime : 最后消费时间
     * personnelName : 最后服务员工
     * cardProjectName : 卡的项目名称
     * projectName : 项目名称 现在使用前台显示的项目名称
     * id : 客户ID
     * customerHeader : 客户头像
     * cardTypeName : 卡的类型名称
     * remark : 客户备注
     * recordPrice : 消费单价
     * customerName : 客户名字
     * customerPhone : 客户手机号
     * recordTypeLabel : 交易类型标签
     * expenseTime : 消费时间
     * referrerNum : 客户已推荐会员数
     * rankName : 客户等级
     * shopCustomerName : 商家内部备注名称
     */

    private String createTime;
    private String personnelName;
    private String cardProjectName;
    private String projectName;
    private String id;
    /**
     * customerHeader, shopCustomerHeader and personnelHeader are three independent avatar fields;
     * setting one never fills another.
     */
    private String customerHeader;
    private String cardTypeName;
    private String remark;
    /**
     * recordPrice is a primitive double, so a record that never sets it reads 0.0 rather than
     * null, and a price of zero cannot be told apart from an absent one.
     */
    private double recordPrice;
    private String customerName;
    private String customerPhone;
    private String recordTypeLabel;
    private String expenseTime;
    /**
     * The birthday is raw text; this class enforces no date format.
     */
    private String customerBirthday;
    /**
     * Although it is a count, this value arrives as text, so comparing or adding referral numbers
     * needs a parse first.
     */
    private String referrerNum;//客户已推荐会员数

    /**
     * Like recordPrice, this defaults to 0.0 when unset.
     */
    private double totalPerformance;    //累计顾问业绩
    private String personnelHeader;    //最后服务员工头像

    /**
     * These four accessors read fields declared further down. Java resolves field names across the
     * whole class, so the order of declarations has no effect on behaviour.
     */
    public String getNewExperienceIntroduce() {
        return newExperienceIntroduce;
    }

    public void setNewExperienceIntroduce(String newExperienceIntroduce) {
        this.newExperienceIntroduce = newExperienceIntroduce;
    }

    public String getNewExperienceDevelop() {
        return newExperienceDevelop;
    }

    public void setNewExperienceDevelop(String newExperienceDevelop) {
        this.newExperienceDevelop = newExperienceDevelop;
    }

    public String getNewTransactionIntroduce() {
        return newTransactionIntroduce;
    }

    public void setNewTransactionIntroduce(String newTransactionIntroduce) {
        this.newTransactionIntroduce = newTransactionIntroduce;
    }

    public String getNewTransactionDevelop() {
        return newTransactionDevelop;
    }

    public void setNewTransactionDevelop(String newTransactionDevelop) {
        this.newTransactionDevelop = newTransactionDevelop;
    }

    private String newExperienceIntroduce;     //  新体验-介绍
    private String newExperienceDevelop;       //新体验-开发
    private String newTransactionIntroduce;    //新交易-介绍
    private String newTransactionDevelop;      //新交易-开发
    private String shopCustomerHeader;    //商家客户头像
    public String getShopCustomerHeader() {
        return shopCustomerHeader;
    }

    public void setShopCustomerHeader(String shopCustomerHeader) {
        this.shopCustomerHeader = shopCustomerHeader;
    }
    /**
     * The field behind this pair is declared after its accessors, as with rankName and
     * shopCustomerName below.
     */
    public String getReferrerShopCustomerName() {
        return referrerShopCustomerName;
    }

    public void setReferrerShopCustomerName(String referrerShopCustomerName) {
        this.referrerShopCustomerName = referrerShopCustomerName;
    }
    private String referrerShopCustomerName;//客户推荐人姓名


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

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardProjectName() {
        return cardProjectName;
    }

    public void setCardProjectName(String cardProjectName) {
        this.cardProjectName = cardProjectName;
    }

    public double getRecordPrice() {
        return recordPrice;
    }

    public void setRecordPrice(double recordPrice) {
        this.recordPrice = recordPrice;
    }

    public String getRecordTypeLabel() {
        return recordTypeLabel;
    }

    public void setRecordTypeLabel(String recordTypeLabel) {
        this.recordTypeLabel = recordTypeLabel;
    }

    public String getExpenseTime() {
        return expenseTime;
    }

    public void setExpenseTime(String expenseTime) {
        this.expenseTime = expenseTime;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    /**
     * The field is placed between its accessors and the next pair; moving it changes nothing at
     * runtime.
     */
    private String rankName;

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    private String shopCustomerName;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
    }

    public String getReferrerNum() {
        return referrerNum;
    }

    public void setReferrerNum(String referrerNum) {
        this.referrerNum = referrerNum;
    }

    public double getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(double totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

}
