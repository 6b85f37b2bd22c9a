/*
 * On a successful reply, reads the "data" member into an AcountMoneyBean and stores it as the
 * result's extra object; a failed reply is left as it came.
 */
package com.ixsanex.logic.user.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.user.model.AcountMoneyBean;

/**
 * Parses "data" as one AcountMoneyBean.
 */
public class AcountMoneyParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // The TypeReference subclass gives fastjson the bean type to fill.
            AcountMoneyBean bean = JSON.parseObject(data, new TypeReference<AcountMoneyBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
