package com.ixsanex.logic.user.model;

/**
 * The balance of the merchant account.
 */
public class AcountMoneyBean {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
