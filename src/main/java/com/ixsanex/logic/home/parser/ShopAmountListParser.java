/*
 * Converts a successful response's data value into an ArrayList of ShopAmountList and attaches it
 * as the result's extra object. A failure leaves it unset.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.ShopAmountList;

import java.util.ArrayList;

public class ShopAmountListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference keeps ShopAmountList as the element type, so each item is built as
            // that bean after the data text is parsed again.
            ArrayList<ShopAmountList> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ShopAmountList>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
