/*
 * Turns a successful JSON response into an ArrayList of CommentBean and stores it on the
 * InfoResult as its extra object; on failure the result is left as it arrived.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.CommentBean;

import java.util.ArrayList;

public class CommentParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String jsonObjectResult = jsonObject.getString("data");
            // The anonymous TypeReference subclass keeps the element type at runtime, so each
            // array item becomes a CommentBean rather than a generic map.
            ArrayList<CommentBean> commentBeans = JSON.parseObject(jsonObjectResult, new TypeReference<ArrayList<CommentBean>>() {
            });
            infoResult.setExtraObj(commentBeans);
        }
    }
}
