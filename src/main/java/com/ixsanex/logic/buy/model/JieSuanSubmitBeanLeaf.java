package com.ixsanex.logic.buy.model;

/**
 * One line of a settlement: the card, the project, how many times (visits, or days on a time card)
 * and, on a stored-value card, the amount.
 */
public class JieSuanSubmitBeanLeaf {
    private String cardId;
    private String projectId;
    private String totalNum;
    private String totalPrice;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
