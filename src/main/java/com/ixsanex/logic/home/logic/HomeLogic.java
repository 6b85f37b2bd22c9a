/*
 * Wraps a set of server endpoints for the home, activity, order, statistics and goods screens,
 * each behind one void method that sends an asynchronous POST and returns nothing. Every method
 * follows the same path: put the caller's values into a HashMap under the field names the server
 * expects, turn that map into a body with the inherited toBody(map, null), and build an
 * OkHttpAsyncRequest from the caller's tag, an endpoint from Constants, a response parser and this
 * logic object. It then hands the request to sendRequestForPost with true. The class keeps no
 * fields of its own, so the methods share no state and need no call order beyond constructing the
 * object.
 */
package com.ixsanex.logic.home.logic;

import com.ixsanex.frame.logic.BaseOkHttpLogic;
import com.ixsanex.frame.net.OkHttpAsyncRequest;
import com.ixsanex.frame.parser.SimpleJsonParser;
import com.ixsanex.logic.home.model.StatisticsListParser;
import com.ixsanex.logic.home.parser.ActivityDetailsParser;
import com.ixsanex.logic.home.parser.ActivityListParser;
import com.ixsanex.logic.home.parser.ActivityPersonnelListParser;
import com.ixsanex.logic.home.parser.AppointmentListParser;
import com.ixsanex.logic.home.parser.BannerListParser;
import com.ixsanex.logic.home.parser.CustomerTotalNumParser;
import com.ixsanex.logic.home.parser.ExpendStatisticsDetailListParser;
import com.ixsanex.logic.home.parser.ExpendStatisticslisttParser;
import com.ixsanex.logic.home.parser.FollowCusListParser;
import com.ixsanex.logic.home.parser.FollowDataListParser;
import com.ixsanex.logic.home.parser.GetStoreOperationDiagnosisParser;
import com.ixsanex.logic.home.parser.GoodsListParser;
import com.ixsanex.logic.home.parser.MakeTimeListParser;
import com.ixsanex.logic.home.parser.MessageListParser;
import com.ixsanex.logic.home.parser.MonthOrderListParser;
import com.ixsanex.logic.home.parser.NewCusParser;
import com.ixsanex.logic.home.parser.NewProParser;
import com.ixsanex.logic.home.parser.OperationCaseDetailParser;
import com.ixsanex.logic.home.parser.OrderDetailsParser;
import com.ixsanex.logic.home.parser.OrderNumberParser;
import com.ixsanex.logic.home.parser.ShopAmountListParser;
import com.ixsanex.logic.home.parser.ShopCardBasicsDataParser;
import com.ixsanex.logic.home.parser.ShopPerformanceListParser;
import com.ixsanex.logic.home.parser.ShopSurplusCardLisParser;
import com.ixsanex.logic.home.parser.StoreCapacityCalculationParser;
import com.ixsanex.logic.home.parser.StoreOperationDiagnosisParser;
import com.ixsanex.logic.home.parser.YeJiListParser;
import com.ixsanex.logic.project.parser.ProjectListParser;
import com.ixsanex.logic.project.parser.QrParser;
import com.ixsanex.util.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 首页loigc
 */
public class HomeLogic extends BaseOkHttpLogic {


    /**
     * The listener object goes straight to BaseOkHttpLogic; because each request below is built
     * with this, anything the base class does with the listener applies to every call here.
     */
    public HomeLogic(Object uiEventListener) {
        super(uiEventListener);
    }

