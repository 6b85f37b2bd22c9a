/*
 * Sends the shop's customer, staff, card and payment operations to a server as POST requests. Each
 * method copies its arguments into a string map under the server's field names, and toBody turns
 * that map into a body. The URL, the caller's int id and a parser picked for that endpoint go into
 * an OkHttpAsyncRequest with this object as its last argument, and sendRequestForPost submits it
 * with the flag true. The class keeps no fields, so the methods share no state here and need no
 * call order. None returns a value, and expenseCardOrder alone takes a ready-made body in place of
 * a map.
 */
package com.ixsanex.logic.buy.logic;

import android.text.TextUtils;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.frame.parser.SimpleJsonParser;
import com.ixsanex.logic.buy.parser.BuyerParser;
import com.ixsanex.logic.buy.parser.CardConsumptiongDetailListParser;
import com.ixsanex.logic.buy.parser.CardDetailParser;
import com.ixsanex.logic.buy.parser.CardListParser;
import com.ixsanex.logic.buy.parser.CardListParser2;
import com.ixsanex.logic.buy.parser.CardListParser22;
import com.ixsanex.logic.buy.parser.CusContParser;
import com.ixsanex.logic.buy.parser.CustomerDetailsParser;
import com.ixsanex.logic.buy.parser.CustomerDetailsParser2;
import com.ixsanex.logic.buy.parser.CustomerExpendNumParser;
import com.ixsanex.logic.buy.parser.CustomerListCardsParser;
import com.ixsanex.logic.buy.parser.CustomerListParserNew;
import com.ixsanex.logic.buy.parser.CustomerProjectParser;
import com.ixsanex.logic.buy.parser.CustomerRecordParser;
import com.ixsanex.logic.buy.parser.CustomerToStaffListParser;
import com.ixsanex.logic.buy.parser.FollowRecordParser;
import com.ixsanex.logic.home.parser.MakeTimeListParser;
import com.ixsanex.logic.buy.parser.NearestExpendParser;
import com.ixsanex.logic.buy.parser.PersonnelNumParser;
import com.ixsanex.logic.buy.parser.ProjectRankingParser;
import com.ixsanex.logic.buy.parser.RankListParser;
import com.ixsanex.logic.buy.parser.RankParser;
import com.ixsanex.logic.buy.parser.YearExpendParser;
import com.ixsanex.logic.staff.parser.CustomerReferrerInfoListParser;
import com.ixsanex.util.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method follows the same four steps: choose a Constants URL, fill the map, call toBody,
 * then build and send the request. A new endpoint call is added by copying that sequence and
 * choosing the parser that reads its reply.
 */
public class BuyerLogic extends BaseOkHttpLogic {
    /**
     * The listener goes only to the base constructor and is not kept here. Each request built
     * below gets this object, not the listener, as its last constructor argument.
     */
    public BuyerLogic(Object listener) {
        super(listener);
    }

