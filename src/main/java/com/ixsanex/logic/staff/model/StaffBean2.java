/*
 * Plain holder for one staff entry: seven private fields, each read and written only through its
 * own getter and setter, with no checks, conversions or defaults beyond Java's own.
 */
package com.ixsanex.logic.staff.model;

/**
 * One staff member in the single-choice staff picker.
 */
public class StaffBean2 {

    private int id;
    private String name;
    private String shortName;
    private String level;
    private String header;
    /**
     * An int, so an unset count reads as 0 rather than null.
     */
    private int orderCount;
    /**
     * Starts false; nothing here keeps other beans unselected, so a single choice is kept only by
     * whoever calls setSelected.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
