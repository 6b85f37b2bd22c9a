/*
 * Converts the data array of a successful response into an ArrayList of NewCusBean and attaches it
 * to the InfoResult as the extra object.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.NewCusBean;

import java.util.ArrayList;

public class PerformanceDetailListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // The data value is taken as a string and parsed again, so its content must be a JSON
            // array to yield the list.
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<NewCusBean> newCusBeans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<NewCusBean>>() {
            });
            infoResult.setExtraObj(newCusBeans);
        }
    }
}
