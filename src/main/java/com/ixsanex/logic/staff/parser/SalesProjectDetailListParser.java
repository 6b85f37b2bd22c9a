/*
 * Maps each element of a successful response's data array onto a SalesProjectDetailBean and sets
 * the resulting ArrayList as the extra object of the InfoResult.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.SalesProjectDetailBean;

import java.util.ArrayList;

public class SalesProjectDetailListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // Passing a TypeReference subclass rather than a plain class keeps the ArrayList
            // element type, so items come back as SalesProjectDetailBean instances.
            ArrayList<SalesProjectDetailBean> salesProjectDetailBeans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<SalesProjectDetailBean>>() {
            });
            infoResult.setExtraObj(salesProjectDetailBeans);
        }
    }
}
