// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The owner's shops. Tables: shops (staff and projects are counted per shop). */
public class ShopEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/sys/user/shopList", this::shopList);
    }

    /** The owner's shops with their staff and project counts. */
    private ShopReply shopList(ShopRequest request) {
        String businessId = request.require("businessId", "请先登录");
        JSONArray shops = new JSONArray();
        for (JSONObject shop : store.findAll("shops", "businessId", businessId)) {
            JSONObject row = new JSONObject(true);
            row.putAll(shop);
            row.put("personnelCount", String.valueOf(store.findAll("staff", "shopId", shop.get("id")).size()));
            row.put("projectCount", String.valueOf(store.findAll("projects", "shopId", shop.get("id")).size()));
            shops.add(row);
        }
        return ShopReply.ok("获取成功", shops);
    }
}
