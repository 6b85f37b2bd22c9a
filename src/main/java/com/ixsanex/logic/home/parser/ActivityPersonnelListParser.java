/*
 * For a successful response, turns the data value into an ArrayList of ActivityPersonnelListBean
 * and attaches it to the result as its extra object. A failed result is left as it was.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.ActivityPersonnelListBean;

import java.util.ArrayList;

public class ActivityPersonnelListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // The data value is read back as text, so an array node is serialized again and then
            // parsed a second time below.
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<ActivityPersonnelListBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ActivityPersonnelListBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
