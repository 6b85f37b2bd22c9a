/*
 * On success, turns the data value into an ArrayList of GoodsBean and sets it as the result's
 * extra object. A failed result receives nothing from this parser.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.GoodsBean;

import java.util.ArrayList;

public class GoodsListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference keeps GoodsBean as the element type, so fastjson builds typed
            // GoodsBean items.
            ArrayList<GoodsBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<GoodsBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
