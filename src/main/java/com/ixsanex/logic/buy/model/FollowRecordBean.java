/*
 * Holds one follow-up record of a customer by a staff member. It keeps when the record was made,
 * the staff member's id, name and header, a remark, a rank name, and the customer's id, name,
 * phone, birthday and header. It also holds a list of PicBean pictures. Only the nested PicBean
 * implements Serializable; the record itself does not.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;
import java.util.List;

/**
 * One follow-up record of a customer by a staff member, with its pictures.
 */
public class FollowRecordBean {

    /**
     * createDate and createTime are two separate strings. Nothing here joins or parses them.
     */
    private String createDate;
    private String createTime;
    private String personnelId;
    private String personnelName;
    private String personnelHeader;
    private String remark;
    private String rankName;
    /**
     * The shop customer's id, name, phone, birthday and header are stored on each record, so every
     * record carries its own copy of those details.
     */
    private String shopCustomerId;
    private String shopCustomerName;
    private String shopCustomerPhone;
    private String shopCustomerBirthday;
    private String shopCustomerHeader;
    /**
     * The list is null until set. Callers that iterate it must check for null as well as for an
     * empty list.
     */
    private List<PicBean> tailRecordFiles;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelHeader() {
        return personnelHeader;
    }

    public void setPersonnelHeader(String personnelHeader) {
        this.personnelHeader = personnelHeader;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getShopCustomerId() {
        return shopCustomerId;
    }

    public void setShopCustomerId(String shopCustomerId) {
        this.shopCustomerId = shopCustomerId;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public String getShopCustomerPhone() {
        return shopCustomerPhone;
    }

    public void setShopCustomerPhone(String shopCustomerPhone) {
        this.shopCustomerPhone = shopCustomerPhone;
    }

    public String getShopCustomerBirthday() {
        return shopCustomerBirthday;
    }

    public void setShopCustomerBirthday(String shopCustomerBirthday) {
        this.shopCustomerBirthday = shopCustomerBirthday;
    }

    public String getShopCustomerHeader() {
        return shopCustomerHeader;
    }

    public void setShopCustomerHeader(String shopCustomerHeader) {
        this.shopCustomerHeader = shopCustomerHeader;
    }

    public List<PicBean> getTailRecordFiles() {
        return tailRecordFiles;
    }

    /**
     * The caller's list is stored as it is, not copied, so later changes to that list show through
     * getTailRecordFiles.
     */
    public void setTailRecordFiles(List<PicBean> tailRecordFiles) {
        this.tailRecordFiles = tailRecordFiles;
    }

    /**
     * One picture of a follow-up record and where it sits in the record list.
     */
    public static class PicBean implements Serializable {

        private String filePath;
        /**
         * Both positions start at 0. A PicBean whose positions were never set cannot be told apart
         * from one at position 0 in both.
         */
        private int mainPosition;
        private int detailPosition;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getMainPosition() {
            return mainPosition;
        }

        public void setMainPosition(int mainPosition) {
            this.mainPosition = mainPosition;
        }

        public int getDetailPosition() {
            return detailPosition;
        }

        public void setDetailPosition(int detailPosition) {
            this.detailPosition = detailPosition;
        }
    }
}
