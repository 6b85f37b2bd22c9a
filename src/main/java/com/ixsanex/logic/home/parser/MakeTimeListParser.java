/*
 * Decodes a successful response's data value into an ArrayList of MakeTime and stores it as the
 * result's extra object. The result is unchanged when it reports failure.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.MakeTime;

import java.util.ArrayList;

public class MakeTimeListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The data value is taken as text and parsed again, with the TypeReference fixing
            // MakeTime as the element type.
            ArrayList<MakeTime> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<MakeTime>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
