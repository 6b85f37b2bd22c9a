package com.ixsanex.logic.user.model;

import java.util.List;

/**
 * One province, city or county with its code, name and the areas under it.
 */
public class AreaBean {

    private String code;
    private String name;
    private List<AreaBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getList() {
        return list;
    }

    public void setList(List<AreaBean> list) {
        this.list = list;
    }
}
