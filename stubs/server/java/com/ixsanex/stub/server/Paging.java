// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list paging: newest first by a time field; "down" with an empty timestamp is the first
 * page (or the rows newer than the timestamp), "up" gives the rows older than the timestamp; at
 * most pageSize rows.
 */
public final class Paging {
    private Paging() {
    }

    public static List<JSONObject> page(List<JSONObject> rows, String timeField, ShopRequest request) {
        String timestamp = request.param("timestamp", "");
        String operation = request.param("operationType", "");
        int pageSize = parseInt(request.param("pageSize", ""), Integer.MAX_VALUE);
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> String.valueOf(b.getString(timeField)).compareTo(String.valueOf(a.getString(timeField))));
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject row : sorted) {
            String time = String.valueOf(row.getString(timeField));
            boolean wanted = timestamp.isEmpty()
                    || ("up".equals(operation) ? time.compareTo(timestamp) < 0 : time.compareTo(timestamp) > 0);
            if (wanted && page.size() < pageSize) {
                page.add(row);
            }
        }
        return page;
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
