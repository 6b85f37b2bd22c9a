/*
 * Holds one staff member's id, name and total performance as three text properties, with no checks
 * or derived values.
 */
package com.ixsanex.logic.staff.model;

/**
 * One staff member with their total performance for a month.
 */
public class PerformanceList {

    private String personnelId;
    private String personnelName;
    /**
     * Because the total is text, ranking staff by it needs a numeric parse, not a string
     * comparison.
     */
    private String totalPerformance;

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

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
    }
}
