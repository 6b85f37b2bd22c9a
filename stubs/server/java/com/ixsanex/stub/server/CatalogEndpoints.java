// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What many screens list: a shop's staff, the project categories and a shop's projects. Tables:
 * staff, categories (flat, with parentNo), projects.
 */
public class CatalogEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/biz/personnel/personnelList", this::staffList);
        server.handle("common/projectTypeTree", this::categoryList);
        server.handle("shop/biz/project/projectList", this::projectList);
    }

    /**
     * A shop's staff (or, with no shopId, all the staff of the owner named by businessId), newest
     * first, paged by createDate.
     */
    private ShopReply staffList(ShopRequest request) {
        String shopId = request.param("shopId", "");
        List<JSONObject> rows = shopId.isEmpty()
                ? store.findAll("staff", "businessId", request.require("businessId", "请选择门店"))
                : store.findAll("staff", "shopId", shopId);
        List<JSONObject> staff = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(row);
            JSONObject shop = store.findById("shops", row.get("shopId"));
            copy.put("shopName", shop == null ? "" : shop.getString("shopName"));
            copy.put("shortName", shop == null ? "" : shop.getString("shortName"));
            copy.put("customerCount", String.valueOf(store.findAll("customers", "personnelId", row.get("id")).size()));
            staff.add(copy);
        }
        return ShopReply.ok("获取成功", Paging.page(staff, "createDate", request));
    }

    /** The categories as a tree: each top category with its sub-categories in "list". */
    private ShopReply categoryList(ShopRequest request) {
        JSONArray tree = new JSONArray();
        for (JSONObject top : store.findAll("categories", "parentNo", "")) {
            JSONObject category = new JSONObject(true);
            category.put("no", top.getString("no"));
            category.put("name", top.getString("name"));
            JSONArray children = new JSONArray();
            for (JSONObject child : store.findAll("categories", "parentNo", top.getString("no"))) {
                JSONObject entity = new JSONObject(true);
                entity.put("no", child.getString("no"));
                entity.put("name", child.getString("name"));
                children.add(entity);
            }
            category.put("list", children);
            tree.add(category);
        }
        return ShopReply.ok("获取成功", tree);
    }

    /**
     * A shop's projects, newest first, paged by createDate; narrowed to a category (its own number
     * or a sub-category's, which starts with it) and to names holding projectName.
     */
    private ShopReply projectList(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String groupNo = request.param("groupNo", "");
        String name = request.param("projectName", "");
        List<JSONObject> projects = new ArrayList<>();
        for (JSONObject row : store.findAll("projects", "shopId", shopId)) {
            if (row.getString("groupNo").startsWith(groupNo) && row.getString("projectName").contains(name)) {
                projects.add(row);
            }
        }
        return ShopReply.ok("获取成功", Paging.page(projects, "createDate", request));
    }
}
