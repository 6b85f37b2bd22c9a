/*
 * Runs the home screen: it shows a banner, order counts, a weather summary and a grid of shop
 * shortcuts. Banner and count requests go through HomeLogic, and the replies return to onSuccess
 * or onFail keyed by the request id. Weather first comes from the saved cache, then from a
 * location fix. A network location triggers a JSON forecast request, with a two-request XML source
 * as fallback. Those network results are posted on the event bus as MsgBean flags 84, 85 and 86,
 * which handlerMeg shows and saves. Shortcut taps all pass through OnClick, and most of them
 * require a non-empty shop id from AppDroid.
 */
package com.ixsanex.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.convenientbanner.ConvenientBanner;
import com.ixsanex.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.ixsanex.frame.ui.view.convenientbanner.listener.OnItemClickListener;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.BannerBean;
import com.ixsanex.logic.home.model.OrderNumberBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.ImageAdapter;
import com.ixsanex.ui.project.AddProjectActivity;
import com.ixsanex.ui.project.CopyProjectActivity;
import com.ixsanex.ui.staff.InviteStaffActivity;
import com.ixsanex.ui.user.AddEditShopActivity;
import com.ixsanex.util.Constants;
import com.ixsanex.util.PinyinUtils;
import com.ixsanex.util.SPDBHelper;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 首页
 */
public class HomeFragment2 extends BaseFragment implements OptListener {

