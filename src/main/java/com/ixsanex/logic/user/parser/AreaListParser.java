/*
 * Turns the "data" field of a successful JSON response into a list of AreaBean and stores it as
 * the result's extra object.
 */
package com.ixsanex.logic.user.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.user.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class AreaListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult dataResult, JSONObject response) {
        // A failed result gets no extra object here, so readers must check success first.
        if (dataResult.isSuccess()) {
            String jsonObjectString = response.getString("data");
            // The anonymous TypeReference subclass keeps the element type, so each entry becomes
            // an AreaBean.
            List<AreaBean> data = JSON.parseObject(jsonObjectString, new TypeReference<ArrayList<AreaBean>>() {
            });
            dataResult.setExtraObj(data);
        }
    }
}
