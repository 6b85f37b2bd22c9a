/*
 * Parses a successful response's data array into OperatePerformanceBean entries, with each key
 * filling the matching setter. The ArrayList is then handed on through the InfoResult's extra
 * object.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.OperatePerformanceBean;

import java.util.ArrayList;

public class OperatePerformanceListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // A failed result skips parsing entirely, so in that case the extra object is never
        // replaced, not even with an empty list.
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<OperatePerformanceBean> operatePerformanceBeans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<OperatePerformanceBean>>() {
            });
            infoResult.setExtraObj(operatePerformanceBeans);
        }
    }
}
