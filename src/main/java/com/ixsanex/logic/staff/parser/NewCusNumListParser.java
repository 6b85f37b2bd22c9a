/*
 * Reads a successful response's data array as NewCusBean entries and stores the resulting
 * ArrayList as the extra object of the InfoResult.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.NewCusBean;

import java.util.ArrayList;

public class NewCusNumListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference is created as an anonymous subclass so fastjson can see the
            // generic element type despite erasure.
            ArrayList<NewCusBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<NewCusBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
