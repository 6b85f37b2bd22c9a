/*
 * Parses a successful response's data array into StaffBean items and puts the ArrayList on the
 * InfoResult for the caller to read.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.StaffBean;

import java.util.ArrayList;

public class StaffParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // getString returns the data value as JSON text, which is then parsed again into the
            // typed list.
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<StaffBean> staffBeans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<StaffBean>>() {
            });
            infoResult.setExtraObj(staffBeans);
        }
    }
}
