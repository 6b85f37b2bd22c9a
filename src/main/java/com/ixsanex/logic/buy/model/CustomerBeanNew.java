/*
 * Holds one customer of the shop as it appears in the customer lists. Besides the customer's
 * details, it keeps list-only state: the letter it is sorted under, whether that letter shows and
 * whether the row is selected. Every field is a plain value with an accessor. The class is
 * Serializable, and clone() gives a copy whose fields can be changed apart from the original's.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;

/**
 * One customer of the shop in the customer lists, with the letter it is sorted under.
 */
public class CustomerBeanNew implements Serializable, Cloneable {

    private String id;
    private String customerName;
    private String customerPhone;
    private String customerHeader;
    private String customerBirthday;
    private String rankName;
    private String remark;
    private String zmsx;
    /**
     * The sort letter is stored apart from the name and stays null until setSortLetters is called.
     * Nothing in this class derives it from the name.
     */
    private String sortLetters;
    /**
     * This is false until set and is independent of sortLetters. Nothing here compares
     * neighbouring rows, so deciding which rows show the letter is left to the code that fills the
     * list.
     */
    private boolean showLetter;
    /**
     * Selection state lives on the item itself, so it goes along with the object through
     * serialization and clone().
     */
    private boolean selected;
    /**
     * This is a string, not a boolean. Testing it means comparing text and handling null.
     */
    private String ifTop;
    /**
     * tailRecordStatus holds the status value and tailRecordStatusLabel its text. The two are set
     * separately, and nothing here keeps them in step.
     */
    private String tailRecordStatus;
    private String tailRecordStatusLabel;
    private String expenseRecordStatusLabel;
    private String useRecordStatusLabel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCustomerHeader() {
        return customerHeader;
    }

    public void setCustomerHeader(String customerHeader) {
        this.customerHeader = customerHeader;
    }

    public String getCustomerBirthday() {
        return customerBirthday;
    }

    public void setCustomerBirthday(String customerBirthday) {
        this.customerBirthday = customerBirthday;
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

    public String getZmsx() {
        return zmsx;
    }

    public void setZmsx(String zmsx) {
        this.zmsx = zmsx;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIfTop() {
        return ifTop;
    }

    public void setIfTop(String ifTop) {
        this.ifTop = ifTop;
    }

    public String getTailRecordStatus() {
        return tailRecordStatus;
    }

    public void setTailRecordStatus(String tailRecordStatus) {
        this.tailRecordStatus = tailRecordStatus;
    }

    public String getTailRecordStatusLabel() {
        return tailRecordStatusLabel;
    }

    public void setTailRecordStatusLabel(String tailRecordStatusLabel) {
        this.tailRecordStatusLabel = tailRecordStatusLabel;
    }

    public String getExpenseRecordStatusLabel() {
        return expenseRecordStatusLabel;
    }

    public void setExpenseRecordStatusLabel(String expenseRecordStatusLabel) {
        this.expenseRecordStatusLabel = expenseRecordStatusLabel;
    }

    public String getUseRecordStatusLabel() {
        return useRecordStatusLabel;
    }

    public void setUseRecordStatusLabel(String useRecordStatusLabel) {
        this.useRecordStatusLabel = useRecordStatusLabel;
    }

    /**
     * The class implements Cloneable and extends Object directly, so super.clone() does not throw.
     * The catch only turns the checked exception into an AssertionError, which spares callers a
     * try block. Every field is a String or a boolean, so the shallow copy shares nothing that can
     * be changed in place.
     */
    @Override
    public CustomerBeanNew clone() {
        try {
            return (CustomerBeanNew) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
