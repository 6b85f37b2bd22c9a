package com.ixsanex.logic.home.model;

/**
 * One banner of the home page: its picture and link.
 */
public class BannerBean {

    private String filePath;
    private String url;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
