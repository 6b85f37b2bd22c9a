/*
 * Pairs a stock picture's id and path with a selection flag that starts false. Every member is a
 * plain property.
 */
package com.ixsanex.logic.project.model;

/**
 * One stock picture offered for a project, with its selection flag.
 */
public class SelectPicBean {

    private String id;
    private String filePath;
    /**
     * Only setSelect changes this flag. Nothing here clears the flags of other pictures.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
