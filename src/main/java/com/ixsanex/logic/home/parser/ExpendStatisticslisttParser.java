/*
 * For a successful response, parses the data value into an ArrayList of ExpendStatisticslist and
 * stores it as the result's extra object. A failure adds nothing.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.ExpendStatisticslist;

import java.util.ArrayList;

public class ExpendStatisticslisttParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The data value is taken as text and parsed again, with TypeReference keeping the
            // ExpendStatisticslist element type.
            ArrayList<ExpendStatisticslist> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ExpendStatisticslist>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
