/*
 * Reads the "data" member of a successful reply as a JSON array and stores the ArrayList of
 * EmployeePlanBean as the result's extra object. When isSuccess is false, this parser leaves the
 * result as it was.
 */
package com.ixsanex.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.plan.model.EmployeePlanBean;

import java.util.ArrayList;

public class EmployeeMonthPlanListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<EmployeePlanBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<EmployeePlanBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
