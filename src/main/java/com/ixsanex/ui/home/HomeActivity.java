/*
 * Runs the main screen: a five-tab bar swapping fragments inside content_container, and a left
 * drawer listing the user's shops. A getShopList reply in onSuccess, or a drawer tap in
 * onOptClick, picks the current shop and writes it to the AppDroid singleton and preferences. It
 * then refreshes the created fragments by direct calls and by event-bus flags handled in
 * handlerMeg. dispatchTouchEvent and onTouch track drags that move the drawer's left margin, and
 * showMenuAsyncTask animates the snap open or shut. A checkVersion reply can open an update
 * dialog; the downloaded APK goes to the installer only if its package and signatures match this
 * app.
 */
package com.ixsanex.ui.home;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import android.os.AsyncTask;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.OrderNumberBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.logic.user.model.UpdateVersionBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.CustomerFragmentTwo;
import com.ixsanex.ui.commen.NetBroadCastReciver;
import com.ixsanex.ui.home.adapter.ShopAdapterNew;
import com.ixsanex.ui.project.ProjectFragment;
import com.ixsanex.ui.staff.StaffFragment;
import com.ixsanex.ui.user.MeFragment;
import com.ixsanex.ui.user.SetActivity;
import com.ixsanex.util.Constants;
import com.ixsanex.util.NetworkUtils;
import com.ixsanex.util.SPDBHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OptListener delivers drawer row taps to onOptClick. View.OnTouchListener is the drag listener
 * that initLayoutParams sets on R.id.layout.
 */
