package com.ixsanex.frame.model;

/**
 * An event posted on the EventBus between screens: a flag that says what happened and the object
 * that goes with it.
 */
public class MsgBean {
    private String flag;
    private Object object;
    private Object otherObject;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getOtherObject() {
        return otherObject;
    }

    public void setOtherObject(Object otherObject) {
        this.otherObject = otherObject;
    }
}
