/*
 * Reads the "data" member of a successful reply into a StaffBean and stores it as the result's
 * extra object; on failure nothing is set.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.StaffBean;

/**
 * Parses "data" as one StaffBean.
 */
public class StaffDetailsParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // When isSuccess is false the extra object is not touched here.
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            StaffBean bean = JSON.parseObject(data, new TypeReference<StaffBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
