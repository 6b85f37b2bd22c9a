/*
 * Reads the response's "data" member into a CustomerTotalNum and attaches it to the InfoResult as
 * its extra object, but only for a successful result.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.CustomerTotalNum;

/**
 * Parses "data" as one CustomerTotalNum.
 */
public class CustomerTotalNumParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // getString returns a nested object as its JSON text. parseObject then binds that text
            // to the bean by property name.
            String data = jsonObject.getString("data");
            CustomerTotalNum bean = JSON.parseObject(data, new TypeReference<CustomerTotalNum>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
