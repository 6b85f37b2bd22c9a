/*
 * The same fields serve all three kinds of row, so each use fills only some of them and leaves the
 * rest null, or 0 for position. Every field except position is a String set from outside with no
 * parsing.
 */
package com.ixsanex.logic.home.model;

/**
 * One product of a shop, a row of the product ranking or one buyer of a product.
 */
public class GoodsBean {

    private String id;
    private String createDate;
    /**
     * productId sits beside id, so a row can have its own id and also point to a product.
     */
    private String productId;
    private String productName;
    private String price;
    private String buyNum;
    /**
     * Price, quantity and performance are independent texts; nothing here multiplies price by
     * buyNum, so totalPerformance is only what was set.
     */
    private String totalPerformance;
    private String shopCustomerName;
    /**
     * The only primitive field: it defaults to 0 when never set, so 0 cannot be told apart from
     * unset.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(String totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    public String getShopCustomerName() {
        return shopCustomerName;
    }

    public void setShopCustomerName(String shopCustomerName) {
        this.shopCustomerName = shopCustomerName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
