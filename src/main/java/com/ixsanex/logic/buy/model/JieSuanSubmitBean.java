package com.ixsanex.logic.buy.model;

import java.util.List;

/**
 * The settlement JIeSuanActivity posts as the raw JSON body of expenseCardOrder: the staff, the
 * shop, the sign over both and one line per card.
 */
public class JieSuanSubmitBean {
    private String personnelId;
    private String shopId;
    private String sign;
    private List<JieSuanSubmitBeanLeaf> cardList;

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<JieSuanSubmitBeanLeaf> getCardList() {
        return cardList;
    }

    public void setCardList(List<JieSuanSubmitBeanLeaf> cardList) {
        this.cardList = cardList;
    }
}
