package com.ixsanex.frame.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsanex.frame.model.InfoResult;

/**
 * Reads the backend's envelope, {"state": "1", "desc": "...", "data": ...}: state "1" is success,
 * any other state is a failure that the screen is told of with the server's desc. Subclasses read
 * the payload from "data" in parseResponse.
 */
public abstract class JsonParser {
    public static final String STATE = "state";
    public static final String DESC = "desc";
    public static final String DATA = "data";
    public static final String STATE_SUCCESS = "1";
    public static final String STATE_FAILED = "-1";
    public static final String STATE_NO_NETWORK = "-5";

    public InfoResult parse(String text) {
        InfoResult result = new InfoResult();
        try {
            JSONObject response = JSON.parseObject(text);
            result.setStateResult(response.getString(STATE));
            result.setDesc(response.getString(DESC));
            result.setSuccess(STATE_SUCCESS.equals(result.getStateResult()));
            parseResponse(result, response);
        } catch (RuntimeException e) {
            result.setSuccess(false);
            result.setStateResult(STATE_FAILED);
            result.setDesc("数据解析错误");
        }
        return result;
    }

    protected abstract void parseResponse(InfoResult infoResult, JSONObject jsonObject);
}