    @Bind(R.id.simpleDraweeViewTitle)
    SimpleDraweeView simpleDraweeViewTitle;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.iv_perfect_shop_details)
    ImageView ivPerfectShopDetails;
    @Bind(R.id.iv_add_shop_project)
    ImageView ivAddShopProject;
    @Bind(R.id.iv_invite_shop_staff)
    ImageView ivInviteShopStaff;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.linear_four)
    LinearLayout linearFour;
    @Bind(R.id.five)
    LinearLayout five;
    @Bind(R.id.six)
    LinearLayout six;
    @Bind(R.id.linear_eight)
    LinearLayout linearEight;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear_nine)
    LinearLayout linearNine;
    @Bind(R.id.linear_ten)
    LinearLayout linearTen;
    @Bind(R.id.iv_weather)
    ImageView ivWeather;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_appointment_number)
    TextView tvAppointmentNumber;
    @Bind(R.id.ll_today_appointment)
    LinearLayout llTodayAppointment;
    @Bind(R.id.tv_month_order_number)
    TextView tvMonthOrderNumber;
    @Bind(R.id.ll_order_of_month)
    LinearLayout llOrderOfMonth;

    /**
     * Logged-in user, copied from AppDroid in init; it is also written to the instance state
     * bundle and restored from it in onActivityCreated.
     */
    private UserInfo userInfo;
    /**
     * Created in init with this fragment as callback target; homeLogic replies come back to
     * onSuccess or onFail with msg.what set to the id passed in, R.id.getBanner or
     * R.id.getOrderNumber.
     */
    private HomeLogic homeLogic;
    private UserLogic userLogic;
    //Banner图片集合
    List<BannerBean> infos = new ArrayList<>();
    /**
     * Created in init before readWeather uses it, so readWeather must not run earlier.
     */
    private RequestManager glideRequestManager;
    /**
     * Toggled by linear_back; true means llOne, linearFour and linearEight have been made
     * unclickable.
     */
    public boolean menuIsShow = false;
    /**
     * Banner replies are applied only when this equals down; within this class it is only ever
     * assigned down, at declaration and at the start of loadData.
     */
    private String operatorTexT = "down";//默认往下拉
    /**
     * Holds the weather cache keys written by saveWeather and saveWeather2, and the shopAuth and
     * shopId values read when opening the shop editor.
     */
    private SPDBHelper spdbHelper;
    /**
     * City from the most recent location result, possibly null; getJsonWeather hands it to
     * getSinaWeather when the JSON forecast is too short.
     */
    private String city;
    private Dialog dialogPro;
    private View inflatePro;
    private TextView tvOne;
    private TextView tvTwo;
    private boolean isClick = true;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Continues ll_one after storage permission is granted and opens AddEditShopActivity according
     * to AppDroid's shop auth. For -1 it opens in add mode with from set to HomeFragment. For 1 it
     * passes AppDroid's shop id with flag 3. For 0 or 2 it passes the stored shopId with flag 2 if
     * a shopAuth entry is stored, and otherwise shows a toast. Any other auth value opens nothing,
     * but the analytics event is sent in every case.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {

        if (AppDroid.getInstance().getShopAuth() == -1) {
            Intent addShopIntent = new Intent(getActivity(), AddEditShopActivity.class);
            addShopIntent.putExtra("from", "HomeFragment");
            startActivity(addShopIntent);
        } else {
            //跳转编辑门店
            Intent intent = new Intent(getActivity(), AddEditShopActivity.class);
            if (AppDroid.getInstance().getShopAuth() == 1) {
                intent.putExtra("auth", AppDroid.getInstance().getShopAuth());
                intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                intent.putExtra("flag", 3);
                startActivity(intent);
            } else if (AppDroid.getInstance().getShopAuth() == 0 || AppDroid.getInstance().getShopAuth() == 2) {
                if (spdbHelper.getString("shopAuth", null) != null) {
                    intent.putExtra("auth", AppDroid.getInstance().getShopAuth());
                    intent.putExtra("shopId", spdbHelper.getString("shopId", null));
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                } else {
                    showToast("暂无店铺");
                }
            }
        }

        MobclickAgent.onEvent(getActivity(), "add_store1");
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    /**
     * The client and its options were set up in init before the permission request, so
     * mLocationClient is already non-null when this runs.
     */
    @PermissionSuccess(requestCode = 200)
    public void doSomethingLocation() {
        mLocationClient.start();
    }

    @PermissionFail(requestCode = 200)
    public void doFailSomethingLocation() {
        showToast("请同意相关权限");
    }

    public static HomeFragment2 newInstance() {
        HomeFragment2 fragment = new HomeFragment2();
        return fragment;
    }

    /**
     * Restores userInfo before super runs; init later replaces it whenever AppDroid holds a user.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root of fragment_home2 is not measured against
        // container. bind then fills every @Bind field and throws if any id is missing from the
        // layout.
        View view = inflater.inflate(R.layout.fragment_home2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stops the location client and detaches myListener so no location callbacks reach the
     * fragment after destruction. The null check covers a fragment destroyed before init created
     * the client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myListener);
        }
        ButterKnife.unbind(this);
    }

    /**
     * Together with onPause, this brackets the time the page named HomeFragment is visible for
     * analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    /**
     * Lets onActivityCreated read userInfo back after recreation; putSerializable requires
     * UserInfo to be Serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putSerializable("userInfo", this.userInfo);
        }
    }

    /**
     * Creates helpers in the order later steps need them. glideRequestManager and spdbHelper must
     * exist before readWeather shows the cached weather. The location client and its options must
     * exist before the permission request whose success callback starts it. It then sizes the
     * header and banner and wires banner taps and pull-to-refresh, reading bound views, so it must
     * run after onCreateView.
     */
    @Override
    public void init() {
        userLogic = new UserLogic(this);
        homeLogic = new HomeLogic(this);
        glideRequestManager = Glide.with(this);
        spdbHelper = new SPDBHelper();

        // Shows the last saved weather at once; handlerMeg replaces it when a fresh forecast
        // arrives.
        readWeather();

        mLocationClient = new LocationClient(getActivity().getApplicationContext());// 声明LocationClient类
        mLocationClient.registerLocationListener(myListener);// 注册监听函数
        initLocation();
        PermissionGen.needPermission(this, 200, new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
        });

        // Pads the top of linear by the status bar height so its content starts below the status
        // bar. The unchanged params are set again to trigger a new layout pass.
        int height1 = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) linear.getLayoutParams();
        linear.setPadding(0, height1, 0, 0);
        linear.setLayoutParams(linearParams1);

        // Derives a 16:9 banner height, dividing by 16 in integers before multiplying. For
        // example, a 1080 px width gives 1080/16 = 67, times 9 = 603 px, a little under the exact
        // 607.5.
        int width = ScreenUtil.getInstance().getScreenWidth();
        int height = width / 16 * 9;
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) convenientBanner.getLayoutParams();
        linearParams.height = height;
        convenientBanner.setLayoutParams(linearParams);

        // The avatar is loaded only when a user exists and its header path is non-empty; the path
        // is appended to the picture server prefix.
        if (AppDroid.getInstance().getUserInfo() != null) {
            userInfo = AppDroid.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getHeader())) {
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader());
                simpleDraweeViewTitle.setImageURI(uri);
            }
        }

        // position indexes infos, which onSuccess fills in the same order as the image urls given
        // to the banner, so the tapped page opens its own url in WebActivity.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MobclickAgent.onEvent(getActivity(), "banner1");

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", infos.get(position).getUrl());
                startActivity(intent);
            }
        });

        // Pulling down re-runs loadData; the banner reply in onSuccess or onFail turns the spinner
        // off. The distance and enable callbacks do nothing.
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

    }

    /**
     * The banner request for the index page is always sent. The day and month order counts are
     * requested only when AppDroid has a non-empty shop id.
     */
    @Override
    public void loadData() {
        operatorTexT = "down";
        homeLogic.getBanner(R.id.getBanner, "index", "shop", "", "", "");
        if (AppDroid.getInstance().getShopID() != null && !"".equals(AppDroid.getInstance().getShopID())) {
            homeLogic.getOrderNumber(R.id.getOrderNumber, AppDroid.getInstance().getShopID());
        }
    }

    /**
     * Single handler for the thirteen clickable ids, choosing the action by view id. Shop features
     * that need an approved shop check AppDroid's shop id and only show a toast when it is null or
     * empty. Most taps that navigate send an analytics event first.
     */
    @OnClick({R.id.linear_right, R.id.ll_one, R.id.linear_back, R.id.ll_today_appointment,
            R.id.iv_add_shop_project, R.id.linear_four, R.id.iv_invite_shop_staff, R.id.linear_eight,
            R.id.ll_order_of_month, R.id.six, R.id.five, R.id.linear_nine, R.id.linear_ten})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_of_month:
                switchTo(getActivity(), MonthOrderActivity.class);
                break;
            //门店容量计算
            case R.id.linear_four:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {

                    MobclickAgent.onEvent(getActivity(), "calculate");

                    switchTo(getActivity(), StoreCapacityCalculationActivity.class);
                } else {
                    showToast("暂无审核过的门店,无法进行店容量计算");
                }
                break;
            case R.id.linear_back:
                MobclickAgent.onEvent(getActivity(),"switch");

                // Opening the menu makes llOne, linearFour and linearEight unclickable and
                // unfocusable. Closing it restores them and reloads the host's data, which
                // requires the host activity to be a HomeActivity or the cast throws. Unlike
                // setclickFalse, this leaves the banner clickable. In both cases a MsgBean with
                // flag 3 is posted for other subscribers.
                if (menuIsShow) {
                    menuIsShow = false;
                    llOne.setClickable(true);
                    llOne.setFocusable(true);
                    linearFour.setFocusable(true);
                    linearFour.setClickable(true);
                    linearEight.setFocusable(true);
                    linearEight.setClickable(true);
                    ((HomeActivity) getActivity()).loadData();
                } else {
                    menuIsShow = true;
                    llOne.setClickable(false);
                    llOne.setFocusable(false);
                    linearFour.setFocusable(false);
                    linearFour.setClickable(false);
                    linearEight.setFocusable(false);
                    linearEight.setClickable(false);
                }
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("3");
                getEventBus().post(msgBean);
                break;
            //消息
            case R.id.linear_right:
                MobclickAgent.onEvent(getActivity(), "message");

                switchTo(getActivity(), HomeMessageActivity.class);
                break;
            //完善门店资料
            case R.id.ll_one:
                // On API 23 and later the editor opens only when write storage is granted.
                // Otherwise the read and write permissions are requested with code 100, and
                // doSomething continues after the grant. Below API 23 the same choice is made
                // inline without asking.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] mPermissionList = new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        };
                        PermissionGen.needPermission(this, 100, mPermissionList);
                    } else {

                        if (AppDroid.getInstance().getShopAuth() == -1) {
                            Intent addShopIntent = new Intent(getActivity(), AddEditShopActivity.class);
                            addShopIntent.putExtra("from", "HomeFragment");
                            startActivity(addShopIntent);
                            MobclickAgent.onEvent(getActivity(), "add_store1");
                        } else {
                            //跳转编辑门店
                            Intent intent = new Intent(getActivity(), AddEditShopActivity.class);
                            // auth starts as the int 0 and is overwritten below. In the 0 or 2
                            // branch it becomes the String read from spdbHelper, so the editor may
                            // receive either type under auth.
                            intent.putExtra("auth", 0);
                            if (AppDroid.getInstance().getShopAuth() == 1) {
                                intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                                intent.putExtra("auth", AppDroid.getInstance().getShopAuth());
                                intent.putExtra("flag", 2);
                                startActivity(intent);
                            } else if (AppDroid.getInstance().getShopAuth() == 0 || AppDroid.getInstance().getShopAuth() == 2) {
                                if (spdbHelper.getString("shopAuth", null) != null) {

                                    intent.putExtra("auth", spdbHelper.getString("shopAuth", null));
                                    String shopId = spdbHelper.getString("shopId", null);

                                    // A stored shopId selects edit mode with flag 2; without one
                                    // the editor opens in add mode with flag 1.
                                    if (shopId != null) {
                                        intent.putExtra("shopId", shopId);
                                        intent.putExtra("flag", 2);  //编辑
                                    } else {   //添加
                                        intent.putExtra("flag", 1);
                                    }
                                    startActivity(intent);
                                } else {
                                    showToast("暂无店铺");
                                }
                            }

                        }
                    }
                } else {

                    if (AppDroid.getInstance().getShopAuth() == -1) {
                        Intent addShopIntent = new Intent(getActivity(), AddEditShopActivity.class);
                        addShopIntent.putExtra("from", "HomeFragment");
                        startActivity(addShopIntent);
                        MobclickAgent.onEvent(getActivity(), "add_store1");
                    } else {
                        //跳转编辑门店
                        Intent intent = new Intent(getActivity(), AddEditShopActivity.class);
                        if (AppDroid.getInstance().getShopAuth() == 1) {
                            intent.putExtra("auth", AppDroid.getInstance().getShopAuth());
                            intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                            intent.putExtra("flag", 2);
                            startActivity(intent);
                        } else if (AppDroid.getInstance().getShopAuth() == 0 || AppDroid.getInstance().getShopAuth() == 2) {

                            // Below API 23 the gate is the stored shopId rather than shopAuth, and
                            // auth is sent as the String form of AppDroid's value.
                            if (spdbHelper.getString("shopId", null) != null) {
                                intent.putExtra("auth", String.valueOf(AppDroid.getInstance().getShopAuth()));
                                String shopId = spdbHelper.getString("shopId", null);


                                if (shopId != null) {  //编辑
                                    intent.putExtra("shopId", shopId);
                                    intent.putExtra("flag", 2);
                                } else {     //添加
                                    intent.putExtra("flag", 1);
                                }
                                startActivity(intent);

                            } else {
                                showToast("暂无店铺");
                            }

                        }
                    }

                }


                break;
            //完善销售计划
            case R.id.linear_eight:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店");
                } else {

                    MobclickAgent.onEvent(getActivity(), "employees_log");

                    switchTo(getActivity(), PlanDetailsActivity.class);
                }
                break;
            //添加项目
            case R.id.iv_add_shop_project:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法添加项目!");
                } else {
                    MobclickAgent.onEvent(getActivity(), "add_project1");
                    switchTo(getActivity(), AddProjectActivity.class);
                }

                break;
            //邀请员工
            case R.id.iv_invite_shop_staff:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法邀请员工。");
                } else {
                    MobclickAgent.onEvent(getActivity(), "invite_employees1");
                    Intent intent = new Intent(getActivity(), InviteStaffActivity.class);
                    intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                    intent.putExtra("from", "HomeFragment");
                    startActivity(intent);
                }

                break;
            //门店诊断
            case R.id.five:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {

                    MobclickAgent.onEvent(getActivity(), "store_diagnosis");
                    switchTo(getActivity(), ShopDiagnosisActivity.class);
                } else {
                    showToast("暂无审核过的门店，无法进行店铺诊断");
                }
                break;
            //营销活动
            case R.id.six:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法进行营销活动");
                } else {
                    Intent intent = new Intent(getActivity(), MarketingActivitiesActivity.class);
                    intent.putExtra("from", "HomeFragment");
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "marketing_activities1");
                }


                break;
            //店数据
            case R.id.linear_nine:

                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法查看店数据");
                } else {

                    MobclickAgent.onEvent(getActivity(), "store_data");

                    switchTo(getActivity(), ShopShuJuActivity.class);
                }

                break;
            //员工数据
            case R.id.linear_ten:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法查看员工数据");
                } else {
                    MobclickAgent.onEvent(getActivity(), "employees_data");
                    switchTo(getActivity(), EmployeeDataActivity.class);
                }

                break;

            case R.id.ll_today_appointment:
                switchTo(getActivity(), TodayAppointmentActivity.class);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
        }
    }

    /**
     * Acts on four event flags and passes every event to the base class first. 84 and 85 carry
     * maps parsed from the XML source for today and tomorrow, and 86 carries the JSON forecast
     * list; each of these three branches fills the views and saves the shown text for readWeather.
     * 89 carries order counts.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlag();
        // getFlag must not be null, since equals is called on it.
        if (tag.equals("84")) {//新浪当日天气
            Map<String, String> weather = (Map<String, String>) msgBean.getObject();
            // DayOrNight returns true at night, which selects figure2 and status2 with the NIGHT
            // suffix; daytime uses figure1 and status1 with DAY. The range is always printed as
            // temperature2~temperature1.
            if (DayOrNight()) {
                glideRequestManager.load(Constants.SINA_WEATHER_PICTURE + weather.get("figure2") + Constants.NIGHT).centerCrop().dontAnimate().thumbnail(0.5f)
                        .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                tvToday.setText(weather.get("status2") + " " + weather.get("temperature2") + "~" + weather.get("temperature1"));
                tvDate.setText(weather.get("savedate_life") + " " + getWeek());
                saveWeather(Constants.SINA_WEATHER_PICTURE + weather.get("figure2") + Constants.NIGHT, tvToday.getText().toString(), tvDate.getText().toString());
            } else {
                glideRequestManager.load(Constants.SINA_WEATHER_PICTURE + weather.get("figure1") + Constants.DAY).centerCrop().dontAnimate().thumbnail(0.5f)
                        .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                tvToday.setText(weather.get("status1") + " " + weather.get("temperature2") + "~" + weather.get("temperature1"));
                tvDate.setText(weather.get("savedate_life") + " " + getWeek());
                saveWeather(Constants.SINA_WEATHER_PICTURE + weather.get("figure1") + Constants.DAY, tvToday.getText().toString(), tvDate.getText().toString());
            }
        } else if (tag.equals("85")) {//新浪明日天气
            Map<String, String> weather = (Map<String, String>) msgBean.getObject();
            // Tomorrow's line always uses status1, with the same temperature2~temperature1 order.
            tvTomorrow.setText("明日 " + weather.get("status1") + " " + weather.get("temperature2") + "~" + weather.get("temperature1"));
            saveWeather2(tvTomorrow.getText().toString());
        } else if (tag.equals("86")) {//中国天气
            // getJsonWeather posts this only when the list has at least two entries, so indexes 0
            // and 1 exist.
            List<JSONObject> jsonList = (List<JSONObject>) msgBean.getObject();
            JSONObject todayWeather = jsonList.get(0);
            JSONObject tomorrowWeather = jsonList.get(1);
            // low and high are split on spaces and the second token is kept, so a value of the
            // form L 5 gives 5. A value without a space makes index 1 throw.
            tvToday.setText(todayWeather.getString("type") + " " + todayWeather.getString("low").split(" ")[1] + "~" + todayWeather.getString("high").split(" ")[1]);
            tvTomorrow.setText("明日 " + tomorrowWeather.getString("type") + " " + tomorrowWeather.getString("low").split(" ")[1] + "~" + tomorrowWeather.getString("high").split(" ")[1]);
            // The 日 in the date field becomes a space and the current year-month plus a dash is
            // prepended, so 12日X is shown as yyyy-MM-12 X.
            tvDate.setText(getYearMonth() + "-" + todayWeather.getString("date").replace("日", " "));
            if (DayOrNight()) {
                // The icon name is the pinyin of the weather type text, placed between the same
                // picture prefix and suffix that the XML branch uses.
                glideRequestManager.load(Constants.SINA_WEATHER_PICTURE + PinyinUtils.getPingYin(todayWeather.getString("type")) + Constants.NIGHT).centerCrop().dontAnimate().thumbnail(0.5f)
                        .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                saveWeather(Constants.SINA_WEATHER_PICTURE + PinyinUtils.getPingYin(todayWeather.getString("type")) + Constants.NIGHT, tvToday.getText().toString(), tvDate.getText().toString());
            } else {
                glideRequestManager.load(Constants.SINA_WEATHER_PICTURE + PinyinUtils.getPingYin(todayWeather.getString("type")) + Constants.DAY).centerCrop().dontAnimate().thumbnail(0.5f)
                        .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
                saveWeather(Constants.SINA_WEATHER_PICTURE + PinyinUtils.getPingYin(todayWeather.getString("type")) + Constants.DAY, tvToday.getText().toString(), tvDate.getText().toString());
            }
            saveWeather2(tvTomorrow.getText().toString());
        } else if (tag.equals("89")) {
            // Same update as the getOrderNumber case in onSuccess, for counts that arrive as an
            // event.
            OrderNumberBean orderNumberBean = (OrderNumberBean) msgBean.getObject();
            tvAppointmentNumber.setText(orderNumberBean.getDayNum());
            tvMonthOrderNumber.setText(orderNumberBean.getMonthNum());
        }

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //获取Banner
            case R.id.getBanner:
                // Stops the spinner. If a list came back, it replaces infos and builds the image
                // urls in the same order, so banner tap positions match. A null list leaves the
                // current pages in place.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    List<BannerBean> newInfos = (List<BannerBean>) infoResult.getExtraObj();
                    if (newInfos != null) {
                        if (infos != null && infos.size() > 0) {
                            infos.clear();
                        }
                        infos = newInfos;
                        List<String> networkImages = new ArrayList<>();
                        for (int i = 0; i < infos.size(); i++) {
                            networkImages.add(Constants.IP_PORT_DEFAULT_PICTURE + infos.get(i).getFilePath());
                        }
                        // Installs a fresh ImageAdapter per page, uses the two drawables as the
                        // normal and focused indicator dots, and starts automatic paging every
                        // 2000 ms.
                        convenientBanner.setPages(
                                new CBViewHolderCreator<ImageAdapter>() {
                                    @Override
                                    public ImageAdapter createHolder() {
                                        return new ImageAdapter();
                                    }
                                }, networkImages)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                //设置自动切换（同时设置了切换时间间隔）
                                .startTurning(2000);
                    }
                }
                break;
            case R.id.getOrderNumber:
                // There is no check for a missing payload, so a null extra object throws here.
                OrderNumberBean orderNumberBean = (OrderNumberBean) infoResult.getExtraObj();
                tvAppointmentNumber.setText(orderNumberBean.getDayNum());
                tvMonthOrderNumber.setText(orderNumberBean.getMonthNum());
                break;
        }
    }

    /**
     * A failed banner request stops the spinner, shows an empty banner and toasts the server's
     * description; infos is left unchanged. A failed order-count request has no case and is
     * ignored.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //获取Banner
            case R.id.getBanner:
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    List<String> networkImages = new ArrayList<>();
                    convenientBanner.setPages(
                            new CBViewHolderCreator<ImageAdapter>() {
                                @Override
                                public ImageAdapter createHolder() {
                                    return new ImageAdapter();
                                }
                            }, networkImages)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                            //设置自动切换（同时设置了切换时间间隔）
                            .startTurning(2000);
                    showToast(infoResult.getDesc());
                }
                break;
        }
    }

    public void setTitleName(String name) {
        tvTitle.setText(name);
    }

    /**
     * Builds the project-choice dialog on the first call and returns the same instance afterwards.
     * The first option opens CopyProjectActivity and the second opens AddProjectActivity, each
     * dismissing the dialog first. The window is anchored to the bottom and stretched to the
     * screen width.
     */
    public Dialog getProDialog() {
        if (dialogPro == null) {
            dialogPro = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            inflatePro = LayoutInflater.from(getActivity()).inflate(R.layout.activity_project_select_dialog, null);
            tvOne = (TextView) inflatePro.findViewById(R.id.tv_one);
            tvTwo = (TextView) inflatePro.findViewById(R.id.tv_two);
            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogPro.dismiss();
                    MobclickAgent.onEvent(getActivity(), "select_existing1");
                    switchTo(getActivity(), CopyProjectActivity.class);
                }
            });
            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogPro.dismiss();
                    MobclickAgent.onEvent(getActivity(), "select_new1");
                    switchTo(getActivity(), AddProjectActivity.class);
                }
            });
            dialogPro.setContentView(inflatePro);
            Window dialogWindow = dialogPro.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }
        return dialogPro;
    }

    /**
     * 设置头像
     */
    public void setHeadPhoto() {
        // Requires AppDroid to hold a user. Unlike init, this method does not skip an empty header
        // path.
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + AppDroid.getInstance().getUserInfo().getHeader());
        simpleDraweeViewTitle.setImageURI(uri);
    }

    /**
     * Re-enables the three shop entries and the banner, and setclickFalse does the exact opposite.
     * Unlike the linear_back toggle, both touch the banner and leave menuIsShow unchanged.
     */
    public void setclickTrue() {
        llOne.setClickable(true);
        llOne.setFocusable(true);
        linearFour.setClickable(true);
        linearFour.setFocusable(true);
        linearEight.setClickable(true);
        linearEight.setFocusable(true);
        convenientBanner.setClickable(true);
        convenientBanner.setFocusable(true);
    }

    public void setclickFalse() {
        llOne.setClickable(false);
        llOne.setFocusable(false);
        linearFour.setClickable(false);
        linearFour.setFocusable(false);
        linearEight.setClickable(false);
        linearEight.setFocusable(false);
        convenientBanner.setClickable(false);
        convenientBanner.setFocusable(false);
    }

    /**
     * From here until the next onCreateView binds a new view, every bound field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Created in init and started after location permission is granted; it is stopped when a
     * result with a city arrives, or in onDestroy.
     */
    public LocationClient mLocationClient = null;

    /**
     * Records the city from every result, even a null one. Only a network result with a city
     * starts the weather fetch, while GPS and offline results with a city just stop the client.
     * Until a result carries a city, the client keeps reporting at the 3000 ms span set in
     * initLocation.
     */
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            city = location.getCity();
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                if (location.getCity() != null) {
                    Log.i("sadfdfd", "GPS定位结果: " + location.getCity());
                    mLocationClient.stop();
                }
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                if (location.getCity() != null) {
                    Log.i("sadfdfd", "网络定位结果: " + location.getCity());
                    // The raw city name is appended to the JSON forecast url; getJsonWeather later
                    // falls back to the XML source using the saved city.
                    getJsonWeather(Constants.CHINA_WEATHER + location.getCity(), "86");
                    mLocationClient.stop();
                }
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                if (location.getCity() != null) {
                    Log.i("sadfdfd", "离线定位结果: " + location.getCity());
                    mLocationClient.stop();
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    /**
     * Must be applied before start. It asks for address data, which getCity needs, turns GPS on,
     * and repeats fixes every 3000 ms until stop is called.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(3000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    /**
     * Returns true for night, meaning hours 0 to 5 and 18 to 23, under either clock setting. A
     * null or 24 setting uses getCurrentTime. A 12-hour setting passes Calendar's AM_PM, 0 for AM
     * and 1 for PM, to getCuttentTime2. At 20:00 AM_PM is 1 and the hour is 20, so both paths
     * return true.
     */
    private Boolean DayOrNight() {
        String timeFormat = Settings.System.getString(getActivity().getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat == null || "24".equals(timeFormat)) {
            if (getCurrentTime()) {
                return true;
            } else {
                return false;
            }
        } else {
            Calendar c = Calendar.getInstance();
            int status = c.get(Calendar.AM_PM);
            if (getCuttentTime2(status)) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Reads the hour as a two-digit 24-hour string; for example 07 parses to 7, which falls in
     * neither range, so it returns false.
     */
    private boolean getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(new Date());
        int hourOfDay = Integer.parseInt(hour);

        if ((hourOfDay >= 0 && hourOfDay < 6) || (hourOfDay >= 18 && hourOfDay < 24)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * type 0 means AM, where only hours 0 to 5 count as night; any other type checks 18 to 23.
     */
    private boolean getCuttentTime2(int type) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(new Date());
        boolean tag = false;
        int hourOfDay = Integer.parseInt(hour);
        if (type == 0) {
            tag = hourOfDay >= 0 && hourOfDay < 6;
        } else {
            // hourOfDay is in 24-hour form, so the evening lies in 18..23
            tag = hourOfDay >= 18 && hourOfDay < 24;
        }
        return tag;
    }

    /**
     * 解析xml成Map
     */
    private Map<String, String> xmlToMap(String xml) {
        // Maps the name of each child of the first Weather element under the root to its trimmed
        // text, and a repeated name keeps the last value. A parse error is printed and yields an
        // empty map. A missing Weather element throws a NullPointerException that escapes this
        // catch and reaches the caller's catch.
        Map<String, String> map = new HashMap<>();
        try {
            SAXReader reader = new SAXReader();
            // external entities are never loaded
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Document document = reader.read(new StringReader(xml));
            Element root = document.getRootElement();
            Element weather = root.element("Weather");
            for (Iterator<Element> i = weather.elementIterator(); i.hasNext(); ) {
                Element element = (Element) i.next();
                map.put(element.getName(), element.getTextTrim());
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 通过新浪网获得xml数据
     */
    private void getXmlWeather(String path, final String flag) {
        // Runs the request on OkHttp's background thread. A non-empty map is posted with the given
        // flag; any failure or empty map is only printed or dropped, so the views keep their
        // cached weather.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(path).tag(flag).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Map<String, String> weatherMap = xmlToMap(response.body().string());
                    if (!weatherMap.isEmpty()) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(flag);
                        msgBean.setObject(weatherMap);
                        getEventBus().post(msgBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 通过中国天气网获得json
     */
    private void getJsonWeather(String path, final String flag) {
        // Reads data.forecast from the reply and posts the list with flag 86 when it has at least
        // two entries, matching handlerMeg's use of indexes 0 and 1. A shorter list falls back to
        // getSinaWeather with the last located city. A body that is not JSON, or lacks data or
        // forecast, throws inside the try and is only printed, with no fallback.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(path).tag(flag).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonString = JSON.parseObject(response.body().string()).getString("data");
                    List<JSONObject> jsonList = (List<JSONObject>) JSON.parseObject(jsonString).get("forecast");
                    if (jsonList.size() >= 2) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(flag);
                        msgBean.setObject(jsonList);
                        getEventBus().post(msgBean);
                    } else {
                        getSinaWeather(city);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取星期
     */
    private String getWeek() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to its weekday
        // name.
        Calendar cal = Calendar.getInstance();
        int week_index = cal.get(Calendar.DAY_OF_WEEK);
        String week = "";
        switch (week_index) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * 获取当前日期
     */
    private String getYearMonth() {
        // Year and month only; handlerMeg appends the day taken from the forecast.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat2.format(new Date());
    }

    private String getYearMonthDay() {
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat2.format(new Date());
    }


    /**
     * 保存天气
     */
    private void saveWeather(String weatherPicture, String weatherTemperatureToday, String weatherDate) {
        // These keys, plus the one written by saveWeather2, are exactly what readWeather reads
        // back on the next init.
        spdbHelper.putString("weatherPicture", weatherPicture);
        spdbHelper.putString("weatherTemperatureToday", weatherTemperatureToday);
        spdbHelper.putString("weatherDate", weatherDate);
    }

    /**
     * 保存天气
     */
    private void saveWeather2(String weatherTemperatureTomorrow) {
        spdbHelper.putString("weatherTemperatureTomorrow", weatherTemperatureTomorrow);
    }

    /**
     * 读取天气
     */
    private void readWeather() {
        // Each key defaults to an empty string when nothing has been saved yet.
        glideRequestManager.load(spdbHelper.getString("weatherPicture", "")).centerCrop().dontAnimate().thumbnail(0.5f)
                .placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivWeather);
        tvToday.setText(spdbHelper.getString("weatherTemperatureToday", ""));
        tvTomorrow.setText(spdbHelper.getString("weatherTemperatureTomorrow", ""));
        tvDate.setText(spdbHelper.getString("weatherDate", ""));
    }

    /**
     * 获取新浪天气
     */
    private void getSinaWeather(String cityString) {
        // Keeps the part of the city name before 市, so X市 becomes X, and URL-encodes it as GB2312.
        // It then requests index 0 with flag 84, which handlerMeg shows as today, and index 1 with
        // flag 85, shown as tomorrow. A null city throws inside the try and is only printed.
        try {
            String city[] = cityString.split("市");
            getXmlWeather(Constants.SINA_WEATHER + URLEncoder.encode(city[0], "gb2312") + Constants.SINA_WEATHER_TAIL + 0, "84");
            getXmlWeather(Constants.SINA_WEATHER + URLEncoder.encode(city[0], "gb2312") + Constants.SINA_WEATHER_TAIL + 1, "85");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
