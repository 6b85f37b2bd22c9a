/*
 * Central store of app-wide settings: storage paths built from external storage and
 * ApkUtils/FileUtils values, preference and header key names, paging and upload limits, weather
 * query prefixes, and every server endpoint URL. Endpoints are composed in layers: the host from
 * the "shop.backend" system property gives BASE_API_URL, which gives COMMON_URL and SHOP_URL, and
 * each endpoint appends its own path to one of those. All values are static fields set once, top
 * to bottom, when the class first loads.
 */
package com.ixsanex.util;

import android.os.Environment;

import com.ixsanex.util.file.FileUtils;

import java.io.File;

/**
 * Static initializers run in textual order, so each URL field must sit below the base it
 * concatenates, or it would read null and build a string starting with "null". Most fields are
 * non-final, so assigning a new value to a base such as SHOP_URL at runtime does not change
 * endpoints that were already built from it.
 */
public class Constants {
	/**
	 * Evaluates to 10,485,760 (10 × 1024 × 1024); it is non-final, so any code can change it after
	 * load.
	 */
	public static int CACHE_SIZE = 10 * 1024 * 1024;
	/**
	 * Built from the external storage path, the platform separator and the app name, e.g.
	 * "<storage>/Shop" for an app named Shop; this calls ApkUtils and Environment at class load,
	 * so reading any non-constant field of this class first runs these calls.
	 */
	public static String ROOT_FILE_PATH = Environment
			.getExternalStorageDirectory().getPath() + File.separator
			+ ApkUtils.getInstance().getApkName();
	/**
	 * Cache root is the disk cache directory plus the package name as a subfolder, so it follows
	 * wherever ApkUtils places the disk cache.
	 */
	public static String CACHE_ROOT_FILE_PATH = ApkUtils.getInstance()
			.getDiskCacheDirPath() + File.separator + ApkUtils.getInstance().getApkPackageName();
	/**
	 * Sits one level under the FileUtils root directory, in a "photo_image" subfolder.
	 */
	public static String DEFAULT_PHOTO_IMAGE_DIR = FileUtils.getInstance()
			.getRootDirectory() + File.separator + "photo_image";
	/**
	 * Fields that are static final and set from a string literal are compile-time constants:
	 * callers get the value inlined, and reading them does not trigger this class's static
	 * initialization.
	 */
	public static final String USER_AGENT_KEY = "user-agent";
	/**
	 * Meant to be paired with USER_AGENT_KEY as a header name/value pair.
	 */
	public static final String USER_AGENT_VALUE = "UA_HKWY";
	public static final String FILE_NAME = "UmeiShop";
	/**
	 * No separator is inserted, so an app name "Shop" gives "Shopname.png".
	 */
	public static String DEFAULT_PHOTO_IMAGE_NAME = ApkUtils.getInstance()
			.getApkName() + "name.png";
	public static final String PHOTOPATH = "photopath";// 图片地址
	/**
	 * The key itself is the string "0"; a stored value under it records whether the guide screen
	 * is shown.
	 */
	public static final String GUIDE = "0";// 引导页是否显示
	public static final String COOKIE = "cookie";// cookie字段
	public static final String ACCOUNT = "account";// 账号字段
	public static final String PASSWORD = "password";// 密码字段
	public static final String AUTO_LOGIN = "auto_login";// 自动登录字段
	/**
	 * Key string "gologin", kept as a final literal like the other keys here.
	 */
	public static final String LOGINENTER = "gologin";
	public static final String USERINFO = "userinfo";// 用户信息字段
	public static final String USER_ID = "userId";// 用户id字段
	// 服务器连接 ip (the system property "shop.backend" points both hosts elsewhere, e.g. at the stand-in)
	public static String IP_PORT_DEFAULT = System.getProperty("shop.backend", "https://shop-backend.example");

	// 这个是默认的baseurl
	public static String BASE_API_URL = IP_PORT_DEFAULT + "/umer/webService/";

	// 图片读取ip
	public static String IP_PORT_DEFAULT_PICTURE = System.getProperty("shop.backend", "https://shop-backend.example");

	// 共用接口 configs
	public static String COMMON_URL = BASE_API_URL + "common";
	// 门店接口 configs
	public static String SHOP_URL = BASE_API_URL + "shop";

