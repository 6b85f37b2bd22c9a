/*
 * Binds the "data" member of a successful response to a NewProBean and sets it as the result's
 * extra object.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.NewProBean;

/**
 * Parses "data" as one NewProBean.
 */
public class NewProParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // JSON keys with no matching setter are skipped. Setters with no matching key leave
            // their field at its default.
            NewProBean bean = JSON.parseObject(data, new TypeReference<NewProBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
