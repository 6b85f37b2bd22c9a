/*
 * Runs the home screen: an avatar and title bar, a 16:9 banner whose pages come from the server,
 * and a grid of entries that open shop tools. init pads and sizes the layout, loads the avatar,
 * creates the logic objects, and wires banner clicks and pull-to-refresh. loadData, which
 * pull-to-refresh also calls, asks HomeLogic for banner items, and the answer comes back through
 * onSuccess or onFail keyed by R.id.getBanner. infos holds the banner items in page order, so a
 * banner click can look up its URL by position. Most grid entries check AppDroid's shop id and
 * show a toast when it is empty. The project entry opens a lazily built bottom dialog, and the
 * add-shop entry may first go through a storage permission request.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.ImageAdapter;
import com.ixsanex.ui.project.AddProjectActivity;
import com.ixsanex.ui.project.CopyProjectActivity;
import com.ixsanex.ui.staff.InviteStaffActivity;
import com.ixsanex.ui.user.AddEditShopActivity;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class HomeFragment extends BaseFragment implements OptListener {
    /**
     * Banner items in the same order as the banner's pages, so a click position indexes straight
     * into this list; it is replaced wholesale on each successful banner load.
     */
    List<BannerBean> infos = new ArrayList<>();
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

    /**
     * True while the menu toggled by linear_back is open. While it is set, llOne, linearFour and
     * linearEight are made non-clickable and non-focusable.
     */
    public boolean menuIsShow = false;
    private HomeLogic homeLogic;
    private UserLogic userLogic;
    private UserInfo userInfo;
    private Dialog dialogPro;

    /**
     * Gate for the banner result handlers, which act only while it equals "down"; loadData resets
     * it to "down" before each request.
     */
    private String operatorTexT = "down";

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * onPageStart here and onPageEnd in onPause use the same page name, so the analytics service
     * can pair them into one visit of this screen.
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

    @Override
    public void init() {
        // Pads the top of linear by the status bar height so its content starts below the status
        // bar; the layout params are read and set back unchanged.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linear.getLayoutParams();
        linear.setPadding(0, statusBarHeight, 0, 0);
        linear.setLayoutParams(linearLayoutParams);
        // Integer math divides first, so the height is rounded down. For example, a 1080 px width
        // gives 1080 / 16 = 67, then 67 * 9 = 603 px rather than 607.5. The banner's parent must
        // be a FrameLayout, or the cast below throws.
        int width = ScreenUtil.getInstance().getScreenWidth();
        int height = width / 16 * 9;
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) convenientBanner.getLayoutParams();
        linearParams.height = height;
        convenientBanner.setLayoutParams(linearParams);


        // getUserInfo() must return non-null here, because getHeader is called on it without a
        // check. An empty header skips the load and leaves the avatar view as inflated.
        userInfo = AppDroid.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getHeader())){
            Uri uri=Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+userInfo.getHeader());
            simpleDraweeViewTitle.setImageURI(uri);
        }

        // homeLogic is used by loadData, so init must have run before the first loadData call.
        userLogic = new UserLogic(this);
        homeLogic = new HomeLogic(this);

        // position is a banner page index. It is valid for infos because onSuccess builds the
        // pages from that same list, in the same order.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MobclickAgent.onEvent(getActivity(), "banner1");
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", infos.get(position).getUrl());
                startActivity(intent);
            }
        });


        // Pull-to-refresh reloads only the banner. onRefresh goes through loadData, and the
        // spinner is stopped in onSuccess or onFail rather than here.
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
     * R.id.getBanner is passed as the request id and comes back as msg.what in onSuccess and
     * onFail, where it selects the banner case.
     */
    @Override
    public void loadData() {
        operatorTexT = "down";
        homeLogic.getBanner(R.id.getBanner, "index", "shop", "", "", "");
    }

    /**
     * Entries that need a shop read AppDroid's shop id on each tap rather than caching it, so a
     * shop id set later takes effect on the next tap.
     */
    @OnClick({R.id.linear_back, R.id.ll_one, R.id.linear_four, R.id.iv_add_shop_project, R.id.iv_invite_shop_staff, R.id.five, R.id.six, R.id.linear_eight, R.id.linear_nine, R.id.linear_ten, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                MobclickAgent.onEvent(getActivity(), "switch");
                // Toggles menuIsShow. Opening the menu disables llOne, linearFour and linearEight;
                // closing it re-enables them and asks the host to reload, which requires the host
                // to be a HomeActivity or the cast throws. Both branches post a MsgBean with flag
                // "3" on the event bus, so subscribers hear of every toggle.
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
            case R.id.ll_one:
                // Runtime permissions only apply from API 23. Only WRITE is checked, but both
                // storage permissions are requested. Code 100 must match the @PermissionSuccess
                // and @PermissionFail handlers. The request goes through this fragment, so the
                // result reaches its onRequestPermissionsResult and then doSomething.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        String[] mPermissionList = new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        PermissionGen.needPermission(this, 100, mPermissionList);
                    } else {
                        // With the permission already held, the add/edit shop screen opens
                        // directly, with the same "from" extra that doSomething uses after a
                        // grant.
                        Intent intent = new Intent(getActivity(), AddEditShopActivity.class);
                        intent.putExtra("from", "HomeFragment");
                        startActivity(intent);
                        MobclickAgent.onEvent(getActivity(), "add_store1");
                    }
                } else {
                    Intent intent = new Intent(getActivity(), AddEditShopActivity.class);
                    intent.putExtra("from", "HomeFragment");
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "add_store1");
                }

                break;
            case R.id.linear_right:
                MobclickAgent.onEvent(getActivity(), "message");
                switchTo(getActivity(), HomeMessageActivity.class);
                break;
            case R.id.linear_four: {
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    MobclickAgent.onEvent(getActivity(), "calculate");
                    switchTo(getActivity(), StoreCapacityCalculationActivity.class);
                } else {
                    showToast("暂无审核过的门店,无法进行店容量计算");
                }
            }
            break;
            case R.id.iv_add_shop_project:
                // The test is inverted compared with the other shop entries: here the empty-shop
                // toast is the if branch. The dialog is built once by getProDialog and reused on
                // later taps.
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法添加项目!");
                } else {
                    MobclickAgent.onEvent(getActivity(), "add_project1");
                    getProDialog().show();
                }
                break;
            case R.id.iv_invite_shop_staff:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    MobclickAgent.onEvent(getActivity(), "invite_employees1");
                    Intent intent = new Intent(getActivity(), InviteStaffActivity.class);
                    // The shop id is read again for the extra; it was checked as non-empty just
                    // above.
                    intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                    intent.putExtra("from", "HomeFragment");
                    startActivity(intent);
                } else {
                    showToast("暂无审核过的门店,无法邀请员工。");
                }
                break;
            case R.id.five:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    MobclickAgent.onEvent(getActivity(), "store_diagnosis");
                    switchTo(getActivity(), ShopDiagnosisActivity.class);
                } else {
                    showToast("暂无审核过的门店，无法进行店铺诊断");
                }

                break;
            case R.id.six:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    Intent intent = new Intent(getActivity(), MarketingActivitiesActivity.class);
                    intent.putExtra("from", "HomeFragment");
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "marketing_activities1");
                } else {
                    showToast("暂无审核过的门店,无法进行营销活动");
                }

                break;
            case R.id.linear_eight:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    MobclickAgent.onEvent(getActivity(), "employees_log");
                    switchTo(getActivity(), PlanDetailsActivity.class);
                } else {
                    showToast("暂无审核过的门店");
                }
                break;
            case R.id.linear_nine:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    MobclickAgent.onEvent(getActivity(), "store_data");
                    switchTo(getActivity(), ShopShuJuActivity.class);
                } else {
                    showToast("暂无审核过的门店,无法查看店数据");
                }
                break;
            case R.id.linear_ten:
                if (!TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    MobclickAgent.onEvent(getActivity(), "employees_data");
                    switchTo(getActivity(), EmployeeDataActivity.class);
                } else {
                    showToast("暂无审核过的门店,无法查看员工数据");
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
    }

    /**
     * msg.obj must be an InfoResult for every request id, because it is cast before the switch;
     * any id other than getBanner passes through untouched.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getBanner:
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // The previous list is emptied before infos is replaced by the result's list.
                    // If the result carries null, infos becomes an empty list and the banner is
                    // reset to zero pages.
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    // This cast is unchecked. getExtraObj must hold a List of BannerBean for this
                    // request; otherwise a ClassCastException only appears later, when an element
                    // is read.
                    infos = (List<BannerBean>) infoResult.getExtraObj();
                    if (infos == null) {
                        infos = new ArrayList<>();
                    }
                    if (infos != null) {
                        // Image URLs are built by prefixing each item's file path with the picture
                        // server base, index for index, so page i shows infos item i.
                        List<String> networkImages = new ArrayList<>();
                        for (int i = 0; i < infos.size(); i++) {
                            networkImages.add(Constants.IP_PORT_DEFAULT_PICTURE + infos.get(i).getFilePath());
                        }
                        // The pages are rebuilt from networkImages, then the indicator drawables
                        // are set and auto-turning starts with an interval argument of 2000. An
                        // empty list yields a banner with no pages.
                        convenientBanner.setPages(
                                new CBViewHolderCreator<ImageAdapter>() {
                                    @Override
                                    public ImageAdapter createHolder() {
                                        return new ImageAdapter();
                                    }
                                }, networkImages)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .startTurning(2000);
                    }
                }
                break;
        }
    }

    /**
     * On a failed banner load, the spinner is stopped and the banner is reset to zero pages, while
     * infos keeps its previous items. msg.obj must be a non-null InfoResult, because its
     * description is shown as a toast.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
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
                            .startTurning(2000);
                    showToast(infoResult.getDesc());
                }
                break;
        }
    }


    /**
     * Valid only while the view is bound; after unbind, tvTitle is null.
     */
    public void setTitleName(String name) {
        tvTitle.setText(name);
    }


    /**
     * Views of the project dialog. They stay null until getProDialog first inflates the dialog and
     * are kept afterwards.
     */
    private TextView tvOne;
    private TextView tvTwo;
    private View inflatePro;

    /**
     * The dialog is built on the first call and the same instance is returned afterwards, so the
     * listeners and window settings below are applied once. It stays tied to the activity that was
     * current at that first call. Each option dismisses the dialog before opening its screen.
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
            //将布局设置给Dialog
            dialogPro.setContentView(inflatePro);
            //获取Dialog所在的窗体
            Window dialogWindow = dialogPro.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            //设置窗口宽度为屏幕宽度
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            // The attributes are written back after the width change, since edits to the returned
            // params object take effect through setAttributes.
            dialogWindow.setAttributes(windowparams);


        }
        return dialogPro;
    }

    /**
     * Unlike init, this makes no emptiness check. It reads the header fresh from AppDroid rather
     * than from the userInfo cached by init, so calling it picks up a changed avatar.
     */
    public void setHeadPhoto() {
        Uri uri=Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+AppDroid.getInstance().getUserInfo().getHeader());
        simpleDraweeViewTitle.setImageURI(uri);
    }

    private boolean isClick=true;
    /**
     * setclickTrue and setclickFalse switch the same three entries as the menu toggle in OnClick,
     * plus the banner, but neither one changes menuIsShow.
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
     * Unbinding here drops the view fields as soon as the view tree is destroyed, while the
     * fragment instance itself may still live on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * The raw result must be forwarded to PermissionGen, which calls doSomething when every
     * permission under code 100 is granted and doFailSomething otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //成功时执行的方法,用PermissionSuccess注解;
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Opens the add/edit shop screen with the same extra and analytics event as the
        // already-granted paths in OnClick, so every route to that screen behaves alike.
        Intent intent = new Intent(getActivity(), AddEditShopActivity.class);
        intent.putExtra("from", "HomeFragment");
        startActivity(intent);
        MobclickAgent.onEvent(getActivity(), "add_store1");
    }

    //失败时执行的方法,用PermissionFail注解;
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // Runs when the storage request is denied. Nothing is opened, and the user must tap llOne
        // again to be asked once more.
        showToast("请同意相关权限");
    }


}