	/**
	 * Written in HTTP header-name form, so it is suited to use as a request header name.
	 */
	public static final String TOKEN = "X-Token";
	/**
	 * Key name "sessionId", a compile-time constant like the other key strings in this block.
	 */
	public static final String SESSION_ID = "sessionId";
	/**
	 * Ends with "=", so a session value appended directly yields "sid=<value>", ready to be used
	 * as a cookie or query pair.
	 */
	public static final String SID = "sid=";

	/**
	 * Page size of 10 items; non-final, so one assignment changes it for all later readers in the
	 * process.
	 */
	public static int PAGESIZE = 10;

	/**
	 * Starts with "&" so it can follow an existing query parameter such as the city, and ends with
	 * "day=" so the day value is appended directly after it.
	 */
	public static String SINA_WEATHER_TAIL = "&password=YOUR_SINA_WEATHER_PASSWORD&day=";
	/**
	 * Ends with "city=", so the city name is appended with nothing in between. The system property
	 * "weather.sina" points the host elsewhere.
	 */
	public static String SINA_WEATHER = System.getProperty("weather.sina", "http://php.weather.sina.com.cn") + "/xml.php?city=";
	/**
	 * Shares the "weather.sina" host override with SINA_WEATHER and ends with "/", so an image
	 * name plus DAY or NIGHT is appended directly, e.g. "<host>/images/yb3/180_180/" + name +
	 * "_0.png".
	 */
	public static String SINA_WEATHER_PICTURE = System.getProperty("weather.sina", "http://php.weather.sina.com.cn") + "/images/yb3/180_180/";
	/**
	 * File-name suffix for the daytime variant of a weather image; NIGHT below is the matching
	 * "_1.png" variant.
	 */
	public static String DAY = "_0.png";
	public static String NIGHT = "_1.png";
	/**
	 * Ends with "city=", and the city is appended directly. The system property "weather.etouch"
	 * points the host elsewhere.
	 */
	public static String CHINA_WEATHER = System.getProperty("weather.etouch", "http://wthrcdn.etouch.cn") + "/weather_mini?city=";

	/** 分隔符号 */
	public static final String SPLIT = "~";

	/**
	 * Being a final int literal, this limit is inlined into callers, so changing it requires
	 * recompiling them.
	 */
	public static final int PHOTOS = 5; // 最多上传图片数量

	// **首页接口**//
	public static String CHECK_VERSION = COMMON_URL + "/version/versionRenewal";
	/** 登陆 */
	public static String USER_LOGIN = SHOP_URL + "/sys/business/login";

	/** 注册 */
	public static String USER_REGISTER = SHOP_URL + "/sys/business/register";
	/** 获取验证码 */
	public static String SEND_CODE = COMMON_URL + "/authPhone";
	/** 上传头像图片 */
	public static String USER_UPLOAD_PHOTO = BASE_API_URL
			+ "interface/patient/user/uploadphoto";

	// **门店接口**//
	/** 获取门店对象的信息 */
	public static String GET_MENDIAN_DETAILS = SHOP_URL + "/sys/user/shopInfo";
	/** 获取企业信息 */
	public static String GET_SHOP_DETAILS = SHOP_URL + "/sys/business/businessInfo";
	/** 修改企业信息 */
	public static String UPDATA_SHOP_INFO = SHOP_URL + "/sys/user/updateInfo";
	/** 密码修改 */
	public static String MODIFY_PASSWORD = COMMON_URL + "/updatePassword";
	/** 忘记密码 */
	public static String FORGET_PASSWORD = COMMON_URL + "/findPassword";
	/** 获取拉新分享地址 */
	public static String GET_SHARE_URL = COMMON_URL + "/getShareUrl";
	
	/** 门店列表 */
	public static String SHOP_LIST = SHOP_URL + "/sys/user/shopList";

	/** 删除门店 */
	public static String DELETE_SHOP = SHOP_URL + "/sys/user/deleteShop";

	/** 添加门店 */
	public static String ADD_SHOP = SHOP_URL + "/sys/user/saveShop";
	
	/** 账号余额 */
	public static String ACOUNT_BALANCE = SHOP_URL + "/biz/account/findAccountBalance";
	
	/** 用户提现 */
	public static String PUT_APPLY = SHOP_URL + "/biz/account/putApply";
	
	/** 获取记录详情*/
	public static String GET_RECORD_DETAILS = SHOP_URL + "/biz/account/incomeRecordDetail";
	
