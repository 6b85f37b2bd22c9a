/*
 * Parses a successful response's data value into an ArrayList of OperationCaseDetail, a list even
 * though the class name says detail, and stores it as the extra object.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.OperationCaseDetail;

import java.util.ArrayList;

public class OperationCaseDetailParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference makes each element an OperationCaseDetail, not an untyped JSON
            // object. Failed results skip this step.
            ArrayList<OperationCaseDetail> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<OperationCaseDetail>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
