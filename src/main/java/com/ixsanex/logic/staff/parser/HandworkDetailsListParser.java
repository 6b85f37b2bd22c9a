/*
 * Maps each element of a successful response's data array onto a HandworkDetailList through its
 * setters and puts the resulting ArrayList on the InfoResult as the extra object.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.HandworkDetailList;

import java.util.ArrayList;

public class HandworkDetailsListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // Only keys that match a setter fill a field; any HandworkDetailList field with no
            // matching key in an element stays null.
            ArrayList<HandworkDetailList> handworkDetailLists = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<HandworkDetailList>>() {
            });
            infoResult.setExtraObj(handworkDetailLists);
        }
    }
}
