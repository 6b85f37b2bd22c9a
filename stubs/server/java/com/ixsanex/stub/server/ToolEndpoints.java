// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop tools: the store capacity calculation (the last one kept per shop), the diagnosis of
 * the shop's current figures against it, the staff's operation figures by month with the projects
 * they did, and the older shop statistics of a month (performance and consumption of it and the
 * months before, the customers who came in, the new customers, the projects done). Sales
 * (performance) are card openings at their opening price and renewals (cardRecords "0" with a
 * price), counted for the staff member who took them; services (operations) are consumptions
 * (cardRecords "1"), one per visit deducted, worth the amount deducted or else the project's unit
 * price per visit. Tables: shopCapacities (what a shop last sent to the calculation); reads shops,
 * staff, customers, projects, cards, cardRecords and customerReferrals.
 */
public class ToolEndpoints implements Endpoints {
    /** How often an active member comes in a month, and the days of a month, for the capacity. */
    private static final int VISITS_PER_MONTH = 4;
    private static final int DAYS_PER_MONTH = 30;
    private static final String NO_CAPACITY = "-40";

    private ShopStore store;

    /** A sale or a service: who did it, for which customer, when, what it was worth. */
    private static final class Deal {
        String personnelId;
        String customerId;
        String time;
        BigDecimal amount;
        int visits;
        JSONObject project;
        String projectName;
    }

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        store.seed("/com/ixsanex/stub/server/shop-data-tools.json");
        server.handle("shop/sys/user/shopCapacity", this::capacity);
        server.handle("shop/sys/user/getShopDiagnose", this::currentFigures);
        server.handle("shop/sys/user/shopDiagnose", this::diagnose);
        server.handle("shop/biz/personnel/operationCaseList", this::operationFigures);
        server.handle("shop/biz/personnel/operationCaseDetail", this::projectsDone);
        server.handle("shop/biz/shopdata/shopStatistics", this::monthFigures);
        server.handle("shop/biz/shopdata/saleStatistics", this::visitors);
        server.handle("shop/biz/shopdata/newCustomerStatistics", this::newCustomers);
        server.handle("shop/biz/shopdata/projectSaleStatistics", this::projectCounts);
    }

    /** Computes the capacity figures from what was sent and keeps it as the shop's calculation. */
    private ShopReply capacity(ShopRequest request) {
        JSONObject shop = ownShop(request);
        JSONObject sent = new JSONObject(true);
        sent.put("shopId", shop.get("id"));
        sent.put("bunkCount", count(request, "bunkCount", "床位数"));
        sent.put("projectAverageDuration", count(request, "projectAverageDuration", "平均操作时长"));
        sent.put("workStartDate", time(request.require("workStartDate", "请选择上班时间")).toString());
        sent.put("workEndDate", time(request.require("workEndDate", "请选择下班时间")).toString());
        sent.put("personnelCount", count(request, "personnelCount", "美容师数量"));
        sent.put("customerAverageExpense", money(request.require("customerAverageExpense", "顾客平均消费不能为空"), "请输入正确的顾客平均消费").toPlainString());
        sent.put("mainProjectAverageDuration", count(request, "mainProjectAverageDuration", "主项目操作时长"));
        String active = request.require("activeCustomerCount", "活跃顾客量不能为空");
        sent.put("activeCustomerCount", String.valueOf(whole(active, "请输入正确的活跃顾客量", 0)));
        JSONObject figures = figures(sent);
        for (JSONObject old : store.findAll("shopCapacities", "shopId", shop.get("id"))) {
            store.remove("shopCapacities", old);
        }
        store.insert("shopCapacities", sent);
        return ShopReply.ok("计算成功", figures);
    }

    /** The capacity figures of a calculation (see CalculationResultActivity for their names). */
    private static JSONObject figures(JSONObject sent) {
        LocalTime start = LocalTime.parse(sent.getString("workStartDate"));
        LocalTime end = LocalTime.parse(sent.getString("workEndDate"));
        long open = start.until(end, ChronoUnit.MINUTES);
        if (open <= 0) {
            throw new ShopFailure("上班时间应早于下班时间");
        }
        long beds = sent.getLongValue("bunkCount");
        long staff = sent.getLongValue("personnelCount");
        long active = sent.getLongValue("activeCustomerCount");
        BigDecimal spend = new BigDecimal(sent.getString("customerAverageExpense"));
        long dayBeds = beds * open / sent.getLongValue("projectAverageDuration");
        long dayPerStaff = open / sent.getLongValue("mainProjectAverageDuration");
        long dayShop = Math.min(dayBeds, staff * dayPerStaff);
        long monthShop = dayShop * DAYS_PER_MONTH;
        long monthPerStaff = dayPerStaff * DAYS_PER_MONTH;
        long customersPerStaff = monthPerStaff / VISITS_PER_MONTH;
        long yearNewPerStaff = Math.max(0, customersPerStaff - (active + staff - 1) / staff);
        long yearVisits = Math.min(active * VISITS_PER_MONTH, monthShop) * 12;
        JSONObject figures = new JSONObject(true);
        figures.put("dayBunkCapacity", String.valueOf(dayBeds));
        figures.put("dayOperateProjectCount", String.valueOf(dayShop));
        figures.put("dayPersonnelOperateCount", String.valueOf(dayPerStaff));
        figures.put("dayShopCustomerCount", String.valueOf(dayShop));
        figures.put("monthOperateProjectCount", String.valueOf(monthShop));
        figures.put("monthPersonnelOperateCount", String.valueOf(monthPerStaff));
        figures.put("monthPersonnelCustomerCount", String.valueOf(customersPerStaff));
        figures.put("monthPersonnelTookeenCount", String.valueOf((yearNewPerStaff + 11) / 12));
        figures.put("yearPersonnelTookeenCount", String.valueOf(yearNewPerStaff));
        figures.put("yearPersonnelTurnover", text(spend.multiply(BigDecimal.valueOf(monthPerStaff * 12))));
        figures.put("yearShopTurnover", text(spend.multiply(BigDecimal.valueOf(yearVisits))));
        figures.put("yearShopMaxTurnover", text(spend.multiply(BigDecimal.valueOf(monthShop * 12))));
        figures.put("monthShopTurnover", text(spend.multiply(BigDecimal.valueOf(yearVisits)).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP)));
        return figures;
    }

    /**
     * The shop's figures now: this month's performance, its visits per day so far, the staff, the
     * customers new this month and last year's performance. A shop without a capacity calculation
     * gets state "-40".
     */
    private ShopReply currentFigures(ShopRequest request) {
        JSONObject shop = ownShop(request);
        capacityOf(shop);
        LocalDate today = LocalDate.now();
        String month = YearMonth.from(today).toString();
        String lastYear = String.valueOf(today.getYear() - 1);
        String shopId = shop.getString("id");
        int visits = 0;
        for (Deal service : services(shopId)) {
            visits += service.time.startsWith(month) ? service.visits : 0;
        }
        int newCustomers = 0;
        for (JSONObject customer : store.findAll("customers", "shopId", shopId)) {
            newCustomers += customer.getString("createDate").startsWith(month) ? 1 : 0;
        }
        JSONObject figures = new JSONObject(true);
        figures.put("monthShopTurnover", text(total(sales(shopId), month)));
        figures.put("dayShopCustomerCount", String.valueOf(Math.round((double) visits / today.getDayOfMonth())));
        figures.put("personnelCount", String.valueOf(store.findAll("staff", "shopId", shopId).size()));
        figures.put("monthTookeenCount", String.valueOf(newCustomers));
        figures.put("yearShopTurnover", text(total(sales(shopId), lastYear)));
        return ShopReply.ok("获取成功", figures);
    }

    /**
     * Scores each figure sent against the shop's capacity: the share of the target reached, out of
     * 100. The targets: the monthly turnover, the customers a day, the staff the beds need, the
     * new customers the staff need a month, the yearly turnover with the active customers.
     */
    private ShopReply diagnose(ShopRequest request) {
        JSONObject shop = ownShop(request);
        JSONObject sent = capacityOf(shop);
        JSONObject capacity = figures(sent);
        BigDecimal staffNeeded = BigDecimal.valueOf(capacity.getLongValue("dayBunkCapacity"))
                .divide(BigDecimal.valueOf(Math.max(1, capacity.getLongValue("dayPersonnelOperateCount"))), 0, RoundingMode.CEILING);
        BigDecimal newNeeded = BigDecimal.valueOf(capacity.getLongValue("monthPersonnelTookeenCount") * sent.getLongValue("personnelCount"));
        JSONObject result = new JSONObject(true);
        result.put("monthShopTurnoverResult", score(figure(request, "monthShopTurnover"), capacity.getBigDecimal("monthShopTurnover")));
        result.put("dayShopCustomerCountResult", score(figure(request, "dayShopCustomerCount"), capacity.getBigDecimal("dayShopCustomerCount")));
        result.put("personnelCountResult", score(figure(request, "personnelCount"), staffNeeded));
        result.put("monthTookeenCountResult", score(figure(request, "monthTookeenCount"), newNeeded));
        result.put("yearShopTurnoverResult", score(figure(request, "yearShopTurnover"), capacity.getBigDecimal("yearShopTurnover")));
        return ShopReply.ok("诊断完成", result);
    }

    /**
     * Per staff member and month (the month sent, or every month for an empty one), newest month
     * first: services done (totalOrder), sales (totalPerformance) and what the services were worth
     * (totalExpend).
     */
    private ShopReply operationFigures(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String month = request.param("month", "");
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (Deal sale : sales(shopId)) {
            JSONObject row = figureRow(rows, sale, month);
            if (row != null) {
                row.put("totalPerformance", text(row.getBigDecimal("totalPerformance").add(sale.amount)));
            }
        }
        for (Deal service : services(shopId)) {
            JSONObject row = figureRow(rows, service, month);
            if (row != null) {
                row.put("totalOrder", String.valueOf(row.getIntValue("totalOrder") + service.visits));
                row.put("totalExpend", text(row.getBigDecimal("totalExpend").add(service.amount)));
            }
        }
        List<JSONObject> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> a.getString("month").equals(b.getString("month"))
                ? a.getIntValue("personnelId") - b.getIntValue("personnelId") : b.getString("month").compareTo(a.getString("month")));
        return ShopReply.ok("获取成功", list);
    }

    /** The row of the deal's month and staff member (made on first use), or null outside the month. */
    private JSONObject figureRow(Map<String, JSONObject> rows, Deal deal, String month) {
        JSONObject staff = store.findById("staff", deal.personnelId);
        if (staff == null || !deal.time.startsWith(month)) {
            return null;
        }
        String key = deal.time.substring(0, 7) + "#" + staff.getString("id");
        JSONObject row = rows.get(key);
        if (row == null) {
            row = new JSONObject(true);
            row.put("month", deal.time.substring(0, 7));
            row.put("personnelId", staff.getString("id"));
            row.put("personnelName", staff.getString("name"));
            row.put("personnelHeader", staff.getString("header"));
            row.put("totalOrder", "0");
            row.put("totalPerformance", "0.00");
            row.put("totalExpend", "0.00");
            rows.put(key, row);
        }
        return row;
    }

    /**
     * The projects done in the month (by one staff member when personnelId is sent): each project
     * with how many times (orderCount), the most done first.
     */
    private ShopReply projectsDone(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String month = request.require("month", "请选择月份");
        String personnelId = request.param("personnelId", "");
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (Deal service : services(shopId)) {
            if (!service.time.startsWith(month) || (!personnelId.isEmpty() && !personnelId.equals(service.personnelId))) {
                continue;
            }
            JSONObject row = rows.get(service.projectName);
            if (row == null) {
                row = new JSONObject(true);
                row.put("id", field(service.project, "id"));
                row.put("projectName", service.projectName);
                for (String key : new String[]{"filePath", "duration", "unitPrice", "coursePrice", "courseRemark"}) {
                    row.put(key, field(service.project, key));
                }
                row.put("orderCount", "0");
                rows.put(service.projectName, row);
            }
            row.put("orderCount", String.valueOf(row.getIntValue("orderCount") + service.visits));
        }
        List<JSONObject> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> b.getIntValue("orderCount") - a.getIntValue("orderCount"));
        return ShopReply.ok("获取成功", list);
    }

    /**
     * The month and the five before it (none before the shop opened), newest first: each with the
     * shop's sales (totalPerformance) and the worth of its services (totalExpend).
     */
    private ShopReply monthFigures(ShopRequest request) {
        JSONObject shop = shop(request);
        YearMonth month = month(request);
        YearMonth opened = YearMonth.parse(shop.getString("createDate").substring(0, 7));
        List<Deal> sales = sales(shop.getString("id"));
        List<Deal> services = services(shop.getString("id"));
        List<JSONObject> rows = new ArrayList<>();
        for (YearMonth m = month; rows.size() < 6 && !m.isBefore(opened); m = m.minusMonths(1)) {
            JSONObject row = new JSONObject(true);
            row.put("month", m.toString());
            row.put("totalPerformance", text(total(sales, m.toString())));
            row.put("totalExpend", text(total(services, m.toString())));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The customers who came in the month, as five counts: new customers on a trial card, new
     * customers who bought a card, and the customers served 1-2, 3-5 and 6 or more times.
     */
    private ShopReply visitors(ShopRequest request) {
        JSONObject shop = shop(request);
        String month = month(request).toString();
        Map<String, Integer> visits = new LinkedHashMap<>();
        for (Deal service : services(shop.getString("id"))) {
            if (service.time.startsWith(month)) {
                visits.merge(service.customerId, service.visits, Integer::sum);
            }
        }
        int[] counts = new int[5];
        counts[0] = newTrials(shop, month).size();
        counts[1] = newBuyers(shop, month).size();
        for (int n : visits.values()) {
            counts[n <= 2 ? 2 : n <= 5 ? 3 : 4]++;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int count : counts) {
            JSONObject row = new JSONObject(true);
            row.put("value", String.valueOf(count));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** The month's new customers on a trial card and who bought a card, each referred or not. */
    private ShopReply newCustomers(ShopRequest request) {
        JSONObject shop = shop(request);
        String month = month(request).toString();
        Set<String> referred = new HashSet<>();
        for (JSONObject referral : store.findAll("customerReferrals", "shopId", shop.get("id"))) {
            referred.add(referral.getString("shopCustomerId"));
        }
        Set<String> trials = newTrials(shop, month);
        Set<String> buyers = newBuyers(shop, month);
        JSONObject row = new JSONObject(true);
        row.put("newExperienceIntroduce", String.valueOf(countIn(trials, referred, true)));
        row.put("newExperienceDevelop", String.valueOf(countIn(trials, referred, false)));
        row.put("newTransactionIntroduce", String.valueOf(countIn(buyers, referred, true)));
        row.put("newTransactionDevelop", String.valueOf(countIn(buyers, referred, false)));
        return ShopReply.ok("获取成功", row);
    }

    /** How many services the shop did in the month (orderCount) and of how many projects. */
    private ShopReply projectCounts(ShopRequest request) {
        JSONObject shop = shop(request);
        String month = month(request).toString();
        int done = 0;
        Set<String> projects = new HashSet<>();
        for (Deal service : services(shop.getString("id"))) {
            if (service.time.startsWith(month)) {
                done += service.visits;
                projects.add(service.projectName);
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("orderCount", String.valueOf(done));
        row.put("projectCount", String.valueOf(projects.size()));
        return ShopReply.ok("获取成功", row);
    }

    /** The customers whose first card in the shop is a trial card opened in the month. */
    private Set<String> newTrials(JSONObject shop, String month) {
        Set<String> customers = new HashSet<>();
        for (JSONObject card : firstCards(shop, false).values()) {
            if ("1".equals(card.getString("cardType")) && card.getString("openCardTime").startsWith(month)) {
                customers.add(card.getString("shopCustomerId"));
            }
        }
        return customers;
    }

    /** The customers whose first bought (not trial) card in the shop was opened in the month. */
    private Set<String> newBuyers(JSONObject shop, String month) {
        Set<String> customers = new HashSet<>();
        for (JSONObject card : firstCards(shop, true).values()) {
            if (card.getString("openCardTime").startsWith(month)) {
                customers.add(card.getString("shopCustomerId"));
            }
        }
        return customers;
    }

    /** Each customer's first card in the shop (of the bought ones only, when bought). */
    private Map<String, JSONObject> firstCards(JSONObject shop, boolean bought) {
        Map<String, JSONObject> first = new LinkedHashMap<>();
        for (JSONObject card : store.findAll("cards", "shopId", shop.get("id"))) {
            if (bought && "1".equals(card.getString("cardType"))) {
                continue;
            }
            JSONObject known = first.get(card.getString("shopCustomerId"));
            if (known == null || card.getString("openCardTime").compareTo(known.getString("openCardTime")) < 0) {
                first.put(card.getString("shopCustomerId"), card);
            }
        }
        return first;
    }

    private static int countIn(Set<String> customers, Set<String> referred, boolean wasReferred) {
        int count = 0;
        for (String customer : customers) {
            count += referred.contains(customer) == wasReferred ? 1 : 0;
        }
        return count;
    }

    /** The shop's card sales: openings at their opening price and renewals at what was paid. */
    private List<Deal> sales(String shopId) {
        List<Deal> sales = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", shopId)) {
            BigDecimal opening = amount(card.getString("totalPrice"));
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "0")) {
                String price = record.getString("recordPrice");
                if (price != null && !price.isEmpty()) {
                    opening = opening.subtract(amount(price));
                    sales.add(deal(record.getString("personnelId"), card, record.getString("createTime"), amount(price)));
                }
            }
            sales.add(deal(card.getString("personnelId"), card, card.getString("openCardTime"), opening));
        }
        return sales;
    }

    /** The shop's services: the consumptions on its cards. */
    private List<Deal> services(String shopId) {
        List<Deal> services = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", shopId)) {
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "1")) {
                Deal service = deal(record.getString("personnelId"), card, record.getString("createTime"), null);
                String num = record.getString("recordNum");
                service.visits = num == null || num.isEmpty() ? 1 : Integer.parseInt(num);
                service.projectName = record.getString("projectName");
                service.project = store.find("projects", "shopId", shopId, "projectName", service.projectName);
                String price = record.getString("recordPrice");
                service.amount = price != null && !price.isEmpty() ? amount(price)
                        : amount(field(service.project, "unitPrice")).multiply(BigDecimal.valueOf(service.visits));
                services.add(service);
            }
        }
        return services;
    }

    private static Deal deal(String personnelId, JSONObject card, String time, BigDecimal amount) {
        Deal deal = new Deal();
        deal.personnelId = personnelId;
        deal.customerId = card.getString("shopCustomerId");
        deal.time = time == null ? "" : time;
        deal.amount = amount;
        deal.visits = 1;
        return deal;
    }

    /** What the deals whose time starts with the period ("yyyy-MM" or "yyyy") came to. */
    private static BigDecimal total(List<Deal> deals, String period) {
        BigDecimal total = BigDecimal.ZERO;
        for (Deal deal : deals) {
            if (deal.time.startsWith(period)) {
                total = total.add(deal.amount);
            }
        }
        return total;
    }

    /** The shop's kept calculation; a shop without one fails with state "-40". */
    private JSONObject capacityOf(JSONObject shop) {
        JSONObject sent = store.find("shopCapacities", "shopId", shop.get("id"));
        if (sent == null) {
            throw new ShopFailure(NO_CAPACITY, "请先完善门店店容量计算");
        }
        return sent;
    }

    /** The shop named by shopId, if it belongs to the owner named by businessId. */
    private JSONObject ownShop(ShopRequest request) {
        String businessId = request.require("businessId", "请先登录");
        JSONObject shop = shop(request);
        if (!businessId.equals(shop.getString("businessId"))) {
            throw new ShopFailure("门店不存在");
        }
        return shop;
    }

    private JSONObject shop(ShopRequest request) {
        JSONObject shop = store.findById("shops", request.require("shopId", "请选择门店"));
        if (shop == null) {
            throw new ShopFailure("门店不存在");
        }
        return shop;
    }

    private static YearMonth month(ShopRequest request) {
        try {
            return YearMonth.parse(request.require("month", "请选择月份"));
        } catch (DateTimeParseException e) {
            throw new ShopFailure("月份格式错误");
        }
    }

    private static LocalTime time(String text) {
        try {
            return LocalTime.parse(text);
        } catch (DateTimeParseException e) {
            throw new ShopFailure("时间格式错误");
        }
    }

    /** A whole number of at least 1, named by its label in the failures. */
    private static String count(ShopRequest request, String key, String label) {
        return String.valueOf(whole(request.require(key, label + "不能为空"), "请输入正确的" + label, 1));
    }

    private static long whole(String text, String failure, long least) {
        try {
            long value = Long.parseLong(text.trim());
            if (value < least) {
                throw new ShopFailure(failure);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new ShopFailure(failure);
        }
    }

    private static BigDecimal money(String text, String failure) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() < 0) {
                throw new ShopFailure(failure);
            }
            return value.setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ShopFailure(failure);
        }
    }

    /** A figure of the diagnosis as sent (a number of at least 0). */
    private static BigDecimal figure(ShopRequest request, String key) {
        return money(request.require(key, "请填写门店目前经营数据"), "请输入正确的门店经营数据");
    }

    /** The share of the target reached, out of 100 with one decimal; no target counts as reached. */
    private static String score(BigDecimal value, BigDecimal target) {
        if (target.signum() <= 0) {
            return "100.0";
        }
        BigDecimal score = value.multiply(BigDecimal.valueOf(100)).divide(target, 1, RoundingMode.HALF_UP);
        return score.min(BigDecimal.valueOf(100)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String field(JSONObject row, String key) {
        return row == null || row.getString(key) == null ? "" : row.getString(key);
    }
}
