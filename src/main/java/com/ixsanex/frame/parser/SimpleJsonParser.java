package com.ixsanex.frame.parser;

import com.alibaba.fastjson.JSONObject;
import com.ixsanex.frame.model.InfoResult;

/** For replies whose payload no screen reads: only the envelope's state and desc count. */
public class SimpleJsonParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
    }
}
