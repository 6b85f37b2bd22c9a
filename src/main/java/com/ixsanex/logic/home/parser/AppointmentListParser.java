/*
 * Parses a successful response's data value into a List of AppiontmentBean and hands it to the
 * result through setExtraObj. Nothing is set when the result reports failure.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.AppiontmentBean;

import java.util.List;

public class AppointmentListParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The declared type is List rather than ArrayList, so callers should cast the extra
            // object to List.
            List<AppiontmentBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<List<AppiontmentBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
