/*
 * On success, binds "data" to an ArrayList of ProjectRankingBean, keeping the order of the JSON
 * array, and sets it as the extra object.
 */
package com.ixsanex.logic.buy.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.buy.model.ProjectRankingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses "data" as a list of ProjectRankingBean.
 */
public class ProjectRankingParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // Because the type is captured by the anonymous TypeReference, each array element
            // becomes a ProjectRankingBean.
            List<ProjectRankingBean> list = JSON.parseObject(data, new TypeReference<ArrayList<ProjectRankingBean>>() {
            });
            infoResult.setExtraObj(list);
        }
    }
}
