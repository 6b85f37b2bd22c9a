// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * The staff's day summaries and month plans, which the staff write in their own app: a shop's
 * summaries of a day and one summary, a shop's plans of a month and one plan's customers. Tables
 * (seeded from shop-data-tools.json by ToolEndpoints): daySummaries (a staff member's day: its
 * performance, consumption and orders, the new customers by kind, the written summary),
 * monthPlans (a staff member's month) and monthPlanCustomers (a plan's customers with the amount
 * and the referrals planned); reads staff, customers and ranks.
 */
public class PlanEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/biz/personnel/daySummarizeList", this::daySummaries);
        server.handle("shop/biz/personnel/daySummarizeDetail", this::daySummary);
        server.handle("shop/biz/personnel/monthPlanList", this::monthPlans);
        server.handle("shop/biz/personnel/monthPlanDetail", this::planCustomers);
    }

    /**
     * The shop's summaries of the day ("yyyy-MM-dd"), newest first, paged by createDate: who, the
     * day's performance and its deals (the new customers who bought).
     */
    private ShopReply daySummaries(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String day = day(request.require("day", "请选择日期"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject summary : store.findAll("daySummaries", "shopId", shopId, "day", day)) {
            JSONObject row = staffRow(summary);
            row.put("dayPerformance", summary.getString("dayPerformance"));
            row.put("transaction", String.valueOf(summary.getIntValue("newTransactionIntroduce") + summary.getIntValue("newTransactionDevelop")));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /** One summary with the plan of its staff member's month, when there is one. */
    private ShopReply daySummary(ShopRequest request) {
        JSONObject summary = store.findById("daySummaries", request.require("summarizeId", "日志不存在"));
        if (summary == null) {
            throw new ShopFailure("日志不存在");
        }
        JSONObject plan = store.find("monthPlans", "personnelId", summary.get("personnelId"),
                "month", summary.getString("day").substring(0, 7));
        JSONObject row = new JSONObject(true);
        row.put("id", summary.getString("id"));
        row.put("planId", plan == null ? "" : plan.getString("id"));
        for (String key : new String[]{"day", "dayPerformance", "dayExpend", "dayOrder", "newExperienceIntroduce",
                "newExperienceDevelop", "newTransactionIntroduce", "newTransactionDevelop", "summary"}) {
            row.put(key, summary.getString(key));
        }
        return ShopReply.ok("获取成功", row);
    }

    /**
     * The shop's plans of the month ("yyyy-MM"), newest first, paged by createDate: who, the
     * amount and referrals planned over its customers, and what the staff member's day summaries
     * of that month report done.
     */
    private ShopReply monthPlans(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String month = month(request.require("month", "请选择月份"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject plan : store.findAll("monthPlans", "shopId", shopId, "month", month)) {
            BigDecimal planned = BigDecimal.ZERO;
            int introduce = 0;
            for (JSONObject customer : store.findAll("monthPlanCustomers", "planId", plan.get("id"))) {
                planned = planned.add(new BigDecimal(customer.getString("planPerformance")));
                introduce += customer.getIntValue("planIntroduce");
            }
            BigDecimal done = BigDecimal.ZERO;
            int introduced = 0;
            for (JSONObject summary : store.findAll("daySummaries", "shopId", shopId, "personnelId", plan.get("personnelId"))) {
                if (summary.getString("day").startsWith(month)) {
                    done = done.add(new BigDecimal(summary.getString("dayPerformance")));
                    introduced += summary.getIntValue("newExperienceIntroduce") + summary.getIntValue("newTransactionIntroduce");
                }
            }
            JSONObject row = staffRow(plan);
            row.put("month", month);
            row.put("planTotalPerformance", planned.setScale(2).toPlainString());
            row.put("planTotalIntroduce", String.valueOf(introduce));
            row.put("finishTotalPerformance", done.setScale(2).toPlainString());
            row.put("finishTotalIntroduce", String.valueOf(introduced));
            row.put("approveStatus", plan.getString("approveStatus"));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /** The plan's customers with their rank and what is planned with each. */
    private ShopReply planCustomers(ShopRequest request) {
        JSONObject plan = store.findById("monthPlans", request.require("planId", "计划不存在"));
        if (plan == null) {
            throw new ShopFailure("计划不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject planned : store.findAll("monthPlanCustomers", "planId", plan.get("id"))) {
            JSONObject customer = store.findById("customers", planned.get("shopCustomerId"));
            JSONObject rank = customer == null ? null : store.findById("ranks", customer.get("rankId"));
            JSONObject row = new JSONObject(true);
            row.put("customerId", planned.getString("shopCustomerId"));
            row.put("customerName", customer == null ? "" : customer.getString("customerName"));
            row.put("customerHeader", customer == null ? "" : customer.getString("customerHeader"));
            row.put("rankName", rank == null ? "" : rank.getString("rank"));
            row.put("planPerformance", planned.getString("planPerformance"));
            row.put("planIntroduce", planned.getString("planIntroduce"));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** A row of a summary or plan: its id and createDate, and its staff member's name and picture. */
    private JSONObject staffRow(JSONObject written) {
        JSONObject staff = store.findById("staff", written.get("personnelId"));
        JSONObject row = new JSONObject(true);
        row.put("id", written.getString("id"));
        row.put("createDate", written.getString("createDate"));
        row.put("personnelName", staff == null ? "" : staff.getString("name"));
        row.put("personnelHeader", staff == null ? "" : staff.getString("header"));
        return row;
    }

    private static String day(String text) {
        try {
            return LocalDate.parse(text).toString();
        } catch (DateTimeParseException e) {
            throw new ShopFailure("日期格式错误");
        }
    }

    private static String month(String text) {
        try {
            return YearMonth.parse(text).toString();
        } catch (DateTimeParseException e) {
            throw new ShopFailure("月份格式错误");
        }
    }
}
