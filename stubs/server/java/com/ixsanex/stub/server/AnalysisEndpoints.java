// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsanex.util.PinyinUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One customer's analysis, computed from the consumptions on its cards (cardRecords with operation
 * "1", each with its card, staff, project, time and amount): this year's spend, the latest visit,
 * the visits, projects and staff of a period, the year's months with their records; and the
 * customers it referred (customerReferrals). A period ("dateTime", "yearTime") is a prefix of the
 * record's time: "yyyy", "yyyy-MM", or "" for all. Reads cards, customers, staff, projects, ranks.
 * Its seed file also holds the pay codes that SettleEndpoints reads.
 */
public class AnalysisEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        store.seed("/com/ixsanex/stub/server/shop-data-analysis.json");
        server.handle("shop/biz/customer/yearExpend", this::yearExpend);
        server.handle("shop/biz/customer/nearestExpend", this::nearestExpend);
        server.handle("shop/biz/customer/customerExpendNum", this::expendNum);
        server.handle("shop/biz/customer/projectNum", this::projectNum);
        server.handle("shop/biz/customer/personnelNum", this::personnelNum);
        server.handle("shop/biz/customer/yearExpendRecordList", this::yearRecords);
        server.handle("shop/biz/customer/customerReferrerInfoList", this::referred);
    }

    /** The amount spent this year. */
    private ShopReply yearExpend(ShopRequest request) {
        JSONObject row = new JSONObject(true);
        row.put("recordPrice", money(total(visits(request.param("shopCustomerId"), thisYear()))));
        return ShopReply.ok("获取成功", row);
    }

    /** The latest visit (no data when there is none). */
    private ShopReply nearestExpend(ShopRequest request) {
        List<JSONObject> visits = visits(request.param("shopCustomerId"), "");
        if (visits.isEmpty()) {
            return ShopReply.ok("暂无消费");
        }
        JSONObject visit = visits.get(0);
        JSONObject card = store.findById("cards", visit.get("cardId"));
        JSONObject row = new JSONObject(true);
        row.put("createTime", visit.getString("createTime"));
        row.put("cardTypeName", card.getString("cardTypeName"));
        row.put("cardProjectName", visit.getString("projectName"));
        row.put("personnelName", staffName(visit));
        row.put("recordPrice", visit.getString("recordPrice"));
        return ShopReply.ok("获取成功", row);
    }

    /** The visits in the period: consumptions at different times (a settlement's lines are one visit). */
    private ShopReply expendNum(ShopRequest request) {
        Set<String> times = new LinkedHashSet<>();
        for (JSONObject visit : visits(request.param("shopCustomerId"), request.param("dateTime", ""))) {
            times.add(visit.getString("createTime"));
        }
        JSONObject row = new JSONObject(true);
        row.put("recordNum", String.valueOf(times.size()));
        return ShopReply.ok("获取成功", row);
    }

    /** The projects of the period's consumptions, most first, with their share and category. */
    private ShopReply projectNum(ShopRequest request) {
        List<JSONObject> visits = visits(request.param("shopCustomerId"), request.param("dateTime", ""));
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> project : mostFirst(visits, "projectName")) {
            JSONObject card = store.findById("cards", project.getValue().get(0).get("cardId"));
            JSONObject row = new JSONObject(true);
            row.put("projectName", project.getKey());
            row.put("recordNum", String.valueOf(project.getValue().size()));
            row.put("percent", BigDecimal.valueOf(project.getValue().size())
                    .divide(BigDecimal.valueOf(visits.size()), 2, RoundingMode.HALF_UP).toPlainString());
            JSONObject known = store.find("projects", "shopId", card.get("shopId"), "projectName", project.getKey());
            row.put("groupNo", known == null ? "" : known.getString("groupNo"));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** The staff who served the period's consumptions, most first. */
    private ShopReply personnelNum(ShopRequest request) {
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> staff
                : mostFirst(visits(request.param("shopCustomerId"), request.param("dateTime", "")), "personnelId")) {
            JSONObject row = new JSONObject(true);
            row.put("personnelName", staffName(staff.getValue().get(0)));
            row.put("recordNum", String.valueOf(staff.getValue().size()));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** The months of the year that have consumptions, newest first, each with its amount and records. */
    private ShopReply yearRecords(ShopRequest request) {
        Map<String, List<JSONObject>> months = new LinkedHashMap<>();
        for (JSONObject visit : visits(request.param("shopCustomerId"), request.require("yearTime", "请选择年份"))) {
            months.computeIfAbsent(visit.getString("createTime").substring(0, 7), month -> new ArrayList<>()).add(visit);
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> month : months.entrySet()) {
            JSONArray records = new JSONArray();
            for (JSONObject visit : month.getValue()) {
                JSONObject staff = store.findById("staff", visit.get("personnelId"));
                JSONObject record = new JSONObject(true);
                record.put("expenseTime", visit.getString("createTime"));
                record.put("recordStatusLabel", "消费");
                record.put("cardTypeName", store.findById("cards", visit.get("cardId")).getString("cardTypeName"));
                record.put("projectName", visit.getString("projectName"));
                record.put("recordPrice", visit.getString("recordPrice"));
                record.put("personnelName", staff == null ? "" : staff.getString("name"));
                record.put("personnelHeader", staff == null ? "" : staff.getString("header"));
                records.add(record);
            }
            JSONObject row = new JSONObject(true);
            row.put("monthTime", month.getKey());
            row.put("price", money(total(month.getValue())));
            row.put("list", records);
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The shop's customers that shopCustomerId referred (or that anyone referred, without it); when
     * sent, only those of the rank rankId, of the staff member personnelId, and referred in the month
     * monthTime or from startDayTime to endDayTime ("yyyy-MM-dd").
     */
    private ShopReply referred(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String referrerId = request.param("shopCustomerId", "");
        String rankId = request.param("rankId", "");
        String staffId = request.param("personnelId", "");
        String month = request.param("monthTime", "");
        String from = request.param("startDayTime", "");
        String to = request.param("endDayTime", "");
        JSONArray rows = new JSONArray();
        for (JSONObject referral : store.findAll("customerReferrals", "shopId", shopId)) {
            JSONObject customer = store.findById("customers", referral.get("shopCustomerId"));
            String day = referral.getString("createDate").substring(0, 10);
            if (customer == null || (!referrerId.isEmpty() && !referrerId.equals(referral.getString("referrerShopCustomerId")))
                    || (!rankId.isEmpty() && !rankId.equals(customer.getString("rankId")))
                    || (!staffId.isEmpty() && !staffId.equals(customer.getString("personnelId")))
                    || !day.startsWith(month) || (!from.isEmpty() && day.compareTo(from) < 0)
                    || (!to.isEmpty() && day.compareTo(to) > 0)) {
                continue;
            }
            JSONObject rank = store.findById("ranks", customer.get("rankId"));
            String letter = PinyinUtils.getPingYin(customer.getString("customerName")).substring(0, 1).toUpperCase();
            JSONObject row = new JSONObject(true);
            row.put("id", customer.getString("id"));
            row.put("customerName", customer.getString("customerName"));
            row.put("customerPhone", customer.getString("customerPhone"));
            row.put("customerHeader", customer.getString("customerHeader"));
            row.put("customerBirthday", customer.getString("customerBirthday"));
            row.put("rankName", rank == null ? "" : rank.getString("rank"));
            row.put("remark", customer.getString("remark"));
            row.put("zmsx", letter.matches("[A-Z]") ? letter : "#");
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** The customer's consumptions whose time starts with the period, newest first. */
    private List<JSONObject> visits(String customerId, String period) {
        JSONObject customer = customerId == null ? null : store.findById("customers", customerId);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        List<JSONObject> visits = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopCustomerId", customer.get("id"))) {
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "1")) {
                if (record.getString("createTime").startsWith(period)) {
                    visits.add(record);
                }
            }
        }
        visits.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return visits;
    }

    /** The visits grouped by a field, the largest group first (ties in the visits' order). */
    private static List<Map.Entry<String, List<JSONObject>>> mostFirst(List<JSONObject> visits, String field) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject visit : visits) {
            groups.computeIfAbsent(visit.getString(field), key -> new ArrayList<>()).add(visit);
        }
        List<Map.Entry<String, List<JSONObject>>> sorted = new ArrayList<>(groups.entrySet());
        sorted.sort((a, b) -> b.getValue().size() - a.getValue().size());
        return sorted;
    }

    private String staffName(JSONObject visit) {
        JSONObject staff = store.findById("staff", visit.get("personnelId"));
        return staff == null ? "" : staff.getString("name");
    }

    /** The sum of the visits' amounts (a count or time card's visit has none). */
    private static BigDecimal total(List<JSONObject> visits) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject visit : visits) {
            String price = visit.getString("recordPrice");
            if (price != null && !price.trim().isEmpty()) {
                total = total.add(new BigDecimal(price.trim()));
            }
        }
        return total;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String thisYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }
}