    /***
     * 首页 获取banner
     * @param tag
     * @param banner
     * @param platform
     * @param timestamp
     * @param operationType
     * @param pagesize
     */
    public void getBanner(int tag, String banner, String platform, String timestamp, String operationType, String pagesize) {
        // getBanner and getMessageList post the same URL with the same five keys; only the parser
        // differs (BannerListParser here, MessageListParser there). So the caller's banner and
        // operationType values alone decide what the server returns, and each method reads it
        // differently.
        String url = Constants.GET_UMEI_MESSAGE;
        Map<String, String> map = new HashMap<>();
        map.put("banner", banner);
        map.put("platform", platform);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        // The parameter is named pagesize but goes out under the key "pageSize"; the server sees
        // only the key, so renaming the parameter is harmless but changing the key is not.
        map.put("pageSize", pagesize);
        // The pair toBody(map, null) then sendRequestForPost(request, url, body, true) ends every
        // method in this class, so a change to how bodies are built or sent belongs in the base
        // class, where it reaches all of them at once.
        String body = toBody(map, null);
        // The tag is stored in the request next to the parser; it is the only value here that
        // differs between two calls to the same method with the same arguments.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new BannerListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /****
     * 首页获取消息
     * @param tag
     * @param banner
     * @param platform
     * @param timestamp
     * @param operationType
     * @param pagesize
     */
    public void getMessageList(int tag, String banner, String platform, String timestamp, String operationType, String pagesize) {
        // Same URL, keys and flow as getBanner; only MessageListParser decides how the response is
        // read.
        String url = Constants.GET_UMEI_MESSAGE;
        Map<String, String> map = new HashMap<>();
        map.put("banner", banner);
        map.put("platform", platform);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", pagesize);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new MessageListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 我的活动 -- 获取活动列表
     * @param tag
     * @param shopId       店铺id
     * @param approveStatus 0.未开始 2.已结束 default.进行中
     * @param timestamp
     * @param operationType
     * @param pagesize
     */
    public void getActivityList(int tag, String shopId, String approveStatus, String timestamp, String operationType, int pagesize) {
        // Unlike the banner and message calls, pagesize arrives as an int and is turned into text
        // below, e.g. 20 becomes "20".
        String url = Constants.GET_ACTIVITY_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        // approveStatus is already a String, so String.valueOf(Object) returns it as it is when it
        // is not null, and the four-letter text "null" when it is null.
        map.put("approveStatus", String.valueOf(approveStatus));
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", String.valueOf(pagesize));
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ActivityListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 我的活动 -- 获取活动列表详情
     * @param tag
     * @param activityId
     * @param shopId
     * @param timestamp
     * @param operationType
     * @param pagesize
     */
    public void getActivityDetails(int tag, String activityId, String shopId, String timestamp, String operationType, int pagesize) {
        // Sends both the activity id and the shop id plus the timestamp paging fields, so the
        // detail screen pages through its records the same way as the activity list.
        String url = Constants.ACTIVITY_DETAILS;
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("shopId", shopId);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", String.valueOf(pagesize));
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ActivityDetailsParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 创建新活动
     * @param tag
     * @param businessId        商家id
     * @param shopId            店铺id
     * @param activityName      活动名称
     * @param activityStartDate 活动开始时间
     * @param activityEndDate   活动结束时间
     * @param activityUnitPrice 活动单价
     * @param activityCoursePrice
     * @param projectIds        参与活动项目id   用“，”隔开
     * @param description       描述 非必选
     */
    public void createNewPro(int tag,String businessId, String shopId, String activityName, String activityStartDate, String activityEndDate, String activityUnitPrice, String activityCoursePrice, String projectIds, String description){
        // Writes a new activity, so the reply goes to the generic SimpleJsonParser and not to a
        // list parser; all nine fields are put in the map even when the optional description is
        // null.
        String url=Constants.CREATE_ACTIVITY;
        Map<String,String> map=new HashMap<>();
        map.put("businessId", businessId);
        map.put("shopId", shopId);
        map.put("activityName", activityName);
        map.put("activityStartDate", activityStartDate);
        map.put("activityEndDate", activityEndDate);
        map.put("activityUnitPrice",activityUnitPrice);
        map.put("activityCoursePrice", activityCoursePrice);
        // projectIds is sent as one string exactly as given; joining several ids with the
        // separator named in the Javadoc is the caller's job, e.g. "12" and "15" must arrive
        // already joined.
        map.put("projectIds", projectIds);
        map.put("description", description);
        String body=toBody(map,null);
        // SimpleJsonParser is also used by addGoods and deleteGoods, the other calls here that
        // change data on the server and read no domain-specific reply.
        OkHttpAsyncRequest request=new OkHttpAsyncRequest(tag,url,new SimpleJsonParser(),this);
        sendRequestForPost(request,url,body,true);

    }

    /*****
     * 获取二维码
     * @param activityId   活动id
     */
    public void getActivityQR(int tag, String shopId, String activityId, String personnelId) {
        // Borrows QrParser from the project package, and sends the shop, activity and personnel
        // ids together, so one activity can yield a separate code per staff member.
        String url = Constants.ACTIVITY_QR;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("activityId", activityId);
        map.put("personnelId", personnelId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new QrParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取活动参与人员列表
     * @param tag
     * @param activityId
     * @param timestamp
     * @param operationType
     * @param pagesize
     */
    public void getActivityPersonnelList(int tag, String activityId, String timestamp, String operationType, int pagesize) {
        // Takes no shop id: the activity id alone selects the participants, with the usual
        // timestamp, operationType and int pagesize paging.
        String url = Constants.ACTIVITY_PERSONNEL_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("timestamp", timestamp);
        map.put("operationType",operationType);
        map.put("pageSize", String.valueOf(pagesize));
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url,new ActivityPersonnelListParser(),this);
        sendRequestForPost(request,url,body,true);
    }


    /***活动参与项目选择列表
     * @param tag
     * @param shopId
     * @param groupNo
     */
    public void getActivityChooseProjectList(int tag, String shopId, String groupNo, String timestamp, String operationType, int pagesize) {
        // The reply is read by ProjectListParser from the project package, so the choosable
        // projects arrive in the same model the project screens use; groupNo narrows the list
        // within the shop.
        String url = Constants.ACTIVITY_CHOOSE_PRO_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("groupNo", groupNo);
        map.put("timestamp",timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", String.valueOf(pagesize));
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ProjectListParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /***
     * 计算门店承载力
     * @param tag
     * @param businessId                 商家id
     * @param shopId                     店铺id
     * @param bunkCount                  工单数量
     * @param projectAverageDuration     项目平均占用工单时间
     * @param workStartDate              工作开始时间
     * @param workEndDate                工作结束时间
     * @param personnelCount             人员数量
     * @param customerAverageExpense     顾客人均消费
     * @param activeCustomerCount        活跃顾客数
     * @param mainProjectAverageDuration 主营项目平均占用工单时间
     */
    public void CalculationStoreCapacity(int tag, String businessId, String shopId, String bunkCount, String projectAverageDuration, String workStartDate, String workEndDate, String personnelCount, String customerAverageExpense, String activeCustomerCount, String mainProjectAverageDuration) {
        // All ten inputs, counts, durations and times alike, stay strings and are posted without
        // any parsing or range check here; the capacity figure is worked out by the server and
        // read back by StoreCapacityCalculationParser.
        String url = Constants.ACTIVITY_STORE_CAPACITY_CALCULATION;
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("shopId", shopId);
        map.put("bunkCount", bunkCount);
        map.put("projectAverageDuration", projectAverageDuration);
        map.put("workStartDate", workStartDate);
        map.put("workEndDate", workEndDate);
        map.put("personnelCount", personnelCount);
        map.put("customerAverageExpense", customerAverageExpense);
        map.put("activeCustomerCount", activeCustomerCount);
        map.put("mainProjectAverageDuration",mainProjectAverageDuration);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StoreCapacityCalculationParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /***
     * 获取 门店经营诊断
     * @param tag
     * @param shopId     店铺id
     * @param businessId 商家id
     */
    public void getStoreOperationDiagnosis(int tag, String shopId, String businessId) {
        // This call only fetches an existing diagnosis with two ids; storeOperationDiagnosis below
        // submits the figures, posting to another URL and reading the reply with another parser.
        String url = Constants.ACTIVITY_GET_STORE_OPERATION_DIAGNOSIS;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("businessId", businessId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new GetStoreOperationDiagnosisParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /***
     * 门店经营诊断
     * @param tag
     * @param businessId          商家id
     * @param shopId              店铺id
     * @param monthShopTurnover   月店铺营业额
     * @param dayShopCustomerCount 日店铺顾客数
     * @param personnelCount       人员数量
     * @param monthTookeenCount
     * @param yearShopTurnover    店铺之前一年营业额
     */
    public void storeOperationDiagnosis(int tag, String businessId, String shopId, String monthShopTurnover, String dayShopCustomerCount, String personnelCount, String monthTookeenCount, String yearShopTurnover) {
        // Posts the seven turnover, customer and staff figures for the server to judge, reading
        // the result with StoreOperationDiagnosisParser.
        String url = Constants.ACTIVITY_STORE_OPERATION_DIAGNOSIS;
        Map<String, String> map = new HashMap<>();
        // Keys are put in one order, but HashMap iteration follows no insertion order, so nothing
        // built from this map can rely on field order.
        map.put("shopId", shopId);
        map.put("businessId", businessId);
        map.put("monthShopTurnover", monthShopTurnover);
        map.put("dayShopCustomerCount", dayShopCustomerCount);
        map.put("personnelCount", personnelCount);
        map.put("monthTookeenCount", monthTookeenCount);
        map.put("yearShopTurnover", yearShopTurnover);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StoreOperationDiagnosisParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取业绩案例列表
     * @param tag
     * @param shopId 店铺id
     * @param month  时间
     */
    public void getoperationCaseList(int tag, String shopId, String month) {
        // Sends the period under the key "month", whereas most calls here use "monthTime";
        // YeJiListParser also reads getStorePerformanceTrend's reply, so changing it touches both
        // screens.
        String url = Constants.GET_YEJI_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("month", month);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new YeJiListParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /***
     * 我的活动 -- 获取活动 概况- 到店人数， 到店新顾客数，推广的服务个数， 销售金额
     * @param tag
     * @param shopId 店铺id
     * @param month  时间
     */
    public void getsaleStatistics(int tag, String shopId, String month) {
        // getsaleStatistics, getnewCustomerStatistics and the three-argument
        // getprojectSaleStatistics share the shopId plus "month" shape and differ only in URL and
        // parser.
        String url = Constants.GET_COME_IN_CUSTOMER;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("month", month);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new StatisticsListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /****
     * 我的活动 -- 获取活动 概况- 到店新顾客数
     * @param tag
     * @param shopId
     * @param month
     */
    public void getnewCustomerStatistics(int tag, String shopId, String month) {
        // Same two keys as getsaleStatistics; NewCusParser reads the new-customer count alone.
        String url = Constants.GET_COME_IN_NEW_CUSTOMER;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("month", month);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NewCusParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 我的活动 -- 获取活动 概况-推广的服务个数、销售金额
     * @param tag
     * @param shopId
     * @param month
     */
    public void getprojectSaleStatistics(int tag, String shopId, String month) {
        // Same two keys again, read by NewProParser.
        String url = Constants.GET_COME_IN_PRO;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("month", month);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new NewProParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /****
     * 我的活动 -- 获取活动 概况-推广的服务个数、销售金额详情
     * @param tag
     * @param shopId
     * @param month
     */
    public void getprojectSaleStatistics(int tag, String shopId, String month, String personnelId) {
        // Overloads the method above: Java picks this one when a fourth string, personnelId, is
        // given, and then posts to a different URL with OperationCaseDetailParser, so the argument
        // count alone decides summary versus detail.
        String url = Constants.GET_COME_PRO_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("month", month);
        map.put("personnelId", personnelId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new OperationCaseDetailParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 我的业务 获取订单列表
     * @param tag
     * @param shopId
     * @param approveStatus  审核状态传空查询全部  0审核进行中 1审核通过 2审核不通过 3提交审核
     * @param monthTime      时间  2017-10
     * @param timestamp      时间戳
     * @param operationType  刷新方式   0向下刷新  1向上刷新
     * @param pagesize       请求数量
     * @param orderType      订单类型  销售 销售退货 等
     */
    public void getMonthOrder(int tag, String shopId, String approveStatus, String monthTime, String timestamp, String operationType, String pagesize, String orderType) {
        // Pages by timestamp plus operationType, as the banner, message, activity, participant,
        // project-choice and goods lists do, while getShopPerformanceList, getShopSurplusCardList
        // and followData page by a page number instead.
        String url = Constants.GET_MONTH_ORDER_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("approveStatus", approveStatus);
        map.put("monthTime", monthTime);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        map.put("pageSize", pagesize);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new MonthOrderListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取订单详情
     * @param tag
     * @param orderNo 订单编号
     */
    public void getOrderDetails(int tag, String orderNo) {
        // The order number alone identifies the order; no shop or business id is sent.
        String url = Constants.GET_ORDER_DETAIL;
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new OrderDetailsParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取订单数量
     * @param tag
     * @param shopId
     */
    public void getOrderNumber(int tag, String shopId) {
        // Only the shop id is posted; OrderNumberParser reads the counts from the reply.
        String url = Constants.GET_ORDER_NUMBER;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new OrderNumberParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取预约列表
     * @param tag
     * @param businessId 商家id
     * @param shopId 店铺id
     * @param dayTime  日期 yyyy-mm-dd
     */
    public void getAppointmentList(int tag, String businessId, String shopId, String dayTime) {
        // dayTime is sent as the caller formatted it; nothing here checks that it matches the
        // yyyy-mm-dd form in the Javadoc.
        String url = Constants.GET_APPOINTMENT_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("shopId", shopId);
        map.put("dayTime", dayTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new AppointmentListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取门店业绩趋势
     * @param tag
     * @param shopId 店铺id
     * @param monthTime 时间 2017-10
     */
    public void getStorePerformanceTrend(int tag, String shopId, String monthTime) {
        // Reuses YeJiListParser from getoperationCaseList but with another URL and the key
        // "monthTime" instead of "month".
        String url = Constants.GET_STORE_PERFORMANCE_TREND;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("monthTime", monthTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new YeJiListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取会员专享数据
     * @param tag
     * @param shopId
     * @param monthTime 时间 2017-10
     */
    public void getShopCardBasicsData(int tag, String shopId, String monthTime) {
        // Same shopId plus monthTime shape as the trend call; ShopCardBasicsDataParser reads the
        // member data.
        String url = Constants.GET_SHOP_CARD_BASICS_DATA;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("monthTime", monthTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ShopCardBasicsDataParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取总业绩列表
     * @param tag
     * @param shopId
     * @param cardType 类型，stored储值，packages打包，times 次卡
     * @param monthTime 时间 2017-10
     * @param page
     * @param pageSize
     */
    public void getShopPerformanceList(int tag, String shopId, String cardType, String monthTime, String page, String pageSize) {
        // cardType is expected to be one of the three words in the Javadoc, but it is posted
        // unchecked; page and pageSize stay strings, so the caller supplies e.g. "1" and "20".
        String url = Constants.shopPerformanceList;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("cardType", cardType);
        map.put("monthTime", monthTime);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ShopPerformanceListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 剩余消耗列表
     * @param tag
     * @param shopId
     * @param cardType   类型，stored储值，packages打包，times 次卡
     * @param page
     * @param pageSize
     */
    public void getShopSurplusCardList(int tag, String shopId, String cardType, String page, String pageSize) {
        // Same card types and page paging as getShopPerformanceList but sends no month, so the
        // remaining balances are not limited to one month by this request.
        String url = Constants.shopSurplusCardList;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("cardType", cardType);
        map.put("page", page);
        map.put("pageSize", pageSize);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ShopSurplusCardLisParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 充值余额明细列表
     * @param tag
     * @param shopId
     * @param monthTime 时间 2017-10
     */
    public void getShopAmountList(int tag, String shopId, String monthTime) {
        // Only shop and month are sent; the recharge rows come back through ShopAmountListParser.
        String url = Constants.shopAmountList;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("monthTime", monthTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ShopAmountListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 获取客户总计
     * @param tag
     * @param shopId
     */
    public void getcustomerTotalNum(int tag, String shopId) {
        // A single shop id; CustomerTotalNumParser reads the totals.
        String url = Constants.customerTotalNum;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new CustomerTotalNumParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 消费统计列表
     * @param tag
     * @param shopId
     * @param monthTime 2017-10
     */
    public void getExpendStatisticslist(int tag, String shopId, String monthTime) {
        // Monthly consumption list, keyed by shopId and monthTime; the per-category detail comes
        // from getexpendStatisticsDetailList.
        String url = Constants.expendStatisticslist;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("monthTime", monthTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ExpendStatisticslisttParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 消费统计详情列表
     * @param tag
     * @param shopId
     * @param customerType  onCustomerCount 到店人数 newCustomerCount  到店新顾客 activeCustomerCount 推广服务个数 saleAmount 销售金额 newLeadCustomerCount 新增引流客户
     * @param monthTime 2017-10
     */
    public void getexpendStatisticsDetailList(int tag, String shopId, String customerType, String monthTime) {
        // customerType picks which figure's rows are returned and must be one of the key words
        // listed in the Javadoc, such as "saleAmount"; it is posted as given with no check here.
        String url = Constants.expendStatisticsDetailList;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("customerType", customerType);
        map.put("monthTime", monthTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new ExpendStatisticsDetailListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 店铺人员排班
     * @param tag
     * @param shopId
     * @param dayTime 2017-10-10
     */
    public void getpersonnelArrangeTime(int tag, String shopId, String dayTime) {
        // Schedules are asked for one day, not one month, and read with MakeTimeListParser.
        String url = Constants.personnelArrangeTime;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("dayTime", dayTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new MakeTimeListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /***
     * 跟进数据
     * @param tag
     * @param shopId
     * @param page
     * @param pageSize
     */
    public void followData(int tag, String shopId, String page, String pageSize) {
        // Pages by page number, not by timestamp; page and pageSize stay strings.
        String url=Constants.FOLLOW_DATA;
        Map<String,String> map=new HashMap<>();
        map.put("shopId",shopId);
        map.put("page",page);
        map.put("pageSize",pageSize);
        String body=toBody(map,null);
        OkHttpAsyncRequest request=new OkHttpAsyncRequest(tag,url,new FollowDataListParser(),this);
        sendRequestForPost(request,url,body,true);
    }
    /***
     * 跟进全局列表
     * @param tag
     * @param shopId
     * @param monthTime 月   2017-10
     * @param personnelId 职员id
     */

    public void followCusCalendar(int tag, String shopId, String monthTime, String personnelId) {
        // Adds personnelId to shop and month, so the follow-up calendar can be asked for per staff
        // member, and FollowCusListParser reads the reply.
        String url=Constants.FOLLOW_CUS_CALENDAR;
        Map<String,String> map=new HashMap<>();
        map.put("shopId",shopId);
        map.put("monthTime",monthTime);
        map.put("personnelId",personnelId);
        String body=toBody(map,null);
        OkHttpAsyncRequest request=new OkHttpAsyncRequest(tag,url,new FollowCusListParser(),this);
        sendRequestForPost(request,url,body,true);
    }

    /*****
     * 获取商品列表
     * @param tag
     * @param shopId
     * @param timestamp
     * @param operationType
     */
    public void getGoodsList(int tag, String shopId, String timestamp, String operationType) {
        // The caller cannot choose the page size here: it always comes from Constants.PAGESIZE.
        String url = Constants.GET_GOODS_LIST;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);
        // Adding "" turns whatever Constants.PAGESIZE holds into its text form before it goes in
        // the string map.
        map.put("pageSize", Constants.PAGESIZE+"");
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new GoodsListParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /****
     * 添加商品
     * @param tag
     * @param shopId
     * @param businessId
     * @param productName
     * @param price
     */
    public void addGoods(int tag, String shopId, String businessId, String productName, String price) {
        // Price is posted as the caller's string with no number check; the reply is read only by
        // SimpleJsonParser.
        String url = Constants.ADD_GOODS;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("businessId", businessId);
        map.put("productName", productName);
        map.put("price", price);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    /*****
     * 删除商品
     * @param tag
     * @param id
     */
    public void deleteGoods(int tag, String id) {
        // The goods id alone is sent; no shop or business id goes with the delete.
        String url = Constants.DELETE_GOODS;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new SimpleJsonParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /*****
     * 获取商品排行榜
     * @param tag
     * @param shopId  店铺id
     * @param monthTime   月  2017-10
     * @param startDayTime   开始时间   年月日  2017-10-16
     * @param endDayTime    结束时间   年月日  2017-10-17
     */
    public void getGoodsRankings(int tag, String shopId, String monthTime, String startDayTime, String endDayTime) {
        // GoodsListParser reads this reply as well as getGoodsList's and
        // getGoodsPerformanceDetial's, so any change to that parser affects all three calls.
        String url = Constants.GET_GOODS_RANKINGS;
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("monthTime", monthTime);
        map.put("startDayTime", startDayTime);
        map.put("endDayTime", endDayTime);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new GoodsListParser(), this);
        sendRequestForPost(request, url, body, true);
    }


    /****
     * 获取商品业绩详情
     * @param tag
     * @param productId
     */
    public void getGoodsPerformanceDetial(int tag, String productId) {
        // Only productId is posted; the detail reply goes through the same GoodsListParser as the
        // goods list and rankings.
        String url = Constants.GET_GOODS_PERFORMANCE_DETAIL;
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        String body = toBody(map, null);
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(tag, url, new GoodsListParser(), this);
        sendRequestForPost(request, url, body, true);
    }
}
