/*
 * Holds the detail view of one activity as text fields plus a list of nested project rows, all set
 * through setters, for example by a JSON binder. No field is computed or checked here: prices,
 * dates and the status arrive as Strings, and the project list is stored and returned as the same
 * list object that was passed in.
 */
package com.ixsanex.logic.home.model;

import java.util.List;

/**
 * Details of one marketing activity: its name, days, state (approveStatus 0 not started, 1
 * running, 2 ended), prices and rules, and the projects it covers.
 */
public class ActivityDetailsBean {

    private String activityName;
    private String activityStartDate;
    private String activityEndDate;
    /**
     * Raw text, so comparisons must be against "0", "1" or "2" as strings, not as numbers.
     */
    private String approveStatus;
    /**
     * Activity-wide prices; each project row also carries its own activity prices, and nothing
     * here keeps the two in step.
     */
    private String activityUnitPrice;
    private String activityCoursePrice;
    private String description;
    /**
     * Has no initializer, so it is null until setProjectDtos is called; callers should check
     * before iterating.
     */
    private List<ProjectDtosBean> projectDtos;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getActivityUnitPrice() {
        return activityUnitPrice;
    }

    public void setActivityUnitPrice(String activityUnitPrice) {
        this.activityUnitPrice = activityUnitPrice;
    }

    public String getActivityCoursePrice() {
        return activityCoursePrice;
    }

    public void setActivityCoursePrice(String activityCoursePrice) {
        this.activityCoursePrice = activityCoursePrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ProjectDtosBean> getProjectDtos() {
        return projectDtos;
    }

    /**
     * Stores the reference as given, so later changes to that list show through getProjectDtos.
     */
    public void setProjectDtos(List<ProjectDtosBean> projectDtos) {
        this.projectDtos = projectDtos;
    }

    /**
     * One project of the activity, with its regular and activity prices.
     */
    public static class ProjectDtosBean {

        /**
         * The enclosing class is static, so rows can be built without an ActivityDetailsBean
         * instance, as a binder filling the list needs.
         */
        private String projectName;
        /**
         * Kept as given; nothing here builds or checks a full address from it.
         */
        private String filePath;
        /**
         * Duration as text with no unit fixed by this class.
         */
        private String duration;
        /**
         * Regular prices sit beside the activity prices below, so a view can show both, for
         * example a unit price of "100" next to an activity unit price of "80"; no discount is
         * computed here.
         */
        private String unitPrice;
        private String coursePrice;
        private String activityUnitPrice;
        private String activityCoursePrice;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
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

        public String getActivityUnitPrice() {
            return activityUnitPrice;
        }

        public void setActivityUnitPrice(String activityUnitPrice) {
            this.activityUnitPrice = activityUnitPrice;
        }

        public String getActivityCoursePrice() {
            return activityCoursePrice;
        }

        public void setActivityCoursePrice(String activityCoursePrice) {
            this.activityCoursePrice = activityCoursePrice;
        }
    }
}
