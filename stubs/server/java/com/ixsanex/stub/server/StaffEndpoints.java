// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A shop's staff: invitations, unbinding, moving staff to another of the owner's shops, a staff
 * member's details and comments, and their figures for a period (a day, a month, or a start and
 * end day): the cards they sold, the services they did, the new customers they closed and who
 * referred customers to them. Tables: staff, invitations, comments (commentLevel as the screens
 * send it: "3" good, "2" middle, "1" bad); reads shops, customers, cards, cardRecords (operation
 * "0" an opening, or with a recordPrice a renewal; "1" a service) and customerReferrals.
 */
public class StaffEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        store.seed("/com/ixsanex/stub/server/shop-data-staff.json");
        server.handle("shop/biz/personnel/pushInvitation", this::pushInvitation);
        server.handle("shop/biz/personnel/unbind", this::unbind);
        server.handle("shop/biz/personnel/allocationPersonnel", this::allocate);
        server.handle("shop/biz/personnel/personnelDetails", this::details);
        server.handle("shop/biz/personnel/commentGroupNum", this::commentCounts);
        server.handle("shop/biz/personnel/commentList", this::commentList);
        server.handle("shop/biz/personnel/performanceDetailList", this::sales);
        server.handle("shop/biz/personnel/performanceList", this::sales);
        server.handle("shop/biz/personnel/handworkDetailList", this::services);
        server.handle("shop/biz/personnel/newLyExpendCustomerList", this::newCustomers);
        server.handle("shop/biz/customer/customerReferrerSourceList", this::referrers);
    }

    /**
     * Keeps an invitation of a phone to one of the owner's shops. The staff screen sends the typed
     * phone as personnelPhone and the owner's own phone as phone.
     */
    private ShopReply pushInvitation(ShopRequest request) {
        JSONObject shop = ownShop(request.param("businessId"), request.require("shopId", "请选择门店"));
        String invitee = request.require("personnelPhone", "请输入员工手机号");
        if (store.find("staff", "shopId", shop.get("id"), "phone", invitee) != null) {
            throw new ShopFailure("该员工已在本店");
        }
        JSONObject invitation = new JSONObject(true);
        invitation.put("shopId", shop.get("id"));
        invitation.put("businessId", shop.get("businessId"));
        invitation.put("personnelPhone", invitee);
        invitation.put("phone", request.param("phone", ""));
        store.insert("invitations", invitation);
        return ShopReply.ok("邀请已发送");
    }

    /** Takes a staff member off the owner's shops: they are no longer listed under any of them. */
    private ShopReply unbind(ShopRequest request) {
        JSONObject staff = ownStaff(request.param("businessId"), request.require("id", "员工不存在"));
        staff.put("shopId", "");
        staff.put("businessId", "");
        return ShopReply.ok("解绑成功");
    }

    /** Moves the staff named in personnelIds ("1,2") to another of the owner's shops. */
    private ShopReply allocate(ShopRequest request) {
        String businessId = request.param("businessId");
        JSONObject shop = ownShop(businessId, request.require("shopId", "请选择店铺"));
        List<JSONObject> moved = new ArrayList<>();
        for (String id : request.require("personnelIds", "请选择员工").split(",")) {
            moved.add(ownStaff(businessId, id.trim()));
        }
        for (JSONObject staff : moved) {
            staff.put("shopId", shop.get("id"));
        }
        return ShopReply.ok("分配成功");
    }

    /** One staff member with their shop's names. */
    private ShopReply details(ShopRequest request) {
        JSONObject staff = store.findById("staff", request.require("id", "员工不存在"));
        if (staff == null) {
            throw new ShopFailure("员工不存在");
        }
        JSONObject row = new JSONObject(true);
        row.putAll(staff);
        JSONObject shop = store.findById("shops", staff.get("shopId"));
        row.put("shopName", shop == null ? "" : shop.getString("shopName"));
        row.put("shortName", shop == null ? "" : shop.getString("shortName"));
        return ShopReply.ok("获取成功", row);
    }

    /** How many comments a staff member has, in all and per level. */
    private ShopReply commentCounts(ShopRequest request) {
        String personnelId = request.require("personnelId", "员工不存在");
        JSONObject counts = new JSONObject(true);
        counts.put("totalReputation", String.valueOf(store.findAll("comments", "personnelId", personnelId).size()));
        counts.put("goodReputation", levelCount(personnelId, "3"));
        counts.put("middleReputation", levelCount(personnelId, "2"));
        counts.put("badReputation", levelCount(personnelId, "1"));
        return ShopReply.ok("获取成功", counts);
    }

    /** A staff member's comments of one level (all for an empty level), newest first, paged by createDate. */
    private ShopReply commentList(ShopRequest request) {
        String personnelId = request.require("personnelId", "员工不存在");
        String level = request.param("commentLevel", "");
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : store.findAll("comments", "personnelId", personnelId)) {
            if (level.isEmpty() || level.equals(comment.getString("commentLevel"))) {
                JSONObject row = new JSONObject(true);
                row.putAll(comment);
                JSONObject customer = store.findById("customers", comment.get("shopCustomerId"));
                row.put("customerName", customer == null ? "" : customer.getString("customerName"));
                row.put("customerHeader", customer == null ? "" : customer.getString("customerHeader"));
                comments.add(row);
            }
        }
        return ShopReply.ok("获取成功", Paging.page(comments, "createDate", request));
    }

    /**
     * The cards a staff member sold in the period, newest first: each card they opened ("开卡", at
     * its opening price) and each renewal they took ("续卡", at what was paid). Asked on
     * performanceList with no personnelId at all (the staff ranking), the shop's staff with what
     * each sold in the month (FigureEndpoints).
     */
    private ShopReply sales(ShopRequest request) {
        if (request.param("personnelId") == null && request.getPath().endsWith("/performanceList")) {
            return FigureEndpoints.staffSales(store, request);
        }
        String personnelId = request.require("personnelId", "请选择员工");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", request.require("shopId", "请选择门店"))) {
            if (personnelId.equals(card.getString("personnelId")) && inPeriod(card.getString("openCardTime"), request)) {
                rows.add(cardRow(card, card.getString("openCardTime"), "开卡", openingPrice(card)));
            }
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "0")) {
                if (isRenewal(record) && personnelId.equals(record.getString("personnelId"))
                        && inPeriod(record.getString("createTime"), request)) {
                    rows.add(cardRow(card, record.getString("createTime"), "续卡", new BigDecimal(record.getString("recordPrice"))));
                }
            }
        }
        return ShopReply.ok("获取成功", newestFirst(rows));
    }

    /** The services (consumptions on the shop's cards) a staff member did in the period, newest first. */
    private ShopReply services(ShopRequest request) {
        String personnelId = request.require("personnelId", "请选择员工");
        JSONObject staff = store.findById("staff", personnelId);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject card : store.findAll("cards", "shopId", request.require("shopId", "请选择门店"))) {
            for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "1", "personnelId", personnelId)) {
                if (inPeriod(record.getString("createTime"), request)) {
                    String price = record.getString("recordPrice");
                    JSONObject row = cardRow(card, record.getString("createTime"), "消费",
                            price == null || price.isEmpty() ? BigDecimal.ZERO : new BigDecimal(price));
                    row.put("projectName", record.getString("projectName"));
                    row.put("personnelName", staff == null ? "" : staff.getString("name"));
                    rows.add(row);
                }
            }
        }
        return ShopReply.ok("获取成功", newestFirst(rows));
    }

    /** The customers whose first card in the shop a staff member opened in the period, with that card. */
    private ShopReply newCustomers(ShopRequest request) {
        String personnelId = request.require("personnelId", "请选择员工");
        Map<Object, JSONObject> firstCards = new LinkedHashMap<>();
        for (JSONObject card : store.findAll("cards", "shopId", request.require("shopId", "请选择门店"))) {
            JSONObject first = firstCards.get(card.getString("shopCustomerId"));
            if (first == null || card.getString("openCardTime").compareTo(first.getString("openCardTime")) < 0) {
                firstCards.put(card.getString("shopCustomerId"), card);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject card : firstCards.values()) {
            if (personnelId.equals(card.getString("personnelId")) && inPeriod(card.getString("openCardTime"), request)) {
                rows.add(cardRow(card, card.getString("openCardTime"), "开卡", openingPrice(card)));
            }
        }
        return ShopReply.ok("获取成功", newestFirst(rows));
    }

    /**
     * Who referred the customers that came to a staff member in the period (referred customers
     * whose staff member they are): each referrer once, with how many of those they referred.
     */
    private ShopReply referrers(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String personnelId = request.require("personnelId", "请选择员工");
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject referral : store.findAll("customerReferrals", "shopId", shopId)) {
            JSONObject referred = store.findById("customers", referral.get("shopCustomerId"));
            JSONObject referrer = store.findById("customers", referral.get("referrerShopCustomerId"));
            if (referred == null || referrer == null || !personnelId.equals(referred.getString("personnelId"))
                    || !inPeriod(referral.getString("createDate"), request)) {
                continue;
            }
            JSONObject row = rows.get(referrer.getString("id"));
            if (row == null) {
                row = new JSONObject(true);
                row.put("id", referrer.getString("id"));
                row.put("customerName", referrer.getString("customerName"));
                row.put("customerHeader", referrer.getString("customerHeader"));
                row.put("remark", referrer.getString("remark"));
                JSONObject rank = store.findById("ranks", referrer.get("rankId"));
                row.put("rankName", rank == null ? "" : rank.getString("rank"));
                row.put("referrerNum", "0");
                rows.put(referrer.getString("id"), row);
            }
            row.put("referrerNum", String.valueOf(Integer.parseInt(row.getString("referrerNum")) + 1));
        }
        return ShopReply.ok("获取成功", new ArrayList<>(rows.values()));
    }

    /** A row about a card (NewCusBean's fields): when, its customer, its type and project, and an amount. */
    private JSONObject cardRow(JSONObject card, String time, String label, BigDecimal amount) {
        JSONObject customer = store.findById("customers", card.get("shopCustomerId"));
        JSONObject row = new JSONObject(true);
        row.put("id", card.getString("id"));
        row.put("expenseTime", time);
        row.put("createTime", time);
        row.put("recordTypeLabel", label);
        row.put("cardTypeName", card.getString("cardTypeName"));
        String project = card.getString("projectName");
        row.put("cardProjectName", project == null || project.isEmpty() ? null : project);
        row.put("shopCustomerName", customer == null ? "" : customer.getString("customerName"));
        row.put("shopCustomerHeader", customer == null ? "" : customer.getString("customerHeader"));
        row.put("recordPrice", amount);
        row.put("totalPerformance", amount);
        return row;
    }

    /** What the card cost when opened: its total price less what its renewals added. */
    private BigDecimal openingPrice(JSONObject card) {
        String total = card.getString("totalPrice");
        BigDecimal price = total == null || total.isEmpty() ? BigDecimal.ZERO : new BigDecimal(total);
        for (JSONObject record : store.findAll("cardRecords", "cardId", card.get("id"), "operation", "0")) {
            if (isRenewal(record)) {
                price = price.subtract(new BigDecimal(record.getString("recordPrice")));
            }
        }
        return price;
    }

    /** A renewal is an "0" record with a paid price; the opening's record has none. */
    private static boolean isRenewal(JSONObject record) {
        String price = record.getString("recordPrice");
        return price != null && !price.isEmpty();
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> b.getString("expenseTime").compareTo(a.getString("expenseTime")));
        return rows;
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" time lies in the period sent: a day (dayTime), a month
     * (monthTime, or dateTime as performanceDetailList sends it) or startDayTime to endDayTime;
     * with none of them, every time does.
     */
    static boolean inPeriod(String time, ShopRequest request) {
        if (time == null || time.isEmpty()) {
            return false;
        }
        String day = request.param("dayTime", "");
        String month = request.param("monthTime", request.param("dateTime", ""));
        String start = request.param("startDayTime", "");
        if (!day.isEmpty()) {
            return time.startsWith(day);
        }
        if (!month.isEmpty()) {
            return time.startsWith(month);
        }
        if (!start.isEmpty()) {
            String date = time.substring(0, Math.min(10, time.length()));
            return date.compareTo(start) >= 0 && date.compareTo(request.param("endDayTime", start)) <= 0;
        }
        return true;
    }

    private String levelCount(String personnelId, String level) {
        return String.valueOf(store.findAll("comments", "personnelId", personnelId, "commentLevel", level).size());
    }

    private JSONObject ownShop(String businessId, String shopId) {
        JSONObject shop = store.findById("shops", shopId);
        if (shop == null || !shop.getString("businessId").equals(businessId)) {
            throw new ShopFailure("门店不存在");
        }
        return shop;
    }

    private JSONObject ownStaff(String businessId, String id) {
        JSONObject staff = store.findById("staff", id);
        if (staff == null || !String.valueOf(staff.get("businessId")).equals(businessId)) {
            throw new ShopFailure("员工不存在");
        }
        return staff;
    }
}
