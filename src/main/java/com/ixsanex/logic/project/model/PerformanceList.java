/*
 * Holds one row of project performance as filled by PerformanceListParser: name, total and ratio.
 * Every value is kept as a String, so any arithmetic needs parsing by the caller.
 */
package com.ixsanex.logic.project.model;

/**
 * 项目业绩
 */
public class PerformanceList {
    private String projectName; //项目名  字段projectName
    private String ratio;     //字段ratio

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    /**
     * Declared after its accessors; the position has no effect on how the bean is filled.
     */
    private String totalPerformance;  //总业绩字段totalPerformance

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
