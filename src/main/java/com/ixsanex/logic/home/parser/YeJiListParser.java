/*
 * Turns a successful JSON response into a list of YeJIBean3 items by parsing the "data" text with
 * fastjson and storing the ArrayList as the InfoResult's extra object.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.YeJIBean3;

import java.util.ArrayList;

public class YeJiListParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult ir, JSONObject jsonObject) {
        if (ir.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The anonymous TypeReference keeps the full generic type at runtime, so fastjson
            // builds YeJIBean3 elements rather than plain JSON maps.
            ArrayList<YeJIBean3> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<YeJIBean3>>() {
            });
            ir.setExtraObj(beans);
        }
    }

}
