/*
 * Reads the "data" member of a successful response into a QrBean from the home model package and
 * stores it as the extra object.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.QrBean;

/**
 * Parses "data" as one QrBean.
 */
public class QrParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // If the result doesn't report success, no QrBean is created or attached.
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            QrBean bean = JSON.parseObject(data, new TypeReference<QrBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
