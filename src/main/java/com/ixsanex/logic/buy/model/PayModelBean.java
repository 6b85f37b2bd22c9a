/*
 * Serializable carrier of three payment strings, openId, payOrderType and payCode, each stored and
 * returned unchanged; nothing here validates or combines them, and the setters may be called in
 * any order.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;

public class PayModelBean implements Serializable{
    private String openId;
    private String payOrderType;//支付类型
    private String payCode;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayOrderType() {
        return payOrderType;
    }

    public void setPayOrderType(String payOrderType) {
        this.payOrderType = payOrderType;
    }
}
