/*
 * Binds the "data" member of a successful reply to an ArrayList of CardBean22 and hands it on as
 * the InfoResult's extra object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.CardBean22;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses "data" as a list of CardBean22.
 */
public class CardListParser22 extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // The element type comes from the TypeReference, so changing the bean here changes
            // what callers get back from the extra object.
            List<CardBean22> list = JSON.parseObject(data, new TypeReference<ArrayList<CardBean22>>() {
            });
            infoResult.setExtraObj(list);
        }
    }
}
