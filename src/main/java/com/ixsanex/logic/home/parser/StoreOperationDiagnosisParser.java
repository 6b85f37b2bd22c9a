/*
 * Turns a successful JSON response into a StoreOperationDiagnosisBean by parsing the text under
 * the "data" key with fastjson and attaching the bean to the InfoResult as its extra object.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.StoreOperationDiagnosisBean;

public class StoreOperationDiagnosisParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult ir, JSONObject jsonObject) {
		// A failed result is left untouched here, so no bean is attached.
		if (ir.isSuccess()) {
			String jsonObjectResult = jsonObject.getString("data");
			StoreOperationDiagnosisBean bean = JSON.parseObject(jsonObjectResult, new TypeReference<StoreOperationDiagnosisBean>() {
			});
			ir.setExtraObj(bean);
		}
	}

}
