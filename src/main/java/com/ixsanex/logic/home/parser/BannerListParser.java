/*
 * On success, converts the response's data value into an ArrayList of BannerBean and stores it as
 * the result's extra object. Failed results get no extra object from this parser.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.BannerBean;

import java.util.ArrayList;

public class BannerListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference keeps the BannerBean element type, so each item is built as a
            // typed bean.
            ArrayList<BannerBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<BannerBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
