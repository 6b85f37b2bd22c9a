package com.ixsanex.frame.model;

/**
 * One reply of the backend as a screen sees it: the state ("-5" no network, "-1" a failed reply,
 * or the state the server sent), the server's message and what the parser made of the payload.
 */
public class InfoResult {
    private boolean success;
    private String stateResult;
    private String desc;
    private Object extraObj;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStateResult() {
        return stateResult;
    }

    public void setStateResult(String stateResult) {
        this.stateResult = stateResult;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Object getExtraObj() {
        return extraObj;
    }

    public void setExtraObj(Object extraObj) {
        this.extraObj = extraObj;
    }
}
