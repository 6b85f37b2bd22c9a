/*
 * On success, reads the data value as a single OrderNumberBean and stores it as the result's extra
 * object. A failed result is left untouched.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.OrderNumberBean;

public class OrderNumberParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // A single bean is built from the data object. The TypeReference names a plain class,
            // with no list wrapping.
            OrderNumberBean bean = JSON.parseObject(jsonObjectResult, new TypeReference<OrderNumberBean>() { });
            infoResult.setExtraObj(bean);
        }
    }
}
