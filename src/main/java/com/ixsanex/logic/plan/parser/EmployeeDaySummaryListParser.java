/*
 * Reads the "data" member of a successful reply as a JSON array and stores the resulting ArrayList
 * of EmployeeSummaryBean as the result's extra object. When isSuccess is false, this parser sets
 * nothing.
 */
package com.ixsanex.logic.plan.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.plan.model.EmployeeSummaryBean;

import java.util.ArrayList;

public class EmployeeDaySummaryListParser  extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The anonymous TypeReference subclass keeps the generic element type, so entries
            // become beans.
            ArrayList<EmployeeSummaryBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<EmployeeSummaryBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
