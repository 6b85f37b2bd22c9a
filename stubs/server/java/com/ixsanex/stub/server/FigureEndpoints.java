// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop's figures, computed from its cards and their records: performance (card sales: each
 * card's opening at its opening price and each renewal at what was paid, for the staff member who
 * took it), its trend over six months and by card type, the cards not yet used up, visits (each
 * consumption, cardRecords "1", is one visit by the card's customer, served by the record's staff
 * member), customers by visits a month, the staff ranked by services and by sales, and the
 * projects ranked by sales and by how many customers have had them. Months are "yyyy-MM"; card
 * types 2 stored value, 3 time, 4 count. Reads shops, staff, customers, projects, cards and
 * cardRecords; keeps no table of its own.
 */
public class FigureEndpoints implements Endpoints {
    private static final String[] CARD_TYPES = {"2", "3", "4"};
    private ShopStore store;

    /** A card sale: the card, who took it, when, "开卡" or "续卡", and the amount. */
    private static final class Sale {
        JSONObject card;
        String personnelId;
        String time;
        String label;
        BigDecimal amount;
    }

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/biz/shopdata/shopCardStatistics", this::trend);
        server.handle("shop/biz/shopdata/shopCardBasicsData", this::basics);
        server.handle("shop/biz/shopdata/shopPerformanceList", this::salesOfType);
        server.handle("shop/biz/shopdata/shopSurplusCardList", this::cardsLeft);
        server.handle("shop/biz/shopdata/shopAmountList", this::visitsByDay);
        server.handle("shop/biz/customer/customerTotalNum", this::customerCount);
        server.handle("shop/biz/customer/expendStatisticslist", this::visitGroups);
        server.handle("shop/biz/customer/expendStatisticsDetailList", this::visitGroup);
        server.handle("shop/biz/personnel/handworkList", this::staffServices);
        server.handle("shop/biz/project/performanceList", this::projectSales);
        server.handle("shop/biz/project/popularizingRateList", this::projectReach);
    }

    /** The performance of the month asked and the five before it, newest first. */
    private ShopReply trend(ShopRequest request) {
        String shopId = shop(request);
        YearMonth month = month(request);
        List<Sale> sales = sales(shopId);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String m = month.minusMonths(i).toString();
            JSONObject row = new JSONObject(true);
            row.put("month", m);
            row.put("totalPerformance", money(total(sales, m, null)));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The month's performance, the cards unexpired at its end (today for this month) and the
     * visits a day over its days (those so far for this month).
     */
    private ShopReply basics(ShopRequest request) {
        String shopId = shop(request);
        YearMonth month = month(request);
        LocalDate today = LocalDate.now();
        LocalDate end = month.atEndOfMonth().isAfter(today) ? today : month.atEndOfMonth();
        int unexpired = 0;
        for (JSONObject card : store.findAll("cards", "shopId", shopId)) {
            if (isFigureType(card) && card.getString("openCardTime").substring(0, 10).compareTo(end.toString()) <= 0
                    && valid(card, end.toString())) {
                unexpired++;
            }
        }
        long days = end.isBefore(month.atDay(1)) ? 0 : end.getDayOfMonth();
        int visits = visits(shopId, month.toString()).size();
        JSONObject data = new JSONObject(true);
        data.put("totalPerformance", money(total(sales(shopId), month.toString(), null)));
        data.put("unexpired", String.valueOf(unexpired));
        data.put("monthAverage", days == 0 ? "0.00"
                : money(BigDecimal.valueOf(visits).divide(BigDecimal.valueOf(days), 2, RoundingMode.HALF_UP)));
        return ShopReply.ok("获取成功", data);
    }

    /** The month's sales of one card type, newest first, a page at a time, with their total. */
    private ShopReply salesOfType(ShopRequest request) {
        String shopId = shop(request);
        String month = month(request).toString();
        String type = request.require("cardType", "请选择卡类型");
        List<JSONObject> rows = new ArrayList<>();
        for (Sale sale : sales(shopId)) {
            if (sale.time.startsWith(month) && type.equals(sale.card.getString("cardType"))) {
                JSONObject staff = store.findById("staff", sale.personnelId);
                JSONObject row = new JSONObject(true);
                row.put("createTime", sale.time);
                row.put("recordTypeLabel", sale.label);
                row.put("personnelName", staff == null ? "" : staff.getString("name"));
                row.put("personnelHeader", staff == null ? "" : staff.getString("header"));
                row.put("projectName", sale.card.getString("projectName"));
                row.put("cardType", type);
                row.put("cardTypeName", sale.card.getString("cardTypeName"));
                row.put("cardProjectName", sale.card.getString("projectName"));
                row.put("recordPrice", money(sale.amount));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        JSONObject data = new JSONObject(true);
        data.put("totalPrice", money(total(sales(shopId), month, type)));
        data.put("rows", page(rows, request));
        return ShopReply.ok("获取成功", data);
    }

    /** The cards of one type still valid today, newest first, a page at a time, with their number. */
    private ShopReply cardsLeft(ShopRequest request) {
        String shopId = shop(request);
        String type = request.require("cardType", "请选择卡类型");
        String today = LocalDate.now().toString();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", shopId, "cardType", type)) {
            if (valid(card, today)) {
                JSONObject customer = store.findById("customers", card.get("shopCustomerId"));
                JSONObject row = new JSONObject(true);
                row.put("openCardTime", card.getString("openCardTime"));
                row.put("shopCustomerName", customer == null ? "" : customer.getString("customerName"));
                for (String key : new String[]{"projectName", "totalPrice", "surplusPrice", "totalNum", "surplusNum",
                        "validityDay", "surplusDay"}) {
                    row.put(key, card.getString(key));
                }
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.getString("openCardTime").compareTo(a.getString("openCardTime")));
        JSONObject data = new JSONObject(true);
        data.put("totalNum", String.valueOf(rows.size()));
        data.put("rows", page(rows, request));
        return ShopReply.ok("获取成功", data);
    }

    /** The month's visits by day, newest day first, each day's in the order they came. */
    private ShopReply visitsByDay(ShopRequest request) {
        String shopId = shop(request);
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        List<JSONObject> visits = visits(shopId, month(request).toString());
        visits.sort((a, b) -> visitTime(a).compareTo(visitTime(b)));
        for (JSONObject record : visits) {
            JSONObject card = store.findById("cards", record.get("cardId"));
            JSONObject customer = store.findById("customers", card.get("shopCustomerId"));
            JSONObject staff = store.findById("staff", record.get("personnelId"));
            JSONObject row = new JSONObject(true);
            row.putAll(record);
            row.put("createDate", visitTime(record));
            row.put("personnelName", staff == null ? "" : staff.getString("name"));
            row.put("personnelHeader", staff == null ? "" : staff.getString("header"));
            row.put("shopCustomerName", customer == null ? "" : customer.getString("customerName"));
            row.put("shopCustomerHeader", customer == null ? "" : customer.getString("customerHeader"));
            row.put("cardTypeName", card.getString("cardTypeName"));
            row.put("cardProjectName", card.getString("projectName"));
            days.computeIfAbsent(visitTime(record).substring(0, 10), day -> new ArrayList<>()).add(row);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> day : days.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("day", day.getKey());
            row.put("totalNum", String.valueOf(day.getValue().size()));
            row.put("rows", day.getValue());
            rows.add(0, row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    private ShopReply customerCount(ShopRequest request) {
        JSONObject data = new JSONObject(true);
        data.put("totalNum", String.valueOf(store.findAll("customers", "shopId", shop(request)).size()));
        return ShopReply.ok("获取成功", data);
    }

    /** How many customers fall in each visit group of the month, groups "1" to "4" in order. */
    private ShopReply visitGroups(ShopRequest request) {
        Map<String, List<JSONObject>> groups = groups(shop(request), month(request));
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> group : groups.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("customerType", group.getKey());
            row.put("totalNum", String.valueOf(group.getValue().size()));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** The customers of one visit group, those who came most first. */
    private ShopReply visitGroup(ShopRequest request) {
        String type = request.require("customerType", "请选择顾客类型");
        List<JSONObject> rows = groups(shop(request), month(request)).get(type);
        if (rows == null) {
            throw new ShopFailure("顾客类型错误");
        }
        rows.sort((a, b) -> a.getIntValue("totalNum") != b.getIntValue("totalNum")
                ? b.getIntValue("totalNum") - a.getIntValue("totalNum") : b.getString("recentTime").compareTo(a.getString("recentTime")));
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The shop's customers by their visits in the month: "1" six or more, "2" three to five, "3"
     * one or two, "4" none in the month nor the month before. Each row: the customer, the month's
     * visits, the last visit up to the month's end and who served it (else the customer's staff
     * member).
     */
    private Map<String, List<JSONObject>> groups(String shopId, YearMonth month) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (String type : new String[]{"1", "2", "3", "4"}) {
            groups.put(type, new ArrayList<>());
        }
        String end = month.atEndOfMonth().toString();
        List<JSONObject> all = visits(shopId, "");
        for (JSONObject customer : store.findAll("customers", "shopId", shopId)) {
            int visits = 0;
            boolean lastMonth = false;
            JSONObject last = null;
            for (JSONObject record : all) {
                String time = visitTime(record);
                JSONObject card = store.findById("cards", record.get("cardId"));
                if (!customer.getString("id").equals(card.getString("shopCustomerId")) || time.substring(0, 10).compareTo(end) > 0) {
                    continue;
                }
                visits += time.startsWith(month.toString()) ? 1 : 0;
                lastMonth |= time.startsWith(month.minusMonths(1).toString());
                if (last == null || time.compareTo(visitTime(last)) > 0) {
                    last = record;
                }
            }
            String type = visits >= 6 ? "1" : visits >= 3 ? "2" : visits >= 1 ? "3" : lastMonth ? null : "4";
            if (type == null) {
                continue;
            }
            JSONObject staff = store.findById("staff", last == null ? customer.get("personnelId") : last.get("personnelId"));
            JSONObject row = new JSONObject(true);
            row.put("shopCustomerId", customer.getString("id"));
            row.put("shopCustomerName", customer.getString("customerName"));
            row.put("totalNum", String.valueOf(visits));
            row.put("recentTime", last == null ? "" : visitTime(last).substring(0, 10));
            row.put("personnelName", staff == null ? "" : staff.getString("name"));
            groups.get(type).add(row);
        }
        return groups;
    }

    /** The shop's staff with the services (visits) each did in the month, most first. */
    private ShopReply staffServices(ShopRequest request) {
        String shopId = shop(request);
        List<JSONObject> visits = visits(shopId, month(request).toString());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject staff : store.findAll("staff", "shopId", shopId)) {
            int done = 0;
            for (JSONObject record : visits) {
                done += staff.getString("id").equals(record.getString("personnelId")) ? 1 : 0;
            }
            JSONObject row = new JSONObject(true);
            row.put("personnelId", staff.getString("id"));
            row.put("personnelName", staff.getString("name"));
            row.put("handworkNum", String.valueOf(done));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getIntValue("handworkNum") - a.getIntValue("handworkNum"));
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The shop's staff with what each sold in the month, most first: StaffShuFragment2's ranking,
     * asked on the path of StaffEndpoints' sales without a personnelId.
     */
    static ShopReply staffSales(ShopStore store, ShopRequest request) {
        FigureEndpoints figures = new FigureEndpoints();
        figures.store = store;
        String shopId = figures.shop(request);
        String month = figures.month(request).toString();
        List<Sale> sales = figures.sales(shopId);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject staff : store.findAll("staff", "shopId", shopId)) {
            BigDecimal sold = BigDecimal.ZERO;
            for (Sale sale : sales) {
                if (sale.time.startsWith(month) && staff.getString("id").equals(sale.personnelId)) {
                    sold = sold.add(sale.amount);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("personnelId", staff.getString("id"));
            row.put("personnelName", staff.getString("name"));
            row.put("totalPerformance", money(sold));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getBigDecimal("totalPerformance").compareTo(a.getBigDecimal("totalPerformance")));
        return ShopReply.ok("获取成功", rows);
    }

    /** The shop's projects with the cards on them sold in the month and their share, most first. */
    private ShopReply projectSales(ShopRequest request) {
        String shopId = shop(request);
        String month = month(request).toString();
        List<Sale> sales = sales(shopId);
        Map<JSONObject, BigDecimal> sold = new LinkedHashMap<>();
        BigDecimal all = BigDecimal.ZERO;
        for (JSONObject project : store.findAll("projects", "shopId", shopId)) {
            BigDecimal total = BigDecimal.ZERO;
            for (Sale sale : sales) {
                if (sale.time.startsWith(month) && project.getString("id").equals(sale.card.getString("projectId"))) {
                    total = total.add(sale.amount);
                }
            }
            sold.put(project, total);
            all = all.add(total);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<JSONObject, BigDecimal> project : sold.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("projectName", project.getKey().getString("projectName"));
            row.put("totalPerformance", money(project.getValue()));
            row.put("ratio", percent(project.getValue(), all));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getBigDecimal("totalPerformance").compareTo(a.getBigDecimal("totalPerformance")));
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The shop's projects with how many of its customers have had each (hold a card on it or were
     * served it) and their share of all its customers, most first.
     */
    private ShopReply projectReach(ShopRequest request) {
        String shopId = shop(request);
        int customers = store.findAll("customers", "shopId", shopId).size();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject project : store.findAll("projects", "shopId", shopId)) {
            Set<String> reached = new HashSet<>();
            for (JSONObject card : store.findAll("cards", "shopId", shopId)) {
                boolean had = project.getString("id").equals(card.getString("projectId"));
                for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "1")) {
                    had |= project.getString("projectName").equals(record.getString("projectName"));
                }
                if (had) {
                    reached.add(card.getString("shopCustomerId"));
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("projectName", project.getString("projectName"));
            row.put("recordNum", String.valueOf(reached.size()));
            row.put("ratio", percent(BigDecimal.valueOf(reached.size()), BigDecimal.valueOf(customers)));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getIntValue("recordNum") - a.getIntValue("recordNum"));
        return ShopReply.ok("获取成功", rows);
    }

    /** Every sale of the shop's cards: the openings and the renewals ("0" records with a price). */
    private List<Sale> sales(String shopId) {
        List<Sale> sales = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", shopId)) {
            String total = card.getString("totalPrice");
            BigDecimal opening = total == null || total.isEmpty() ? BigDecimal.ZERO : new BigDecimal(total);
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "0")) {
                String price = record.getString("recordPrice");
                if (price != null && !price.isEmpty()) {
                    opening = opening.subtract(new BigDecimal(price));
                    sales.add(sale(card, record.getString("personnelId"), record.getString("createTime"), "续卡", new BigDecimal(price)));
                }
            }
            sales.add(sale(card, card.getString("personnelId"), card.getString("openCardTime"), "开卡", opening));
        }
        return sales;
    }

    private static Sale sale(JSONObject card, String personnelId, String time, String label, BigDecimal amount) {
        Sale sale = new Sale();
        sale.card = card;
        sale.personnelId = personnelId;
        sale.time = time;
        sale.label = label;
        sale.amount = amount;
        return sale;
    }

    /** The sales in the month (of the card type, when one is given) added up. */
    private static BigDecimal total(List<Sale> sales, String month, String cardType) {
        BigDecimal total = BigDecimal.ZERO;
        for (Sale sale : sales) {
            if (sale.time.startsWith(month) && (cardType == null || cardType.equals(sale.card.getString("cardType")))) {
                total = total.add(sale.amount);
            }
        }
        return total;
    }

    /** The consumptions of the shop's cards whose visit time starts with the period ("" for all). */
    private List<JSONObject> visits(String shopId, String period) {
        List<JSONObject> visits = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", shopId)) {
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "1")) {
                if (visitTime(record).startsWith(period)) {
                    visits.add(record);
                }
            }
        }
        return visits;
    }

    /**
     * When a visit was: the day it was entered for (createTime) at the time it was kept
     * (createDate) when that was the same day, else createTime as it is.
     */
    private static String visitTime(JSONObject record) {
        String day = record.getString("createTime");
        String kept = record.getString("createDate");
        return kept != null && kept.startsWith(day.substring(0, 10)) ? kept : day;
    }

    /** A stored-value, time or count card (what the figures' tabs show). */
    private static boolean isFigureType(JSONObject card) {
        for (String type : CARD_TYPES) {
            if (type.equals(card.getString("cardType"))) {
                return true;
            }
        }
        return false;
    }

    /** Valid on that day ("yyyy-MM-dd"): not past its end date and not used up. */
    private static boolean valid(JSONObject card, String day) {
        String end = card.getString("validityTime");
        if (end != null && !end.isEmpty() && end.substring(0, 10).compareTo(day) < 0) {
            return false;
        }
        String type = card.getString("cardType");
        String left = "2".equals(type) ? card.getString("surplusPrice")
                : "3".equals(type) ? card.getString("surplusDay") : card.getString("surplusNum");
        return left != null && !left.isEmpty() && new BigDecimal(left).signum() > 0;
    }

    /** Page "page" (from 1) of pageSize rows (10 when not sent). */
    private static List<JSONObject> page(List<JSONObject> rows, ShopRequest request) {
        int size = Math.max(1, Paging.parseInt(request.param("pageSize", ""), 10));
        int from = (Math.max(1, Paging.parseInt(request.param("page", ""), 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private String shop(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        if (store.findById("shops", shopId) == null) {
            throw new ShopFailure("门店不存在");
        }
        return shopId;
    }

    private YearMonth month(ShopRequest request) {
        try {
            return YearMonth.parse(request.require("monthTime", "请选择月份"));
        } catch (DateTimeParseException e) {
            throw new ShopFailure("日期格式错误");
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** part of all in per cent with two decimals, "0.00" when all is nothing. */
    private static String percent(BigDecimal part, BigDecimal all) {
        return all.signum() == 0 ? "0.00" : money(part.multiply(BigDecimal.valueOf(100)).divide(all, 2, RoundingMode.HALF_UP));
    }
}
