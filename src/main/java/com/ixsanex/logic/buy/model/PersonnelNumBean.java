/*
 * Pairs a staff member name with a recordNum string; the accessors pass both through unchanged,
 * and the class is not Serializable.
 */
package com.ixsanex.logic.buy.model;

public class PersonnelNumBean {
    private String personnelName;
    private String recordNum;

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }
}