public class HomeActivity extends BaseActivity implements OptListener, View.OnTouchListener {

    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_shop_num)
    TextView tvShopNum;
    @Bind(R.id.ll_top_head)
    LinearLayout llTopHead;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.menu)
    LinearLayout menu;
    @Bind(R.id.content_container)
    LinearLayout contentContainer;
    @Bind(R.id.tv_buttom)
    TextView tvButtom;

    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.rl_one)
    RelativeLayout rlOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.rl_two)
    RelativeLayout rlTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.rl_three)
    RelativeLayout rlThree;
    @Bind(R.id.iv_four)
    ImageView ivFour;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.rl_four)
    RelativeLayout rlFour;
    @Bind(R.id.iv_five)
    ImageView ivFive;
    @Bind(R.id.tv_five)
    TextView tvFive;
    @Bind(R.id.rl_five)
    RelativeLayout rlFive;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * onSuccess replaces this reference with the reply's list and hands it to shopAdapter.
     * onOptClick looks up rows here by the index it receives.
     */
    private List<ShopBean> shopBeanList = new ArrayList<>();
    private ShopAdapterNew shopAdapter;
    private UserLogic userLogic;
    private UserInfo userInfo;
    private String timestamp = "";
    private String operatorTexT = "down";
    /**
     * True only while a shop with auth 1 is selected. OnClick refuses to open the project, staff
     * and customer tabs while it is false.
     */
    private boolean isexistence = false;
    /**
     * Read from the launching intent's "flag" extra; only the value 100 changes init's behaviour,
     * by logging in again.
     */
    private int flag = 0;
    private FragmentTransaction transaction;
    /**
     * Id of the selected shop. It starts as the value saved under the user's id-plus-phone key,
     * and onSuccess matches it against the auth-1 shops of each new list.
     */
    private String shopId = "";
    /**
     * Row of the selected shop in shopBeanList, or -1 when none is selected. It is passed to
     * shopAdapter.setIndex to mark that row.
     */
    private int indexShop = -1;
    private HomeFragment3 homeFragment;
    /**
     * Static, so it is shared by all instances: true from onResume until onPause.
     */
    public static boolean isForeground = false;

    private ProjectFragment projectFragment;
    private StaffFragment staffFragment;
    private CustomerFragmentTwo buyerFragment;
    private MeFragment meFragment;

    private NetBroadCastReciver myReceiver;
    private HomeLogic homeLogic;

    private SPDBHelper sPDBHelper;

    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    private NotificationManager notificationManager;
    /**
     * Built once by updateDialog and reused by later version replies.
     */
    Dialog dialogUpdate;
    /**
     * Server version name from the last checkVersion reply. downLoad builds the APK file name and
     * the download title from it.
     */
    private String VersionName;
    private DownloadManager downloadManager;
    private DownloadManager.Query query;
    /**
     * Absolute path downLoad records for the queued APK. install checks and opens this path.
     */
    String filePath;
    long downloadedBytes;
    long totalBytes;
    long status;
    private ButtonBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring userInfo before super.onCreate means it is already set while the base class's
        // onCreate runs. init falls back to the application's user only when it is still null.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.get("userInfo");
        }
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        // Registered here and removed in onPause, so a download that finishes while the screen is
        // paused launches no installer from this receiver.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
        unregisterReceiver(downloadCompleteReceiver);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the "shopAuth" preference that onSuccess writes while scanning unapproved shops.
        sPDBHelper.putString("shopAuth", null);
        ButterKnife.unbind(this);
        // Removes the connectivity receiver only if registerReceiver created one.
        unregisterReceiver();
        MobclickAgent.onKillProcess(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to InfoResult for every reply. msg.what is the request id given to the
        // logic call, and it picks the branch.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopList:
                // Ends the pull-to-refresh spinner started through loadData. onFail does the same,
                // so a failed reload also stops it.
                refresh.setRefreshing(false);
                // A non-empty previous list is cleared, and the global shop id and auth are reset,
                // before the new list is judged. When the previous list was empty, they keep their
                // old values.
                if (shopBeanList != null && shopBeanList.size() > 0) {
                    shopBeanList.clear();
                    AppDroid.getInstance().setShopID("");
                    AppDroid.getInstance().setShopAuth(-1);
                }
                // The reply's list replaces the field; a null or empty list goes to the else
                // branch below.
                shopBeanList = (ArrayList<ShopBean>) infoResult.getExtraObj();
                if (shopBeanList != null && shopBeanList.size() > 0) {
                    AppDroid.getInstance().setShopCount(shopBeanList.size());
                    tvShopNum.setText("店铺数量:" + shopBeanList.size());
                    isexistence = false;
                    shopAdapter.setDataSource(shopBeanList);
                    shopAdapter.notifyDataSetChanged();
                    boolean isShop = false;
                    // First pass keeps the saved shop if it is still in the list with auth 1.
                    // Example: saved shopId "C" and list [A auth 0, B auth 1, C auth 1] selects C
                    // at index 2 and breaks.
                    for (int i = 0; i < shopBeanList.size(); i++) {
                        int auth = shopBeanList.get(i).getAuth();
                        String shopIdTemp = shopBeanList.get(i).getId();
                        if (auth == 1 && shopIdTemp.equals(shopId)) {
                            isShop = true;
                            AppDroid.getInstance().setShopName(shopBeanList.get(i).getShortName());
                            indexShop = i;
                            showToast("当前店铺:" + shopBeanList.get(i).getShopName());
                            AppDroid.getInstance().setShopID(shopBeanList.get(i).getId());
                            AppDroid.getInstance().setShopName(shopBeanList.get(i).getShortName());
                            AppDroid.getInstance().setShopAuth(shopBeanList.get(i).getAuth());
                            AppDroid.getInstance().setShopHeader(shopBeanList.get(i).getHeader());
                            if (homeFragment != null) {
                                homeFragment.setTitleName(shopBeanList.get(i).getShopName());
                                homeFragment.setTitleHead(shopBeanList.get(i).getHeader());
                            }
                            isexistence = true;
                            shopAdapter.setIndex(indexShop);
                            shopAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // Second pass runs when the saved shop is gone or not approved, and selects
                    // the first auth-1 row. Example: saved "X" with [A auth 0, B auth 1] first
                    // writes A's name, auth and header globally and stores A's id and auth in
                    // preferences, then selects B at index 1, overwriting the global values. With
                    // no auth-1 row, indexShop stays -1 and isexistence stays false.
                    if (!isShop) {
                        indexShop = -1;
                        shopAdapter.setIndex(indexShop);
                        shopAdapter.notifyDataSetChanged();
                        for (int i = 0; i < shopBeanList.size(); i++) {
                            int auth = shopBeanList.get(i).getAuth();
                            if (auth == 1) {
                                shopId = shopBeanList.get(i).getId();
                                AppDroid.getInstance().setShopName(shopBeanList.get(i).getShopName());
                                indexShop = i;
                                showToast("当前店铺:" + shopBeanList.get(i).getShopName());
                                AppDroid.getInstance().setShopID(shopBeanList.get(i).getId());
                                AppDroid.getInstance().setShopAuth(shopBeanList.get(i).getAuth());
                                AppDroid.getInstance().setShopHeader(shopBeanList.get(i).getHeader());
                                AppDroid.getInstance().setShopName(shopBeanList.get(i).getShortName());
                                if (homeFragment != null) {
                                    homeFragment.setTitleName(shopBeanList.get(i).getShopName());
                                    homeFragment.setTitleHead(shopBeanList.get(i).getHeader());
                                }
                                isexistence = true;
                                shopAdapter.setIndex(indexShop);
                                shopAdapter.notifyDataSetChanged();
                                break;
                            } else if (auth == 0 || auth == 2) {
                                AppDroid.getInstance().setShopName(shopBeanList.get(i).getShopName());
                                sPDBHelper.putString("shopId", shopBeanList.get(i).getId());
                                AppDroid.getInstance().setShopAuth(shopBeanList.get(i).getAuth());
                                sPDBHelper.putString("shopAuth", shopBeanList.get(i).getAuth() + "");
                                AppDroid.getInstance().setShopHeader(shopBeanList.get(i).getHeader());
                            }
                        }
                    }
                } else {
                    // Empty or missing list: no shop can be selected, so the gated tabs stay
                    // closed and the title shows the no-shop text.
                    isexistence = false;
                    if (homeFragment != null) {
                        homeFragment.setTitleName("暂无选择店铺");
                    }
                    tvShopNum.setText("店铺数量:0");
                    shopAdapter.notifyDataSetChanged();
                }

                if (meFragment != null) {
                    meFragment.loadData();
                }

                //获取首页通知数量
                homeLogic.getOrderNumber(R.id.getOrderNumber, AppDroid.getInstance().getShopID());
                // Runs for empty lists too, so each fragment already created reloads against
                // whatever shop id is now global.
                if (projectFragment != null) {
                    projectFragment.refreshData();
                }
                if (staffFragment != null) {
                    staffFragment.refreshData();
                }
                if (buyerFragment != null) {
                    buyerFragment.reloadData();
                }
                if (meFragment != null) {
                    meFragment.setShopName();
                }


                break;
            case R.id.getBusinessInfo:
                // Copies the new header path into the cached user and reloads the drawer avatar;
                // an empty path leaves the previous image in place.
                UserInfo bean = (UserInfo) infoResult.getExtraObj();

                if (bean != null) {
                    String path = bean.getHeader();
                    AppDroid.getInstance().getUserInfo().setHeader(bean.getHeader());
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);

                    }
                    if (meFragment != null) {
                        meFragment.loadData();
                    }
                }
                break;
            case R.id.getOrderNumber:
                OrderNumberBean orderNumberBean = (OrderNumberBean) infoResult.getExtraObj();
                // The counts are sent to event-bus listeners under flag "89" rather than to a
                // fragment directly.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("89");
                msgBean.setObject(orderNumberBean);
                getEventBus().post(msgBean);
                break;
            case R.id.checkVersion:
                UpdateVersionBean updateVersion = (UpdateVersionBean) infoResult.getExtraObj();
                if (updateVersion != null) {
                    // Names are compared for inequality, not order, so any server name that
                    // differs from the installed one, older or newer, opens the dialog.
                    if (!getVersionName().equals(updateVersion.getVersionName())) {
                        updateDialog(updateVersion.getIsForceUpdate(), updateVersion.getVersionName(), updateVersion.getDownurl(), updateVersion.getUpdateLog(), updateVersion.getSize(), updateVersion.getCreateTime());
                    }
                    // Assigned after updateDialog returns. downLoad reads it only when the confirm
                    // button is tapped, later, on the main thread, so the name is set by then.
                    VersionName = updateVersion.getVersionName();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Only a failed shop-list request needs handling: it ends the refresh spinner.
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopList:
                refresh.setRefreshing(false);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.black));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so share flows it started from this screen can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void init() {
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this);
        flag = super.getIntent().getIntExtra("flag", 0);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // A quarter of the screen stays visible beside the open drawer. On a 1080-pixel screen,
        // menuPadding becomes 270 and initLayoutParams makes the drawer 810 pixels wide. The
        // static field is overwritten here before initLayoutParams reads it.
        menuPadding = (int) (width * 0.25);
        initLayoutParams();
        if (userInfo == null) {
            userInfo = AppDroid.getInstance().getUserInfo();
        }
        sPDBHelper = new SPDBHelper();
        if (userInfo != null) {
            MobclickAgent.onProfileSignIn(userInfo.getId() + "");
            // The preference key is the user's id followed by the phone, the same concatenation
            // onOptClick writes the chosen shop under.
            String value = String.valueOf(userInfo.getId() + userInfo.getPhone());
            shopId = sPDBHelper.getString(value, "");
            if (!TextUtils.isEmpty(userInfo.getHeader())) {
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader());
                simpleDraweeView.setImageURI(uri);
            }
            tvPhone.setText(userInfo.getPhone());
        }
        this.userLogic = new UserLogic(this);
        homeLogic = new HomeLogic(this);
        // Creates and shows the home fragment at once, so homeFragment is non-null before any
        // drawer gesture calls setclickTrue or setclickFalse on it.
        initFragments(1);
        // The adapter starts on the same list object; onSuccess later hands it the replacement
        // list.
        shopAdapter = new ShopAdapterNew(this, shopBeanList, R.layout.activity_shop_item_drawer, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(shopAdapter);
        //是否设置上拉加载
        refresh.setLoadMore(false);
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull sends a new getShopList request, and its reply stops the spinner.
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        // The connectivity receiver is considered only when there is no network at startup;
        // registerReceiver also requires an empty shop id.
        if (!NetworkUtils.getInstance().isNetworkConnected()) {
            registerReceiver();
        }
        // For flag 100, logs in again with the account and password read from preferences. It
        // sends getMD5 of the password and the JPush registration id, and the reply is tagged
        // R.id.userlogin.
        if (flag == 100) {
            String account = sPDBHelper.getString("account", "");
            String password = sPDBHelper.getString("password", "");
            UserLogic userLogic = new UserLogic(this);
            userLogic.userlogin(R.id.userlogin, account, getMD5(password), JPushInterface.getRegistrationID(this));
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores userInfo as a Serializable under "userInfo", the key onCreate and
        // onRestoreInstanceState read back.
        outState.putSerializable("userInfo", userInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            UserInfo userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            // A missing entry keeps the current userInfo rather than clearing it.
            if (userInfo != null) {
                this.userInfo = userInfo;
            }

        }
    }

    @Override
    public void loadData() {
        // Sends the shop-list request with this tag; the reply comes back in onSuccess or onFail.
        // userInfo must be non-null here.
        userLogic.getShopList(R.id.getShopList, userInfo.getId() + "", "");
    }

    private void setTab(int index) {
        // Highlights one of five tabs: its text turns yellow and its icon takes the _yes drawable,
        // while the other four turn gray with _no drawables. An index outside 1 to 5 leaves the
        // bar unchanged.
        switch (index) {
            case 1:
                tvOne.setTextColor(getColor(this, R.color.yellow_word));
                tvTwo.setTextColor(getColor(this, R.color.gray_word));
                tvThree.setTextColor(getColor(this, R.color.gray_word));
                tvFour.setTextColor(getColor(this, R.color.gray_word));
                tvFive.setTextColor(getColor(this, R.color.gray_word));
                ivOne.setBackgroundResource(R.drawable.home_new_yes);
                ivTwo.setBackgroundResource(R.drawable.project_new_no);
                ivThree.setBackgroundResource(R.drawable.staff_new_no);
                ivFour.setBackgroundResource(R.drawable.customer_new_no);
                ivFive.setBackgroundResource(R.drawable.me_new_no);
                break;
            case 2:
                tvOne.setTextColor(getColor(this, R.color.gray_word));
                tvTwo.setTextColor(getColor(this, R.color.yellow_word));
                tvThree.setTextColor(getColor(this, R.color.gray_word));
                tvFour.setTextColor(getColor(this, R.color.gray_word));
                tvFive.setTextColor(getColor(this, R.color.gray_word));
                ivOne.setBackgroundResource(R.drawable.home_new_no);
                ivTwo.setBackgroundResource(R.drawable.project_new_yes);
                ivThree.setBackgroundResource(R.drawable.staff_new_no);
                ivFour.setBackgroundResource(R.drawable.customer_new_no);
                ivFive.setBackgroundResource(R.drawable.me_new_no);
                break;
            case 3:
                tvOne.setTextColor(getColor(this, R.color.gray_word));
                tvTwo.setTextColor(getColor(this, R.color.gray_word));
                tvThree.setTextColor(getColor(this, R.color.yellow_word));
                tvFour.setTextColor(getColor(this, R.color.gray_word));
                tvFive.setTextColor(getColor(this, R.color.gray_word));
                ivOne.setBackgroundResource(R.drawable.home_new_no);
                ivTwo.setBackgroundResource(R.drawable.project_new_no);
                ivThree.setBackgroundResource(R.drawable.staff_new_yes);
                ivFour.setBackgroundResource(R.drawable.customer_new_no);
                ivFive.setBackgroundResource(R.drawable.me_new_no);
                break;
            case 4:
                tvOne.setTextColor(getColor(this, R.color.gray_word));
                tvTwo.setTextColor(getColor(this, R.color.gray_word));
                tvThree.setTextColor(getColor(this, R.color.gray_word));
                tvFour.setTextColor(getColor(this, R.color.yellow_word));
                tvFive.setTextColor(getColor(this, R.color.gray_word));
                ivOne.setBackgroundResource(R.drawable.home_new_no);
                ivTwo.setBackgroundResource(R.drawable.project_new_no);
                ivThree.setBackgroundResource(R.drawable.staff_new_no);
                ivFour.setBackgroundResource(R.drawable.customer_new_yes);
                ivFive.setBackgroundResource(R.drawable.me_new_no);
                break;
            case 5:
                tvOne.setTextColor(getColor(this, R.color.gray_word));
                tvTwo.setTextColor(getColor(this, R.color.gray_word));
                tvThree.setTextColor(getColor(this, R.color.gray_word));
                tvFour.setTextColor(getColor(this, R.color.gray_word));
                tvFive.setTextColor(getColor(this, R.color.yellow_word));
                ivOne.setBackgroundResource(R.drawable.home_new_no);
                ivTwo.setBackgroundResource(R.drawable.project_new_no);
                ivThree.setBackgroundResource(R.drawable.staff_new_no);
                ivFour.setBackgroundResource(R.drawable.customer_new_no);
                ivFive.setBackgroundResource(R.drawable.me_new_yes);
                break;
        }
    }

    /**
     * 切换fragment方法
     *
     * @param index
     */
    private void initFragments(int index) {
        // One transaction hides every fragment already created, then adds the chosen one on first
        // use or shows it again. For an index from 1 to 5, only that fragment is visible after
        // commit.
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        setTab(index);
        switch (index) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = HomeFragment3.newInstance();
                    transaction.add(R.id.content_container, homeFragment);
                    transaction.show(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 2:
                if (projectFragment == null) {
                    projectFragment = ProjectFragment.newInstance();
                    transaction.add(R.id.content_container, projectFragment);
                    transaction.show(projectFragment);
                } else {
                    transaction.show(projectFragment);
                }
                break;
            case 3:
                if (staffFragment == null) {
                    staffFragment = StaffFragment.newInstance();
                    transaction.add(R.id.content_container, staffFragment);
                    transaction.show(staffFragment);
                } else {
                    transaction.show(staffFragment);
                }
                break;
            case 4:
                if (buyerFragment == null) {
                    buyerFragment = CustomerFragmentTwo.newInstance();
                    transaction.add(R.id.content_container, buyerFragment);
                    transaction.show(buyerFragment);
                } else {
                    // When the customer fragment already exists, flag "48" goes out on the event
                    // bus before it is shown again; its first showing sends nothing.
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag("48");
                    getEventBus().post(msgBean);
                    transaction.show(buyerFragment);
                }
                break;
            case 5:
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance();
                    transaction.add(R.id.content_container, meFragment);
                    transaction.show(meFragment);
                } else {
                    transaction.show(meFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Fragments never created are skipped, since hide needs an instance.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (projectFragment != null) {
            transaction.hide(projectFragment);
        }
        if (staffFragment != null) {
            transaction.hide(staffFragment);
        }
        if (buyerFragment != null) {
            transaction.hide(buyerFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    @OnClick({R.id.ll_top_head, R.id.tv_buttom, R.id.rl_one, R.id.rl_two, R.id.rl_three,
            R.id.rl_four, R.id.rl_five, R.id.line1, R.id.line2})
    public void OnClick(View view) {
        // Tabs 2 to 4 require an approved shop (isexistence), while tabs 1 and 5 always open.
        // tv_buttom only posts flag "43", and line2 opens SetActivity.
        switch (view.getId()) {
            case R.id.rl_one:
                MobclickAgent.onEvent(this, "home_page");
                initFragments(1);
                break;
            case R.id.rl_two:
                if (isexistence) {
                    MobclickAgent.onEvent(this, "manage_project");
                    initFragments(2);
                } else {
                    showToast("无门店信息,请添加门店");
                }
                break;
            case R.id.tv_buttom:
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("43");
                getEventBus().post(msgBean);
                break;
            case R.id.rl_three:
                if (isexistence) {
                    MobclickAgent.onEvent(this, "mannage_employees");
                    initFragments(3);
                } else {
                    showToast("无门店信息,请添加门店");
                }
                break;
            case R.id.rl_four:
                if (isexistence) {
                    MobclickAgent.onEvent(this, "manage_customer");
                    initFragments(4);
                } else {
                    showToast("无门店信息,请添加门店");
                }
                break;
            case R.id.rl_five:
                MobclickAgent.onEvent(this, "mine");
                initFragments(5);
                break;
            case R.id.line2:
                switchTo(this, SetActivity.class);
                break;
            case R.id.ll_top_head:
                // Tapping the drawer header closes the drawer, opens the fifth tab, and re-enables
                // the two tabs and the home fragment that opening the drawer disabled.
                hideMenu();
                initFragments(5);
                MobclickAgent.onEvent(this, "my_page");
                rlTwo.setClickable(true);
                rlTwo.setFocusable(true);
                rlThree.setClickable(true);
                rlThree.setFocusable(true);
                homeFragment.setclickTrue();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_shop_lay:
                // object is the tapped row index. Auth 0 and 2 only show a toast; auth 1 makes
                // that row the selected shop.
                int index2 = (int) object;
                int authCode2 = shopBeanList.get(index2).getAuth();
                if (authCode2 == 0) {
                    showToast("审核中,无法选择");
                } else if (authCode2 == 1) {
                    MobclickAgent.onEvent(this, "switch_store");
                    shopId = shopBeanList.get(index2).getId();
                    // Saved under the id-plus-phone key so init restores this shop on the next
                    // start.
                    sPDBHelper.putString(String.valueOf(AppDroid.getInstance().getUserInfo().getId()) + AppDroid.getInstance().getUserInfo().getPhone(), shopId);
                    AppDroid.getInstance().setShopName(shopBeanList.get(index2).getShopName());
                    indexShop = index2;
                    shopAdapter.setIndex(index2);
                    shopAdapter.notifyDataSetChanged();
                    showToast("当前店铺:" + shopBeanList.get(index2).getShopName());
                    AppDroid.getInstance().setShopID(shopBeanList.get(index2).getId());
                    AppDroid.getInstance().setShopAuth(shopBeanList.get(index2).getAuth());
                    AppDroid.getInstance().setShopName(shopBeanList.get(index2).getShortName());
                    AppDroid.getInstance().setShopHeader(shopBeanList.get(index2).getHeader());
                    if (homeFragment != null) {
                        homeFragment.setTitleName(shopBeanList.get(index2).getShopName());
                        homeFragment.setTitleHead(shopBeanList.get(index2).getHeader());
                    }
                    if (meFragment != null) {
                        meFragment.setShopName();
                    }
                    // handlerMeg reacts to flag "2" by reloading the customer, project and staff
                    // fragments for the new shop.
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag("2");
                    getEventBus().post(msgBean);
                } else if (authCode2 == 2) {
                    showToast("审核不通过,无法选择");
                }
                break;
        }
    }


    @Override
    public void handlerMeg(MsgBean msgBean) {
        // Dispatches event-bus messages by their string flag after the base class has handled
        // them; flags not listed here do nothing more.
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlag();
        if (tag.equals("31")) {
            if (staffFragment != null) {
                staffFragment.refreshData();
            }
            if (meFragment != null) {
                meFragment.reloadData();
            }
        } else if (tag.equals("54")) {
            userLogic.getBusinessInfo(R.id.getBusinessInfo, userInfo.getId() + "");
        } else if (tag.equals("2")) {
            if (buyerFragment != null) {
                buyerFragment.reloadData();
            }
            if (projectFragment != null) {
                projectFragment.loadData();
            }
            if (staffFragment != null) {
                staffFragment.loadData();
            }
        } else if (tag.equals("3")) {
            // Flag "3" toggles the drawer and flips the clickability of the two middle tabs and
            // the home fragment to match.
            if (menuIsShow) {
                hideMenu();
                rlTwo.setClickable(true);
                rlTwo.setFocusable(true);
                rlThree.setClickable(true);
                rlThree.setFocusable(true);
                homeFragment.setclickTrue();
            } else {
                showMenu();
                rlTwo.setClickable(false);
                rlTwo.setFocusable(false);
                rlThree.setClickable(false);
                rlThree.setFocusable(false);
                homeFragment.setclickFalse();
            }
        } else if (tag.equals("60")) {
            // Flags "60" and "61" both request a fresh shop list.
            userLogic.getShopList(R.id.getShopList, userInfo.getId() + "", "");
        } else if (tag.equals("61")) {
            userLogic.getShopList(R.id.getShopList, userInfo.getId() + "", "");
        } else if (tag.equals("42")) {
            // The object must be an Integer: 1 shows the bottom text, and any other value hides
            // it. This local shadows the flag field.
            int flag = (int) msgBean.getObject();
            if (flag == 1) {
                tvButtom.setVisibility(View.VISIBLE);
            } else {
                tvButtom.setVisibility(View.GONE);
            }
        } else if (tag.equals("63")) {
            // Flag "63" drops the current selection: shopId and indexShop are reset and the list
            // is reloaded, so onSuccess falls through to its second pass and picks the first
            // approved shop. When no global shop id remains, the three shop-bound fragments are
            // cleared first.
            int count = AppDroid.getInstance().getShopCount();
            tvShopNum.setText("店铺数量:" + count);
            shopId = "";
            indexShop = -1;
            if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                if (projectFragment != null) {
                    projectFragment.clearData();
                }
                if (staffFragment != null) {
                    staffFragment.clearData();
                }
                if (buyerFragment != null) {
                    buyerFragment.clearData();
                }
            }
            if (meFragment != null) {
                meFragment.reloadData();
            }
            loadData();
        } else if (tag.equals("64")) {
            if (meFragment != null) {
                meFragment.reloadData();
            }
        } else if ("4".equals(tag)) {
            // Flag "4" reloads the shop list and the home fragment only while no shop is selected.
            if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                homeReloadData();
            }
        } else if ("44".equals(tag)) {
            if (buyerFragment != null) {
                buyerFragment.loadData();
            }
        } else if ("65".equals(tag)) {
            loadData();
        } else if ("6".equals(tag)) {
            // Flag "6" closes this activity through the application's activity tracking.
            AppDroid.getInstance().finishActivity(this);
        }
    }

    @Override
    public void showOtherPlaceLoginDialog() {
        super.showOtherPlaceLoginDialog();
    }

    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. A first press, or one more than 2000 ms after the last prompt,
        // only shows a toast and records exitTime; a press within 2000 ms exits the app. Example:
        // presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms prompt again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppDroid.getInstance().exitClient();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Release speed in pixels per second, the unit getScrollVelocity returns. Above this speed,
     * the drawer opens or closes regardless of drag distance.
     */
    public static final int SNAP_VELOCITY = 400;
    private LinearLayout.LayoutParams menuParams;
    private LinearLayout.LayoutParams contentParams;
    private int disPlayWidth;
    private LinearLayout menuLayout;
    private LinearLayout contentLayout;
    // menu完全显示时，留给content的宽度值
    private static int menuPadding = 350;
    /**
     * Fed only in onTouch and released at the end of each gesture, so it is null between gestures.
     */
    private VelocityTracker mVelocityTracker;
    // 手指按下的X坐标
    private float xDown;
    // 手指移动时的X坐标
    private float xMove;
    // 手指抬起时的X坐标
    private float xUp;
    /**
     * Flipped by showMenu and hideMenu as their animation starts, not when it ends.
     */
    private boolean menuIsShow = false;
    private int index = 0;
    float velocityX;

    /**
     * Hides the drawer off the left edge by giving it a negative left margin equal to its width,
     * with the content at full screen width. From then on, only menuParams.leftMargin moves:
     * -width is hidden and 0 is fully open.
     */
    private void initLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        disPlayWidth = dm.widthPixels;
        menuLayout = (LinearLayout) findViewById(R.id.menu);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        findViewById(R.id.layout).setOnTouchListener(this);
        menuParams = (LinearLayout.LayoutParams) menuLayout.getLayoutParams();
        contentParams = (LinearLayout.LayoutParams) contentLayout
                .getLayoutParams();
        menuParams.width = disPlayWidth - menuPadding;
        menuParams.leftMargin = 0 - menuParams.width;
        contentParams.width = disPlayWidth;
        contentParams.leftMargin = 0;
        menuLayout.setLayoutParams(menuParams);
        contentLayout.setLayoutParams(contentParams);
    }

    /**
     * 作用：判断手指滑动的距离，给touch事件分发中的滑动处理方法提供参数
     * 这里不要消耗掉事件，不要return true
     *
     * @param ev 手势event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records raw coordinates for every touch before child views see it, so drags that start
        // over the list or a fragment still move the drawer. Returning super keeps normal delivery
        // to those views.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = ev.getRawX();
                isScrollToShowMenu();
                break;
            case MotionEvent.ACTION_UP:
                xUp = ev.getRawX();
                isShowMenu();
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (index == 0) {
            // Only this path feeds the velocity tracker, so a release has a measured speed only
            // when this listener saw the gesture; otherwise velocityX is 0.
            acquireVelocityTracker(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    xDown = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    xMove = event.getRawX();
                    isScrollToShowMenu();
                    break;
                case MotionEvent.ACTION_UP:
                    xUp = event.getRawX();
                    isShowMenu();
                    releaseVelocityTracker();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    releaseVelocityTracker();
                    break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    private void isScrollToShowMenu() {
        // Example with an 810-pixel drawer: while hidden, a finger down at x 10 and moved to 310
        // gives 300 and a margin of -510. While open, a 200-pixel leftward drag gives -200 and a
        // margin of -200.
        int distanceX = (int) (xMove - xDown);
        if (!menuIsShow) {
            // 如果想要显示侧滑菜单，手指落在content界面时，不作处理
            if (xDown <= 20) {
                scrollToShowMenu(distanceX);
            }
        } else {
            scrollToHideMenu(distanceX);
        }
    }

    /**
     * 作用：判断手指的滑动是否达到了显示或者隐藏menu的标准
     */
    private void isShowMenu() {
        // Speed counts as 0 when no tracker is active.
        velocityX = mVelocityTracker != null ? getScrollVelocity() : 0;
        // Hidden and dragged right: open if far or fast enough, otherwise snap back shut. Open and
        // dragged left: shut if far or fast enough, otherwise reopen. A release with no horizontal
        // movement changes nothing.
        if (wantToShowMenu()) {
            if (shouldShowMenu()) {
                // A right drag that started more than 20 px from the edge never moved the drawer,
                // so it is not opened even when fast.
                if (xDown <= 20 || menuIsShow) {
                    showMenu();
                    rlTwo.setClickable(false);
                    rlTwo.setFocusable(false);
                    rlThree.setClickable(false);
                    rlThree.setFocusable(false);
                    homeFragment.setclickFalse();
                }
            } else {
                hideMenu();
                rlTwo.setClickable(true);
                rlTwo.setFocusable(true);
                rlThree.setClickable(true);
                rlThree.setFocusable(true);
                homeFragment.setclickTrue();
            }
        } else if (wantToHideMenu()) {
            if (shouldHideMenu()) {
                hideMenu();
                rlTwo.setClickable(true);
                rlTwo.setFocusable(true);
                rlThree.setClickable(true);
                rlThree.setFocusable(true);
                homeFragment.setclickTrue();
            } else {
                if (xDown <= 20 || menuIsShow) {
                    showMenu();
                    rlTwo.setClickable(false);
                    rlTwo.setFocusable(false);
                    rlThree.setClickable(false);
                    rlThree.setFocusable(false);
                    homeFragment.setclickFalse();
                }
            }
        }
    }

    private boolean wantToShowMenu() {
        // Direction test only: the drawer is hidden and the finger ended right of where it went
        // down.
        return !menuIsShow && xUp - xDown > 0;
    }

    private boolean wantToHideMenu() {
        // Direction test only: the drawer is open and the finger ended left of where it went down.
        return menuIsShow && xDown - xUp > 0;
    }

    /**
     * 作用：判断是否应该滚动将menu展示出来。手指右滑的距离大于menu宽度一半，
     * 或者velocityX大于SNAP_VELOCITY时，应该滚动将menu显示出来。
     *
     * @return 如果应该滚动将menu展示出来返回true，否则返回false。
     */
    private boolean shouldShowMenu() {
        // Example with an 810-pixel drawer: a 420-pixel drag (over 405) opens it, and so does any
        // release faster than 400 px/s. The speed is unsigned, so direction comes from
        // wantToShowMenu.
        return xUp - xDown > menuParams.width / 2 || velocityX > SNAP_VELOCITY;
    }

    /**
     * 作用：判断是否应该滚动将menu隐藏。手指左滑的距离大于menu宽度一半，
     * 或者velocityX大于SNAP_VELOCITY时，应该滚动将menu隐藏起来。
     *
     * @return 如果应该滚动将menu隐藏返回true，否则返回false。
     */
    private boolean shouldHideMenu() {
        return xDown - xUp > menuParams.width / 2 || velocityX > SNAP_VELOCITY;
    }

    /**
     * 使用showMenuAsyncTask展示menu。
     */
    public void showMenu() {
        // Each tick adds 50 pixels to the margin until it reaches 0; menuIsShow flips at once,
        // while the drawer is still moving.
        new showMenuAsyncTask().execute(50);
        menuIsShow = true;
    }

    /**
     * 使用showMenuAsyncTask隐藏menu
     */
    public void hideMenu() {
        // Each tick subtracts 50 pixels until the margin reaches -width.
        new showMenuAsyncTask().execute(-50);
        menuIsShow = false;
    }

    public boolean isMenuIsShow() {
        return menuIsShow;
    }

    /**
     * 作用：根据手指的滑动距离滚动menu。
     *
     * @param scrollX 手指在X轴上滑动的距离。
     */
    private void scrollToShowMenu(int scrollX) {
        // Drags outside 1 to width pixels keep the previous margin, but the params are still
        // re-applied.
        if (scrollX > 0 && scrollX <= menuParams.width) {
            menuParams.leftMargin = -menuParams.width + scrollX;
        }
        menuLayout.setLayoutParams(menuParams);
    }

    /**
     * 作用：根据手指的滑动距离滚动menu。
     *
     * @param scrollX 手指移动的距离
     */
    private void scrollToHideMenu(int scrollX) {
        if (scrollX >= -menuParams.width && scrollX < 0) {
            // The margin equals the leftward distance because an open drawer sits at 0.
            menuParams.leftMargin = scrollX;
        }
        menuLayout.setLayoutParams(menuParams);
    }

    /**
     * Steps the drawer's left margin: doInBackground adds params[0] every 10 ms, publishes each
     * intermediate value, and stops once it would pass 0 when opening or -width when closing. The
     * clamped end value goes to onPostExecute. Example: opening an 810-pixel drawer from -810 in
     * steps of 50 publishes -760 through -10 (16 values) and ends at 0, about 160 ms later.
     */
    class showMenuAsyncTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            int leftMargin = menuParams.leftMargin;
            while (true) {
                // Only a nonzero step can meet a stop condition; showMenu and hideMenu pass 50 and
                // -50.
                leftMargin = leftMargin + params[0];
                if (params[0] > 0 && leftMargin > 0) {
                    leftMargin = 0;
                    break;
                }
                if (params[0] < 0
                        && leftMargin < -menuParams.width) {
                    leftMargin = -menuParams.width;
                    break;
                }
                publishProgress(leftMargin);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return leftMargin;
        }

        @Override
        protected void onProgressUpdate(Integer... value) {
            // Progress and completion callbacks run on the main thread, where the drawer's layout
            // params are applied.
            menuParams.leftMargin = value[0];
            menuLayout.setLayoutParams(menuParams);
        }

        @Override
        protected void onPostExecute(Integer result) {
            menuParams.leftMargin = result;
            menuLayout.setLayoutParams(menuParams);
        }

    }

    private void acquireVelocityTracker(MotionEvent event) {
        if (null == mVelocityTracker) {
            // One tracker is obtained per gesture and each event is added, so getScrollVelocity
            // covers the whole drag.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 获取手指在content界面滑动的速度。
     *
     * @return 滑动速度，以每秒钟移动了多少像素值为单位。
     */
    private int getScrollVelocity() {
        // computeCurrentVelocity(1000) gives pixels per second. The absolute value drops the
        // direction, which isShowMenu takes from the start and end coordinates instead.
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getXVelocity();
        velocity = Math.abs(velocity);
        return velocity;
    }

    /**
     * 释放VelocityTracker
     */
    private void releaseVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker.clear();
            // recycle returns the tracker to the framework pool. Setting the field to null makes
            // the next gesture obtain a new one and makes isShowMenu treat the speed as 0
            // meanwhile.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // The connectivity receiver is created only while no shop is selected, and it is given the
        // event bus to post through.
        if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
            IntentFilter filter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            myReceiver = new NetBroadCastReciver(getEventBus());
            registerReceiver(myReceiver, filter);
        }
    }

    /**
     * 销毁广播
     */
    private void unregisterReceiver() {
        // Guarded because onDestroy calls this even when the receiver was never created.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    public void homeReloadData() {
        // Reloads the shop list, then the home fragment if it exists.
        loadData();
        if (homeFragment != null) {
            homeFragment.loadData();
        }
    }

    public void refreshData() {
        loadData();
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext())
                .inflate(R.layout.umei_refresh_footerview_item, null);

        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获取当前程序的版本名
     */
    private String getVersionName() {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前程序的包名
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * The dialog is built on the first call only; later calls just reshow it, so its texts and
     * download URL stay those of the first reply. isForceUpdate must parse as an integer. With
     * "1", cancel is hidden and back and outside taps are ignored; the confirm button dismisses
     * the dialog only for "0". A non-numeric value throws NumberFormatException.
     */
    private void updateDialog(String isForceUpdate, String versionName, String downurl, String updateLog, String size, String createTime) {
        if (dialogUpdate == null) {
            dialogUpdate = new Dialog(this, R.style.ActionDialogEnter);
            View viewGroup = LayoutInflater.from(this).inflate(R.layout.update_dialog, null);
            TextView tv_update_title = (TextView) viewGroup.findViewById(R.id.tv_update_title);
            TextView tv_update_apk_size = (TextView) viewGroup.findViewById(R.id.tv_update_apk_size);
            TextView tv_update_content = (TextView) viewGroup.findViewById(R.id.tv_update_content);
            TextView btn_update_id_cancel = (TextView) viewGroup.findViewById(R.id.btn_update_cancel);
            TextView btn_update_id_ok = (TextView) viewGroup.findViewById(R.id.btn_update_ok);
            tv_update_title.setText("最新版本：优美店v" + versionName);
            tv_update_apk_size.setText("新版本大小：" + size);
            tv_update_content.setText("更新内容\n" + updateLog);

            btn_update_id_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogUpdate.dismiss();
                }
            });

            btn_update_id_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downLoad(downurl);
                    if (Integer.parseInt(isForceUpdate) == 0) {
                        dialogUpdate.dismiss();
                    }
                }
            });
            dialogUpdate.setContentView(viewGroup);

            //isForceUpdate是否强迫更新的标志
            if (Integer.parseInt(isForceUpdate) == 1) {
                dialogUpdate.setCanceledOnTouchOutside(false);
                dialogUpdate.setCancelable(false);
                //强制更新就是不取消，只能确定
                btn_update_id_cancel.setVisibility(View.INVISIBLE);
            }
            dialogUpdate.show();
        } else {
            if (!dialogUpdate.isShowing()) {
                dialogUpdate.show();
            }
        }
    }

    /**
     * 检查SD卡是否挂载
     *
     * @return
     */
    private boolean checkSdCard() {
        boolean flag = false;
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "无法操作SD卡", Toast.LENGTH_LONG).show();
            flag = true;
        }
        return flag;
    }

    /**
     * 获取SD卡路径
     *
     * @return
     */
    private String getSdCardPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * Queues the APK with the system DownloadManager into the public Downloads folder under a name
     * built from VersionName, and records the matching absolute path in filePath. The returned id
     * is what downloadCompleteReceiver later reads from EXTRA_DOWNLOAD_ID.
     */
    private long downLoad(String downloadUrl) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "UmeiShop" + "(" + VersionName + ")" + ".apk");
        filePath = getSdCardPath() + "/" + "UmeiShop" + "(" + VersionName + ")" + ".apk";
        request.setTitle("UmeiShop" + "(" + VersionName + ")" + ".apk");
        request.setDescription("下载中");
        long downloadId = downloadManager.enqueue(request);
        Log.i("afdsfd", "downLoad: " + downloadId);
        getDownLoadNew(downloadId);
        return downloadId;
    }

    private void getDownLoadNew(long downloadId) {
        // Takes one snapshot of the queued download's bytes and status right after enqueue. The
        // cursor is closed in finally, even if a column lookup throws.
        query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                status = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void sendNotice() {
        Notification.Builder builder1 = new Notification.Builder(this);
        builder1.setSmallIcon(R.drawable.app_icon2); //设置图标
        builder1.setTicker("下载完成");
        builder1.setContentTitle("优美店"); //设置标题
        builder1.setContentText("点击安装"); //消息内容
        builder1.setWhen(System.currentTimeMillis()); //发送时间
        builder1.setDefaults(Notification.DEFAULT_ALL); //设置默认的提示音，振动方式，灯光
        builder1.setAutoCancel(true);//点击后通知消失
        receiver = new ButtonBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.notice.call");
        registerReceiver(receiver, intentFilter);
        Intent buttonIntent = new Intent("android.provider.notice.call");
        //消息的pendingintent
        PendingIntent Pendingintent = PendingIntent.getBroadcast(this, 1, buttonIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder1.setContentIntent(Pendingintent);
        Notification notification1 = builder1.build();
        notificationManager.notify(1, notification1);
    }

    private void install() {
        // The installer opens only for a file that isSignedLikeThisApp accepts; otherwise this
        // returns without any prompt.
        if (!isSignedLikeThisApp(filePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Accepts an APK only when its package name equals this app's and its signature array equals
     * the installed one element by element, in order. An empty path, an unreadable archive,
     * missing signatures or a failed lookup each return false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)
                || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On its action, tries the install and then calls close, which unregisters this
            // receiver and cancels notification 1.
            if (intent.getAction().equals("android.provider.notice.call")) {
                install();
                close();
            }
        }
    }

    /**
     * Each step is skipped when its object was never set.
     */
    public void close() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
    }


    /**
     * When a download finishes, looks up its local file by id and opens the installer only for a
     * non-null file name that passes isSignedLikeThisApp. The activity is started from the
     * application context, so FLAG_ACTIVITY_NEW_TASK is added.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("fdfdfds", "onReceive: 下载完成");
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.d("=====","下载的IDonReceive: "+completeDownloadId);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                DownloadManager.Query query = new DownloadManager.Query();
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                query.setFilterById(id);
                Cursor c = downloadManager.query(query);
                // An id with no matching row leaves the cursor empty, so nothing is launched; the
                // cursor is still closed below.
                if (c.moveToFirst()) {
                    String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    if (filename != null && isSignedLikeThisApp(filename)) {
                        Log.d("=====","下载完成的文件名为："+filename);
                        Intent intent_ins = new Intent(Intent.ACTION_VIEW);
                        intent_ins.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent_ins.setDataAndType(Uri
                                .parse("file://" + filename), "application/vnd.android.package-archive");
                        context.getApplicationContext().startActivity(intent_ins);
                    }
                }
                c.close();
            } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
                downloadManager.remove(ids);
                Toast.makeText(context, "已经取消下载", Toast.LENGTH_SHORT).show();
            }
        }
    };


}
