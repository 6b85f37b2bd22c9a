package com.ixsanex.logic.home.model;

import java.util.List;

/**
 * Details of one marketing activity: the projects it covers.
 */
public class ActivityDetailsBean {

    private List<ProjectDtosBean> projectDtos;

    public List<ProjectDtosBean> getProjectDtos() {
        return projectDtos;
    }

    public void setProjectDtos(List<ProjectDtosBean> projectDtos) {
        this.projectDtos = projectDtos;
    }

    /**
     * One project of the activity, with its regular and activity prices.
     */
    public static class ProjectDtosBean {

        private String projectName;
        private String filePath;
        private String duration;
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
