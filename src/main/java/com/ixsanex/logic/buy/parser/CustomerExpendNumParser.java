/*
 * On success, decodes "data" into a single CustomerExpendNum with fastjson and sets it as the
 * InfoResult's extra object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.CustomerExpendNum;

/**
 * Parses "data" as one CustomerExpendNum.
 */
public class CustomerExpendNumParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // data is read as text, which fastjson then parses into the bean in a second step.
            String data = jsonObject.getString("data");
            CustomerExpendNum bean = JSON.parseObject(data, new TypeReference<CustomerExpendNum>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
