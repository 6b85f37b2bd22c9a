/*
 * Parses the data array of a successful response into NewCusBean items and stores the list on the
 * InfoResult. NewCusNumListParser and PerformanceDetailListParser produce the same element type.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.NewCusBean;

import java.util.ArrayList;

public class CustomerReferrerInfoListSourceParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // The data value is pulled out as a JSON string and then parsed a second time into the
            // typed list.
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<NewCusBean> beans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<NewCusBean>>() {
            });
            infoResult.setExtraObj(beans);
        }
    }
}
