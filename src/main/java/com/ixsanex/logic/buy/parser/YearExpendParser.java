/*
 * On success, decodes the "data" member into one YearExpendBean with fastjson and sets it as the
 * InfoResult's extra object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.YearExpendBean;

/**
 * Parses "data" as one YearExpendBean.
 */
public class YearExpendParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            // data is taken as text, so fastjson parses it into the bean in a second, typed step.
            String data = jsonObject.getString("data");
            YearExpendBean bean = JSON.parseObject(data, new TypeReference<YearExpendBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
