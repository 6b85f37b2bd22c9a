package com.ixsanex.logic.buy.model;

import java.io.Serializable;

/**
 * One project line settled on a stored-value card: the project (id, name, picture), how many times
 * and the amount of one. A new line is all zero until a project is chosen for it.
 */
public class AddXiaoFeiProjectModelChuZhiKa implements Serializable {
    private int id;
    private int count;
    private double money;
    private String proName;
    private String proPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProPath() {
        return proPath;
    }

    public void setProPath(String proPath) {
        this.proPath = proPath;
    }
}
