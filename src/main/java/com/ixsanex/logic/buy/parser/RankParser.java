/*
 * For a successful reply, binds "data" to one RankBean and stores it as the InfoResult's extra
 * object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.RankBean;

/**
 * Parses "data" as one RankBean.
 */
public class RankParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        // The success check comes first, so failure leaves the extra object as it was.
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            RankBean bean = JSON.parseObject(data, new TypeReference<RankBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
