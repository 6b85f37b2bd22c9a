// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Settling a scanned pay code: the cards of the customer a pay code names (payCodes, seeded from
 * shop-data-analysis.json), and the settlement of lines on them, which lowers each card and records
 * each line as a consumption in cardRecords (operation "1"), as a consumption on a single card does.
 * Reads customers, staff and projects.
 */
public class SettleEndpoints implements Endpoints {
    /** The key the app signs a settlement with (JIeSuanActivity.getSignContent). */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/biz/customer/scanCustomerCardList", this::scannedCards);
        server.handle("shop/biz/customer/expenseCardOrder", this::settle);
    }

    /** The valid stored-value, time and count cards of the pay code's customer, in this shop. */
    private ShopReply scannedCards(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        JSONObject code = store.find("payCodes", "openId", request.require("openId", "付款码无效"),
                "payCode", request.require("payCode", "付款码无效"));
        JSONObject customer = code == null ? null : store.findById("customers", code.get("shopCustomerId"));
        if (customer == null || !shopId.equals(customer.getString("shopId"))) {
            throw new ShopFailure("付款码无效");
        }
        JSONArray cards = new JSONArray();
        for (JSONObject card : store.findAll("cards", "shopCustomerId", customer.get("id"), "shopId", shopId)) {
            if (!"1".equals(card.getString("cardType")) && valid(card)) {
                JSONObject project = store.findById("projects", card.get("projectId"));
                JSONObject staff = store.findById("staff", card.get("personnelId"));
                JSONObject row = new JSONObject(true);
                row.putAll(card);
                row.put("shopCustomerName", customer.getString("customerName"));
                row.put("shopCustomerHeader", customer.getString("customerHeader"));
                row.put("personnelName", staff == null ? "" : staff.getString("name"));
                row.put("projectPicPath", project == null ? "" : project.getString("filePath"));
                cards.add(row);
            }
        }
        return ShopReply.ok("获取成功", cards);
    }

    /**
     * A settlement {personnelId, shopId, sign, cardList: [{cardId, projectId, totalNum, totalPrice}]}:
     * the sign must match; a stored-value line takes totalPrice off the card, a count line totalNum
     * visits, a time line totalNum days. Every line is checked before any card changes.
     */
    private ShopReply settle(ShopRequest request) {
        String shopId = request.require("shopId", "请选择门店");
        String staffId = request.require("personnelId", "请选择优美师");
        if (!sign("personnelId=" + staffId + "&shopId=" + shopId).equals(request.param("sign"))) {
            throw new ShopFailure("签名错误");
        }
        JSONObject staff = store.find("staff", "id", staffId, "shopId", shopId);
        if (staff == null) {
            throw new ShopFailure("请选择优美师");
        }
        List<JSONObject> lines = lines(request.param("cardList", ""));
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject line : lines) {
            JSONObject card = store.find("cards", "id", line.getString("cardId"), "shopId", shopId);
            if (card == null || !valid(card)) {
                throw new ShopFailure("该卡已失效");
            }
            if ("2".equals(card.getString("cardType"))
                    && store.find("projects", "id", line.getString("projectId"), "shopId", shopId) == null) {
                throw new ShopFailure("请选择项目");
            }
            cards.add(card);
        }
        checkEnough(lines, cards);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (int i = 0; i < lines.size(); i++) {
            deduct(cards.get(i), lines.get(i), staff, time);
        }
        return ShopReply.ok("结算成功");
    }

    /** The settlement's lines; at least one. */
    private static List<JSONObject> lines(String cardList) {
        List<JSONObject> lines = new ArrayList<>();
        try {
            JSONArray array = JSON.parseArray(cardList);
            for (int i = 0; array != null && i < array.size(); i++) {
                lines.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new ShopFailure("请求格式错误");
        }
        if (lines.isEmpty()) {
            throw new ShopFailure("请添加消费项目");
        }
        return lines;
    }

    /** Fails unless each card holds what all of its lines take together. */
    private static void checkEnough(List<JSONObject> lines, List<JSONObject> cards) {
        for (JSONObject card : cards) {
            BigDecimal price = BigDecimal.ZERO;
            int num = 0;
            for (int i = 0; i < lines.size(); i++) {
                if (cards.get(i) == card) {
                    if ("2".equals(card.getString("cardType"))) {
                        price = price.add(amount(lines.get(i).getString("totalPrice")));
                    } else {
                        num += count(lines.get(i).getString("totalNum"));
                    }
                }
            }
            if ("2".equals(card.getString("cardType")) && price.compareTo(new BigDecimal(card.getString("surplusPrice"))) > 0) {
                throw new ShopFailure("卡内余额不足");
            }
            if ("3".equals(card.getString("cardType")) && num > Paging.parseInt(card.getString("surplusDay"), 0)) {
                throw new ShopFailure("卡内剩余天数不足");
            }
            if ("4".equals(card.getString("cardType")) && num > Paging.parseInt(card.getString("surplusNum"), 0)) {
                throw new ShopFailure("卡内剩余次数不足");
            }
        }
    }

    /** Takes the line off the card and records it. */
    private void deduct(JSONObject card, JSONObject line, JSONObject staff, String time) {
        String type = card.getString("cardType");
        String projectName = card.getString("projectName");
        String num = "";
        String days = "";
        String price = "";
        if ("2".equals(type)) {
            BigDecimal amount = amount(line.getString("totalPrice"));
            card.put("surplusPrice", money(new BigDecimal(card.getString("surplusPrice")).subtract(amount)));
            card.put("userPrice", money(new BigDecimal(card.getString("userPrice")).add(amount)));
            projectName = store.findById("projects", line.getString("projectId")).getString("projectName");
            num = String.valueOf(count(line.getString("totalNum")));
            price = money(amount);
        } else if ("3".equals(type)) {
            int n = count(line.getString("totalNum"));
            card.put("surplusDay", String.valueOf(Integer.parseInt(card.getString("surplusDay")) - n));
            card.put("userDay", String.valueOf(Integer.parseInt(card.getString("userDay")) + n));
            days = String.valueOf(n);
        } else {
            int n = count(line.getString("totalNum"));
            card.put("surplusNum", String.valueOf(Integer.parseInt(card.getString("surplusNum")) - n));
            card.put("userNum", String.valueOf(Integer.parseInt(card.getString("userNum")) + n));
            num = String.valueOf(n);
        }
        JSONObject record = new JSONObject(true);
        record.put("cardId", card.get("id"));
        record.put("cardType", type);
        record.put("operation", "1");
        record.put("createTime", time);
        record.put("personnelId", staff.get("id"));
        record.put("projectName", projectName);
        record.put("remark", "");
        record.put("recordNum", num);
        record.put("recordDay", days);
        record.put("recordPrice", price);
        record.put("surplusNum", card.getString("surplusNum"));
        record.put("surplusDay", card.getString("surplusDay"));
        record.put("surplusPrice", card.getString("surplusPrice"));
        store.insert("cardRecords", record);
    }

    /** Usable today: not past its end date and not used up. */
    private static boolean valid(JSONObject card) {
        String end = card.getString("validityTime");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (end != null && end.length() >= 10 && end.substring(0, 10).compareTo(today) < 0) {
            return false;
        }
        String type = card.getString("cardType");
        if ("2".equals(type)) {
            return new BigDecimal(card.getString("surplusPrice")).signum() > 0;
        }
        return Paging.parseInt("3".equals(type) ? card.getString("surplusDay") : card.getString("surplusNum"), 0) > 0;
    }

    /** The upper-case MD5 of the signed fields and the key, as the app signs. */
    private static String sign(String fields) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((fields + "&key=" + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A line's amount, above zero. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text == null ? "" : text.trim());
            if (value.signum() > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ShopFailure("请输入消费金额");
    }

    /** A line's count, above zero. */
    private static int count(String text) {
        int value = Paging.parseInt(text == null ? "" : text, 0);
        if (value <= 0) {
            throw new ShopFailure("请输入消费次数");
        }
        return value;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
