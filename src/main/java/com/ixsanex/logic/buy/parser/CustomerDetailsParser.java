/*
 * For a successful reply, binds "data" to one CustomerBean and stores it as the InfoResult's extra
 * object; failed replies set nothing.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.CustomerBean;

/**
 * Parses "data" as one CustomerBean.
 */
public class CustomerDetailsParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // Fields in "data" with no matching setter on CustomerBean are ignored by fastjson's
            // default binding.
            CustomerBean bean = JSON.parseObject(data, new TypeReference<CustomerBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