	/** 获取收益记录*/
	public static String GET_RECORD_LIST = SHOP_URL + "/biz/account/accountRecordList";

	/** 获取提现记录详情*/
	public static String PUT_RECORD_DETAILS = SHOP_URL + "/biz/account/putRecordDetail";

	/** 社保或信息邀请码 */
	public static String GET_CODE = SHOP_URL + "/sys/business/applyInvite";

	/** 修改用户信息 */
	public static String UPDATE_USER_INFO = SHOP_URL
			+ "/sys/business/updateInfo";

	/** 获取用户信息 */
	public static String GET_USER_INFO = SHOP_URL
			+ "/sys/business/businessInfo";

	/** 获取支付方式 */
	public static String GET_PAY_MODE = COMMON_URL + "/payMode";

	/** 意见反馈 */
	public static String SEND_ADVICE = COMMON_URL
			+ "/feedback";

	/** 更新registerId */
	public static String UPDATE_REGISTERID = SHOP_URL
			+ "/sys/business/updateRegistrationId";

	/** 银行卡列表 */
	public static String GET_BANK_LIST = COMMON_URL + "/getBankCardList";
	
	/** 获取区域接口 */
	public static String GET_AREA_TASK = COMMON_URL + "/getZoning";
	
	/** 获取消息 */
	public static String GET_UMEI_MESSAGE = COMMON_URL + "/messages";

	/** 获取活动列表 */
	public static String GET_ACTIVITY_LIST = SHOP_URL
			+ "/biz/projectActivity/activityList";

	/** 创建活动 */
	public static String CREATE_ACTIVITY = SHOP_URL
			+ "/biz/projectActivity/createActivity";

	/** 活动详情 */
	public static String ACTIVITY_DETAILS = SHOP_URL
			+ "/biz/projectActivity/activityDetail";

	/** 获取二维码 */
	public static String ACTIVITY_QR = SHOP_URL
			+ "/biz/projectActivity/activityQr";

	/** 获取活动参与人员列表 */
	public static String ACTIVITY_PERSONNEL_LIST = SHOP_URL
			+ "/biz/projectActivity/activityPersonnelList";

	/** 获取活动项目列表 分类--项目--子项目 */
	public static String ACTIVITY_CHOOSE_PRO_LIST = SHOP_URL
			+ "/biz/projectActivity/activityChooseProjectList";

	/** 门店容量计算 */
	public static String ACTIVITY_STORE_CAPACITY_CALCULATION = SHOP_URL
			+ "/sys/user/shopCapacity";

	/** 门店经营参数诊断之 获取参数 */
	public static String ACTIVITY_GET_STORE_OPERATION_DIAGNOSIS = SHOP_URL
			+ "/sys/user/getShopDiagnose";

	/** 门店经营参数诊断之 计算 */
	public static String ACTIVITY_STORE_OPERATION_DIAGNOSIS = SHOP_URL
			+ "/sys/user/shopDiagnose";

	
	// **业绩** //
	/** 获取业绩列表 */
	public static String GET_YEJI_LIST = SHOP_URL
			+ "/biz/shopdata/shopStatistics";

	/** 进店客户 */
	public static String GET_COME_IN_CUSTOMER = SHOP_URL
			+ "/biz/shopdata/saleStatistics";
	/** 进店新客 */
	public static String GET_COME_IN_NEW_CUSTOMER = SHOP_URL
			+ "/biz/shopdata/newCustomerStatistics";
	/** 销售项目 */
	public static String GET_COME_IN_PRO = SHOP_URL
			+ "/biz/shopdata/projectSaleStatistics";
	/** 作品详情 */
	public static String GET_COME_PRO_LIST = SHOP_URL
			+ "/biz/personnel/operationCaseDetail";

	// **订单**//
	/** 订单列表 */
	public static String GET_MONTH_ORDER_LIST = SHOP_URL
			+ "/biz/order/orderList";

	/** 订单详情 */
	public static String GET_ORDER_DETAIL = SHOP_URL
			+ "/biz/order/orderDetail";

	/** 获取订单数目 */
	public static String GET_ORDER_NUMBER = SHOP_URL
			+ "/biz/order/orderNum";
	/** 预约列表 */
	public static String GET_APPOINTMENT_LIST = SHOP_URL
			+ "/biz/order/reserveCustomerList";
	/** 跟进数据 */
	public static String FOLLOW_DATA = SHOP_URL
			+ "/biz/customer/personnelTailRecordTotalList";
	/** 跟进日历 */
	public static String FOLLOW_CUS_CALENDAR = SHOP_URL
			+ "/biz/customer/customerTailRecordCalendar";
	

