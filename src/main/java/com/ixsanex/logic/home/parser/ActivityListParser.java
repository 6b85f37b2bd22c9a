/*
 * When the response succeeds, parses its data value into an ArrayList of ActivityBean and stores
 * that list as the result's extra object. Otherwise the result is left untouched.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.ActivityBean;

import java.util.ArrayList;

public class ActivityListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The anonymous TypeReference subclass keeps the element type at runtime, so fastjson
            // builds ActivityBean items rather than untyped JSON objects.
            ArrayList<ActivityBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ActivityBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
