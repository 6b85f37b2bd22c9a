/*
 * Holds one row per project, with name, ratio and record count, filled by
 * PopularizingRateListListParser. All three values are kept as Strings, so counts and rates reach
 * callers as text.
 */
package com.ixsanex.logic.project.model;

/**
 * 代言率，滞留客户数
 */
public class PopularizingRateLis {
    private String projectName; //项目名
    private String ratio;     //代言率
    private String recordNum;     //滞留客户数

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

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
