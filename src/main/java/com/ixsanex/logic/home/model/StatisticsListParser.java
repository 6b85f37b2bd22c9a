/*
 * Overrides the response hook of JsonParser. On a successful result it reads the "data" member as
 * a JSON string, parses it with fastjson into an ArrayList of Statistics, and stores that list as
 * the result's extra object.
 */
package com.ixsanex.logic.home.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;

import java.util.ArrayList;

public class StatisticsListParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // On failure nothing is parsed, and the extra object is left as it was.
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The anonymous TypeReference subclass keeps the generic element type at runtime, so
            // fastjson builds Statistics elements rather than plain JSON objects.
            ArrayList<Statistics> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<Statistics>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
