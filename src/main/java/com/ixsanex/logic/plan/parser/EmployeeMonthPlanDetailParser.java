/*
 * Reads the "data" member of a successful reply as a JSON array of EmployeePlanDetailBean and
 * stores the list as the result's extra object. When the result is not a success, nothing is set.
 */
package com.ixsanex.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.plan.model.EmployeePlanDetailBean;

import java.util.List;

public class EmployeeMonthPlanDetailParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The declared type is List, not ArrayList as in the sibling parsers, so readers of
            // the extra object should cast to List.
            List<EmployeePlanDetailBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<List<EmployeePlanDetailBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
