/*
 * Turns a successful JSON response into a StoreCapacityCalculationBean: the text under the "data"
 * key is parsed with fastjson and attached to the InfoResult as its extra object.
 */
package com.ixsanex.logic.home.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.home.model.StoreCapacityCalculationBean;

public class StoreCapacityCalculationParser extends JsonParser {

	@Override
	protected void parseResponse(InfoResult ir, JSONObject jsonObject) {
		// On a failed result this method parses nothing and sets no extra object.
		if (ir.isSuccess()) {
			String jsonObjectResult = jsonObject.getString("data");
			StoreCapacityCalculationBean bean = JSON.parseObject(jsonObjectResult, new TypeReference<StoreCapacityCalculationBean>() {
			});
			ir.setExtraObj(bean);
		}
	}

	
}
