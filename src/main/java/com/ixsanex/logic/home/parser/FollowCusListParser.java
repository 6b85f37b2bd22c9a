/*
 * Parses a successful response's data value into an ArrayList of FollowDataBean and attaches it as
 * the result's extra object. This is the same element type FollowDataListParser produces.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.FollowDataBean;

import java.util.ArrayList;

public class FollowCusListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference keeps FollowDataBean as the element type, so the list holds typed
            // beans, not untyped JSON objects.
            ArrayList<FollowDataBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<FollowDataBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