    /**
     * 获取客户
     *
     * @param id       唯一标识
     * @param shopId   商家id
     * @param name     客户名称
     * @param level    客户等级Id
     * @param time     最后时间(第一页传当前时间，第二页传递上一页最后一条的时间戳)
     * @param action   操作（第一次传空，上拉加上0，下拉加上1）
     * @param pageSize 每页条数
     */
    public void getCustomerList(int id, String shopId, String name, String level, String time, String action, int pageSize) {
        // The id is never put into the map. It travels only in the OkHttpAsyncRequest constructor,
        // next to the parser.
        String url = Constants.GET_CUSTOMER_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        // Server keys differ from the argument names: name is sent as customerName and level as
        // rankId. Keep these keys if the arguments are renamed. HashMap accepts a null value, so a
        // null name is stored as null, and the body then depends on what toBody does with it.
        parameter.put("customerName", name);
        parameter.put("rankId", level);
        parameter.put("timestamp", time);
        parameter.put("operationType", action);
        // The int is turned into text with String.valueOf, so a pageSize of 20 is sent as "20".
        parameter.put("pageSize", String.valueOf(pageSize));
        // A HashMap keeps no insertion order, so the order of the put calls above has no effect. A
        // repeated key would keep only its last value.
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new BuyerParser(), this);
        // The method returns nothing. Whatever BuyerParser reads from the reply is not handed back
        // to the caller from here.
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取等级
     *
     * @param id     唯一标识
     * @param shopId 店铺
     */
    public void getrRankList(int id, String shopId) {
        String url = Constants.GET_RANK_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        String body = toBody(parameter, null);
        // Only shopId is sent. RankListParser reads the reply.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new RankListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 设置客户等级
     *
     * @param id          唯一标识
     * @param shopId      商家Id
     * @param levelId     等级Id
     * @param customerIds 客户IdList
     */
    public void setRank(int id, String shopId, String levelId, String customerIds) {
        // levelId is sent under rankId, the same key getCustomerList uses for the level filter.
        // customerIds is one string passed as given, with no splitting or checking.
        String url = Constants.SET_RANK;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("rankId", levelId);
        parameter.put("customerIds", customerIds);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new RankParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 客户跟踪回访记录列表
     *
     * @param id           唯一标识
     * @param customerId   CustomerId
     * @param shopId       shopId
     * @param timestamp    时间戳
     * @param operatonType 操作类型（不传传空，上拉加0，下拉加1）
     * @param pageSize     页数
     */
    public void getCustomerRecordList(int id, String customerId, String shopId, String timestamp, String operatonType, int pageSize) {
        // Uses the same timestamp, operationType and pageSize paging fields as getCustomerList,
        // plus customerId. The argument spelled operatonType is sent under the key operationType.
        String url = Constants.GET_CUSTOMER_RECORD_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("customerId", customerId);
        parameter.put("shopId", shopId);
        parameter.put("timestamp", timestamp);
        parameter.put("operationType", operatonType);
        parameter.put("pageSize", String.valueOf(pageSize));
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerRecordParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 用户消费记录
     *
     * @param id           唯一标识
     * @param customerId   customerId
     * @param shopId       shopId
     * @param timestamp    时间戳
     * @param operatonType 操作类型（不传传空，上拉加0，下拉加1）
     * @param pageSize     页数
     */
    public void getCustomerProjectList(int id, String customerId, String shopId, String timestamp, String operatonType, int pageSize) {
        // Builds the same five fields as getCustomerRecordList and differs only in URL and in
        // reading the reply with CustomerProjectParser. A change to these paging keys has to be
        // made in both methods.
        String url = Constants.GET_CUSTOMER_PROJECT_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("customerId", customerId);
        parameter.put("shopId", shopId);
        parameter.put("timestamp", timestamp);
        parameter.put("operationType", operatonType);
        parameter.put("pageSize", String.valueOf(pageSize));
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerProjectParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 批量分配客户
     *
     * @param id          唯一标识
     * @param shopId      店铺ID
     * @param personnelId 员工ID，
     * @param customerIds 客户Ids，用 * 分割
     */
    public void allocationCustomer(int id, String shopId, String personnelId, String customerIds) {
        // customerIds is forwarded as one string with no splitting or checking of the separator.
        // SimpleJsonParser reads the reply here, the same parser used by deleteCard, addCard,
        // renewalCard and several others below.
        String url = Constants.GET_ALLOCATION_CUSTOMER;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("personnelId", personnelId);
        parameter.put("shopId", shopId);
        parameter.put("customerIds", customerIds);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取客户
     *
     * @param id         唯一标识
     * @param shopId     店铺id
     * @param customerId 客户Id
     */
    public void getCustomerDetails(int id, String shopId, String customerId) {
        // Two overloads share this name. This one posts shopId and customerId to
        // GET_CUSTOMER_DETAILS and reads the reply with CustomerDetailsParser. The (int, String)
        // form posts one id field to GET_CUSTOMER_DETAILS_NEW and uses CustomerDetailsParser2, so
        // their parsed results come from different parsers.
        String url = Constants.GET_CUSTOMER_DETAILS;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("customerId", customerId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerDetailsParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取客户
     *
     * @param requestId 唯一标识
     * @param id        客户id
     */
    public void getCustomerDetails(int requestId, String id) {
        // Java picks this overload for a call with an int and one String. The String is the
        // customer id, and it is sent under the bare key id, the key getCustomerToStaffList also
        // uses.
        String url = Constants.GET_CUSTOMER_DETAILS_NEW;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("id", id);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(requestId, url, new CustomerDetailsParser2(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 客户名下卡
     *
     * @param id
     * @param shopId     店铺ID
     * @param customerId 客户Id
     * @param page       页数
     * @param pageSize   每页几条
     */
    public void getCustomerCards(int id, String shopId, String customerId, String page, String pageSize) {
        // This list pages by page number, not by timestamp. page and pageSize already arrive as
        // strings and go out unchanged, for example "2" and "10", with no String.valueOf step.
        String url = Constants.GET_CUSTOMER_CARDS;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("customerId", customerId);
        parameter.put("page", page);
        parameter.put("pageSize", pageSize);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerListCardsParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 卡消费详情
     * @param cardId      卡Id
     * @param recordTime  区分日月年展示: 日: yyyy-mm-dd 月份:yyyy-mm 年:yyyy 全部: 传空
     * @param timestamp   上拉为当前时间，下拉为当前条目的更新时间，第一次传空
     * @param nextPageFlg 上拉标记0，下拉标记1
     * @param pageSize    每页显示条目数
     */
    public void getCardConsumptionDetailsList(int id, String cardId, String recordTime, String timestamp, String nextPageFlg,
                                              String pageSize) {
        // nextPageFlg is sent under operationType, the key the other paged lists use. recordTime
        // goes out under its own name, so an empty value and a date string both reach the server
        // as given.
        String url = Constants.GET_CARD_CONSUMPTION_DETAILS_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cardId", cardId);
        parameter.put("recordTime", recordTime);
        parameter.put("timestamp", timestamp);
        parameter.put("operationType", nextPageFlg);
        parameter.put("pageSize", pageSize);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardConsumptiongDetailListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 客户列表
     *
     * @param id          唯一标识
     * @param shopId      店铺Id
     * @param rankId      等级ID
     * @param personnelId 员工Id
     * @param type        1:可以被分拥的客户,2:可以被续卡的客户 是否有卡,3:是否过期，4:可能被分拥和被转交的客户列表
     */
    public void getCustomerList2(int id, String shopId, String rankId, String personnelId, String type) {
        // type is sent under recordType. The method does not check that the value is one of the
        // numbers listed in the javadoc; anything the caller passes is posted.
        String url = Constants.GET_CUSTOMER_LIST_NEW;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("rankId", rankId);
        parameter.put("personnelId", personnelId);
        parameter.put("recordType", type);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerListParserNew(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 授权人
     *
     * @param id          唯一标识
     * @param shopId      店铺ID
     * @param personnelId 员工Id
     * @param customerIds 客户IdList
     */
    public void accreditPersonnel(int id, String shopId, String personnelId, String customerIds) {
        // The single personnelId argument is sent under the plural key personnelIds, the same key
        // relieveStaff uses. SimpleJsonParser reads the reply.
        String url = Constants.accreditPersonnel;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("personnelIds", personnelId);
        parameter.put("customerIds", customerIds);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /**
     * 员工某日的预约时间列表
     *
     * @param id      唯一标识
     * @param shopId  店铺ID
     * @param dayTime 日期
     */
    public void personnelArrangeTime(int id, String shopId, String dayTime) {
        // The reply parser, MakeTimeListParser, comes from the home package rather than the buy
        // parsers used elsewhere in this class. Only shopId and dayTime are posted.
        String url = Constants.personnelArrangeTime;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("dayTime", dayTime);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new MakeTimeListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 用户名下服务卡列表【新版】
     *
     * @param id              唯一标识
     * @param shopCustomerId  用户Id
     * @param surplusCardFlg: 0为过期包含有效期内所有列表,1:只获取有效卡
     * @param time            yyyy-mm-dd
     */
    public void getCustomerCardList(int id, String shopCustomerId, String surplusCardFlg, String time) {
        // surplusCardFlg is sent as approveStatus and time as dateTime. This overload sends no
        // searchType field; the five-argument overload adds it.
        String url = Constants.GET_CUSTOMER_CARD_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("approveStatus", surplusCardFlg);
        parameter.put("dateTime", time);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 消费卡消费列表
     *
     * @param id                  唯一标识
     * @param cardId              卡Id
     * @param operationCardType   操作类型
     * @param shopCustomerId      用户Id
     * @param operationCardTypeId 区分日月年传空全部：yyyy-mm-dd/yyyy-mm/yyyy
     */
    public void getCusContList(int id, String cardId, String operationCardType, String shopCustomerId, String operationCardTypeId) {
        // The fifth argument, operationCardTypeId, fills dateTime, while operationCardType keeps
        // its own key. All four arguments are strings, so passing the date in third place instead
        // of fifth would compile and swap the two fields without any warning.
        String url = Constants.GET_CUS_CONT_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cardId", cardId);
        parameter.put("operationCardType", operationCardType);
        parameter.put("dateTime", operationCardTypeId);
        parameter.put("shopCustomerId", shopCustomerId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CusContParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 卡详情
     *
     * @param id
     * @param cardId
     */
    public void getCardDetail(int id, String cardId) {
        // Only cardId is posted, and CardDetailParser reads the reply.
        String url = Constants.GET_CARD_DETAIL;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cardId", cardId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardDetailParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 删除卡
     *
     * @param id
     * @param shopId 商家ID
     * @param cardId 卡Id
     */
    public void deleteCard(int id, String shopId, String cardId) {
        // Both shopId and cardId are sent. The caller gets no return value, so any outcome comes
        // only through what SimpleJsonParser reads from the reply.
        String url = Constants.DELETE_CARD;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("cardId", cardId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取用户近12个月消费记录最多的某一月
     *
     * @param id
     * @param shopCustomerId
     */
    public void getYearExpend(int id, String shopCustomerId) {
        // getYearExpend and getNearestExpend post the same single field, shopCustomerId. They
        // differ only in URL and parser.
        String url = Constants.GET_YEAR_EXPEND;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new YearExpendParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取用户最近一次消费时间
     *
     * @param id
     * @param shopCustomerId
     */
    public void getNearestExpend(int id, String shopCustomerId) {
        String url = Constants.GET_NEAREST_EXPEND;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new NearestExpendParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取单个用户近一年下单情况
     *
     * @param id
     * @param shopCustomerId
     */
    public void getCustomerExpendNum(int id, String shopCustomerId, String timestamp) {
        // The argument named timestamp is sent under dateTime, not under the timestamp key the
        // paged lists use.
        String url = Constants.GET_CUSTOMER_ESPEND_NUM;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("dateTime", timestamp);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerExpendNumParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 项目排行
     *
     * @param id
     * @param shopCustomerId
     * @param dates          获取所有：传空不获取所有：传值为月份2016-04
     */
    public void getProjectNum(int id, String shopCustomerId, String dates) {
        // Posts the same two keys, shopCustomerId and dateTime, as getPersonnelNum. The two
        // methods differ only in URL and parser, so one caller can ask both with the same month
        // value.
        String url = Constants.GET_CUSTOMER_PROJECT_RANKING;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("dateTime", dates);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new ProjectRankingParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 员工服务次数统计
     *
     * @param id
     * @param shopCustomerId
     * @param dates          获取所有：传空 不获取所有：传值为月份2016-04
     */
    public void getPersonnelNum(int id, String shopCustomerId, String dates) {
        String url = Constants.GET_PERSONNEL_NUM;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("dateTime", dates);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new PersonnelNumParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取转介绍客户列表
     *
     * @param id
     * @param shopId        商家ID
     * @param shopCustomerId 顾客ID
     * @param rankid         等级Id
     * @param monthTime      时间yyyy-mm
     */
    public void getCustomerReferrerInfoList(int id, String shopId, String shopCustomerId, String rankid, String monthTime) {
        String url = Constants.GET_CUSTOMER_REFERREINFO_LIST;
        // This line spells out the type arguments where the other methods use the diamond; the map
        // type is the same. The lowercase rankid argument is sent as rankId, and the staff-package
        // CustomerReferrerInfoListParser reads the reply.
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("shopId", shopId);
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("rankId", rankid);
        parameter.put("monthTime", monthTime);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerReferrerInfoListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 用户名下服务卡列表【新版】
     *
     * @param id             唯一标识
     * @param shopCustomerId 用户Id
     * @param time           年份
     */
    public void getCustomerCardList22(int id, String shopCustomerId, String time) {
        // Calls GET_CUSTOMER_CARD_LIST2 instead of GET_CUSTOMER_CARD_LIST. It filters by a year
        // under yearTime instead of a dateTime, and CardListParser22 reads the reply.
        String url = Constants.GET_CUSTOMER_CARD_LIST2;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("yearTime", time);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser22(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取客户分配的员工列表
     *
     * @param id             唯一标识
     * @param shopCustomerId 用户Id
     */
    public void getCustomerToStaffList(int id, String shopCustomerId) {
        String url = Constants.GET_CUSTOMER_TO_STAFF_LIST;
        Map<String, String> parameter = new HashMap<>();
        // The shopCustomerId argument is posted under the bare key id.
        parameter.put("id", shopCustomerId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CustomerToStaffListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 解除绑定
     *
     * @param id
     * @param shopId
     * @param shopCustomerId
     * @param personnelId
     */
    public void relieveStaff(int id, String shopId, String shopCustomerId, String personnelId) {
        // The personnelId argument goes out under personnelIds, as in accreditPersonnel, along
        // with shopId and shopCustomerId. SimpleJsonParser reads the reply.
        String url = Constants.RELIEVE_STAFF;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("personnelIds", personnelId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取员工名下客户受理回访商家(关联)客户跟踪记录
     *
     * @param id
     * @param shopId         商家ID
     * @param shopCustomerId 用户ID
     * @param personnelId    员工Id
     * @param timestamp      时间戳上拉为当前时间，下拉为当前条目的更新时间，第一次传空
     * @param operationType  上拉标记0，下拉标记1
     * @param pageSize       每页显示几条
     */
    public void followRecord(int id, String shopId, String shopCustomerId, String personnelId, String timestamp, String operationType, String pageSize, String recordType, String dateTime) {
        // Takes nine arguments. The first six string fields are stored as given, while recordType
        // and dateTime are normalized below before they are stored.
        String url = Constants.FOLLOW_RECORD;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("personnelId", personnelId);
        parameter.put("timestamp", timestamp);
        parameter.put("operationType", operationType);
        parameter.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for null and for "", so a null recordType becomes "" and an
        // empty one stays "". These two keys therefore never hold null, unlike the fields above,
        // where a null argument reaches toBody as null.
        recordType = TextUtils.isEmpty(recordType) ? "" : recordType;
        dateTime = TextUtils.isEmpty(dateTime) ? "" : dateTime;
        parameter.put("recordType", recordType);
        parameter.put("dateTime", dateTime);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new FollowRecordParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 获取该客户名下未删除的记次卡卡ID
     *
     * @param id
     * @param shopCustomerId 客户ID
     */
    public void getCardType(int id, String shopCustomerId) {
        // Uses CardListParser, the same parser as getCustomerCardList, getCardProjectList and
        // scanCustomerCardList. A change to that parser affects the replies of all four.
        String url = Constants.GET_CARD_TYPE;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取该客户名下未删除的同类卡
     *
     * @param id
     * @param shopId         商家ID
     * @param shopCustomerId 客户ID
     * @param card_id        卡类型
     * @param projectId      分组号
     */
    public void getCardProjectList(int id, String shopId, String shopCustomerId, String card_id, String projectId) {
        String url = Constants.GET_CARD_PROJECT_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("shopCustomerId", shopCustomerId);//客户ID
        parameter.put("cardType", card_id);//卡类型
        // The same null-to-empty rule as in followRecord: a null projectId is sent as "" under
        // groupNo. shopId, shopCustomerId and card_id are not normalized.
        projectId = TextUtils.isEmpty(projectId) ? "" : projectId;
        parameter.put("groupNo", projectId);//为空时传空串
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 增卡
     *
     * @param id
     * @param shopId          shopId
     * @param personnelId     personnelId
     * @param shopCustomersId 客户Id
     * @param cardTypeId      类型Id (1:按天，2:次数，3:金额)
     * @param number          备注
     * @param projectId       项目Id
     * @param validityDay     天数
     * @param validityDate    有效期结束时间
     * @param openCardDate    开卡日期
     * @param totalNum        总次数
     * @param surplusNum      用未次数
     * @param totalPrice      总金额
     * @param surplusPrice    合计金额
     * @param eCardId         电子卡Id
     * @param createRecord    消费金额
     */
    public void addCard(int id, String shopId, String personnelId, String shopCustomersId, String cardTypeId, String number
            , String projectId, String validityDay, String validityDate, String openCardDate, String totalNum, String surplusNum
            , String totalPrice, String surplusPrice, String eCardId, String createRecord) {
        // Fifteen string arguments map one-to-one to fifteen fields, and several names change on
        // the way. cardTypeId becomes cardType, number becomes remark, shopCustomersId becomes
        // shopCustomerId and createRecord becomes expensePrice. Every argument is a String, so the
        // compiler cannot catch two swapped values; call sites must follow this parameter order
        // exactly.
        String url = Constants.ADD_CARD;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("personnelId", personnelId);
        parameter.put("shopCustomerId", shopCustomersId);
        parameter.put("cardType", cardTypeId);
        parameter.put("remark", number);
        parameter.put("projectId", projectId);
        parameter.put("validityDay", validityDay);
        parameter.put("validityDate", validityDate);
        parameter.put("openCardDate", openCardDate);
        parameter.put("totalNum", totalNum);
        parameter.put("surplusNum", surplusNum);
        parameter.put("totalPrice", totalPrice);
        parameter.put("surplusPrice", surplusPrice);
        parameter.put("eCardId", eCardId);
        parameter.put("expensePrice", createRecord);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 用户名下服务卡列表【新版】
     *
     * @param id                 唯一标识
     * @param shopCustomerId     用户Id
     * @param approveStatus      0全部
     * @param dateTime           yyyy-mm-dd
     * @param getAccreditCardFlg 为1：只获取已经被授权的卡
     */
    public void getCustomerCardList(int id, String shopCustomerId, String approveStatus, String dateTime, String getAccreditCardFlg) {
        // Posts to the same URL as the four-argument overload with the same first three fields,
        // and adds getAccreditCardFlg under searchType.
        String url = Constants.GET_CUSTOMER_CARD_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("approveStatus", approveStatus);
        parameter.put("dateTime", dateTime);
        parameter.put("searchType", getAccreditCardFlg);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 用户名下服务卡列表【新版】
     *
     * @param id                 唯一标识
     * @param shopCustomerId     用户Id
     * @param approveStatus      0全部
     * @param dateTime           yyyy-mm-dd
     * @param getAccreditCardFlg 为1：只获取已经被授权的卡
     */
    public void getCustomerCardList2(int id, String shopCustomerId, String approveStatus, String dateTime, String getAccreditCardFlg) {
        // Builds a request identical to the five-argument getCustomerCardList: same URL, same four
        // keys, same values. The only difference is that CardListParser2 reads the reply, so the
        // choice between the two methods decides the parsed result type.
        String url = Constants.GET_CUSTOMER_CARD_LIST;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopCustomerId", shopCustomerId);
        parameter.put("approveStatus", approveStatus);
        parameter.put("dateTime", dateTime);
        parameter.put("searchType", getAccreditCardFlg);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser2(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Posts nine fields to CUSTOMER_CARD, and SimpleJsonParser reads the reply. cardTypeId is sent
     * under cardId and number under remark. deductNum, deductPrice and expenseDate pass through
     * unchanged, with no check that they hold numbers or dates.
     */
    public void customerCard(int id, String shopId, String personnelId, String shopCustomersId, String cardTypeId, String number
            , String projectId, String deductNum, String deductPrice, String expenseDate) {
        String url = Constants.CUSTOMER_CARD;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("personnelId", personnelId);
        parameter.put("shopCustomerId", shopCustomersId);
        parameter.put("cardId", cardTypeId);
        parameter.put("remark", number);
        parameter.put("projectId", projectId);
        parameter.put("deductNum", deductNum);
        parameter.put("deductPrice", deductPrice);
        parameter.put("expenseDate", expenseDate);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Posts two fields, cardId and satisficint, each exactly as given. SimpleJsonParser reads the
     * reply.
     */
    public void putCardEvaluation(int id, String cardId, String satisficint) {
        String url = Constants.PUT_CARD_EVALUATION;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cardId", cardId);
        parameter.put("satisficint", satisficint);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * 卡续费
     *
     * @param id
     * @param shopId           shopId
     * @param personnelId      personnelId
     * @param shopCustomersId  客户Id
     * @param cardTypeId       卡片Id
     * @param validityDay      天数
     * @param price            金额
     * @param number           次数
     * @param generationRecord 电子卡Id
     */
    public void renewalCard(int id, String shopId, String personnelId, String shopCustomersId,
                            String cardTypeId, String validityDay, String price,
                            String number, String generationRecord) {
        // The keys are shorter than the argument names: validityDay goes as day, number as num and
        // cardTypeId as cardId. generationRecord goes as eCardId, the same key addCard uses.
        String url = Constants.RENEWAL_CARD;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("personnelId", personnelId);
        parameter.put("shopCustomerId", shopCustomersId);
        parameter.put("cardId", cardTypeId);
        parameter.put("day", validityDay);
        parameter.put("price", price);
        parameter.put("num", number);
        parameter.put("eCardId", generationRecord);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * @param id
     * @param personnelId  员工Id
     * @param payCode      支付码
     * @param payOrderType 支付订单类型
     */
    public void confirmOrder(int id, String personnelId, String payCode, String payOrderType) {
        // Posts personnelId, payCode and payOrderType only, with no shopId, unlike most calls in
        // this class. SimpleJsonParser reads the reply.
        String url = Constants.ORDER_SCAN_CONFIRM;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("personnelId", personnelId);
        parameter.put("payCode", payCode);
        parameter.put("payOrderType", payOrderType);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * The type argument is sent under openId and code under payCode, so the meaning comes from the
     * keys, not from the argument names. CardListParser reads the reply, as it does for the
     * customer card lists.
     */
    public void scanCustomerCardList(int id, String shopId, String type, String code) {
        String url = Constants.scanCustomerCardList;
        Map<String, String> parameter = new HashMap<>();
        parameter.put("shopId", shopId);
        parameter.put("openId", type);
        parameter.put("payCode", code);
        String body = toBody(parameter, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new CardListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /**
     * Skips the map and toBody: the caller's body string goes to sendRequestForPost unchanged.
     * Building its whole content is therefore the caller's job, and no key from this class is
     * added to it.
     */
    public void expenseCardOrder(int id, String body) {
        String url = Constants.expenseCardOrder;
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(id, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }
}
