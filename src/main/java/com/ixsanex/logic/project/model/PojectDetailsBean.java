/*
 * Carries every field of one project, twelve scalar properties plus a list of PicListBean
 * pictures. ProjectDetailsParser fills it from a response's "data" member, and a screen can then
 * read or change it. Each setter stores its argument unchanged and each getter returns it. picList
 * is handed out as the stored reference, so changes made through the returned list change this
 * bean.
 */
package com.ixsanex.logic.project.model;

import java.util.List;

/**
 * Details of one project as shown and edited, with its pictures.
 */
public class PojectDetailsBean {

    private String projectName;
    /**
     * groupNo and groupName are separate strings. Nothing ties one to the other, so changing one
     * leaves the other as it was.
     */
    private String groupNo;
    private String groupName;
    /**
     * The prices are text, so any total or comparison needs a parse by the caller.
     */
    private String unitPrice;
    private String coursePrice;
    private String courseRemark;
    /**
     * Unlike the other numeric values here, duration is an int, so a missing value reads as 0
     * rather than null.
     */
    private int duration;
    private String description;
    private String brand;
    private String noticeMatters;
    private String applyPerson;
    private String fileUuid;
    /**
     * This is null until it is set. Nothing here builds an empty list as a default.
     */
    private List<PicListBean> picList;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getNoticeMatters() {
        return noticeMatters;
    }

    public void setNoticeMatters(String noticeMatters) {
        this.noticeMatters = noticeMatters;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    /**
     * One picture of the project: its id and path.
     */
    public static class PicListBean {

        /**
         * The picture id is an int here, while SelectPicBean keeps its id as text, so matching the
         * two needs a conversion.
         */
        private int id;
        /**
         * The path is stored exactly as given. Nothing checks whether it is a URL or a local path.
         */
        private String filePath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
