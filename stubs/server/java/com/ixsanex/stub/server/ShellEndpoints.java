// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the home screen and the project tab call: today's appointments and this month's orders of a
 * shop, and adding, reading, editing and deleting a project (the home banner is MarketingEndpoints'
 * "index" messages). A project's pictures are rows of projectPictures (stock pictures the app was
 * shown, by their id in stockPictures, or uploaded files); the first one is the project's list
 * picture. Adding and editing come as multipart forms signed as the app signs them. Tables: orders,
 * projects, projectPictures, stockPictures, categories, shops.
 */
public class ShellEndpoints implements Endpoints {
    /** The key the app appends before hashing a form's sign (BaseOkHttpLogic). */
    static final String SIGN_KEY = "&key=YOUR_SIGN_KEY";

    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/biz/order/orderNum", this::orderNumber);
        server.handle("shop/biz/project/addProject", this::addProject);
        server.handle("shop/biz/project/projectDetails", this::projectDetails);
        server.handle("shop/biz/project/editProject", this::editProject);
        server.handle("shop/biz/project/deleteProject", this::deleteProject);
    }

    /** dayNum: the shop's appointments today; monthNum: the orders placed this month. */
    private ShopReply orderNumber(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String today = LocalDate.now().toString();
        int day = 0;
        int month = 0;
        for (JSONObject order : store.findAll("orders", "shopId", shopId)) {
            if (String.valueOf(order.getString("makeTime")).startsWith(today)) {
                day++;
            }
            if (String.valueOf(order.getString("createDate")).startsWith(today.substring(0, 7))) {
                month++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("dayNum", String.valueOf(day));
        data.put("monthNum", String.valueOf(month));
        return ShopReply.ok("获取成功", data);
    }

    /** One project per shop named in shopIds, each an approved shop of the owner. */
    private ShopReply addProject(ShopRequest request) {
        checkSign(request);
        String businessId = request.require("businessId", "请先登录");
        List<JSONObject> shops = new ArrayList<>();
        for (String shopId : request.require("shopIds", "请选择门店").split(",")) {
            JSONObject shop = store.findById("shops", shopId.trim());
            if (shop == null || !businessId.equals(shop.getString("businessId")) || shop.getIntValue("auth") != 1) {
                throw new ShopFailure("门店不存在或未通过审核");
            }
            shops.add(shop);
        }
        for (JSONObject shop : shops) {
            JSONObject project = new JSONObject(true);
            project.put("id", store.nextId("projects"));
            project.put("shopId", shop.get("id"));
            project.put("businessId", shop.get("businessId"));
            fill(project, request);
            project.put("fileUuid", "project-" + project.get("id"));
            store.insert("projects", project);
            addPictures(project, request);
        }
        return ShopReply.ok("添加成功");
    }

    private ShopReply projectDetails(ShopRequest request) {
        JSONObject project = project(request);
        JSONObject data = new JSONObject(true);
        data.put("id", project.get("id"));
        data.put("projectName", project.getString("projectName"));
        data.put("groupNo", project.getString("groupNo"));
        JSONObject category = store.find("categories", "no", project.getString("groupNo"));
        data.put("groupName", category == null ? "" : category.getString("name"));
        data.put("unitPrice", number(project.getString("unitPrice")));
        data.put("coursePrice", number(project.getString("coursePrice")));
        data.put("courseRemark", project.getString("courseRemark"));
        data.put("duration", number(project.getString("duration")));
        for (String field : new String[]{"description", "brand", "noticeMatters", "applyPerson", "fileUuid"}) {
            data.put(field, project.getString(field) == null ? "" : project.getString(field));
        }
        JSONArray pictures = new JSONArray();
        for (JSONObject picture : store.findAll("projectPictures", "projectId", project.get("id"))) {
            JSONObject row = new JSONObject(true);
            row.put("id", picture.get("id"));
            row.put("filePath", picture.getString("filePath"));
            pictures.add(row);
        }
        data.put("picList", pictures);
        return ShopReply.ok("获取成功", data);
    }

    /**
     * The fields sent replace the stored ones; the pictures named in delPicId go, the stock pictures
     * in picIds and the uploaded files come in.
     */
    private ShopReply editProject(ShopRequest request) {
        checkSign(request);
        JSONObject project = project(request);
        String fileUuid = request.param("fileUuid", "");
        if (project.get("fileUuid") != null && !fileUuid.isEmpty() && !fileUuid.equals(project.getString("fileUuid"))) {
            throw new ShopFailure("项目图片不匹配");
        }
        JSONObject changed = new JSONObject(true); // the stored row changes only if all is valid
        changed.putAll(project);
        fill(changed, request);
        project.putAll(changed);
        for (String id : request.param("delPicId", "").split(",")) {
            JSONObject picture = store.find("projectPictures", "id", id.trim(), "projectId", project.get("id"));
            if (picture != null) {
                store.remove("projectPictures", picture);
            }
        }
        addPictures(project, request);
        return ShopReply.ok("修改成功");
    }

    private ShopReply deleteProject(ShopRequest request) {
        JSONObject project = project(request);
        store.remove("projects", project);
        for (JSONObject picture : store.findAll("projectPictures", "projectId", project.get("id"))) {
            store.remove("projectPictures", picture);
        }
        return ShopReply.ok("删除成功");
    }

    private JSONObject project(ShopRequest request) {
        JSONObject project = store.findById("projects", request.require("id", "项目不存在"));
        if (project == null) {
            throw new ShopFailure("项目不存在");
        }
        return project;
    }

    /** The form's fields; a name, category, unit price and duration are required. */
    private void fill(JSONObject project, ShopRequest request) {
        project.put("projectName", request.require("projectName", "请输入项目名称"));
        String groupNo = request.require("groupNo", "请选择项目类别");
        if (store.find("categories", "no", groupNo) == null) {
            throw new ShopFailure("项目类别不存在");
        }
        project.put("groupNo", groupNo);
        project.put("unitPrice", price(request.require("unitPrice", "请输入项目单次价格")));
        String coursePrice = request.param("coursePrice", "");
        project.put("coursePrice", coursePrice.isEmpty() ? "" : price(coursePrice));
        project.put("duration", request.require("duration", "请输入单次操作时长"));
        for (String field : new String[]{"courseRemark", "description", "applyPerson", "brand", "noticeMatters"}) {
            project.put(field, request.param(field, ""));
        }
    }

    /** Adds the stock pictures named in picIds and the uploaded files; the first picture is the list's. */
    private void addPictures(JSONObject project, ShopRequest request) {
        for (String id : request.param("picIds", "").split(",")) {
            if (!id.trim().isEmpty()) {
                JSONObject photo = store.findById("stockPictures", id.trim());
                if (photo == null || photo.getString("filePath") == null) {
                    throw new ShopFailure("图片不存在");
                }
                addPicture(project, photo.getString("filePath"));
            }
        }
        for (ShopRequest.UploadedFile file : request.files("files")) {
            addPicture(project, store.saveUpload(file.getFilename(), file.getBytes()));
        }
        List<JSONObject> pictures = store.findAll("projectPictures", "projectId", project.get("id"));
        project.put("filePath", pictures.isEmpty() ? "" : pictures.get(0).getString("filePath"));
    }

    private void addPicture(JSONObject project, String filePath) {
        JSONObject picture = new JSONObject(true);
        picture.put("projectId", project.get("id"));
        picture.put("filePath", filePath);
        store.insert("projectPictures", picture);
    }

    /** The sign the app computes: MD5 of the non-empty fields in key order with the key, upper case. */
    static void checkSign(ShopRequest request) {
        List<String> keys = new ArrayList<>(request.params().keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            String value = request.param(key);
            if (value != null && !value.isEmpty()) {
                content.append(content.length() == 0 ? "" : "&").append(key).append("=").append(value);
            }
        }
        if (!md5Hex(content + SIGN_KEY).toUpperCase().equals(request.param("sign"))) {
            throw new ShopFailure("签名错误");
        }
    }

    private static String price(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new ShopFailure("价格格式错误");
        }
    }

    /** A stored figure as the number the app's model reads (0 when empty). */
    private static BigDecimal number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
