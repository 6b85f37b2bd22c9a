// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the project pickers ask for beyond CatalogEndpoints: the stock pictures of a category
 * (stockPictures, seeded from shop-data-marketing.json; each drawn in its colour and kept as an
 * upload the first time it is listed) and copying projects from one of the owner's shops into
 * another. Tables: stockPictures, shops, projects.
 */
public class ProjectPickEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("common/projectPhoto", this::projectPhoto);
        server.handle("shop/biz/project/copyProject", this::copyProject);
    }

    /** The stock pictures of a category (its own number or a sub-category's, which starts with it). */
    private ShopReply projectPhoto(ShopRequest request) {
        String groupNo = request.param("groupNo", "");
        List<JSONObject> pictures = new ArrayList<>();
        for (JSONObject picture : store.rows("stockPictures")) {
            if (!String.valueOf(picture.getString("groupNo")).startsWith(groupNo)) {
                continue;
            }
            if (picture.getString("filePath") == null) {
                picture.put("filePath", store.saveUpload("stock-" + picture.get("id") + ".png",
                        StandInImages.solid(picture.getString("color"), 120)));
            }
            JSONObject row = new JSONObject(true);
            row.put("id", picture.get("id"));
            row.put("filePath", picture.get("filePath"));
            pictures.add(row);
        }
        return ShopReply.ok("获取成功", pictures);
    }

    /**
     * Copies each project (of another of the owner's shops) into the shop named by shopId: a new
     * project of that shop with the same fields. Nothing is copied unless every project can be.
     */
    private ShopReply copyProject(ShopRequest request) {
        String businessId = request.require("businessId", "请先登录");
        JSONObject shop = store.findById("shops", request.require("shopId", "请选择门店"));
        if (shop == null || !businessId.equals(shop.getString("businessId"))) {
            throw new ShopFailure("门店不存在");
        }
        List<JSONObject> copies = new ArrayList<>();
        for (String id : request.require("projectIds", "请选择项目").split(",")) {
            JSONObject project = store.findById("projects", id.trim());
            JSONObject from = project == null ? null : store.findById("shops", project.get("shopId"));
            if (from == null || !businessId.equals(from.getString("businessId"))) {
                throw new ShopFailure("项目不存在");
            }
            if (from == shop) {
                throw new ShopFailure("项目" + project.getString("projectName") + "已在本店");
            }
            JSONObject copy = new JSONObject(true);
            copy.putAll(project);
            copy.remove("id");
            copy.remove("createDate");
            copy.put("shopId", shop.get("id"));
            copies.add(copy);
        }
        for (JSONObject copy : copies) {
            store.insert("projects", copy);
        }
        return ShopReply.ok("添加成功");
    }
}