	// ** 商品 *//
	/** 商品列表 */
	public static String GET_GOODS_LIST = SHOP_URL
			+ "/biz/product/productList";
	
	/** 新增商品 */
	public static String ADD_GOODS = SHOP_URL
			+ "/biz/product/addProduct";
	/** 删除商品 */
	public static String DELETE_GOODS = SHOP_URL
			+ "/biz/product/deleteProduct";
	/** 商品排行列表 */
	public static String GET_GOODS_RANKINGS = SHOP_URL
			+ "/biz/product/performanceList";
	/** 商品业绩详情 */
	public static String GET_GOODS_PERFORMANCE_DETAIL = SHOP_URL
			+ "/biz/product/productCustomerBuyList";
	// **员工**//
	/** 员工列表 */
	public static String STAFF_LIST = SHOP_URL + "/biz/personnel/personnelList";
	
	/** 员工列表 */
	public static String STAFF_LIST_three = SHOP_URL + "/biz/customer/personnelInfoList";

	/** 获取员工评论区域评论人群 数目 */
	public static String GET_STAFF_COMMENT_COUNT = SHOP_URL
			+ "/biz/personnel/commentGroupNum";

	/** 员工评论列表 */
	public static String COMMENT_LIST = SHOP_URL + "/biz/personnel/commentList";
	
	/** 推送邀请 */
	public static String PUSH_INVITATION = SHOP_URL + "/biz/personnel/pushInvitation";
	
	/** 解除绑定 */
	public static String UNBIND = SHOP_URL + "/biz/personnel/unbind";
	
	/** 调档 */
	public static String STAFF_MOVE = SHOP_URL + "/biz/personnel/allocationPersonnel";
	
	/** 员工详情 */
	public static String GET_STAFF_DETAILS = SHOP_URL + "/biz/personnel/personnelDetails";
	
	/** 作品列表 */
	public static String GET_OPERATE_PERFORMANCE_LIST = SHOP_URL + "/biz/personnel/operationCaseList";
	
	/** 活动——获取作品详情 */
	public static String GET_SALES_PROJECT_DETAILS = SHOP_URL + "/biz/personnel/operationCaseDetail";
	
	// **客户**//
	/** 客户列表 */
	public static String GET_CUSTOMER_LIST = SHOP_URL
			+ "/biz/customer/customerList";

	/** 会员等级列表 */
	public static String GET_RANK_LIST = SHOP_URL
			+ "/biz/customer/rankInfoList";
	/** 调整会员等级 */
	public static String SET_RANK = SHOP_URL
			+ "/biz/customer/changeRank";

	/** 消费记录 */
	public static String GET_CUSTOMER_RECORD_LIST = SHOP_URL
			+ "/biz/customer/expenseRecord";

	/** 项目卡列表 */
	public static String GET_CUSTOMER_PROJECT_LIST = SHOP_URL
			+ "/biz/customer/expenseProject";

	/** 分配员工 */
	public static String GET_ALLOCATION_CUSTOMER = SHOP_URL
			+ "/biz/customer/allocationCustomer";

	/** 获取客户信息 */
	public static String GET_CUSTOMER_DETAILS = SHOP_URL
			+ "/biz/customer/customerDetails";
	
	/** 获取客户信息 */
	public static String GET_CUSTOMER_DETAILS_NEW = SHOP_URL
			+ "/biz/customer/selectCustomerInfo";

	/** 获取客户的卡列表 */
	public static String GET_CUSTOMER_CARDS = SHOP_URL
			+ "/biz/customer/customerCardList";

	/** 获取卡的详情列表 */
	public static String GET_CARD_CONSUMPTION_DETAILS_LIST = SHOP_URL
			+ "/biz/customer/cardConsummerDetailList";
	
	
	/** 客户列表 */
	public static String GET_CUSTOMER_LIST_NEW = SHOP_URL
			+ "/biz/customer/selectCustomerInfoList";
	/** 授权员工 */
	public static String accreditPersonnel = SHOP_URL + "/biz/customer/accreditPersonnel";
	/**
	 * Resolves to "<host>/umer/webService/shop/biz/order/personnelArrangeTime": host, then
	 * "/umer/webService/", then "shop", then this path.
	 */
	public static String personnelArrangeTime = SHOP_URL + "/biz/order/personnelArrangeTime";
	

