/*
 * Holds one staff member's id, name and handwork count as three unchecked text properties.
 */
package com.ixsanex.logic.staff.model;

/**
 * One staff member with their handwork count for a month.
 */
public class HandworkList {

    private String personnelId;
    private String personnelName;
    /**
     * The count is text, so sorting or summing it needs a parse by the caller.
     */
    private String handworkNum;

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

    public String getHandworkNum() {
        return handworkNum;
    }

    public void setHandworkNum(String handworkNum) {
        this.handworkNum = handworkNum;
    }
}
