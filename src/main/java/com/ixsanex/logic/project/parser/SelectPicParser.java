/*
 * Used by ProjectLogic.getProjectPhoto. On success it reads "data" as a JSON array of
 * SelectPicBean and stores the ArrayList as the result's extra object. When isSuccess is false,
 * this parser sets nothing.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.project.model.SelectPicBean;

import java.util.ArrayList;

public class SelectPicParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<SelectPicBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<SelectPicBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
