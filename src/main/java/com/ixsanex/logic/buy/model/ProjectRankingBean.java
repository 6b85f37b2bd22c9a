/*
 * Holds one ranking row: groupNo, a percent string, the project name and recordNum. The percent is
 * kept as text, so any formatting stays as received, and ordering rows by it needs the caller to
 * parse it.
 */
package com.ixsanex.logic.buy.model;

public class ProjectRankingBean {
    private String groupNo;
    private String percent;
    private String projectName;
    private String recordNum;

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
