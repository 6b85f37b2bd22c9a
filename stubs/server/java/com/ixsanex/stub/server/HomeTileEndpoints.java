// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the home tiles show: the day's time slots and appointments, the month's orders and an
 * order's details, the shop's products with their sales, ranking and buyers, and the follow-up
 * records (the feed, per-staff figures, customers not followed for some days, the calendar).
 * Tables: shopHours (a shop's opening hours and slot length), orders (a reservation of a project
 * by a customer with a staff member; makeTime "yyyy-MM-dd HH:mm", createDate is when it was
 * placed), products, productSales, followRecords (files: picture paths); read with staff,
 * customers, customerStaff (which staff a customer is linked to), ranks and projects.
 */
public class HomeTileEndpoints implements Endpoints {
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        store.seed("/com/ixsanex/stub/server/shop-data-home.json");
        server.handle("shop/biz/order/personnelArrangeTime", this::arrangeTimes);
        server.handle("shop/biz/order/reserveCustomerList", this::appointments);
        server.handle("shop/biz/order/orderList", this::monthOrders);
        server.handle("shop/biz/order/orderDetail", this::orderDetail);
        server.handle("shop/biz/product/productList", this::products);
        server.handle("shop/biz/product/addProduct", this::addProduct);
        server.handle("shop/biz/product/deleteProduct", this::deleteProduct);
        server.handle("shop/biz/product/performanceList", this::productRanking);
        server.handle("shop/biz/product/productCustomerBuyList", this::productBuyers);
        server.handle("shop/biz/customer/customerTailRecordList", this::followRecords);
        server.handle("shop/biz/customer/selectCustomerInfoList", this::customers);
        server.handle("shop/biz/customer/personnelTailRecordTotalList", this::followFigures);
        server.handle("shop/biz/customer/customerTailRecordCalendar", this::followCalendar);
    }

    /** The day's time slots, "HH:mm" from opening to closing time, one slot length apart. */
    private ShopReply arrangeTimes(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        day(request.require("dayTime", "请选择日期"));
        JSONObject hours = store.find("shopHours", "shopId", shopId);
        if (hours == null) {
            throw new ShopFailure("门店未设置营业时间");
        }
        LocalTime end = LocalTime.parse(hours.getString("workEndTime"));
        long step = Long.parseLong(hours.getString("stepMinutes"));
        JSONArray times = new JSONArray();
        for (LocalTime time = LocalTime.parse(hours.getString("workStartTime")); !time.isAfter(end); time = time.plusMinutes(step)) {
            JSONObject row = new JSONObject(true);
            row.put("makeTime", time.toString());
            times.add(row);
            if (time.plusMinutes(step).isBefore(time)) {
                break; // past midnight
            }
        }
        return ShopReply.ok("获取成功", times);
    }

    /** The shop's appointments on dayTime, earliest first, the time as "HH:mm". */
    private ShopReply appointments(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String day = day(request.require("dayTime", "请选择日期")).toString();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : store.findAll("orders", "shopId", shopId)) {
            if (order.getString("makeTime").startsWith(day)) {
                JSONObject customer = store.findById("customers", order.get("shopCustomerId"));
                JSONObject row = new JSONObject(true);
                row.put("id", order.getString("id"));
                row.put("makeTime", order.getString("makeTime").substring(11));
                row.put("personnelId", order.getString("personnelId"));
                row.put("personnelName", name(store.findById("staff", order.get("personnelId")), "name"));
                row.put("customerName", name(customer, "customerName"));
                row.put("customerHeader", name(customer, "customerHeader"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> a.getString("makeTime").compareTo(b.getString("makeTime")));
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The orders placed in monthTime ("yyyy-MM"), of one approveStatus or all, newest first, paged
     * by createDate.
     */
    private ShopReply monthOrders(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String month = request.require("monthTime", "请选择月份");
        String approveStatus = request.param("approveStatus", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : store.findAll("orders", "shopId", shopId)) {
            if (order.getString("createDate").startsWith(month)
                    && (approveStatus.isEmpty() || approveStatus.equals(order.getString("approveStatus")))) {
                JSONObject row = new JSONObject(true);
                row.put("orderNo", order.getString("orderNo"));
                row.put("reserveName", name(store.findById("customers", order.get("shopCustomerId")), "customerName"));
                row.put("projectName", name(store.findById("projects", order.get("projectId")), "projectName"));
                row.put("makeTime", order.getString("makeTime"));
                row.put("createDate", order.getString("createDate"));
                rows.add(row);
            }
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    /** One order with its project, prices, customer and payment. */
    private ShopReply orderDetail(ShopRequest request) {
        JSONObject order = store.find("orders", "orderNo", request.require("orderNo", "订单不存在"));
        if (order == null) {
            throw new ShopFailure("订单不存在");
        }
        JSONObject project = store.findById("projects", order.get("projectId"));
        JSONObject customer = store.findById("customers", order.get("shopCustomerId"));
        JSONObject detail = new JSONObject(true);
        detail.put("orderNo", order.getString("orderNo"));
        detail.put("projectName", name(project, "projectName"));
        detail.put("filePath", name(project, "filePath"));
        detail.put("priceType", order.getString("priceType"));
        detail.put("duration", name(project, "duration"));
        detail.put("unitPrice", name(project, "unitPrice"));
        detail.put("courseRemark", name(project, "courseRemark"));
        detail.put("coursePrice", name(project, "coursePrice"));
        detail.put("orderPrice", order.getString("orderPrice"));
        detail.put("reserveName", name(customer, "customerName"));
        detail.put("reservePhone", name(customer, "customerPhone"));
        detail.put("modeName", order.getString("modeName"));
        detail.put("modeIcon", order.getString("modeIcon"));
        detail.put("makeTime", order.getString("makeTime"));
        detail.put("orderTime", order.getString("createDate"));
        return ShopReply.ok("获取成功", detail);
    }

    /** The shop's products, newest first, paged by createDate. */
    private ShopReply products(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        return ShopReply.ok("获取成功", Paging.page(store.findAll("products", "shopId", shopId), "createDate", request));
    }

    private ShopReply addProduct(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String name = request.require("productName", "请填写产品名称");
        String price = money(request.require("price", "请填写产品价格"), "请填写正确的产品价格");
        if (store.findById("shops", shopId) == null) {
            throw new ShopFailure("门店不存在");
        }
        JSONObject product = new JSONObject(true);
        product.put("shopId", shopId);
        product.put("businessId", request.param("businessId", ""));
        product.put("productName", name);
        product.put("price", price);
        store.insert("products", product);
        return ShopReply.ok("添加成功");
    }

    private ShopReply deleteProduct(ShopRequest request) {
        JSONObject product = store.findById("products", request.require("id", "产品不存在"));
        if (product == null) {
            throw new ShopFailure("产品不存在");
        }
        store.remove("products", product);
        return ShopReply.ok("删除成功");
    }

    /**
     * The shop's products by what they sold in monthTime, or between startDayTime and endDayTime
     * when both are given: count and total, the highest total first.
     */
    private ShopReply productRanking(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String month = request.param("monthTime", "");
        String start = request.param("startDayTime", "");
        String end = request.param("endDayTime", "");
        boolean byDays = !start.isEmpty() && !end.isEmpty();
        if (!byDays && month.isEmpty()) {
            throw new ShopFailure("请选择时间");
        }
        Map<String, JSONObject> ranking = new LinkedHashMap<>();
        for (JSONObject sale : store.findAll("productSales", "shopId", shopId)) {
            String day = sale.getString("createDate").substring(0, 10);
            boolean inPeriod = byDays ? day.compareTo(start) >= 0 && day.compareTo(end) <= 0 : day.startsWith(month);
            JSONObject product = store.findById("products", sale.get("productId"));
            if (!inPeriod || product == null) {
                continue;
            }
            JSONObject row = ranking.get(product.getString("id"));
            if (row == null) {
                row = new JSONObject(true);
                row.put("productId", product.getString("id"));
                row.put("productName", product.getString("productName"));
                row.put("buyNum", "0");
                row.put("totalPerformance", "0.00");
                ranking.put(product.getString("id"), row);
            }
            add(row, sale);
        }
        List<JSONObject> rows = new ArrayList<>(ranking.values());
        rows.sort((a, b) -> new BigDecimal(b.getString("totalPerformance")).compareTo(new BigDecimal(a.getString("totalPerformance"))));
        return ShopReply.ok("获取成功", rows);
    }

    /** Who bought the product, with how many each, the most first. */
    private ShopReply productBuyers(ShopRequest request) {
        String productId = request.require("productId", "产品不存在");
        Map<String, JSONObject> buyers = new LinkedHashMap<>();
        for (JSONObject sale : store.findAll("productSales", "productId", productId)) {
            String customerId = sale.getString("shopCustomerId");
            JSONObject row = buyers.get(customerId);
            if (row == null) {
                row = new JSONObject(true);
                row.put("shopCustomerId", customerId);
                row.put("shopCustomerName", name(store.findById("customers", customerId), "customerName"));
                row.put("buyNum", "0");
                row.put("totalPerformance", "0.00");
                buyers.put(customerId, row);
            }
            add(row, sale);
        }
        List<JSONObject> rows = new ArrayList<>(buyers.values());
        rows.sort((a, b) -> Integer.parseInt(b.getString("buyNum")) - Integer.parseInt(a.getString("buyNum")));
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * Follow-up records, newest first, paged by createDate: the shop's, narrowed to a customer
     * (shopCustomerId), a staff member (personnelId), a day (dateTime "yyyy-MM-dd") and a
     * recordType ("4" today, "5" yesterday).
     */
    private ShopReply followRecords(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String customerId = request.param("shopCustomerId", "");
        String personnelId = request.param("personnelId", "");
        String day = request.param("dateTime", "");
        String recordType = request.param("recordType", "");
        if ("4".equals(recordType)) {
            day = LocalDate.now().toString();
        } else if ("5".equals(recordType)) {
            day = LocalDate.now().minusDays(1).toString();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : store.findAll("followRecords", "shopId", shopId)) {
            if ((customerId.isEmpty() || customerId.equals(record.getString("shopCustomerId")))
                    && (personnelId.isEmpty() || personnelId.equals(record.getString("personnelId")))
                    && record.getString("createDate").startsWith(day)) {
                rows.add(followRecord(record));
            }
        }
        return ShopReply.ok("获取成功", Paging.page(rows, "createDate", request));
    }

    private JSONObject followRecord(JSONObject record) {
        JSONObject staff = store.findById("staff", record.get("personnelId"));
        JSONObject customer = store.findById("customers", record.get("shopCustomerId"));
        JSONObject rank = customer == null ? null : store.findById("ranks", customer.get("rankId"));
        JSONObject row = new JSONObject(true);
        row.put("id", record.getString("id"));
        row.put("createDate", record.getString("createDate"));
        row.put("createTime", record.getString("createDate").substring(0, 16));
        row.put("remark", record.getString("remark"));
        row.put("personnelId", record.getString("personnelId"));
        row.put("personnelName", name(staff, "name"));
        row.put("personnelHeader", name(staff, "header"));
        row.put("shopCustomerId", record.getString("shopCustomerId"));
        row.put("shopCustomerName", name(customer, "customerName"));
        row.put("shopCustomerPhone", name(customer, "customerPhone"));
        row.put("shopCustomerBirthday", name(customer, "customerBirthday"));
        row.put("shopCustomerHeader", name(customer, "customerHeader"));
        row.put("rankName", name(rank, "rank"));
        JSONArray files = new JSONArray();
        JSONArray paths = record.getJSONArray("files");
        for (int i = 0; paths != null && i < paths.size(); i++) {
            JSONObject file = new JSONObject(true);
            file.put("filePath", paths.getString(i));
            files.add(file);
        }
        row.put("tailRecordFiles", files);
        return row;
    }

    /**
     * The shop's customers, narrowed to a rank, a staff member (linked in customerStaff) and a
     * recordType ("1", "2", "3": not followed for 1, 3 or 5 days), each with its A–Z letter (zmsx)
     * and the days since its last follow-up.
     */
    private ShopReply customers(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String rankId = request.param("rankId", "");
        String personnelId = request.param("personnelId", "");
        int days = notFollowedDays(request.param("recordType", ""));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject customer : store.findAll("customers", "shopId", shopId)) {
            if ((!rankId.isEmpty() && !rankId.equals(customer.getString("rankId")))
                    || (!personnelId.isEmpty() && store.find("customerStaff", "shopCustomerId", customer.get("id"), "personnelId", personnelId) == null)
                    || (days > 0 && !notFollowedFor(customer, days))) {
                continue;
            }
            JSONObject rank = store.findById("ranks", customer.get("rankId"));
            JSONObject row = new JSONObject(true);
            row.put("id", customer.getString("id"));
            row.put("customerName", customer.getString("customerName"));
            row.put("zmsx", letter(customer.getString("customerName")));
            row.put("customerPhone", customer.getString("customerPhone"));
            row.put("customerHeader", customer.getString("customerHeader"));
            row.put("customerBirthday", customer.getString("customerBirthday"));
            row.put("rankName", name(rank, "rank"));
            row.put("remark", customer.getString("remark"));
            row.put("ifTop", customer.getString("ifTop") == null ? "0" : customer.getString("ifTop"));
            long since = daysSinceFollowUp(customer);
            row.put("tailRecordStatus", since < 0 ? "" : String.valueOf(since));
            row.put("tailRecordStatusLabel", since < 0 ? "未跟进" : since == 0 ? "" : since + "天未跟进");
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * Per staff member of the shop (page and pageSize, from page 1): customers managed (linked in
     * customerStaff), customers followed today and yesterday, and customers not followed for 1, 3
     * and 5 days (one, three, five).
     */
    private ShopReply followFigures(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        int page = Math.max(1, Paging.parseInt(request.param("page", ""), 1));
        int pageSize = Paging.parseInt(request.param("pageSize", ""), 10);
        List<JSONObject> staff = store.findAll("staff", "shopId", shopId);
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * pageSize; i < staff.size() && i < page * pageSize; i++) {
            JSONObject member = staff.get(i);
            List<JSONObject> customers = new ArrayList<>();
            for (JSONObject link : store.findAll("customerStaff", "shopId", shopId, "personnelId", member.get("id"))) {
                JSONObject customer = store.findById("customers", link.get("shopCustomerId"));
                if (customer != null) {
                    customers.add(customer);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("id", member.getString("id"));
            row.put("name", member.getString("name"));
            row.put("header", member.getString("header"));
            row.put("customerCount", String.valueOf(customers.size()));
            row.put("today", String.valueOf(followedOn(shopId, member.getString("id"), today)));
            row.put("yesterday", String.valueOf(followedOn(shopId, member.getString("id"), yesterday)));
            row.put("one", String.valueOf(countNotFollowed(customers, 1)));
            row.put("three", String.valueOf(countNotFollowed(customers, 3)));
            row.put("five", String.valueOf(countNotFollowed(customers, 5)));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /**
     * The days of monthTime ("yyyy-MM", or "yyyy-M" as the calendar's month buttons send it) with
     * follow-ups (of one staff member, or the shop's) and how many.
     */
    private ShopReply followCalendar(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String month;
        try {
            month = YearMonth.parse(request.require("monthTime", "请选择月份"), DateTimeFormatter.ofPattern("yyyy-M")).toString();
        } catch (DateTimeParseException e) {
            throw new ShopFailure("日期格式错误");
        }
        String personnelId = request.param("personnelId", "");
        Map<String, Integer> counts = new TreeMap<>();
        for (JSONObject record : store.findAll("followRecords", "shopId", shopId)) {
            String day = record.getString("createDate").substring(0, 10);
            if (day.startsWith(month) && (personnelId.isEmpty() || personnelId.equals(record.getString("personnelId")))) {
                counts.merge(day, 1, Integer::sum);
            }
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Integer> day : counts.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("tailRecordTime", day.getKey());
            row.put("tailRecordNum", String.valueOf(day.getValue()));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    /** The first letter of the name's pinyin, upper case, or "#" when it is no letter. */
    private static String letter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        String first = (pinyin != null && pinyin.length > 0 ? pinyin[0] : name).substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    /** "1", "2", "3" → 1, 3, 5 days; anything else 0 (no such filter). */
    private static int notFollowedDays(String recordType) {
        switch (recordType) {
            case "1":
                return 1;
            case "2":
                return 3;
            case "3":
                return 5;
            default:
                return 0;
        }
    }

    /** No follow-up of the customer today nor on the days-1 days before. */
    private boolean notFollowedFor(JSONObject customer, int days) {
        long since = daysSinceFollowUp(customer);
        return since < 0 || since >= days;
    }

    private int countNotFollowed(List<JSONObject> customers, int days) {
        int count = 0;
        for (JSONObject customer : customers) {
            if (notFollowedFor(customer, days)) {
                count++;
            }
        }
        return count;
    }

    /** Days from the customer's last follow-up to today (0: today), or -1 when never followed. */
    private long daysSinceFollowUp(JSONObject customer) {
        String last = null;
        for (JSONObject record : store.findAll("followRecords", "shopCustomerId", customer.get("id"))) {
            String day = record.getString("createDate").substring(0, 10);
            if (last == null || day.compareTo(last) > 0) {
                last = day;
            }
        }
        return last == null ? -1 : LocalDate.parse(last).until(LocalDate.now(), ChronoUnit.DAYS);
    }

    /** How many customers the staff member followed on that day. */
    private int followedOn(String shopId, String personnelId, String day) {
        List<String> customers = new ArrayList<>();
        for (JSONObject record : store.findAll("followRecords", "shopId", shopId, "personnelId", personnelId)) {
            if (record.getString("createDate").startsWith(day) && !customers.contains(record.getString("shopCustomerId"))) {
                customers.add(record.getString("shopCustomerId"));
            }
        }
        return customers.size();
    }

    /** Adds a sale's count and amount (count × price) to a ranking or buyer row. */
    private static void add(JSONObject row, JSONObject sale) {
        int count = Integer.parseInt(sale.getString("buyNum"));
        BigDecimal total = new BigDecimal(row.getString("totalPerformance"))
                .add(new BigDecimal(sale.getString("price")).multiply(BigDecimal.valueOf(count)));
        row.put("buyNum", String.valueOf(Integer.parseInt(row.getString("buyNum")) + count));
        row.put("totalPerformance", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new ShopFailure("日期格式错误");
        }
    }

    private static String money(String text, String failure) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() < 0) {
                throw new ShopFailure(failure);
            }
            return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new ShopFailure(failure);
        }
    }

    /** The row's field, or "" without a row. */
    private static String name(JSONObject row, String field) {
        return row == null || row.getString(field) == null ? "" : row.getString(field);
    }
}
