/*
 * Represents a set of shop account records: a total count and a day as strings, plus a list of
 * RowsBean entries. Each entry describes one card or project transaction with its customer,
 * serving staff, price, usage counts, remaining counts and balance. getRows returns the very list
 * reference that setRows stored, so changes made through it are visible to every holder. When no
 * rows were set, getRows returns null, so callers iterate only after a null check.
 */
package com.ixsanex.logic.home.model;

import java.util.List;

public class ShopAmountList {

    /**
     * totalNum is text and is not tied to rows.size(). It may read "40" while the list holds 10
     * entries, and nothing here keeps the two equal.
     */
    private String totalNum;


    private String day;
    /**
     * Element type is the nested RowsBean below; the list is held by reference, not copied.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }


    public void setDay(String day) {
        this.day = day;
    }


    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getDay() {
        return day;
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * Being static nested, RowsBean can be constructed with no enclosing ShopAmountList instance,
     * which reflective creation through its implicit no-argument constructor needs.
     */
    public static class RowsBean {

        private String operation;
        /**
         * createDate and createTime are separate fields with separate accessors; setting one
         * leaves the other null.
         */
        private String createDate;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        private String shopCustomerName;
        private String shopCustomerHeader;

        public String getShopCustomerName() {
            return shopCustomerName;
        }

        public void setShopCustomerName(String shopCustomerName) {
            this.shopCustomerName = shopCustomerName;
        }

        public String getShopCustomerHeader() {
            return shopCustomerHeader;
        }

        public void setShopCustomerHeader(String shopCustomerHeader) {
            this.shopCustomerHeader = shopCustomerHeader;
        }

        private String cardProjectName;
        private String personnelName;
        private String personnelHeader;
        private String projectName;
        private String recordPrice;
        /**
         * Used values (recordNum, recordDay) and remaining values (surplusNum, surplusDay,
         * surplusPrice) are independent strings; the bean computes none of them from another.
         */
        private String recordNum;
        private String surplusNum;
        private String cardType;
        private String recordDay;
        private String surplusPrice;
        private String cardTypeName;
        private String createTime;
        private String surplusDay;

        /**
         * From here on, setters are grouped before getters. They pair by name, so setRecordPrice
         * stores exactly what getRecordPrice later returns.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public void setPersonnelName(String personnelName) {
            this.personnelName = personnelName;
        }

        public void setPersonnelHeader(String personnelHeader) {
            this.personnelHeader = personnelHeader;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRecordPrice(String recordPrice) {
            this.recordPrice = recordPrice;
        }

        public void setRecordNum(String recordNum) {
            this.recordNum = recordNum;
        }

        public void setRecordDay(String recordDay) {
            this.recordDay = recordDay;
        }

        public void setSurplusNum(String surplusNum) {
            this.surplusNum = surplusNum;
        }

        public void setSurplusDay(String surplusDay) {
            this.surplusDay = surplusDay;
        }

        public void setSurplusPrice(String surplusPrice) {
            this.surplusPrice = surplusPrice;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCardProjectName(String cardProjectName) {
            this.cardProjectName = cardProjectName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }


        public String getCreateTime() {
            return createTime;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public String getPersonnelHeader() {
            return personnelHeader;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRecordPrice() {
            return recordPrice;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public String getRecordDay() {
            return recordDay;
        }

        public String getSurplusNum() {
            return surplusNum;
        }

        public String getSurplusDay() {
            return surplusDay;
        }

        public String getSurplusPrice() {
            return surplusPrice;
        }

        public String getOperation() {
            return operation;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardProjectName() {
            return cardProjectName;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }
    }
}
