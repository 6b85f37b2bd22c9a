/*
 * When the result reports success, decodes the data value into an ArrayList of FollowDataBean and
 * stores it as the extra object. Otherwise the result is left untouched.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.FollowDataBean;

import java.util.ArrayList;

public class FollowDataListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The data value is re-read as text and then parsed, and the TypeReference fixes
            // FollowDataBean as the element type.
            ArrayList<FollowDataBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<FollowDataBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
