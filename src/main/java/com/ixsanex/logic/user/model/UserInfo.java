/*
 * Holds the signed-in account's four fields with plain accessors; it is Serializable, so the whole
 * object can be written and read by Java serialization.
 */
package com.ixsanex.logic.user.model;

import java.io.Serializable;

/**
 * The logged-in merchant account: id, phone, name and avatar path.
 */
public class UserInfo implements Serializable {

    /**
     * With no declared serialVersionUID, Java computes one from the class shape, so adding or
     * changing fields changes it.
     */
    private int id;
    private String phone;
    private String name;
    private String header;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
}
