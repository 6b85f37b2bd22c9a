package com.ixsanex.logic.project.model;

/**
 * One tile of AddProjectActivity's picture grid: a picture's path (a URL for a picture on the
 * server, a file path for one picked on the phone), its id on the server, what the tile is (tag 1:
 * a stock picture picked in SelectPicActivity, 2: a picture the project already has, 3: the "+"
 * tile) and whether the path is a local file (flag true) or a URL (false).
 */
public class ProjectImagesUploadBean {

    private String path;
    private String id;
    private int tag;
    private boolean flag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
