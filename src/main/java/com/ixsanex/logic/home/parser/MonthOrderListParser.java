/*
 * When the result reports success, converts the data value into an ArrayList of MonthOrderBean and
 * stores it as the result's extra object. Otherwise it adds nothing.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.MonthOrderBean;

import java.util.ArrayList;

public class MonthOrderListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The data value is re-read as text before parsing, and the TypeReference keeps
            // MonthOrderBean as the element type.
            ArrayList<MonthOrderBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<MonthOrderBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
