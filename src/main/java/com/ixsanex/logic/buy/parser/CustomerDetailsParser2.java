/*
 * Binds the "data" member of a successful reply to one CustomerDetailsBean and leaves it on the
 * InfoResult as the extra object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.CustomerDetailsBean;

/**
 * Parses "data" as one CustomerDetailsBean.
 */
public class CustomerDetailsParser2 extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // The success check comes first, so a failed reply never reaches the parse and leaves the
        // extra object as it was.
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            CustomerDetailsBean bean = JSON.parseObject(data, new TypeReference<CustomerDetailsBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
