/*
 * For a successful response, parses the data value into an ArrayList of MessageBean and attaches
 * it via setExtraObj. Failed responses are left unchanged.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.MessageBean;

import java.util.ArrayList;

public class MessageListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference subclass carries the MessageBean element type at runtime, so each
            // list item is a typed bean.
            ArrayList<MessageBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<MessageBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
