/*
 * Converts a successful response's data value into a List of ExpendStatisticsDetailList and sets
 * it as the result's extra object. A failed response leaves the result unchanged.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.ExpendStatisticsDetailList;

import java.util.List;

public class ExpendStatisticsDetailListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The element type is captured through TypeReference. The declared type is List, so
            // readers of the extra object should cast it to List.
            List<ExpendStatisticsDetailList> beans = JSON.parseObject(jsonObjectResult, new TypeReference<List<ExpendStatisticsDetailList>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
