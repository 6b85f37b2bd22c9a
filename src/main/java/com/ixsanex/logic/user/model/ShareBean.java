package com.ixsanex.logic.user.model;

/**
 * The link to share for a shop or a staff member.
 */
public class ShareBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
