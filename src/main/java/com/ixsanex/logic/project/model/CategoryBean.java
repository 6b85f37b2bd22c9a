/*
 * Holds one category's name and number, its subcategories as ListEntity objects, and two pieces of
 * screen state kept beside the data. All members are plain properties with no checks. The list is
 * stored and returned as the same reference the caller passed in.
 */
package com.ixsanex.logic.project.model;

import java.util.List;

/**
 * One project category with its subcategories.
 */
public class CategoryBean {

    private String name;
    private String no;
    /**
     * This is null until setList is called, so code that iterates over it must allow for a null or
     * empty list.
     */
    private List<ListEntity> list;
    /**
     * selected defaults to false and position defaults to 0. This class doesn't keep either of
     * them in step with the list.
     */
    private boolean selected;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * One subcategory: its name and number.
     */
    public static class ListEntity {

        /**
         * Both name and no are text. Nothing checks that a subcategory's number is unique within
         * its category.
         */
        private String name;
        private String no;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
