// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A shop's marketing activities and the app's messages. An activity runs from its start day to its
 * end day (both "yyyy-MM-dd 00:00:00", the end day included) at one activity price (and course
 * price) for each of its projects; its state (approveStatus) follows today: 0 not started, 1
 * running, 2 ended. A project takes part in one unfinished activity at a time. Its people are the
 * staff who promote it, with what they did for it (activityPersonnel); its use (expenseCount) is
 * the services they gave. Messages: banner "news" are the message centre's, "index" the home
 * banner; each is served as a page (or picture) kept by ShopStore.saveUpload. Tables: activities,
 * activityPersonnel, activityQrs, messages (seeded from shop-data-marketing.json); shops,
 * projects, staff.
 */
public class MarketingEndpoints implements Endpoints {
    public static final String SEED = "/com/ixsanex/stub/server/shop-data-marketing.json";
    /** The page a customer reaches by scanning an activity's QR code, below the server's address. */
    public static final String JOIN_PAGE = "/activity/join.html";

    private ShopServer server;
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        this.server = server;
        store = server.getStore();
        store.seed(SEED);
        server.handle("shop/biz/projectActivity/activityList", this::activityList);
        server.handle("shop/biz/projectActivity/createActivity", this::createActivity);
        server.handle("shop/biz/projectActivity/activityDetail", this::activityDetail);
        server.handle("shop/biz/projectActivity/activityQr", this::activityQr);
        server.handle("shop/biz/projectActivity/activityPersonnelList", this::personnelList);
        server.handle("shop/biz/projectActivity/activityChooseProjectList", this::chooseProjectList);
        server.handle("common/messages", this::messages);
    }

    /** A shop's activities in one state ("" for those not ended), newest first, paged. */
    private ShopReply activityList(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String status = request.param("approveStatus", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject activity : store.findAll("activities", "shopId", shopId)) {
            String state = state(activity);
            if (status.isEmpty() ? !"2".equals(state) : status.equals(state)) {
                rows.add(summary(activity));
            }
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    private ShopReply createActivity(ShopRequest request) {
        String businessId = request.require("businessId", "请先登录");
        JSONObject shop = store.findById("shops", request.require("shopId", "请选择门店"));
        if (shop == null || !businessId.equals(shop.getString("businessId"))) {
            throw new ShopFailure("门店不存在");
        }
        String name = request.require("activityName", "请输入活动名称");
        String ids = request.require("projectIds", "请选择项目");
        Date start = date(request.param("activityStartDate"));
        Date end = date(request.param("activityEndDate"));
        if (end.before(start)) {
            throw new ShopFailure("结束日期不能小于开始日期");
        }
        if (start.before(date(today() + " 00:00:00"))) {
            throw new ShopFailure("开始日期不能小于当天日期");
        }
        if ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000) > 30) {
            throw new ShopFailure("活动时间不能超过30天");
        }
        BigDecimal unitPrice = price(request.require("activityUnitPrice", "请输入活动单价"));
        String coursePrice = request.param("activityCoursePrice", "");
        if (!coursePrice.isEmpty()) {
            price(coursePrice);
        }
        String description = request.require("description", "请输入活动介绍规则,注意事项");
        JSONArray projectIds = new JSONArray();
        for (String id : ids.split(",")) {
            JSONObject project = store.findById("projects", id.trim());
            if (project == null || !String.valueOf(shop.get("id")).equals(project.getString("shopId"))) {
                throw new ShopFailure("项目不存在");
            }
            if (inUnfinishedActivity(project)) {
                throw new ShopFailure("项目" + project.getString("projectName") + "已参加其他活动");
            }
            String projectPrice = project.getString("unitPrice");
            if (projectPrice != null && !projectPrice.isEmpty() && unitPrice.compareTo(price(projectPrice)) >= 0) {
                throw new ShopFailure("活动项目单价不得高于原价");
            }
            projectIds.add(project.getInteger("id"));
        }
        JSONObject activity = new JSONObject(true);
        activity.put("shopId", shop.get("id"));
        activity.put("businessId", businessId);
        activity.put("activityName", name);
        activity.put("activityStartDate", request.param("activityStartDate"));
        activity.put("activityEndDate", request.param("activityEndDate"));
        activity.put("activityUnitPrice", unitPrice.toPlainString());
        activity.put("activityCoursePrice", coursePrice);
        activity.put("projectIds", projectIds);
        activity.put("description", description);
        store.insert("activities", activity);
        return ShopReply.ok("创建成功");
    }

    /** The activity with its projects (newest first, paged), each at the activity's prices. */
    private ShopReply activityDetail(ShopRequest request) {
        JSONObject activity = activity(request);
        List<JSONObject> projects = new ArrayList<>();
        for (JSONObject project : projects(activity)) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "projectName", "filePath", "duration", "unitPrice", "coursePrice", "createDate"}) {
                row.put(key, project.get(key));
            }
            row.put("activityUnitPrice", activity.get("activityUnitPrice"));
            row.put("activityCoursePrice", activity.get("activityCoursePrice"));
            projects.add(row);
        }
        JSONObject data = summary(activity);
        data.put("description", activity.get("description"));
        data.put("projectDtos", Paging.page(projects, "createDate", request));
        return ShopReply.ok("获取成功", data);
    }

    /**
     * The QR code that brings a customer to the activity through a staff member (or the owner):
     * its link, and the picture of it, drawn once and kept as an upload.
     */
    private ShopReply activityQr(ShopRequest request) {
        JSONObject activity = activity(request);
        String personnelId = request.param("personnelId", "");
        JSONObject qr = store.find("activityQrs", "activityId", activity.get("id"), "personnelId", personnelId);
        if (qr == null) {
            String content = server.getBaseUrl() + JOIN_PAGE + "?activityId=" + activity.get("id")
                    + "&personnelId=" + personnelId;
            qr = new JSONObject(true);
            qr.put("activityId", activity.get("id"));
            qr.put("personnelId", personnelId);
            qr.put("qrContent", content);
            qr.put("qrPath", store.saveUpload("qr-" + activity.get("id") + ".png", StandInImages.qr(content, 240)));
            store.insert("activityQrs", qr);
        }
        JSONObject data = new JSONObject(true);
        data.put("qrContent", qr.get("qrContent"));
        data.put("qrPath", qr.get("qrPath"));
        return ShopReply.ok("获取成功", data);
    }

    /** The staff who promote the activity, by when they joined it, newest first, paged. */
    private ShopReply personnelList(ShopRequest request) {
        JSONObject activity = activity(request);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject joined : store.findAll("activityPersonnel", "activityId", activity.get("id"))) {
            JSONObject staff = store.findById("staff", joined.get("personnelId"));
            if (staff == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("personnelId", staff.get("id"));
            row.put("name", staff.get("name"));
            row.put("header", staff.get("header"));
            row.put("level", staff.get("level"));
            row.put("commentCount", joined.get("commentCount"));
            row.put("orderCount", joined.get("orderCount"));
            row.put("generalizeCount", joined.get("generalizeCount"));
            row.put("createDate", joined.get("createDate"));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /** The shop's projects (of a category) free to join an activity, newest first, paged. */
    private ShopReply chooseProjectList(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String groupNo = request.param("groupNo", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject project : store.findAll("projects", "shopId", shopId)) {
            if (String.valueOf(project.getString("groupNo")).startsWith(groupNo) && !inUnfinishedActivity(project)) {
                rows.add(project);
            }
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /** The messages of one banner ("news" by default) for the platform, newest first, paged. */
    private ShopReply messages(ShopRequest request) {
        String banner = request.param("banner", "news");
        String platform = request.param("platform", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : store.findAll("messages", "banner", banner)) {
            if (!platform.isEmpty() && !platform.equals(message.getString("platform"))) {
                continue;
            }
            if (message.getString("page") == null) {
                message.put("page", store.saveUpload("message-" + message.get("id") + ".html", page(message)));
            }
            if (message.getString("filePath") == null && message.getString("color") != null) {
                message.put("filePath", store.saveUpload("message-" + message.get("id") + ".png",
                        StandInImages.solid(message.getString("color"), 160)));
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "title", "summary", "filePath", "messageType", "createDate"}) {
                row.put(key, message.get(key));
            }
            row.put("createTime", message.getString("createDate").split(" ")[0]);
            row.put("url", server.getBaseUrl() + message.getString("page"));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /** The activity named by activityId, in the shop named by shopId when one is sent. */
    private JSONObject activity(ShopRequest request) {
        JSONObject activity = store.findById("activities", request.require("activityId", "活动不存在"));
        String shopId = request.param("shopId", "");
        if (activity == null || !(shopId.isEmpty() || shopId.equals(activity.getString("shopId")))) {
            throw new ShopFailure("活动不存在");
        }
        return activity;
    }

    /** What a list shows of an activity. */
    private JSONObject summary(JSONObject activity) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "createDate", "activityName", "activityStartDate", "activityEndDate",
                "activityUnitPrice", "activityCoursePrice"}) {
            row.put(key, activity.get(key));
        }
        row.put("approveStatus", state(activity));
        row.put("projectCount", String.valueOf(projects(activity).size()));
        int used = 0;
        for (JSONObject joined : store.findAll("activityPersonnel", "activityId", activity.get("id"))) {
            used += joined.getIntValue("orderCount");
        }
        row.put("expenseCount", String.valueOf(used));
        return row;
    }

    private List<JSONObject> projects(JSONObject activity) {
        List<JSONObject> projects = new ArrayList<>();
        for (Object id : activity.getJSONArray("projectIds")) {
            JSONObject project = store.findById("projects", id);
            if (project != null) {
                projects.add(project);
            }
        }
        return projects;
    }

    private boolean inUnfinishedActivity(JSONObject project) {
        for (JSONObject activity : store.findAll("activities", "shopId", project.get("shopId"))) {
            if (!"2".equals(state(activity)) && activity.getJSONArray("projectIds").contains(project.getInteger("id"))) {
                return true;
            }
        }
        return false;
    }

    /** "0" before the start day, "2" after the end day, else "1". */
    static String state(JSONObject activity) {
        String today = today();
        if (today.compareTo(activity.getString("activityStartDate").substring(0, 10)) < 0) {
            return "0";
        }
        return today.compareTo(activity.getString("activityEndDate").substring(0, 10)) > 0 ? "2" : "1";
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text == null ? "" : text.trim());
        } catch (ParseException e) {
            throw new ShopFailure("请选择活动时间");
        }
    }

    private static BigDecimal price(String text) {
        try {
            BigDecimal price = new BigDecimal(text.trim());
            if (price.signum() < 0) {
                throw new NumberFormatException(text);
            }
            return price;
        } catch (NumberFormatException e) {
            throw new ShopFailure("请输入正确的价格");
        }
    }

    private static byte[] page(JSONObject message) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + message.getString("title") + "</title></head>"
                + "<body><h3>" + message.getString("title") + "</h3><p>" + message.getString("content") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
