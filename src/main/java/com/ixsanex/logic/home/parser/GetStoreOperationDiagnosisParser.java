/*
 * Parses a successful response's data value as one GetStoreOperationDiagnosisBean, not a list, and
 * stores that single bean as the result's extra object. Failure leaves it unset.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.GetStoreOperationDiagnosisBean;

public class GetStoreOperationDiagnosisParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The TypeReference names a plain class here, so the outcome is a single bean built
            // from the data object.
            GetStoreOperationDiagnosisBean bean = JSON.parseObject(jsonObjectResult, new TypeReference<GetStoreOperationDiagnosisBean>() { });
            infoResult.setExtraObj(bean);
        }
    }
}
