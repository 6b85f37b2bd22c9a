/*
 * On success, turns the "data" member into an ArrayList of CusContBean through fastjson and
 * attaches it to the InfoResult as its extra object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.CusContBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses "data" as a list of CusContBean.
 */
public class CusContParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // Naming ArrayList rather than List in the type reference fixes the concrete list
            // class fastjson builds.
            List<CusContBean> list = JSON.parseObject(data, new TypeReference<ArrayList<CusContBean>>() {
            });
            infoResult.setExtraObj(list);
        }
    }
}
