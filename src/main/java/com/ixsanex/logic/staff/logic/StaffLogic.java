/*
 * Sends staff, performance and customer-referral queries to a server as POST requests, one method
 * per endpoint. Every method takes the same path: copy its arguments into a HashMap under fixed
 * keys, turn the map into a body with toBody, wrap tag, URL and a response parser in an
 * OkHttpAsyncRequest that also receives this object, and pass it to sendRequestForPost. The class
 * keeps no state of its own, so the methods can be called in any order. What sets them apart is
 * the URL constant, the set of keys and the parser that reads the reply. Several date-range
 * queries first turn a null or empty time argument into an empty string, so those keys never hold
 * null.
 */
package com.ixsanex.logic.staff.logic;

import android.text.TextUtils;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.frame.parser.SimpleJsonParser;
import com.ixsanex.logic.buy.parser.CustomerListParserNew;
import com.ixsanex.logic.buy.parser.RankListParser;
import com.ixsanex.logic.staff.parser.CommentParser;
import com.ixsanex.logic.staff.parser.CustomerReferrerInfoListSourceParser;
import com.ixsanex.logic.staff.parser.HandworkDetailsListParser;
import com.ixsanex.logic.staff.parser.HandworkListParser;
import com.ixsanex.logic.staff.parser.NewCusNumListParser;
import com.ixsanex.logic.staff.parser.OperatePerformanceListParser;
import com.ixsanex.logic.staff.parser.PerformanceListParser;
import com.ixsanex.logic.staff.parser.SalesProjectDetailListParser;
import com.ixsanex.logic.staff.parser.StaffCommentParser;
import com.ixsanex.logic.staff.parser.StaffDetailsParser;
import com.ixsanex.logic.staff.parser.StaffParser;
import com.ixsanex.logic.staff.parser.StaffParser2;
import com.ixsanex.util.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工相关接口
 */
public class StaffLogic extends BaseOkHttpLogic {

    /**
     * Passes the subscriber straight to the base class. No fields are declared here, so each
     * method below depends only on its arguments and on what the base class holds.
     */
    public StaffLogic(Object subscriber) {
        super(subscriber);
    }

    /**
     * 员工列表
     * @param tag
     * @param businessId 商家id（当前用户）
     * @param shopId      门店id
     * @param customerId  当前用户id(当为非管理员的时候,传该字段)
     * @param operationType 操作类型(0-顾客端查询列表;1-商家端门店列表查询;2-商家端管理员所有员工列表查询)
     */
    public void getStaffList(int tag,
                             String businessId,
                             String shopId,
                             String customerId,
                             String timestamp,
                             String operationType,
                             int pageSize) {
        // Both getStaffList2 overloads call this same endpoint. Only the parser and the key set
        // differ between the three methods.
        String url = Constants.STAFF_LIST;

        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("shopId", shopId);
        params.put("customerId", customerId);
        params.put("timestamp", timestamp);
        params.put("operationType", operationType);
        // pageSize is sent as decimal text, so 20 becomes "20". The other values are put as given,
        // so a null argument becomes a null map value, which HashMap accepts.
        params.put("pageSize", String.valueOf(pageSize));

        // Every method here passes null as the second argument to toBody, so the map is the only
        // input that changes from call to call.
        String body = toBody(params, null);
        // The tag is stored with the request next to the URL and parser. It is the one
        // caller-chosen value the request carries besides the body.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StaffParser(), this);
        // Every method ends with this call, with the flag set to true. The method returns as soon
        // as the request is handed over, and the reply is read by the parser given to the request.
        sendRequestForPost(request, url, body, true);
    }