	/** 获取客户的卡列表 */
	public static String GET_CUSTOMER_CARD_LIST = SHOP_URL
			+ "/biz/customer/customerCardList";
	/** 获取消耗记录 */
	public static String GET_CUS_CONT_LIST = SHOP_URL
			+ "/biz/customer/cardConsummerDetailList";

	/** 获取卡的详情列表 */
	public static String GET_CARD_DETAIL = SHOP_URL
			+ "/biz/customer/cardDetail";
	/**删除卡*/
	public static String DELETE_CARD = SHOP_URL
			+ "/biz/customer/deleteCard";
	
	// **项目**//
	/** 获取项目分类 */
	public static String CATEGORY_LIST = COMMON_URL + "/projectTypeTree";

	/** 获取项目列表 */
	public static String GET_PROJECT = SHOP_URL
			+ "/biz/project/projectList";

	/** 添加项目 */
	public static String ADD_PROJECT = SHOP_URL
			+ "/biz/project/addProject";

	/** 删除项目 */
	public static String DELETE_PROJECT = SHOP_URL
			+ "/biz/project/deleteProject";
	/** 编辑项目 */
	public static String EDIT_PROJECT = SHOP_URL
			+ "/biz/project/editProject";
	
	/** 获取项目详情 */
	public static String GET_PROJECT_DETAILS = SHOP_URL
			+ "/biz/project/projectDetails";

	/** 获取项目图片 */
	public static String GET_PROJECT_PHOTOP = COMMON_URL
			+ "/projectPhoto";
	/**复制项目*/
	public static String COPY_PROJECT = SHOP_URL
			+ "/biz/project/copyProject";

	/** 项目排行*/
	public static String performanceList = SHOP_URL
			+ "/biz/project/performanceList";
	/**推广率排行*/
	public static String popularizingRateList = SHOP_URL
			+ "/biz/project/popularizingRateList";

	// **统计**//
	/** 客户统计 */
	public static String customerTotalNum = SHOP_URL
			+ "/biz/customer/customerTotalNum";

	/** 员工日总结列表 */
	public static String GET_EMPLOYEE_DAY_SUMMARY_LIST = SHOP_URL
			+ "/biz/personnel/daySummarizeList";

	/** 员工日总结详情 */
	public static String GET_EMPLOYEE_DAY_SUMMARY_DETAIL = SHOP_URL
			+ "/biz/personnel/daySummarizeDetail";

	/** 员工月计划列表 */
	public static String GET_EMPLOYEE_MONTH_PLAN_LIST = SHOP_URL
			+ "/biz/personnel/monthPlanList";

	/** 员工月计划详情 */
	public static String GET_EMPLOYEE_MONTH_PLAN_DETAIL = SHOP_URL
			+ "/biz/personnel/monthPlanDetail";

	/** 门店卡统计 */
	public static String GET_STORE_PERFORMANCE_TREND = SHOP_URL
			+ "/biz/shopdata/shopCardStatistics";

	/** 门店卡基础数据 */
	public static String GET_SHOP_CARD_BASICS_DATA = SHOP_URL
			+ "/biz/shopdata/shopCardBasicsData";

	/** 门店业绩列表 */
	public static String shopPerformanceList = SHOP_URL
			+ "/biz/shopdata/shopPerformanceList";

	/** 门店剩余卡列表 */
	public static String shopSurplusCardList = SHOP_URL
			+ "/biz/shopdata/shopSurplusCardList";

	// **业绩**//
	/** 门店内各业绩区域金额 */
	public static String shopAmountList = SHOP_URL
			+ "/biz/shopdata/shopAmountList";
	
	/** 门店内各业绩区域金额 */
	public static String expendStatisticslist = SHOP_URL
			+ "/biz/customer/expendStatisticslist";
	
	/** 门店内各业绩区域金额 */
	public static String expendStatisticsDetailList = SHOP_URL
			+ "/biz/customer/expendStatisticsDetailList";
	
	/** 门店内各业绩区域金额 */
	public static String handworkList = SHOP_URL
			+ "/biz/personnel/handworkList";
	
	/** 门店内各业绩区域金额 */
	public static String handworkDetailList = SHOP_URL
			+ "/biz/personnel/handworkDetailList";
	
