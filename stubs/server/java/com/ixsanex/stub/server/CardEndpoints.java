// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Customers' member cards: the types that can be opened, the projects to open one on, opening,
 * the card list, one card and its records, a consumption, a renewal and deleting. Card types: 1
 * trial, 2 stored value, 3 time, 4 count. Tables: cards (each with its surplus and used days,
 * counts and amounts kept as text), cardRecords (operation "0" opening or renewal, "1" a
 * consumption), cardTypes; reads customers, staff and projects.
 */
public class CardEndpoints implements Endpoints {
    private static final String DAY = "yyyy-MM-dd";
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.getStore().seed("/com/ixsanex/stub/server/shop-data-cards.json");
        server.handle("shop/biz/customer/getCardType", this::cardTypes);
        server.handle("shop/biz/customer/cardProjectList", this::cardProjects);
        server.handle("shop/biz/customer/createCard", this::createCard);
        server.handle("shop/biz/customer/customerCardList", this::customerCards);
        server.handle("shop/biz/customer/cardDetail", this::cardDetail);
        server.handle("shop/biz/customer/cardConsummerDetailList", this::cardRecords);
        server.handle("shop/biz/customer/expenseCard", this::consume);
        server.handle("shop/biz/customer/renewCard", this::renew);
        server.handle("shop/biz/customer/deleteCard", this::deleteCard);
    }

    /**
     * The card types a customer can be given here: stored value, time and count (a trial card is
     * not opened from the shop's side, its project screen leads nowhere).
     */
    private ShopReply cardTypes(ShopRequest request) {
        customer(request.require("shopCustomerId", "请选择顾客"));
        List<JSONObject> types = new ArrayList<>();
        for (JSONObject type : store.rows("cardTypes")) {
            if (!"1".equals(type.getString("value"))) {
                types.add(type);
            }
        }
        return ShopReply.ok("获取成功", types);
    }

    /**
     * The shop's projects in the category groupNo (or all), each with ifExist and the card's id
     * when the customer already holds a card of that type on it.
     */
    private ShopReply cardProjects(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String customerId = customer(request.require("shopCustomerId", "请选择顾客")).getString("id");
        String cardType = request.require("cardType", "请选择卡类型");
        String groupNo = request.param("groupNo", "");
        List<JSONObject> projects = new ArrayList<>();
        for (JSONObject project : store.findAll("projects", "shopId", shopId)) {
            if (!project.getString("groupNo").startsWith(groupNo)) {
                continue;
            }
            JSONObject card = store.find("cards", "shopCustomerId", customerId, "cardType", cardType, "projectId", project.get("id"));
            JSONObject row = new JSONObject(true);
            row.put("projectId", project.getString("id"));
            row.put("projectName", project.getString("projectName"));
            row.put("ifExist", card != null);
            row.put("id", card == null ? "" : card.getString("id"));
            projects.add(row);
        }
        return ShopReply.ok("获取成功", projects);
    }

    /** Opens a card with the staff, dates, counts and prices sent, and records the opening. */
    private ShopReply createCard(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject staff = staff(request.require("personnelId", "请选择优美师"));
        JSONObject customer = customer(request.require("shopCustomerId", "请选择顾客"));
        if (!shopId.equals(customer.getString("shopId"))) {
            throw new ShopFailure("顾客不存在");
        }
        String cardType = request.require("cardType", "请选择卡类型");
        JSONObject card = new JSONObject(true);
        card.put("shopId", customer.get("shopId"));
        card.put("shopCustomerId", customer.get("id"));
        card.put("personnelId", staff.get("id"));
        card.put("cardType", cardType);
        card.put("cardTypeName", typeName(cardType));
        card.put("projectId", "");
        card.put("projectName", "");
        String open = request.param("openCardDate", ShopStore.now());
        card.put("openCardTime", open);
        for (String key : new String[]{"validityDay", "validityTime", "surplusDay", "userDay", "totalNum", "surplusNum",
                "userNum", "totalPrice", "surplusPrice", "userPrice"}) {
            card.put(key, "");
        }
        String price = request.param("expensePrice", "");
        if ("2".equals(cardType)) {
            BigDecimal total = amount(request.param("totalPrice", ""), "请输入开卡金额");
            BigDecimal surplus = amount(request.param("surplusPrice", ""), "请输入已用金额");
            if (surplus.compareTo(total) > 0) {
                throw new ShopFailure("已用金额不能大于总金额");
            }
            card.put("totalPrice", money(total));
            card.put("surplusPrice", money(surplus));
            card.put("userPrice", money(total.subtract(surplus)));
        } else if ("3".equals(cardType) || "4".equals(cardType)) {
            JSONObject project = store.find("projects", "id", request.require("projectId", "请选择项目"), "shopId", shopId);
            if (project == null) {
                throw new ShopFailure("项目不存在");
            }
            if (store.find("cards", "shopCustomerId", customer.get("id"), "cardType", cardType, "projectId", project.get("id")) != null) {
                throw new ShopFailure("该顾客已有此项目的" + typeName(cardType));
            }
            card.put("projectId", project.get("id"));
            card.put("projectName", project.getString("projectName"));
            card.put("totalPrice", money(amount(request.param("totalPrice", price), "请输入开卡金额")));
            if ("3".equals(cardType)) {
                int days = count(request.param("validityDay", ""), "请选择有效期");
                String end = request.require("validityDate", "请选择结束日期");
                int left = Math.min(days, Math.max(0, daysBetween(today(), end.substring(0, DAY.length())) + 1));
                card.put("validityDay", String.valueOf(days));
                card.put("validityTime", end);
                card.put("surplusDay", String.valueOf(left));
                card.put("userDay", String.valueOf(days - left));
            } else {
                int total = count(request.param("totalNum", ""), "请输入次数");
                int surplus = Paging.parseInt(request.param("surplusNum", ""), -1);
                if (surplus < 0 || surplus > total) {
                    throw new ShopFailure("已用次数不能大于总次数");
                }
                card.put("totalNum", String.valueOf(total));
                card.put("surplusNum", String.valueOf(surplus));
                card.put("userNum", String.valueOf(total - surplus));
            }
        } else {
            throw new ShopFailure("不能开此类卡");
        }
        card.put("approveStatus", "1");
        card.put("satisficint", "");
        card.put("remark", request.param("remark", ""));
        card.put("eCardId", request.param("eCardId", ""));
        store.insert("cards", card);
        record(card, "0", staff, open, card.getString("projectName"), "", "", "", "");
        return ShopReply.ok("开卡成功");
    }

    /**
     * The customer's cards, newest first: approveStatus "1" only the valid ones (not expired at
     * dateTime, or today, and not used up), anything else all of them. The older cards tab's call
     * (customerId, page) is CustomerEndpoints'.
     */
    private ShopReply customerCards(ShopRequest request) {
        if (request.param("shopCustomerId") == null) {
            return CustomerEndpoints.olderCards(store, request);
        }
        JSONObject customer = customer(request.require("shopCustomerId", "请选择顾客"));
        boolean validOnly = "1".equals(request.param("approveStatus", ""));
        String day = request.param("dateTime", today());
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopCustomerId", customer.get("id"))) {
            if (!validOnly || valid(card, day)) {
                cards.add(view(card));
            }
        }
        cards.sort((a, b) -> b.getString("openCardTime").compareTo(a.getString("openCardTime")));
        return ShopReply.ok("获取成功", cards);
    }

    private ShopReply cardDetail(ShopRequest request) {
        return ShopReply.ok("获取成功", view(card(request.require("cardId", "请选择卡"), null)));
    }

    /**
     * A card's records, newest first; dateTime ("yyyy", "yyyy-MM" or "yyyy-MM-dd") narrows them
     * to that period. operationCardType is not a filter: the screens send "" and, reloading the
     * same list after a change, "1". The older card log's call (recordTime, paged) is
     * CustomerEndpoints'.
     */
    private ShopReply cardRecords(ShopRequest request) {
        if (request.param("recordTime") != null) {
            return CustomerEndpoints.olderCardRecords(store, request);
        }
        JSONObject card = card(request.require("cardId", "请选择卡"), null);
        String period = request.param("dateTime", "");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"))) {
            if (record.getString("createTime").startsWith(period)) {
                JSONObject row = new JSONObject(true);
                row.putAll(record);
                JSONObject staff = store.findById("staff", record.get("personnelId"));
                staff = staff == null ? store.findById("users", record.get("personnelId")) : staff;
                row.put("personnelName", staff == null ? "" : staff.getString("name"));
                row.put("personnelHeader", staff == null ? "" : staff.getString("header"));
                row.put("cardTypeName", card.getString("cardTypeName"));
                row.put("cardProjectName", card.getString("projectName"));
                records.add(row);
            }
        }
        records.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return ShopReply.ok("获取成功", records);
    }

    /**
     * One consumption: a count or trial card loses deductNum visits (1 when not sent), a time card
     * deductNum days, a stored-value card deductPrice; the record keeps the staff, date, project
     * and remark.
     */
    private ShopReply consume(ShopRequest request) {
        JSONObject staff = staff(request.require("personnelId", "请选择优美师"));
        JSONObject card = card(request.require("cardId", "请选择卡"), request.param("shopId"));
        String date = request.param("expenseDate", ShopStore.now());
        if (!valid(card, date.substring(0, DAY.length()))) {
            throw new ShopFailure("该卡已失效");
        }
        String type = card.getString("cardType");
        String projectName = card.getString("projectName");
        String num = "";
        String days = "";
        String price = "";
        if ("2".equals(type)) {
            BigDecimal deduct = amount(request.param("deductPrice", ""), "请输入金额");
            BigDecimal surplus = new BigDecimal(card.getString("surplusPrice"));
            if (deduct.signum() <= 0) {
                throw new ShopFailure("请输入金额");
            }
            if (deduct.compareTo(surplus) > 0) {
                throw new ShopFailure("卡内余额不足");
            }
            card.put("surplusPrice", money(surplus.subtract(deduct)));
            card.put("userPrice", money(new BigDecimal(card.getString("userPrice")).add(deduct)));
            price = money(deduct);
            JSONObject project = store.findById("projects", request.param("projectId"));
            projectName = project == null ? "" : project.getString("projectName");
        } else if ("3".equals(type)) {
            int n = count(request.param("deductNum", "1"), "请输入天数");
            int surplus = Integer.parseInt(card.getString("surplusDay"));
            if (n > surplus) {
                throw new ShopFailure("卡内剩余天数不足");
            }
            card.put("surplusDay", String.valueOf(surplus - n));
            card.put("userDay", String.valueOf(Integer.parseInt(card.getString("userDay")) + n));
            days = String.valueOf(n);
        } else {
            int n = count(request.param("deductNum", "1"), "请输入次数");
            int surplus = Integer.parseInt(card.getString("surplusNum"));
            if (n > surplus) {
                throw new ShopFailure("卡内剩余次数不足");
            }
            card.put("surplusNum", String.valueOf(surplus - n));
            card.put("userNum", String.valueOf(Integer.parseInt(card.getString("userNum")) + n));
            num = String.valueOf(n);
        }
        record(card, "1", staff, date, projectName, request.param("remark", ""), num, days, price);
        return ShopReply.ok("扣卡成功");
    }

    /**
     * A renewal: a stored-value card gains price, a time card day days (its end moves with them), a
     * count card num visits; the price paid for a time or count card adds to its total.
     */
    private ShopReply renew(ShopRequest request) {
        JSONObject staff = staff(request.require("personnelId", "请选择优美师"));
        JSONObject card = card(request.require("cardId", "请选择卡"), request.param("shopId"));
        String type = card.getString("cardType");
        String num = "";
        String days = "";
        String price = "";
        BigDecimal paid = amount(request.param("price", ""), "请输入续卡金额");
        if ("2".equals(type)) {
            if (paid.signum() <= 0) {
                throw new ShopFailure("请输入续卡金额");
            }
            card.put("surplusPrice", money(new BigDecimal(card.getString("surplusPrice")).add(paid)));
            price = money(paid);
        } else if ("3".equals(type)) {
            int n = count(request.param("day", ""), "请输入续卡天数");
            card.put("validityDay", String.valueOf(Integer.parseInt(card.getString("validityDay")) + n));
            card.put("surplusDay", String.valueOf(Integer.parseInt(card.getString("surplusDay")) + n));
            card.put("validityTime", addDays(card.getString("validityTime"), n));
            days = String.valueOf(n);
        } else if ("4".equals(type)) {
            int n = count(request.param("num", ""), "请输入续卡次数");
            card.put("totalNum", String.valueOf(Integer.parseInt(card.getString("totalNum")) + n));
            card.put("surplusNum", String.valueOf(Integer.parseInt(card.getString("surplusNum")) + n));
            num = String.valueOf(n);
        } else {
            throw new ShopFailure("体验卡不能续卡");
        }
        String total = card.getString("totalPrice");
        card.put("totalPrice", money((total == null || total.isEmpty() ? BigDecimal.ZERO : new BigDecimal(total)).add(paid)));
        record(card, "0", staff, ShopStore.now(), card.getString("projectName"), "", num, days, price);
        return ShopReply.ok("续卡成功");
    }

    /** Removes the card and its records. */
    private ShopReply deleteCard(ShopRequest request) {
        JSONObject card = card(request.require("cardId", "请选择卡"), request.require("shopId", "请选择门店"));
        for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"))) {
            store.remove("cardRecords", record);
        }
        store.remove("cards", card);
        return ShopReply.ok("删除成功");
    }

    /** The card as the app reads it: its row with the customer's and the opening staff's names. */
    private JSONObject view(JSONObject card) {
        JSONObject row = new JSONObject(true);
        row.putAll(card);
        JSONObject customer = store.findById("customers", card.get("shopCustomerId"));
        JSONObject staff = store.findById("staff", card.get("personnelId"));
        row.put("shopCustomerName", customer == null ? "" : customer.getString("customerName"));
        row.put("shopCustomerHeader", customer == null ? "" : customer.getString("customerHeader"));
        row.put("personnelName", staff == null ? "" : staff.getString("name"));
        return row;
    }

    private void record(JSONObject card, String operation, JSONObject staff, String time, String projectName,
                        String remark, String num, String days, String price) {
        JSONObject record = new JSONObject(true);
        record.put("cardId", card.get("id"));
        record.put("cardType", card.getString("cardType"));
        record.put("operation", operation);
        record.put("createTime", time);
        record.put("personnelId", staff.get("id"));
        record.put("projectName", projectName);
        record.put("remark", remark);
        record.put("recordNum", num);
        record.put("recordDay", days);
        record.put("recordPrice", price);
        record.put("surplusNum", card.getString("surplusNum"));
        record.put("surplusDay", card.getString("surplusDay"));
        record.put("surplusPrice", card.getString("surplusPrice"));
        store.insert("cardRecords", record);
    }

    /** Valid on that day: not past its end date and not used up. */
    private static boolean valid(JSONObject card, String day) {
        String end = card.getString("validityTime");
        if (end != null && !end.isEmpty() && end.substring(0, DAY.length()).compareTo(day) < 0) {
            return false;
        }
        String type = card.getString("cardType");
        if ("2".equals(type)) {
            return new BigDecimal(card.getString("surplusPrice")).signum() > 0;
        }
        String left = "3".equals(type) ? card.getString("surplusDay") : card.getString("surplusNum");
        return Paging.parseInt(left, 0) > 0;
    }

    private JSONObject card(String cardId, String shopId) {
        JSONObject card = store.findById("cards", cardId);
        if (card == null || (shopId != null && !shopId.isEmpty() && !shopId.equals(card.getString("shopId")))) {
            throw new ShopFailure("该卡不存在");
        }
        return card;
    }

    private JSONObject customer(String id) {
        JSONObject customer = store.findById("customers", id);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        return customer;
    }

    /**
     * The staff member; the owner (a user) where no staff member has the id, as the card screen
     * opened from the project list renews in the logged-in owner's name.
     */
    private JSONObject staff(String id) {
        JSONObject staff = store.findById("staff", id);
        if (staff == null) {
            staff = store.findById("users", id);
        }
        if (staff == null) {
            throw new ShopFailure("请选择优美师");
        }
        return staff;
    }

    private String typeName(String cardType) {
        JSONObject type = store.find("cardTypes", "value", cardType);
        return type == null ? "" : type.getString("label");
    }

    /** A non-negative amount, or the failure. */
    private static BigDecimal amount(String text, String failure) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() < 0) {
                throw new ShopFailure(failure);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new ShopFailure(failure);
        }
    }

    /** A count above zero, or the failure. */
    private static int count(String text, String failure) {
        int value = Paging.parseInt(text, 0);
        if (value <= 0) {
            throw new ShopFailure(failure);
        }
        return value;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat(DAY).format(new Date());
    }

    private static int daysBetween(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY);
            return (int) Math.round((format.parse(to).getTime() - format.parse(from).getTime()) / 86400000.0);
        } catch (ParseException e) {
            throw new ShopFailure("日期格式错误");
        }
    }

    private static String addDays(String time, int days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            throw new ShopFailure("日期格式错误");
        }
    }
}
