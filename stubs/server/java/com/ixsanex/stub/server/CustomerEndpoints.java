// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A shop's customers: the ranks, the staff with their numbers of customers, one customer's
 * details, the staff each customer is linked to (assigning and releasing them), and for the older
 * customer screens the paged list, the details, changing the rank, the orders and the projects on
 * a customer's cards. The customer list and the follow-ups are HomeTileEndpoints'. Tables:
 * customers, ranks, staff, cards, projects, orders, and from shop-data-customers.json
 * customerStaff (which staff each customer is linked to; a customer's personnelId is its first),
 * customerReferrals (who brought a customer in) and more followRecords.
 */
public class CustomerEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        store.seed("/com/ixsanex/stub/server/shop-data-customers.json");
        server.handle("shop/biz/customer/rankInfoList", this::rankList);
        server.handle("shop/biz/customer/personnelInfoList", this::staffWithCustomers);
        server.handle("shop/biz/customer/selectCustomerInfo", this::customerInfo);
        server.handle("shop/biz/customer/authPersonnelList", this::linkedStaff);
        server.handle("shop/biz/customer/accreditPersonnel", this::linkStaff);
        server.handle("shop/biz/customer/deleteAccreditPersonnel", this::unlinkStaff);
        server.handle("shop/biz/customer/customerList", this::pagedCustomers);
        server.handle("shop/biz/customer/customerDetails", this::customerDetails);
        server.handle("shop/biz/customer/changeRank", this::changeRank);
        server.handle("shop/biz/customer/expenseRecord", this::orders);
        server.handle("shop/biz/customer/expenseProject", this::projectsHad);
    }

    /**
     * "全部顾客" (empty id: no rank filter) with the shop's count, then each rank with its count;
     * with a personnelId (the staff screens send one), only the customers linked to that staff
     * member count.
     */
    private ShopReply rankList(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String personnelId = request.param("personnelId", "");
        List<JSONObject> customers = new ArrayList<>();
        for (JSONObject customer : store.findAll("customers", "shopId", shopId)) {
            if (personnelId.isEmpty()
                    || store.find("customerStaff", "shopCustomerId", customer.get("id"), "personnelId", personnelId) != null) {
                customers.add(customer);
            }
        }
        JSONArray ranks = new JSONArray();
        JSONObject all = new JSONObject(true);
        all.put("id", "");
        all.put("rank", "全部顾客");
        all.put("customerCount", String.valueOf(customers.size()));
        ranks.add(all);
        for (JSONObject rank : store.findAll("ranks", "shopId", shopId)) {
            int count = 0;
            for (JSONObject customer : customers) {
                count += rank.getString("id").equals(customer.getString("rankId")) ? 1 : 0;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", rank.getString("id"));
            row.put("rank", rank.getString("rank"));
            row.put("customerCount", String.valueOf(count));
            ranks.add(row);
        }
        return ShopReply.ok("获取成功", ranks);
    }

    /** A shop's staff, each with the number of customers linked to them. */
    private ShopReply staffWithCustomers(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONArray staff = new JSONArray();
        for (JSONObject person : store.findAll("staff", "shopId", shopId)) {
            JSONObject row = new JSONObject(true);
            row.putAll(person);
            int customers = store.findAll("customerStaff", "shopId", shopId, "personnelId", person.get("id")).size();
            row.put("customerCount", String.valueOf(customers));
            staff.add(row);
        }
        return ShopReply.ok("获取成功", staff);
    }

    private ShopReply customerInfo(ShopRequest request) {
        JSONObject customer = customer(request.require("id", "顾客不存在"));
        JSONObject row = customerRow(customer);
        JSONObject referral = store.find("customerReferrals", "shopCustomerId", customer.get("id"));
        JSONObject referrer = referral == null ? null : store.findById("customers", referral.get("referrerShopCustomerId"));
        row.put("referrerShopCustomerName", referrer == null ? "" : referrer.getString("customerName"));
        return ShopReply.ok("获取成功", row);
    }

    /** The staff of the customer's shop that the customer is linked to, first linked first. */
    private ShopReply linkedStaff(ShopRequest request) {
        JSONObject customer = customer(request.require("id", "顾客不存在"));
        JSONArray staff = new JSONArray();
        for (JSONObject link : store.findAll("customerStaff", "shopCustomerId", customer.get("id"))) {
            JSONObject person = store.findById("staff", link.get("personnelId"));
            if (person != null && customer.getString("shopId").equals(person.getString("shopId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", person.getString("id"));
                row.put("name", person.getString("name"));
                row.put("header", person.getString("header"));
                row.put("level", person.getString("level"));
                row.put("orderCount", person.getString("orderCount"));
                staff.add(row);
            }
        }
        return ShopReply.ok("获取成功", staff);
    }

    /** Links each of the shop's staff in personnelIds to each of its customers in customerIds (lists joined with ","). */
    private ShopReply linkStaff(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        List<String> staffIds = ids(request.param("personnelIds", ""));
        List<String> customerIds = ids(request.param("customerIds", ""));
        if (staffIds.isEmpty()) {
            throw new ShopFailure("请选择员工");
        }
        if (customerIds.isEmpty()) {
            throw new ShopFailure("请选择顾客");
        }
        for (String staffId : staffIds) {
            if (store.find("staff", "id", staffId, "shopId", shopId) == null) {
                throw new ShopFailure("员工不存在");
            }
        }
        for (String customerId : customerIds) {
            if (store.find("customers", "id", customerId, "shopId", shopId) == null) {
                throw new ShopFailure("顾客不存在");
            }
        }
        for (String customerId : customerIds) {
            for (String staffId : staffIds) {
                if (store.find("customerStaff", "shopCustomerId", customerId, "personnelId", staffId) == null) {
                    JSONObject link = new JSONObject(true);
                    link.put("shopId", Integer.valueOf(shopId));
                    link.put("shopCustomerId", Integer.valueOf(customerId));
                    link.put("personnelId", Integer.valueOf(staffId));
                    store.insert("customerStaff", link);
                }
            }
            keepFirstStaff(store.findById("customers", customerId));
        }
        return ShopReply.ok("分配成功");
    }

    private ShopReply unlinkStaff(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String customerId = request.require("shopCustomerId", "顾客不存在");
        List<String> staffIds = ids(request.param("personnelIds", ""));
        if (staffIds.isEmpty()) {
            throw new ShopFailure("请选择员工");
        }
        boolean removed = false;
        for (String staffId : staffIds) {
            JSONObject link = store.find("customerStaff", "shopId", shopId, "shopCustomerId", customerId, "personnelId", staffId);
            if (link != null) {
                removed |= store.remove("customerStaff", link);
            }
        }
        if (!removed) {
            throw new ShopFailure("该员工未分配给此顾客");
        }
        keepFirstStaff(store.findById("customers", customerId));
        return ShopReply.ok("解除成功");
    }

    /** A customer's personnelId stays the first staff member still linked to it ("" with none). */
    private void keepFirstStaff(JSONObject customer) {
        JSONObject first = store.find("customerStaff", "shopCustomerId", customer.get("id"));
        customer.put("personnelId", first == null ? "" : first.get("personnelId"));
    }

    /** The older customers tab: a shop's customers, newest first, paged by createDate, by rank and name. */
    private ShopReply pagedCustomers(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String rankId = request.param("rankId", "");
        String name = request.param("customerName", "");
        List<JSONObject> customers = new ArrayList<>();
        for (JSONObject customer : store.findAll("customers", "shopId", shopId)) {
            if ((rankId.isEmpty() || rankId.equals(customer.getString("rankId")))
                    && customer.getString("customerName").contains(name)) {
                customers.add(customer);
            }
        }
        JSONArray page = new JSONArray();
        for (JSONObject customer : Paging.page(customers, "createDate", request)) {
            JSONObject row = customerRow(customer);
            row.put("createDate", customer.getString("createDate"));
            page.add(row);
        }
        return ShopReply.ok("获取成功", page);
    }

    /** The older customer screen's header: the customer, its rank and its first linked staff member. */
    private ShopReply customerDetails(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject customer = store.find("customers", "id", request.require("customerId", "顾客不存在"), "shopId", shopId);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        JSONObject link = store.find("customerStaff", "shopCustomerId", customer.get("id"));
        JSONObject staff = link == null ? null : store.findById("staff", link.get("personnelId"));
        JSONObject row = new JSONObject(true);
        row.put("customerId", customer.getString("id"));
        row.put("customerName", customer.getString("customerName"));
        row.put("customerHeader", customer.getString("customerHeader"));
        row.put("phone", customer.getString("customerPhone"));
        row.put("birthday", customer.getString("customerBirthday"));
        row.put("rankName", rankName(customer));
        row.put("personnelName", staff == null ? "" : staff.getString("name"));
        return ShopReply.ok("获取成功", row);
    }

    /** Moves the customers in customerIds (joined with ",") to one of the shop's ranks; answers the rank. */
    private ShopReply changeRank(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject rank = store.find("ranks", "id", request.require("rankId", "请选择分配的类别"), "shopId", shopId);
        if (rank == null) {
            throw new ShopFailure("等级不存在");
        }
        List<String> customerIds = ids(request.param("customerIds", ""));
        if (customerIds.isEmpty()) {
            throw new ShopFailure("请选择顾客");
        }
        for (String customerId : customerIds) {
            JSONObject customer = store.find("customers", "id", customerId, "shopId", shopId);
            if (customer == null) {
                throw new ShopFailure("顾客不存在");
            }
            customer.put("rankId", rank.get("id"));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", rank.getString("id"));
        row.put("rank", rank.getString("rank"));
        row.put("customerCount", String.valueOf(store.findAll("customers", "shopId", shopId, "rankId", rank.get("id")).size()));
        return ShopReply.ok("修改成功", row);
    }

    /** The older screen's purchase records: the customer's orders, newest first, paged by createDate. */
    private ShopReply orders(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject customer = store.find("customers", "id", request.require("customerId", "顾客不存在"), "shopId", shopId);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        JSONArray page = new JSONArray();
        for (JSONObject order : Paging.page(store.findAll("orders", "shopCustomerId", customer.get("id")), "createDate", request)) {
            JSONObject staff = store.findById("staff", order.get("personnelId"));
            JSONObject project = store.findById("projects", order.get("projectId"));
            JSONObject row = new JSONObject(true);
            row.put("createDate", order.getString("createDate"));
            row.put("orderNo", order.getString("orderNo"));
            row.put("orderTime", order.getString("createDate"));
            row.put("makeTime", order.getString("makeTime"));
            row.put("orderPrice", order.getString("orderPrice"));
            row.put("priceType", order.getIntValue("priceType"));
            row.put("personnelName", staff == null ? "" : staff.getString("name"));
            row.put("projectName", project == null ? "" : project.getString("projectName"));
            page.add(row);
        }
        return ShopReply.ok("获取成功", page);
    }

    /** The older screen's projects: each project the customer has a card for, newest card first, paged by createDate. */
    private ShopReply projectsHad(ShopRequest request) {
        List<JSONObject> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JSONObject> cards = customerCards(request);
        cards.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        for (JSONObject card : cards) {
            JSONObject project = store.findById("projects", card.get("projectId"));
            if (project != null && seen.add(project.getString("id"))) {
                JSONObject row = new JSONObject(true);
                row.put("createDate", card.getString("createDate"));
                row.put("filePath", project.getString("filePath"));
                row.put("projectName", project.getString("projectName"));
                row.put("unitPrice", project.getString("unitPrice"));
                row.put("coursePrice", project.getString("coursePrice"));
                rows.add(row);
            }
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /**
     * The older cards tab's call to customerCardList (CardEndpoints' path, told apart by customerId
     * in place of shopCustomerId): the customer's cards but trial ones, newest first, pageSize a page from page 1,
     * named as that screen names them.
     */
    static ShopReply olderCards(ShopStore store, ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject customer = store.find("customers", "id", request.require("customerId", "顾客不存在"), "shopId", shopId);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        List<JSONObject> cards = store.findAll("cards", "shopCustomerId", customer.get("id"));
        cards.removeIf(card -> "1".equals(card.getString("cardType"))); // the older screen has no trial card row
        cards.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        int pageSize = Paging.parseInt(request.param("pageSize", ""), 10);
        int first = (Math.max(1, Paging.parseInt(request.param("page", ""), 1)) - 1) * pageSize;
        JSONArray page = new JSONArray();
        for (int i = first; i < cards.size() && i < first + pageSize; i++) {
            JSONObject card = cards.get(i);
            String project = card.getString("projectName");
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "cardTypeName", "approveStatus", "totalNum", "surplusNum", "totalPrice",
                    "surplusPrice", "validityTime"}) {
                row.put(key, card.getString(key));
            }
            if ("3".equals(card.getString("cardType"))) {
                row.put("cardTypeName", "年卡"); // the older screen's name for a time card
            }
            row.put("name", project == null || project.isEmpty() ? card.getString("cardTypeName") : project);
            page.add(row);
        }
        return ShopReply.ok("获取成功", page);
    }

    /**
     * The older card log's call to cardConsummerDetailList (CardEndpoints' path, told apart by
     * recordTime): the card's records of the period recordTime ("yyyy", "yyyy-MM", "yyyy-MM-dd" or
     * all), newest first, paged by createDate; a use counts negative, an opening or renewal positive.
     */
    static ShopReply olderCardRecords(ShopStore store, ShopRequest request) {
        String period = request.param("recordTime", "");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : store.findAll("cardRecords", "cardId", request.require("cardId", "请选择卡"))) {
            if (record.getString("createTime").startsWith(period)) {
                records.add(record);
            }
        }
        JSONArray page = new JSONArray();
        for (JSONObject record : Paging.page(records, "createDate", request)) {
            JSONObject staff = store.findById("staff", record.get("personnelId"));
            String sign = "1".equals(record.getString("operation")) ? "-" : "";
            JSONObject row = new JSONObject(true);
            row.put("createDate", record.getString("createDate"));
            row.put("createTime", record.getString("createTime").substring(0, 10));
            row.put("personnelName", staff == null ? "" : staff.getString("name"));
            row.put("recordNum", signed(sign, record.getString("recordNum"), record.getString("surplusNum")));
            row.put("recordPrice", signed(sign, record.getString("recordPrice"), record.getString("surplusPrice")));
            page.add(row);
        }
        return ShopReply.ok("获取成功", page);
    }

    /** The amount with its sign; an opening record holds no amount, what the card then held was added. */
    private static String signed(String sign, String amount, String opened) {
        String value = amount == null || amount.isEmpty() ? opened : amount;
        return value == null || value.isEmpty() ? "0" : sign + value;
    }

    private List<JSONObject> customerCards(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject customer = store.find("customers", "id", request.require("customerId", "顾客不存在"), "shopId", shopId);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        return store.findAll("cards", "shopCustomerId", customer.get("id"));
    }

    private JSONObject customer(String id) {
        JSONObject customer = store.findById("customers", id);
        if (customer == null) {
            throw new ShopFailure("顾客不存在");
        }
        return customer;
    }

    /** A customer as the lists show it, with its rank. */
    private JSONObject customerRow(JSONObject customer) {
        JSONObject row = new JSONObject(true);
        row.put("id", customer.getString("id"));
        row.put("customerName", customer.getString("customerName"));
        row.put("customerPhone", customer.getString("customerPhone"));
        row.put("customerHeader", customer.getString("customerHeader"));
        row.put("customerBirthday", customer.getString("customerBirthday"));
        row.put("rankName", rankName(customer));
        row.put("remark", customer.getString("remark"));
        return row;
    }

    private String rankName(JSONObject customer) {
        JSONObject rank = store.findById("ranks", customer.get("rankId"));
        return rank == null ? "" : rank.getString("rank");
    }

    /** The ids in a list joined with "," (a trailing "," as the app sends is fine). */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
