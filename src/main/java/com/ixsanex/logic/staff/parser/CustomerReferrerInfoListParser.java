/*
 * Converts the data array of a successful response into an ArrayList of CustomerBeanNew and
 * attaches it to the InfoResult as the extra object.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.CustomerBeanNew;

import java.util.ArrayList;

public class CustomerReferrerInfoListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // Without success nothing is parsed or set, so readers of the extra object should check
        // isSuccess first.
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<CustomerBeanNew> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<CustomerBeanNew>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
