/*
 * Builds an ArrayList of HandworkList from the data array of a successful response and attaches it
 * to the InfoResult for the caller.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.HandworkList;

import java.util.ArrayList;

public class HandworkListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<HandworkList> handworkLists = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<HandworkList>>() {
            });
            // Only the success branch sets the extra object; a failed response leaves it as it
            // was.
            infoResult.setExtraObj(handworkLists);
        }
    }
}