	/** 门店内各业绩区域人员业绩值 */
	public static String performanceDetailList = SHOP_URL
			+ "/biz/personnel/performanceDetailList";
	
	/** 门店内各项目区域人员业绩值 */
	public static String performanceList2 = SHOP_URL
			+ "/biz/personnel/performanceList";
	
	/** 扫码完成订单 */
	public static String ORDER_SCAN_CONFIRM = SHOP_URL
			+ "/biz/order/scanFinishOrder";
	
	/** 获取行器来源列表 */
	public static String GET_CUSTOMER_REFERREINFO_SOURCE_LIST = SHOP_URL
			+ "/biz/customer/customerReferrerSourceList";
	
	/** 获取行器信息列表 */
	public static String GET_CUSTOMER_REFERREINFO_LIST = SHOP_URL
			+ "/biz/customer/customerReferrerInfoList";
	
	/** 获取新消费客户列表 */
	public static String GET_NEW_CUS_NUM = SHOP_URL
			+ "/biz/personnel/newLyExpendCustomerList";
	
	/** 获取门店内各项目区域人员业绩值 */
	public static String GET_PERFORMANCE_NUM = SHOP_URL
			+ "/biz/personnel/performanceList";
	
	/** 获取门店内各项目区域人员业绩值 */
	public static String GET_HANDWORK_LIST = SHOP_URL
			+ "/biz/personnel/handworkDetailList";
	
	
	
	/** 获取门店内年消费金额区域列表 */
	public static String GET_YEAR_EXPEND = SHOP_URL
			+ "/biz/customer/yearExpend";
	
	/** 获取门店内近半年消耗区域列表 */
	public static String GET_NEAREST_EXPEND = SHOP_URL
			+ "/biz/customer/nearestExpend";
	
	/** 获取门店内近半年活跃用户区域列表 */
	public static String GET_CUSTOMER_ESPEND_NUM = SHOP_URL
			+ "/biz/customer/customerExpendNum";
	
	/** 获取门店内项目购买排名区域列表 */
	public static String GET_CUSTOMER_PROJECT_RANKING = SHOP_URL
			+ "/biz/customer/projectNum";
	
	/** 获取门店内助力人分享客户数区域列表 */
	public static String GET_PERSONNEL_NUM = SHOP_URL
			+ "/biz/customer/personnelNum";
	
	/** 获取门店内年消费金额区域 客户列表 */
	public static String GET_CUSTOMER_CARD_LIST2 = SHOP_URL
			+ "/biz/customer/yearExpendRecordList";
	
	/** 获取客户的授权列表 */
	public static String GET_CUSTOMER_TO_STAFF_LIST = SHOP_URL
			+ "/biz/customer/authPersonnelList";
	
	/** 授权——解除授权 */
	public static String RELIEVE_STAFF = SHOP_URL
			+ "/biz/customer/deleteAccreditPersonnel";
	
	/** 获取客户的跟进列表 */
	public static String FOLLOW_RECORD = SHOP_URL
			+ "/biz/customer/customerTailRecordList";

	// **数据**//
	/** 筛选的消费卡类型列表 */
	public static String GET_CARD_TYPE = SHOP_URL
			+ "/biz/customer/getCardType";

	/** 消费记录中项目列表 */
	public static String GET_CARD_PROJECT_LIST = SHOP_URL
			+ "/biz/customer/cardProjectList";

	/** 添加卡 */
	public static String ADD_CARD = SHOP_URL + "/biz/customer/createCard";
	
	/**
	 * Built from SHOP_URL like its neighbours, giving
	 * "<host>/umer/webService/shop/biz/customer/expenseCard".
	 */
	public static String CUSTOMER_CARD = SHOP_URL + "/biz/customer/expenseCard";
	
	/** 客户评价 */
	public static String PUT_CARD_EVALUATION = SHOP_URL + "/biz/customer/cardComment";

	/** 客户续卡 */
	public static String RENEWAL_CARD = SHOP_URL + "/biz/customer/renewCard";
	
	//**********消费方式******************************
	/** 客户扫码下单  获取卡列表*/
	public static String scanCustomerCardList = SHOP_URL + "/biz/customer/scanCustomerCardList";
	
	/** 扫码下单 */
	public static String expenseCardOrder = SHOP_URL + "/biz/customer/expenseCardOrder";
}
