/*
 * Used by ProjectLogic.getPerformanceList. On success it reads "data" as a JSON array and stores
 * the ArrayList of PerformanceList beans as the result's extra object. Failed results get nothing
 * from this parser.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.project.model.PerformanceList;

import java.util.ArrayList;

public class PerformanceListParser extends JsonParser {


    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<PerformanceList> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<PerformanceList>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
