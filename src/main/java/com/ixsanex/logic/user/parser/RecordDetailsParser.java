/*
 * Gives UserLogic.putRecordDetails its result: on success the "data" member becomes a
 * RecordDetailsBean set as the extra object.
 */
package com.ixsanex.logic.user.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.user.model.RecordDetailsBean;

/**
 * Parses "data" as one RecordDetailsBean.
 */
public class RecordDetailsParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // getString returns the member as JSON text, which parseObject then maps onto the
            // bean's fields by name.
            String data = jsonObject.getString("data");
            RecordDetailsBean bean = JSON.parseObject(data, new TypeReference<RecordDetailsBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