    //员工列表（解析器不同）
    public void getStaffList2(int tag,
                             String businessId,
                             String shopId,
                             String customerId,
                             String timestamp,
                             String operationType,
                             int pageSize) {
        String url = Constants.STAFF_LIST;

        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("shopId", shopId);
        params.put("customerId", customerId);
        params.put("timestamp", timestamp);
        params.put("operationType", operationType);
        params.put("pageSize", String.valueOf(pageSize));

        String body = toBody(params, null);
        // Same keys, values and URL as getStaffList. The only difference is that StaffParser2
        // reads the reply.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StaffParser2(), this);
        sendRequestForPost(request, url, body, true);
    }
    //员工列表（不传businessId）
    public void getStaffList2(int tag,
                              String shopId,
                              String customerId,
                              String timestamp,
                              String operationType,
                              int pageSize) {
        String url = Constants.STAFF_LIST;

        // No businessId key is put, so this body carries five keys instead of six.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("customerId", customerId);
        params.put("timestamp", timestamp);
        params.put("operationType", operationType);
        params.put("pageSize", String.valueOf(pageSize));

        String body = toBody(params, null);
        // This overload reads the reply with StaffParser, not StaffParser2. Despite its
        // getStaffList2 name, its parsing matches getStaffList.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StaffParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * Calls a separate staff-list URL with only the shop id, so no paging, timestamp or
     * operationType keys are sent. StaffParser reads the reply, as in getStaffList.
     */
    public void getStaffList3(int tag,String shopId) {
        String url = Constants.STAFF_LIST_three;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);

        String body = toBody(params, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StaffParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    /**
     * 员工评论接口
     * @param tag
     * @param personnelId 员工id
     * @param commentLevel 评论等级(1-好评;2-中评;3-差评)
     */
    public void getCommentList(int tag,
                               String personnelId,
                               String commentLevel,
                               String timestamp,
                               String operationType,
                               int pageSize) {
        String url = Constants.COMMENT_LIST;

        Map<String, String> params = new HashMap<>();
        params.put("personnelId", personnelId);
        params.put("commentLevel", commentLevel);
        params.put("timestamp", timestamp);
        params.put("operationType", operationType);
        // Paging works as in the staff list: timestamp and operationType are passed through as
        // text, and pageSize is converted with String.valueOf.
        params.put("pageSize", String.valueOf(pageSize));

        String body = toBody(params, null);
        // CommentParser reads these comments. Per-level counts come from getCommentGroupNum, which
        // uses StaffCommentParser.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CommentParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 推送邀请码
     * @param tag
     * @param personnelPhone 当前用户手机号
     * @param phone 被邀请人手机号
     * @param businessId 商家id
     * @param shopId 门店id
     */
    public void pushInvitation(int tag,
                               String personnelPhone,
                               String phone,
                               String businessId,
                               String shopId) {
        String url = Constants.PUSH_INVITATION;

        Map<String, String> params = new HashMap<>();
        params.put("personnelPhone", personnelPhone);
        params.put("phone", phone);
        params.put("businessId", businessId);
        params.put("shopId", shopId);

        String body = toBody(params, null);
        // SimpleJsonParser reads this reply and is also used by unbind and allocationPersonnel.
        // Every other method uses its own parser class.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取员工评论数量
     * @param tag
     * @param personnelId 员工id
     */
    public void getCommentGroupNum(int tag, String personnelId){
        String url = Constants.GET_STAFF_COMMENT_COUNT;

        Map<String, String> params = new HashMap<>();
        params.put("personnelId", personnelId);

        String body = toBody(params, null);
        // Only the personnelId key is sent.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StaffCommentParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 解绑员工
     * @param tag
     * @param businessId 商家id
     * @param id 员工id
     */
    public void unbind(int tag, String businessId, String id){
        String url = Constants.UNBIND;

        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("id", id);

        String body = toBody(params, null);
        // Only two keys are sent, and SimpleJsonParser reads the reply, as in pushInvitation.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 调离员工
     * @param tag
     * @param businessId 商家id
     * @param shopId 门店id
     * @param personnelIds 员工idx1,xxx2
     */
    public void allocationPersonnel(int tag, String businessId, String shopId, String personnelIds){
        String url = Constants.STAFF_MOVE;

        Map<String, String> params = new HashMap<>();
        params.put("businessId", businessId);
        params.put("shopId", shopId);
        // personnelIds is one string that can hold several ids. It is passed through without
        // splitting or checking, so "a,b" is sent as the single value "a,b".
        params.put("personnelIds", personnelIds);

        String body = toBody(params, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Sends only the id key to GET_STAFF_DETAILS, and StaffDetailsParser reads the reply.
     */
    public void getStaffDetails(int tag, String id) {
        String url = Constants.GET_STAFF_DETAILS;

        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        String body = toBody(params, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StaffDetailsParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Sends the shop and month under the key "month". Unlike the date-range methods further down,
     * nothing is normalized first, so a null month is stored as null.
     */
    public void getOperatePerformanceList(int tag, String shopId, String month) {
        String url = Constants.GET_OPERATE_PERFORMANCE_LIST;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("month", month);

        String body = toBody(params, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new OperatePerformanceListParser(), this);
        sendRequestForPost(request, url, body, true);

    }

    /**
     * Adds personnelId to the shop-and-month pair used by getOperatePerformanceList, again under
     * the key "month". SalesProjectDetailListParser reads the reply.
     */
    public void getSalesProjectDetails(int tag, String shopId, String personnelId, String month) {
        String url = Constants.GET_SALES_PROJECT_DETAILS;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);
        params.put("month", month);

        String body = toBody(params, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SalesProjectDetailListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    //手工业绩列表
    public void gethandworkList(int tag, String shopId ,String monthTime) {
        // This and the next two methods name the month key "monthTime", while the two methods
        // above use "month".
        String url = Constants.handworkList ;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("monthTime", monthTime);

        String body = toBody(params, null);
        // HandworkListParser reads the reply. The per-person detail comes from
        // gethandworkDetailList.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new HandworkListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    //人效列表
    public void getperformanceList(int tag, String shopId ,String monthTime) {
        String url = Constants.performanceList2 ;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("monthTime", monthTime);

        String body = toBody(params, null);
        // Same two keys as gethandworkList, sent to performanceList2 and read by
        // PerformanceListParser.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new PerformanceListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    //手工业绩详情列表
    public void gethandworkDetailList(int tag, String shopId ,String personnelId,String monthTime) {
        String url = Constants.handworkDetailList ;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("monthTime", monthTime);
        params.put("personnelId", personnelId);

        String body = toBody(params, null);
        // Adds personnelId to the gethandworkList keys. HandworkDetailsListParser reads the reply.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new HandworkDetailsListParser(), this);

        sendRequestForPost(request, url, body, true);
    }
    //人工效率详情列表
    public void getperformanceDetailList(int tag, String shopId ,String personnelId,String monthTime, String startDayTime, String endDayTime) {
        String url = Constants.performanceDetailList ;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // The monthTime argument is sent under the key "dateTime", not "monthTime". Unlike
        // getPerformanceNum, none of these time values is changed from null to an empty string.
        params.put("dateTime", monthTime);
        params.put("personnelId", personnelId);
        params.put("startDayTime",startDayTime);
        params.put("endDayTime",endDayTime);

        String body = toBody(params, null);
        // NewCusNumListParser reads this reply. It also reads the replies of getPerformanceNum,
        // getHandworkList and getNewCusNum.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);

        sendRequestForPost(request, url, body, true);
    }
    /**
     * Sends dayTime, shopId and personnelId with a month and a start and end day. dayTime, shopId
     * and personnelId are put as given, while the other three time values are normalized first.
     */
    public void getPerformanceNum(int tag, String dayTime, String shopId, String personnelId, String monthTime, String startDayTime, String endDayTime) {
        String url = Constants.GET_PERFORMANCE_NUM;
        Map<String, String> params = new HashMap<>();

        // TextUtils.isEmpty is true for null and for a zero-length string. A null monthTime
        // becomes "", an empty one stays "", and a value such as "x" passes unchanged, so the key
        // never holds null.
        if (TextUtils.isEmpty(monthTime)) {
            monthTime = "";
        }
        if (TextUtils.isEmpty(startDayTime)) {
            startDayTime = "";
        }
        if (TextUtils.isEmpty(endDayTime)) {
            endDayTime = "";
        }
        params.put("dayTime", dayTime);
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);
        params.put("monthTime", monthTime);
        params.put("startDayTime", startDayTime);
        params.put("endDayTime", endDayTime);

        String body = toBody(params, null);
        // Read by NewCusNumListParser, like the other date-range staff queries.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);

        sendRequestForPost(request, url, body, true);
    }
    //手工业绩变动列表
    public void getHandworkList(int tag, String monthTime, String shopId, String personnelId, String startDayTime, String endDayTime) {
        // Takes the same values as getPerformanceNum except dayTime, and in a different order:
        // monthTime comes first here.
        String url = Constants.GET_HANDWORK_LIST;
        Map<String, String> params = new HashMap<>();
        // The same three null-to-empty steps as getPerformanceNum, applied before any key is put.
        if (TextUtils.isEmpty(monthTime)) {
            monthTime = "";
        }
        if (TextUtils.isEmpty(startDayTime)) {
            startDayTime = "";
        }
        if (TextUtils.isEmpty(endDayTime)) {
            endDayTime = "";
        }
        params.put("monthTime", monthTime);
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);
        params.put("startDayTime", startDayTime);
        params.put("endDayTime", endDayTime);


        String body = toBody(params, null);
        // The reply goes through NewCusNumListParser, as in getPerformanceNum and getNewCusNum.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
    //新客数变动明细
    public void getNewCusNum(int tag, String dayTime, String shopId, String personnelId, String monthTime, String startDayTime, String endDayTime) {

        // Builds the same six keys as getPerformanceNum from the same argument order. Only the
        // URL, GET_NEW_CUS_NUM, differs.
        String url = Constants.GET_NEW_CUS_NUM;
        Map<String, String> params = new HashMap<>();
        // A null monthTime, startDayTime or endDayTime is sent as "". Any non-empty value goes
        // through untouched.
        if (TextUtils.isEmpty(monthTime)) {
            monthTime = "";
        }
        if (TextUtils.isEmpty(startDayTime)) {
            startDayTime = "";
        }
        if (TextUtils.isEmpty(endDayTime)) {
            endDayTime = "";
        }
        params.put("dayTime", dayTime);
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);
        params.put("monthTime", monthTime);
        params.put("startDayTime", startDayTime);
        params.put("endDayTime", endDayTime);

        String body = toBody(params, null);

        // NewCusNumListParser reads this reply, as it does for the other three date-range staff
        // queries.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NewCusNumListParser(), this);

        sendRequestForPost(request, url, body, true);
    }

    /**
     * 顾客等级(客户转介绍用)
     * @param tag
     * @param shopId  门店id
     * @param personnelId 员工id
     */
    public void getrRankList(int tag,
                             String shopId,
                             String personnelId) {
        // Sends only shopId and personnelId. RankListParser, from the buy package, reads the
        // reply.
        String url = Constants.GET_RANK_LIST;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);

        String body = toBody(params, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new RankListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 客户列表(展开)(客户转介绍用)
     * @param tag
     * @param shopId  门店id
     * @param personnelId 员工id
     */
    public void getCustomerReferrerInfoList2(int tag,
                                             String shopId,
                                             String personnelId,
                                             String shopCustomerId,
                                             String rankId,
                                             String monthTime,
                                             String startDayTime,
                                             String endDayTime) {
        String url = Constants.GET_CUSTOMER_REFERREINFO_LIST;

        Map<String, String> params = new HashMap<>();
        // Only the three time values are normalized. shopCustomerId and rankId are put as given,
        // null included.
        if (TextUtils.isEmpty(monthTime)) {
            monthTime = "";
        }
        if (TextUtils.isEmpty(startDayTime)) {
            startDayTime = "";
        }
        if (TextUtils.isEmpty(endDayTime)) {
            endDayTime = "";
        }
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);
        // With the shop and staff ids, these two keys narrow the list to one customer and one
        // rank. Neither is checked before sending.
        params.put("shopCustomerId", shopCustomerId);
        params.put("rankId", rankId);
        params.put("monthTime", monthTime);
        params.put("startDayTime", startDayTime);
        params.put("endDayTime", endDayTime);

        String body = toBody(params, null);
        // Shares CustomerReferrerInfoListSourceParser with getCustomerReferrerInfoSourceList,
        // although the two calls use different URLs.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerReferrerInfoListSourceParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 客户转介绍明细
     * @param tag
     * @param shopId  门店id
     * @param personnelId 员工id
     */
    public void getCustomerReferrerInfoSourceList(int tag,
                                                  String shopId,
                                                  String personnelId,
                                                  String monthTime,
                                                  String startDayTime,
                                                  String endDayTime) {
        String url = Constants.GET_CUSTOMER_REFERREINFO_SOURCE_LIST;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // shopId and personnelId go in before the time values are normalized. The time keys are
        // put only after that step, so they still never hold null.
        params.put("personnelId", personnelId);
        if (TextUtils.isEmpty(monthTime)) {
            monthTime = "";
        }
        if (TextUtils.isEmpty(startDayTime)) {
            startDayTime = "";
        }
        if (TextUtils.isEmpty(endDayTime)) {
            endDayTime = "";
        }
        params.put("monthTime", monthTime);
        params.put("startDayTime", startDayTime);
        params.put("endDayTime", endDayTime);

        String body = toBody(params, null);
        // Same parser as getCustomerReferrerInfoList2. This body lacks the shopCustomerId and
        // rankId keys.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerReferrerInfoListSourceParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 员工业绩管理用的顾客列表
     *
     * @param tag
     * @param shopId      门店id
     * @param personnelId 员工id
     */
    public void getCustomerList2(int tag,
                                 String shopId,
                                 String personnelId,
                                 String rankId) {
        // Sends shopId, personnelId and rankId as given, with no normalization.
        // CustomerListParserNew reads the reply.
        String url = Constants.GET_CUSTOMER_LIST_NEW;

        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("personnelId", personnelId);
        params.put("rankId", rankId);

        String body = toBody(params, null);
        // CustomerListParserNew comes from the buy package, like RankListParser, so its reply is
        // read the same way there and here.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerListParserNew(), this);
        sendRequestForPost(request, url, body, true);
    }
}
