/*
 * Turns a successful JSON reply into a StaffCommentBean and places it on the InfoResult as its
 * extra object; a failed reply is left unparsed.
 */
package com.ixsanex.logic.staff.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.logic.staff.model.StaffCommentBean;

/**
 * Parses "data" as one StaffCommentBean.
 */
public class StaffCommentParser extends JsonParser {
    @Override
    protected void parseResponse(InfoResult infoResult, JSONObject jsonObject) {
        if (infoResult.isSuccess()) {
            String data = jsonObject.getString("data");
            // The anonymous TypeReference subclass carries the target type to fastjson; getString
            // yields null when "data" is absent.
            StaffCommentBean bean = JSON.parseObject(data, new TypeReference<StaffCommentBean>() {
            });
            infoResult.setExtraObj(bean);
        }
    }
}
