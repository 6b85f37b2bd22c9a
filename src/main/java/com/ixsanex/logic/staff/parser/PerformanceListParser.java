/*
 * Turns the data array of a successful response into PerformanceList items and stores the
 * ArrayList on the InfoResult as its extra object.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.PerformanceList;

import java.util.ArrayList;

public class PerformanceListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // When isSuccess is false the response body is not examined, and the extra object keeps
        // whatever it held before.
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<PerformanceList> performanceLists = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<PerformanceList>>() {
            });
            infoResult.setExtraObj(performanceLists);
        }
    }
}
