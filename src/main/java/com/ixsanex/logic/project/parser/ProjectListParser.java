/*
 * Used by ProjectLogic.getProjectList. On a successful reply it turns the "data" array into an
 * ArrayList of ProjectBean and stores it as the result's extra object. A failed result is left as
 * it was.
 */
package com.ixsanex.logic.project.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.project.model.ProjectBean;

import java.util.ArrayList;

public class ProjectListParser extends JsonParser {

    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            ArrayList<ProjectBean> projectBeen = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<ProjectBean>>() {
            });
            infoResult.setExtraObj(projectBeen);
        }
    }
}
