// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The owner's account: the balance (kept on the users row), the withdrawal methods, withdrawals
 * (each lowers the balance and adds a record waiting to be paid out), the paged records of income
 * and withdrawals with each one's details, the banks to withdraw to, and the owner's profile
 * picture (sent as the multipart file "files", kept by ShopStore.saveUpload). Tables: users,
 * payModes, accountRecords (operation "0" income, "1" withdrawal), banks.
 */
public class BalanceEndpoints implements Endpoints {
    public static final String INCOME = "0";
    public static final String WITHDRAWAL = "1";
    public static final String MODE_ALIPAY = "alipay";
    public static final String MODE_CARD = "card";
    /** approveStatus of a withdrawal not paid out yet ("2" once it is). */
    public static final String WAITING = "1";

    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.getStore().seed("/com/ixsanex/stub/server/shop-data-balance.json");
        server.handle("shop/biz/account/findAccountBalance", this::balance);
        server.handle("common/payMode", this::payModes);
        server.handle("shop/biz/account/putApply", this::withdraw);
        server.handle("shop/biz/account/accountRecordList", this::records);
        server.handle("shop/biz/account/incomeRecordDetail", this::incomeDetails);
        server.handle("shop/biz/account/putRecordDetail", this::withdrawalDetails);
        server.handle("common/getBankCardList", this::banks);
        server.handle("shop/sys/business/updateInfo", this::updateProfile);
    }

    private ShopReply balance(ShopRequest request) {
        JSONObject data = new JSONObject(true);
        data.put("balance", owner(request).getString("balance"));
        return ShopReply.ok("获取成功", data);
    }

    private ShopReply payModes(ShopRequest request) {
        JSONArray modes = new JSONArray();
        for (JSONObject row : store.findAll("payModes", "userType", request.param("userType", "1"))) {
            JSONObject mode = new JSONObject(true);
            mode.put("label", row.getString("label"));
            mode.put("icon", row.getString("icon"));
            mode.put("value", row.getString("value"));
            modes.add(mode);
        }
        return ShopReply.ok("获取成功", modes);
    }

    /** Checks the amount against the balance and the account for the method, then books it. */
    private ShopReply withdraw(ShopRequest request) {
        JSONObject user = owner(request);
        JSONObject mode = store.find("payModes", "value", request.param("paymentMode", ""));
        if (mode == null) {
            throw new ShopFailure("请选择提现方式");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(request.require("price", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new ShopFailure("请输入正确的金额");
        }
        if (price.signum() <= 0 || price.stripTrailingZeros().scale() > 2) {
            throw new ShopFailure("请输入正确的金额");
        }
        BigDecimal balance = new BigDecimal(user.getString("balance"));
        if (price.compareTo(balance) > 0) {
            throw new ShopFailure("余额不足");
        }
        JSONObject record = new JSONObject(true);
        record.put("id", store.nextId("accountRecords"));
        record.put("businessId", user.get("id"));
        record.put("operation", WITHDRAWAL);
        record.put("recordName", "提现-" + mode.getString("label"));
        record.put("price", price.setScale(2).toPlainString());
        record.put("paymentMode", mode.getString("value"));
        record.put("modeName", mode.getString("label"));
        if (MODE_CARD.equals(mode.getString("value"))) {
            record.put("bankCardName", request.require("bankCardName", "请输入账户名"));
            record.put("bankCardAccount", request.require("bankCardAccount", "请输入银行卡号"));
            record.put("bankName", request.require("bankName", "请选择开户银行"));
        } else {
            record.put("alipayAccount", request.require("alipayAccount", "请输入提现账号"));
        }
        record.put("approveStatus", WAITING);
        String now = ShopStore.now();
        record.put("paymentNo", "TX" + now.replaceAll("\\D", "") + record.get("id"));
        record.put("createDate", now);
        user.put("balance", balance.subtract(price).setScale(2).toPlainString());
        store.insert("accountRecords", record);
        return ShopReply.ok("提现申请已提交");
    }

    /** The owner's records, newest first, paged by createDate; a withdrawal's price with a minus. */
    private ShopReply records(ShopRequest request) {
        JSONObject user = owner(request);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : Paging.page(store.findAll("accountRecords", "businessId", user.get("id")), "createDate", request)) {
            JSONObject row = new JSONObject(true);
            boolean income = INCOME.equals(record.getString("operation"));
            row.put("id", record.getString("id"));
            row.put("recordName", record.getString("recordName"));
            row.put("recordTime", record.getString("createDate").substring(0, 16));
            row.put("price", (income ? "" : "-") + record.getString("price"));
            row.put("operation", record.getString("operation"));
            row.put("createDate", record.getString("createDate"));
            rows.add(row);
        }
        return ShopReply.ok("获取成功", rows);
    }

    private ShopReply incomeDetails(ShopRequest request) {
        JSONObject record = record(request, INCOME);
        JSONObject data = new JSONObject(true);
        data.put("price", record.getString("price"));
        data.put("personnelName", record.getString("personnelName"));
        data.put("createTime", record.getString("createDate"));
        data.put("paymentNo", record.getString("paymentNo"));
        data.put("projectPrice", record.getString("projectPrice"));
        data.put("brokerage", record.getString("brokerage"));
        return ShopReply.ok("获取成功", data);
    }

    private ShopReply withdrawalDetails(ShopRequest request) {
        JSONObject record = record(request, WITHDRAWAL);
        JSONObject data = new JSONObject(true);
        data.put("price", record.getString("price"));
        data.put("paymentMode", record.getString("paymentMode"));
        data.put("alipayAccount", record.getString("alipayAccount"));
        data.put("bankCardAccount", record.getString("bankCardAccount"));
        data.put("modeName", record.getString("modeName"));
        data.put("createTime", record.getString("createDate"));
        data.put("paymentNo", record.getString("paymentNo"));
        data.put("approveStatus", record.getString("approveStatus"));
        return ShopReply.ok("获取成功", data);
    }

    private ShopReply banks(ShopRequest request) {
        JSONArray banks = new JSONArray();
        for (JSONObject row : store.rows("banks")) {
            JSONObject bank = new JSONObject(true);
            bank.put("name", row.getString("name"));
            bank.put("icon", row.getString("icon"));
            banks.add(bank);
        }
        return ShopReply.ok("获取成功", banks);
    }

    /** A picture sent replaces the owner's; a name sent replaces the name. */
    private ShopReply updateProfile(ShopRequest request) {
        JSONObject user = owner(request);
        List<ShopRequest.UploadedFile> pictures = request.files("files");
        if (!pictures.isEmpty()) {
            user.put("header", store.saveUpload(pictures.get(0).getFilename(), pictures.get(0).getBytes()));
        }
        if (!request.param("name", "").trim().isEmpty()) {
            user.put("name", request.param("name").trim());
        }
        return ShopReply.ok("修改成功");
    }

    private JSONObject owner(ShopRequest request) {
        JSONObject user = store.findById("users", request.require("businessId", "请先登录"));
        if (user == null) {
            throw new ShopFailure("用户不存在");
        }
        return user;
    }

    /** The record with the id sent, if it is of that operation. */
    private JSONObject record(ShopRequest request, String operation) {
        JSONObject record = store.findById("accountRecords", request.require("id", "记录不存在"));
        if (record == null || !operation.equals(record.getString("operation"))) {
            throw new ShopFailure("记录不存在");
        }
        return record;
    }
}
