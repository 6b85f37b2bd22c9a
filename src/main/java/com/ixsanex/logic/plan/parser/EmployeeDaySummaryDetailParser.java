/*
 * Turns the "data" member of a successful JSON reply into a single StaffSummeryDetailBean and
 * stores it as the result's extra object. When isSuccess is false, nothing is parsed and this
 * parser leaves the extra object untouched.
 */
package com.ixsanex.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.plan.model.StaffSummeryDetailBean;

public class EmployeeDaySummaryDetailParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            StaffSummeryDetailBean bean = JSON.parseObject(jsonObjectResult, new TypeReference<StaffSummeryDetailBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
