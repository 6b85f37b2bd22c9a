// Part of the stand-in for the shop backend, which can't be had here.
package com.ixsanex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * The owner's account: login, SMS codes, register, password reset and change, invite-code
 * applications, the area tree, the owner's profile and feedback. Tables: users, codes,
 * inviteCodes, inviteApplications, advices, areas.
 */
public class AccountEndpoints implements Endpoints {
    public static final String TYPE_REGISTER = "1";
    public static final String TYPE_RESET = "2";

    private final Random random = new SecureRandom();
    private ShopStore store;

    @Override
    public void register(ShopServer server) {
        store = server.getStore();
        server.handle("shop/sys/business/login", this::login);
        server.handle("common/authPhone", this::authPhone);
        server.handle("shop/sys/business/register", this::registerAccount);
        server.handle("common/findPassword", this::findPassword);
        server.handle("common/updatePassword", this::updatePassword);
        server.handle("shop/sys/business/applyInvite", this::applyInvite);
        server.handle("common/getZoning", this::zoning);
        server.handle("shop/sys/business/businessInfo", this::businessInfo);
        server.handle("common/feedback", this::feedback);
    }

    /** The password as the app sends it: md5 hex of the text with its first two characters moved to the end. */
    public static String appPassword(String plain) {
        String md5 = md5Hex(plain);
        return md5.substring(2) + md5.substring(0, 2);
    }

    /** The user row without its password, as the app receives it. */
    public static JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        return copy;
    }

    private ShopReply login(ShopRequest request) {
        String phone = request.param("phone", "").trim();
        String password = request.param("password", "");
        JSONObject user = phone.isEmpty() ? null : store.find("users", "phone", phone);
        if (user == null || !password.equals(user.getString("password"))) {
            throw new ShopFailure("账号或密码错误");
        }
        if (request.param("registrationId") != null) {
            user.put("registrationId", request.param("registrationId"));
        }
        return ShopReply.ok("登录成功", publicUser(user));
    }

    private ShopReply authPhone(ShopRequest request) {
        String phone = request.require("phone", "请输入手机号");
        String type = request.param("type", TYPE_REGISTER);
        boolean registered = store.find("users", "phone", phone) != null;
        if (TYPE_REGISTER.equals(type) && registered) {
            throw new ShopFailure("该手机号已注册");
        }
        if (TYPE_RESET.equals(type) && !registered) {
            throw new ShopFailure("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject row = new JSONObject(true);
        row.put("phone", phone);
        row.put("type", type);
        row.put("userType", request.param("userType", "1"));
        row.put("code", code);
        store.insert("codes", row);
        // In this stub the code is only printed to standard output, where the shop backend sends
        // it to the phone by SMS, so a tester reads it from the server's console.
        System.out.println("code for " + phone + ": " + code);
        return ShopReply.ok("验证码已发送");
    }

    private ShopReply registerAccount(ShopRequest request) {
        String phone = request.require("phone", "请输入手机号");
        String password = request.require("password", "请输入密码");
        JSONObject code = checkCode(phone, TYPE_REGISTER, request.param("code"));
        String inviteCode = request.param("inviteCode", "").trim();
        if (inviteCode.isEmpty() || store.find("inviteCodes", "code", inviteCode) == null) {
            throw new ShopFailure("邀请码无效");
        }
        if (store.find("users", "phone", phone) != null) {
            throw new ShopFailure("该手机号已注册");
        }
        JSONObject user = new JSONObject(true);
        user.put("id", store.nextId("users"));
        user.put("phone", phone);
        user.put("name", phone);
        user.put("header", "");
        user.put("password", password);
        user.put("userType", request.param("userType", "1"));
        user.put("inviteCode", inviteCode);
        user.put("registrationId", "");
        user.put("balance", "0.00");
        store.insert("users", user);
        store.remove("codes", code);
        return ShopReply.ok("注册成功");
    }

    private ShopReply findPassword(ShopRequest request) {
        String phone = request.require("phone", "请输入手机号");
        String password = request.require("password", "请输入新密码");
        JSONObject code = checkCode(phone, TYPE_RESET, request.param("code"));
        JSONObject user = store.find("users", "phone", phone);
        if (user == null) {
            throw new ShopFailure("该手机号未注册");
        }
        user.put("password", password);
        store.remove("codes", code);
        return ShopReply.ok("密码已重置");
    }

    private ShopReply updatePassword(ShopRequest request) {
        String phone = request.require("phone", "请输入手机号");
        String oldPassword = request.require("oldPassword", "请输入原密码");
        String newPassword = request.require("newPassword", "请输入新密码");
        JSONObject user = store.find("users", "phone", phone);
        if (user == null) {
            throw new ShopFailure("该手机号未注册");
        }
        if (!appPassword(oldPassword).equals(user.getString("password"))) {
            throw new ShopFailure("原密码错误");
        }
        user.put("password", appPassword(newPassword));
        return ShopReply.ok("密码修改成功");
    }

    private ShopReply applyInvite(ShopRequest request) {
        String name = request.param("name", "").trim();
        String phone = request.param("phone", "").trim();
        if (name.isEmpty() || phone.isEmpty()) {
            throw new ShopFailure("请填写姓名和手机号");
        }
        JSONObject row = new JSONObject(true);
        row.put("name", name);
        row.put("phone", phone);
        row.put("provinceId", request.param("provinceId", ""));
        row.put("cityId", request.param("cityId", ""));
        row.put("areaId", request.param("areaId", ""));
        row.put("status", "0");
        store.insert("inviteApplications", row);
        return ShopReply.ok("申请已提交");
    }

    private ShopReply zoning(ShopRequest request) {
        return ShopReply.ok("获取成功", store.table("areas"));
    }

    private ShopReply businessInfo(ShopRequest request) {
        String id = request.require("businessId", "用户不存在");
        JSONObject user = store.findById("users", id);
        if (user == null) {
            throw new ShopFailure("用户不存在");
        }
        return ShopReply.ok("获取成功", publicUser(user));
    }

    private ShopReply feedback(ShopRequest request) {
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            throw new ShopFailure("请输入反馈内容");
        }
        JSONObject row = new JSONObject(true);
        row.put("userType", request.param("userType", "1"));
        row.put("userId", request.param("userId", ""));
        row.put("phone", request.param("phone", ""));
        row.put("name", request.param("name", ""));
        row.put("content", content);
        store.insert("advices", row);
        return ShopReply.ok("反馈成功");
    }

    /** The last code made for the phone and type, if the one sent matches it. */
    private JSONObject checkCode(String phone, String type, String sent) {
        JSONObject last = store.findLast("codes", "phone", phone, "type", type);
        if (last == null || sent == null || !sent.trim().equals(last.getString("code"))) {
            throw new ShopFailure("验证码错误");
        }
        return last;
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
