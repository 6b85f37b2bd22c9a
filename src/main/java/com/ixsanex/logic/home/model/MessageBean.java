/*
 * Holds one message's texts, links and type as plain mutable properties with no checks. Each
 * getter returns exactly what its setter last stored, so a field that was never set reads as null,
 * or as 0 for messageType.
 */
package com.ixsanex.logic.home.model;

/**
 * One message of the message centre.
 */
public class MessageBean {

    private String title;
    private String summary;
    /**
     * Both createTime and createDate are stored as text. Nothing here parses, formats or relates
     * them.
     */
    private String createTime;
    private String createDate;
    private String filePath;
    private String url;
    /**
     * This is a plain int rather than an enum, so any value is accepted. It stays 0 until
     * setMessageType is called.
     */
    private int messageType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
