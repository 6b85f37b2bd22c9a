/*
 * Holds one withdrawal's details as eight strings taken from the server, with no parsing, so
 * money, times and status keep their server form.
 */
package com.ixsanex.logic.user.model;

/**
 * Details of one withdrawal record of the account.
 */
public class RecordDetailsBean {

    private String price;
    /**
     * paymentMode matches the form field that putApply sends and modeName is text for display; the
     * class keeps them independent, so changing one does not update the other.
     */
    private String paymentMode;
    /**
     * Both account fields exist on every record; the class does not clear the one a given mode
     * leaves unused.
     */
    private String alipayAccount;
    private String bankCardAccount;
    private String modeName;
    private String createTime;
    private String paymentNo;
    /**
     * approveStatus is text, so checks against it must compare strings.
     */
    private String approveStatus;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getBankCardAccount() {
        return bankCardAccount;
    }

    public void setBankCardAccount(String bankCardAccount) {
        this.bankCardAccount = bankCardAccount;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }
}
