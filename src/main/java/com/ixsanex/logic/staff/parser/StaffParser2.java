/*
 * Does the same job as StaffParser with StaffBean2 as the element type. The data array of a
 * successful response becomes an ArrayList stored as the InfoResult's extra object.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.StaffBean2;

import java.util.ArrayList;

public class StaffParser2 extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // Only a successful result is parsed; otherwise the extra object is left untouched.
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<StaffBean2> staffBean2s = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<StaffBean2>>() {
            });
            infoResult.setExtraObj(staffBean2s);
        }
    }
}
