/*
 * Parses the "data" member of a successful response into a PojectDetailsBean and sets it as the
 * result's extra object.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.project.model.PojectDetailsBean;

/**
 * Parses "data" as one PojectDetailsBean.
 */
public class ProjectDetailsParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // fastjson builds the nested picList from the element type declared on setPicList, so
            // each picture arrives as a PicListBean.
            PojectDetailsBean bean = JSON.parseObject(data, new TypeReference<PojectDetailsBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
