/*
 * Holds one staff member assigned to a customer as plain settable fields. Id, name, header, level
 * and order count are strings, and position is an int. It implements Serializable, so all six
 * fields go with it when it is serialized.
 */
package com.ixsanex.logic.buy.model;

import java.io.Serializable;

/**
 * One staff member assigned to a customer.
 */
public class CTStaffBean implements Serializable {

    private String id;
    private String name;
    private String header;
    private String level;
    /**
     * The order count is kept as text. A caller that needs a number must parse it and handle a
     * null or non-numeric value.
     */
    private String orderCount;
    /**
     * Position is 0 until setPosition is called. Nothing in this class ties it to any list.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
