/*
 * For a successful response, decodes the data value into a List of ShopStatisticsBean and stores
 * it as the result's extra object. Nothing changes on failure.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.ShopStatisticsBean;

import java.util.List;

public class ShopStatisticsListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The declared type is List, not ArrayList, so readers of the extra object should cast
            // it to List. The TypeReference keeps the element type as ShopStatisticsBean.
            List<ShopStatisticsBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<List<ShopStatisticsBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
