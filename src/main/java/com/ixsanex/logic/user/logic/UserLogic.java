/*
 * Builds one form per server endpoint and sends it as an asynchronous POST. Each request is tagged
 * with the caller's int so the reply can be matched, and each call gets a fresh parser that
 * decides what the reply becomes. Plain forms go through post, which turns the map into a body
 * with toBody; uploads build their own OkHttpAsyncRequest and call sendRequestForPostWithFile
 * instead. Adding and editing a shop share shopForm for the common fields and sendShop for the
 * files. The class holds no fields of its own, so calls are independent and may be made in any
 * order.
 */
package com.ixsanex.logic.user.logic;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.frame.parser.JsonParser;
import com.ixsanex.frame.parser.SimpleJsonParser;
import com.ixsanex.logic.user.parser.AccountRecordMoneyListParser;
import com.ixsanex.logic.user.parser.AcountMoneyParser;
import com.ixsanex.logic.user.parser.AreaListParser;
import com.ixsanex.logic.user.parser.BankListParser;
import com.ixsanex.logic.user.parser.IncomeRecordDetailsParser;
import com.ixsanex.logic.user.parser.PayModeParser;
import com.ixsanex.logic.user.parser.RecordDetailsParser;
import com.ixsanex.logic.user.parser.ShareParser;
import com.ixsanex.logic.user.parser.ShopDetailsParser;
import com.ixsanex.logic.user.parser.ShopListParser;
import com.ixsanex.logic.user.parser.UserInfoParser;
import com.ixsanex.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户、账户与门店相关接口: the owner's account, balance and shops. Each call posts one form with
 * the caller's tag and the parser for its reply.
 */
public class UserLogic extends BaseOkHttpLogic {
    /**
     * The subscriber goes to BaseOkHttpLogic unchanged; every request below passes this instance
     * as its last constructor argument.
     */
    public UserLogic(Object subscriber) {
        super(subscriber);
    }

