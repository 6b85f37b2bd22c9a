/*
 * Used by ProjectLogic.getPopularizingRateList. On success it parses the "data" member as a JSON
 * array of PopularizingRateLis and stores the ArrayList as the result's extra object. When
 * isSuccess is false, nothing is set.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.project.model.PopularizingRateLis;

import java.util.ArrayList;

public class PopularizingRateListListParser extends JsonParser {


    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<PopularizingRateLis> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<PopularizingRateLis>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
