/*
 * Carries one person's monthly operating totals. OperatePerformanceListParser builds a list of
 * these from a response's data array, mapping each JSON key onto the matching setter. Implementing
 * Serializable lets an instance, or the ArrayList holding them, be written through standard Java
 * serialization.
 */
package com.ixsanex.logic.staff.model;

import java.io.Serializable;

public class OperatePerformanceBean implements Serializable {

    /**
     * These fields have no access modifier, so other classes in this package can read or write
     * them directly without the accessors.
     */
    String personnelId;
    String personnelName;
    String personnelHeader;
    /**
     * All three totals are stored as strings, so any sum or comparison must parse them first and
     * handle empty or non-numeric text.
     */
    String totalPerformance;
    String totalExpend;
    String totalOrder;
    String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    public String getTotalExpend() {
        return totalExpend;
    }

    public void setTotalExpend(String totalExpend) {
        this.totalExpend = totalExpend;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }
}