    /**
     * Shared path for calls with no files: toBody gets the map with null as its second argument,
     * and the request is sent by POST to the url it was built with, with the flag set true as in
     * every send here.
     */
    private void post(int tag, String url, Map<String, String> map, JsonParser parser) {
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, parser, this);
        sendRequestForPost(request, url, body, true);
    }

    /** 登录: the password in the form getMD5 gives. */
    public void userlogin(int tag, String phone, String password, String registrationId) {
        // The three values are put as given; a null is stored as null, since HashMap allows null
        // values.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("registrationId", registrationId);
        // Same parser as getBusinessInfo, so a login reply and a business-info reply are read the
        // same way.
        post(tag, Constants.USER_LOGIN, map, new UserInfoParser());
    }

    /** 注册 */
    public void userRegister(int tag, String phone, String password, String code, String inviteCode) {
        // inviteCode is always put, even when the caller passes an empty or null string.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("inviteCode", inviteCode);
        post(tag, Constants.USER_REGISTER, map, new SimpleJsonParser());
    }

    /** 获取验证码: type "1" to register, "2" to reset the password. */
    public void sendCode(int tag, String userType, String type, String phone) {
        // type is sent as given; no check here limits it to the two documented values.
        Map<String, String> map = new HashMap<>();
        map.put("userType", userType);
        map.put("type", type);
        map.put("phone", phone);
        post(tag, Constants.SEND_CODE, map, new SimpleJsonParser());
    }

    /** 忘记密码 */
    public void forgetPassword(int tag, String code, String userType, String phone, String password) {
        // Unlike modifyPassword, no old password is put; only code, userType, phone and the new
        // password.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("userType", userType);
        map.put("phone", phone);
        map.put("password", password);
        post(tag, Constants.FORGET_PASSWORD, map, new SimpleJsonParser());
    }

    /** 修改密码: both passwords as typed. */
    public void modifyPassword(int tag, String userType, String phone, String oldPassword, String newPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("userType", userType);
        map.put("phone", phone);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        post(tag, Constants.MODIFY_PASSWORD, map, new SimpleJsonParser());
    }

    /** 申请邀请码 */
    public void applyCode(int tag, String phone, String name, String provinceId, String cityId, String areaId) {
        // Area ids are passed as strings, under the same three field names that shopForm uses for
        // a shop.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("name", name);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        post(tag, Constants.GET_CODE, map, new SimpleJsonParser());
    }

    /** 省市区 */
    public void getAreaTask(int tag) {
        // No parameters: an empty map, not null, is handed to toBody; getBankList does the same.
        post(tag, Constants.GET_AREA_TASK, new HashMap<String, String>(), new AreaListParser());
    }

    /** 企业信息 */
    public void getBusinessInfo(int tag, String businessId) {
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        // Posts to GET_USER_INFO with only businessId, reusing the login parser.
        post(tag, Constants.GET_USER_INFO, map, new UserInfoParser());
    }

    /** 修改企业信息: the picked picture goes as the files. */
    public void updateInfo(int tag, String businessId, String name, String header, List<File> files) {
        // Bypasses post because the picture travels as a file: the form map and the file list go
        // to sendRequestForPostWithFile, with null where sendShop passes its named files.
        String url = Constants.UPDATE_USER_INFO;
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("name", name);
        map.put("header", header);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPostWithFile(request, url, map, null, files, true);
    }

    /** 意见反馈 */
    public void setdAdvice(int tag, String userType, String userId, String phone, String name, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("userType", userType);
        map.put("userId", userId);
        map.put("phone", phone);
        map.put("name", name);
        map.put("content", content);
        post(tag, Constants.SEND_ADVICE, map, new SimpleJsonParser());
    }

    /** 门店列表 */
    public void getShopList(int tag, String businessId, String timestamp) {
        Map<String, String> map = new HashMap<>();
        // timestamp is sent as text exactly as the caller holds it; no page size is sent, unlike
        // getAccountRecordList.
        map.put("businessId", businessId);
        map.put("timestamp", timestamp);
        post(tag, Constants.SHOP_LIST, map, new ShopListParser());
    }

    /** 门店详情 */
    public void getMenDianDetails(int tag, String shopId) {
        // Only shopId is sent; ShopDetailsParser turns a successful reply into a ShopDetailsInfo.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        post(tag, Constants.GET_MENDIAN_DETAILS, map, new ShopDetailsParser());
    }

    /** 新增门店: the header pictures, the licence and both sides of the ID card go as files. */
    public void saveShop(int tag, String businessId, String phone, String shopName, String shortName, String description,
                         String provinceId, String cityId, String areaId, String address, List<File> headers,
                         File shopLicense, File identityFront, File identityBack) {
        // A new shop sends only the nine shared fields; shopId and header are added only by
        // updateShop.
        Map<String, String> map = shopForm(businessId, phone, shopName, shortName, description, provinceId, cityId, areaId, address);
        sendShop(tag, Constants.ADD_SHOP, map, headers, shopLicense, identityFront, identityBack);
    }

    /** 修改门店信息: a file left null keeps the stored one. */
    public void updateShop(int tag, String businessId, String shopId, String phone, String shopName, String shortName,
                           String description, String provinceId, String cityId, String areaId, String address,
                           String header, List<File> headers, File shopLicense, File identityFront, File identityBack) {
        Map<String, String> map = shopForm(businessId, phone, shopName, shortName, description, provinceId, cityId, areaId, address);
        // shopId picks the shop to change and header carries the stored picture value; both are
        // added to the fresh map after shopForm returns it.
        map.put("shopId", shopId);
        map.put("header", header);
        // Same upload path as saveShop; only the URL and the two extra fields differ.
        sendShop(tag, Constants.UPDATA_SHOP_INFO, map, headers, shopLicense, identityFront, identityBack);
    }

    /**
     * Returns a new mutable map on each call, so updateShop can add keys without affecting any
     * other request.
     */
    private Map<String, String> shopForm(String businessId, String phone, String shopName, String shortName, String description,
                                         String provinceId, String cityId, String areaId, String address) {
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("phone", phone);
        map.put("shopName", shopName);
        map.put("shortName", shortName);
        map.put("description", description);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("address", address);
        return map;
    }

    /**
     * Puts the three single images under their form field names and sends the header list
     * separately; null Files are stored as null entries, not left out.
     */
    private void sendShop(int tag, String url, Map<String, String> map, List<File> headers,
                          File shopLicense, File identityFront, File identityBack) {
        Map<String, File> files = new HashMap<>();
        files.put("shopLicense", shopLicense);
        files.put("identityFront", identityFront);
        files.put("identityBack", identityBack);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        // Argument order is form map, named files, file list; updateInfo passes null in the middle
        // slot.
        sendRequestForPostWithFile(request, url, map, files, headers, true);
    }

    /** 删除门店 */
    public void deleteShop(int tag, String businessId, String shopId) {
        // businessId and shopId are both sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("shopId", shopId);
        post(tag, Constants.DELETE_SHOP, map, new SimpleJsonParser());
    }

    /** 分享地址: type "1" a shop, "2" a staff member. */
    public void getShareUrl(int tag, String type, String id) {
        // On success ShareParser leaves a ShareBean holding the link in the result.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        post(tag, Constants.GET_SHARE_URL, map, new ShareParser());
    }

    /** 账户余额 */
    public void getAcount(int tag, String businessId) {
        // On success AcountMoneyParser leaves an AcountMoneyBean with the balance text.
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        post(tag, Constants.ACOUNT_BALANCE, map, new AcountMoneyParser());
    }

    /** 提现方式 */
    public void getPayMode(int tag, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("userType", userType);
        post(tag, Constants.GET_PAY_MODE, map, new PayModeParser());
    }

    /** 申请提现 */
    public void putApply(int tag, String businessId, String paymentMode, String price, String alipayAccount,
                         String bankCardName, String bankCardAccount, String bankName) {
        // All seven fields are put whatever paymentMode is, so the Alipay and bank fields both go
        // out, as null values when the caller passes null; price stays text, with no number check
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("paymentMode", paymentMode);
        map.put("price", price);
        map.put("alipayAccount", alipayAccount);
        map.put("bankCardName", bankCardName);
        map.put("bankCardAccount", bankCardAccount);
        map.put("bankName", bankName);
        post(tag, Constants.PUT_APPLY, map, new SimpleJsonParser());
    }

    /** 交易记录: "down" with an empty timestamp for the newest page, "up" with the last row's time for older ones. */
    public void getAccountRecordList(int tag, String businessId, String timestamp, String operationType, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        // pageSize is the only number parameter apart from tag and becomes decimal text, so 20 is
        // sent as "20".
        map.put("pageSize", String.valueOf(pageSize));
        post(tag, Constants.GET_RECORD_LIST, map, new AccountRecordMoneyListParser());
    }

    /** 收入详情 */
    public void getInComeRecordDetails(int tag, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // IncomeRecordDetailsParser reads the reply; putRecordDetails sends the same single id
        // field to a different endpoint.
        post(tag, Constants.GET_RECORD_DETAILS, map, new IncomeRecordDetailsParser());
    }

    /** 提现详情 */
    public void putRecordDetails(int tag, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // RecordDetailsParser turns a successful reply into a RecordDetailsBean.
        post(tag, Constants.PUT_RECORD_DETAILS, map, new RecordDetailsParser());
    }

    /** 银行列表 */
    public void getBankList(int tag) {
        // Like getAreaTask, an empty map is posted and a list parser reads the reply.
        post(tag, Constants.GET_BANK_LIST, new HashMap<String, String>(), new BankListParser());
    }
}
