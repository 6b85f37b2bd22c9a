// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The owner's shops: the list, one shop's details, adding (a new shop waits for approval, auth 0),
 * editing and deleting a shop, and the link to share a shop or a staff member. Pictures come as
 * multipart files (the shop's pictures under "files", the licence and both sides of the ID card
 * under their own names), are kept by ShopStore.saveUpload and stored as the path they are served
 * at, which the app joins to its picture host. Tables: shops, areas, users (staff and projects are
 * counted per shop; staff for their share link).
 */
public class ShopEndpoints implements Endpoints {
    public static final int AUTH_WAITING = 0;
    public static final int AUTH_REJECTED = 2;
    /** The share pages, below the server's address. */
    public static final String SHARE_SHOP = "/share/shop.html?shopId=";
    public static final String SHARE_STAFF = "/share/staff.html?personnelId=";

    private ShopServer server;
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        this.server = server;
        store = server.getStore();
        server.handle("shop/sys/user/shopList", this::shopList);
        server.handle("shop/sys/user/shopInfo", this::shopInfo);
        server.handle("shop/sys/user/saveShop", this::saveShop);
        server.handle("shop/sys/user/updateInfo", this::updateShop);
        server.handle("shop/sys/user/deleteShop", this::deleteShop);
        server.handle("common/getShareUrl", this::shareUrl);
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

    private ShopReply shopInfo(ShopRequest request) {
        JSONObject shop = store.findById("shops", request.require("shopId", "门店不存在"));
        if (shop == null) {
            throw new ShopFailure("门店不存在");
        }
        JSONObject copy = new JSONObject(true);
        copy.putAll(shop);
        return ShopReply.ok("获取成功", copy);
    }

    private ShopReply saveShop(ShopRequest request) {
        String businessId = request.require("businessId", "请先登录");
        if (store.findById("users", businessId) == null) {
            throw new ShopFailure("用户不存在");
        }
        requireFile(request, "shopLicense", "请上传营业执照");
        requireFile(request, "identityFront", "请上传身份证正面");
        requireFile(request, "identityBack", "请上传身份证背面");
        JSONObject shop = new JSONObject(true);
        shop.put("id", store.nextId("shops"));
        shop.put("businessId", businessId);
        shop.put("header", "");
        fill(shop, request);
        shop.put("auth", AUTH_WAITING);
        shop.put("auditConclusion", "");
        store.insert("shops", shop);
        return ShopReply.ok("添加成功，请等待审核");
    }

    /** Fields and pictures sent replace the stored ones; a rejected shop waits for approval again. */
    private ShopReply updateShop(ShopRequest request) {
        JSONObject shop = ownShop(request);
        JSONObject changed = new JSONObject(true); // the stored row changes only if all is valid
        changed.putAll(shop);
        if (!request.param("header", "").isEmpty()) {
            changed.put("header", request.param("header"));
        }
        fill(changed, request);
        if (changed.getIntValue("auth") == AUTH_REJECTED) {
            changed.put("auth", AUTH_WAITING);
            changed.put("auditConclusion", "");
        }
        shop.putAll(changed);
        return ShopReply.ok("修改成功");
    }

    private ShopReply deleteShop(ShopRequest request) {
        store.remove("shops", ownShop(request));
        return ShopReply.ok("删除成功");
    }

    /** type "1": a shop's page, "2": a staff member's page. */
    private ShopReply shareUrl(ShopRequest request) {
        String type = request.param("type", "1");
        String id = request.require("id", "分享对象不存在");
        String page;
        if ("1".equals(type)) {
            page = SHARE_SHOP;
            if (store.findById("shops", id) == null) {
                throw new ShopFailure("门店不存在");
            }
        } else if ("2".equals(type)) {
            page = SHARE_STAFF;
            if (store.findById("staff", id) == null) {
                throw new ShopFailure("员工不存在");
            }
        } else {
            throw new ShopFailure("分享类型错误");
        }
        JSONObject data = new JSONObject(true);
        data.put("url", server.getBaseUrl() + page + id);
        return ShopReply.ok("获取成功", data);
    }

    /** The shop named by shopId, if it belongs to the owner named by businessId. */
    private JSONObject ownShop(ShopRequest request) {
        String businessId = request.require("businessId", "请先登录");
        JSONObject shop = store.findById("shops", request.require("shopId", "门店不存在"));
        if (shop == null || !businessId.equals(shop.getString("businessId"))) {
            throw new ShopFailure("门店不存在");
        }
        return shop;
    }

    /** Copies the text fields (all required), the area with its names and the pictures sent. */
    private void fill(JSONObject shop, ShopRequest request) {
        shop.put("shopName", request.require("shopName", "请输入门店全称"));
        shop.put("shortName", request.require("shortName", "请输入门店简称"));
        shop.put("phone", request.require("phone", "请输入门店电话"));
        JSONObject province = area(store.table("areas"), request.param("provinceId"));
        JSONObject city = province == null ? null : area(province.getJSONArray("list"), request.param("cityId"));
        JSONObject county = city == null ? null : area(city.getJSONArray("list"), request.param("areaId"));
        if (county == null) {
            throw new ShopFailure("请选择门店地址");
        }
        shop.put("address", request.require("address", "请输入门店具体地址"));
        shop.put("description", request.require("description", "请输入门店介绍"));
        shop.put("provinceId", province.getString("code"));
        shop.put("provinceName", province.getString("name"));
        shop.put("cityId", city.getString("code"));
        shop.put("cityName", city.getString("name"));
        shop.put("areaId", county.getString("code"));
        shop.put("areaName", county.getString("name"));
        List<ShopRequest.UploadedFile> headers = request.files("files");
        if (!headers.isEmpty()) {
            shop.put("header", save(headers.get(0)));
        }
        for (String name : new String[]{"shopLicense", "identityFront", "identityBack"}) {
            ShopRequest.UploadedFile file = request.file(name);
            if (file != null) {
                shop.put(name, save(file));
            } else if (shop.get(name) == null) {
                shop.put(name, "");
            }
        }
    }

    private String save(ShopRequest.UploadedFile file) {
        return store.saveUpload(file.getFilename(), file.getBytes());
    }

    private static void requireFile(ShopRequest request, String name, String failureDesc) {
        ShopRequest.UploadedFile file = request.file(name);
        if (file == null || file.getBytes().length == 0) {
            throw new ShopFailure(failureDesc);
        }
    }

    /** The entry of an area list with that code, or null. */
    private static JSONObject area(JSONArray list, String code) {
        if (list == null || code == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject entry = list.getJSONObject(i);
            if (code.equals(entry.getString("code"))) {
                return entry;
            }
        }
        return null;
    }
}
