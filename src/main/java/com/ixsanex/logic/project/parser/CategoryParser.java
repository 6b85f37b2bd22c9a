/*
 * Used by ProjectLogic.getCategory. On a successful reply it reads the "data" member as a JSON
 * array of CategoryBean and stores that ArrayList as the result's extra object. A failed result is
 * left unchanged.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.project.model.CategoryBean;

import java.util.ArrayList;

public class CategoryParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<CategoryBean> categoryBeens = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<CategoryBean>>() {
            });
            infoResult.setExtraObj(categoryBeens);
        }
    }
}
