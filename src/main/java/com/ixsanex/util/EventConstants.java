/*
 * Event codes that let a sender and receiver agree on which kind of change happened: customer
 * edits, shop settings, projects, orders, staff, weather and time selection. Every code except
 * FLAG_FRAME_ONE is a String, and each String value here is distinct, so matching with equals
 * picks exactly one event. All are compile-time constants inlined into callers, so changing a
 * value means recompiling every user.
 */
package com.ixsanex.util;

public class EventConstants {

	/**
	 * The only int code here; it cannot be matched against the String codes with equals.
	 */
	public static final int FLAG_FRAME_ONE = 1;
	/**
	 * Customer events use the contiguous codes "41" through "47", from selection to deletion.
	 */
	public static final String FLAG_CUSTOMER_SELECT = "41";
	public static final String FLAG_CUSTOMER_TAG = "42";
	public static final String FLAG_CUSTOMER_FLAG = "43";
	/**
	 * Same "4x" customer family as its neighbours; the name's casing is kept as is.
	 */
	public static final String FlAG_CUSTOMER_ALL = "44";
	public static final String FLAG_ADD_CUSTOMER = "45";
	public static final String FLAG_EDIT_CUSTOMER = "46";
	public static final String FLAG_DELETE_CUSTOMER = "47";
	// 筛选
	public static final String FLAG_SCREEN = "48";
	// 更新客户卡列表
	public static final String UPDATE_CARD_LIST = "49";
	// 用户设置店名
	public static final String FLAG_USER_SET_SHOP_NAME = "51";
	// 用户设置店地址
	public static final String FLAG_USER_SET_SHOP_ADDRESS = "52";
	// 用户设置店简介
	public static final String FLAG_USER_SET_SHOP_INFO = "53";
	// 用户设置界面更新
	public static final String FLAG_USER_UPDATE = "54";
	// 用户相册刷新
	public static final String FLAG_USER_ALBUM_BACK = "55";
	// 忘记密码
	public static final String FLAG_FORGET_PASSWORD = "56";
	// 注册
	public static final String FLAG_REGISTER = "57";
	// 用户设置店简称
	public static final String FLAG_USER_SET_SHOP_NAME_JIANCHENG = "58";
	// 用户设置店电话
	public static final String FLAG_USER_SET_SHOP_PHONE = "59";
	// 增加店铺环境图
	public static final String ADD_NEW_SHOP = "60";
	// 修改店铺环境图，店铺名，店铺地址
	public static final String FLAG_UPDATE_SHOP = "61";
	/**
	 * Takes "62", between the shop-update code "61" and the delete code "63".
	 */
	public static final String FLAG_SHOP_ADDRESS = "62";
	// 删除店铺环境图
	public static final String FLAG_SHOP_DELETE = "63";
	// 更新提现状态
	public static final String FLAG_TIXIAN = "64";
	/**
	 * Code "65", next after the withdrawal-status code "64".
	 */
	public static final String FLAG_UPDATE_SHOP_LIST = "65";
	// 修改银行卡姓名
	public static final String FLAG_CHANGE_BANK_NAME = "66";
	
	// 首页update广播
	public static final String FLAG_DATA_CHANGE = "2";
	// home首页确定更改
	public static final String FLAG_HOME = "3";
	// 跳转到首页到Activity
	public static final String FINISH_HOMEACTIVITY = "6";
	// 项目名称更新完成
	public static final String FLAG_PROJECT_ONE = "21";
	// 添加项目到图片到返回结果
	public static final String FLAG_PROJECT_ALBUM_BACK = "22";
	// 添加在项目加一个到按钮
	public static final String FLAG_PROJECT_ADD_NEW = "23";
	// 添加项目到图片删除
	public static final String FLAG_PROJECT_DELETE_PHOTO = "24";
	// 项目编辑 状态
	public static final String FLAG_PROJECT_EDIT = "25";
	// 在添加项目页面选择图片
	public static final String FLAG_SELECT_PIC = "26";
	// 项目删除了
	public static final String FLAG_PROJECT_DELETE = "27";
	// 筛选一级分类
	public static final String FLAG_PROJECT_SELECT_CATEGORY = "28";
	// 筛选二级分类
	public static final String FLAG_PROJECT_SELECT_TWO = "29";
	// 账号在其他手机登录
	public static final String LOGIN_OTHER_PHONE = "5";
	// 订单安排，选择了员工
	public static final String FLAG_STAFF_SELECT = "32";
	// 订单安排，选择了员工直接进智能调度
	public static final String FLAG_STAFF_SELECT2 = "33";
	// 订单安排，员工，时间都选择完了
	public static final String FLAG_STAFF_SELECT3 = "34";
	// 我的员工解绑
	public static final String FLAG_STAFF_UNBIND = "31";
	// 网络连接状态
	public static final String NET_STATE = "4";
	// 确认订单
	public static final String FLAG_CONFIRM_ORDER = "1031";
	// 取消订单
	public static final String FLAG_CONFIRM_CANCLE = "1032";
	// 立刻刷新订单数目
	public static final String FLAG_REFRESH_ORDER_NUM = "1033";
	// 订单添加
	public static final String FLAG_ORDER_ADD = "1034";
	// 选择项目
	public static final String FLAG_ADD_CARD_PROJECT = "1035";
	// 添加卡成功
	public static final String FLAG_ADD_CARD_SUCCESS = "91";
	// 预约确认
	public static final String FLAG_APPOINTMENT = "88";
	// 修改预约员工
	public static final String FLAG_APPOINTEMNT_STAFF = "87";
	// 选择项目返回，需要刷新订单
	public static final String FLAG_ORDER_NUMBER = "89";
	// 今天的天气
	public static final String FLAG_HOME_TODAY_WEATHER = "84";
	// 明天的天气
	public static final String FLAG_HOME_TOMMORROW_WEATHER = "85";
	// 国内其他城市的天气
	public static final String FLAG_HOME_CHINA_WEATHER = "86";
	// 显示选择的时间
	public static final String TIME_SELECT = "83";
	// 刷新门店信息
	public static final String RELOAD_ME_FRAGMENT = "82";
	// 确定了选择的时间
	public static final String SELECT_TIME = "80";
	// 确认是否创建活动
	public static final String CREATE_ACTIVITY = "81";
	// 更新授权员工列表
	public static final String UPDATE_GRACED_STAFF_LIST = "71";
	/*** 授权员工成功 */
	public static final String UPDATE_GRACED_STAFF = "70";
}
