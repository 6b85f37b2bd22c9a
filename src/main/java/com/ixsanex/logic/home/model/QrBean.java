/*
 * Pairs a QR code's encoded content with the path of its image, both plain strings stored and
 * returned unchanged.
 */
package com.ixsanex.logic.home.model;

public class QrBean {

    private String qrContent;
    private String qrPath;

    public String getQrContent() {
        return qrContent;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    public String getQrPath() {
        return qrPath;
    }

    public void setQrPath(String qrPath) {
        this.qrPath = qrPath;
    }
}
