/*
 * Home-screen fragment that shows the current shop's name, a picture banner loaded from the server
 * and a grid of tiles that open other screens. onCreateView inflates the layout and binds the view
 * fields. init must run after that, because it sizes the banner to 16:9 of the screen width, reads
 * the logged-in user and creates the logic helpers. loadData must come after init, since it uses
 * homeLogic. Banner results come back through onSuccess or onFail, keyed by R.id.getBanner. The
 * infos list they fill is also read by the banner click listener, so page positions match list
 * indexes. A single OnClick method handles all tile taps, and several tiles first check that a
 * shop id is set.
 */
package com.ixsanex.ui.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.scan.CaptureActivity;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.convenientbanner.ConvenientBanner;
import com.ixsanex.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.ixsanex.frame.ui.view.convenientbanner.listener.OnItemClickListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.BannerBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.ImageAdapter;
import com.ixsanex.ui.home.shuju.ProjectShuJuActivity;
import com.ixsanex.ui.home.shuju.StaffShuJuActivity;
import com.ixsanex.ui.project.AddProjectActivity;
import com.ixsanex.ui.staff.InviteStaffActivity;
import com.ixsanex.ui.user.ShopListActivity;
import com.ixsanex.util.Constants;
import com.ixsanex.util.SPDBHelper;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class HomeFragment3 extends BaseFragment {
    /**
     * These fields are filled by the generated binder, which assigns them directly, so they must
     * not be private.
     */
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.line1_touxiang)
    LinearLayout line1Touxiang;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.line_today)
    LinearLayout lineToday;
    @Bind(R.id.line_month)
    LinearLayout lineMonth;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.linear_linear_1)
    LinearLayout linearLinear1;
    @Bind(R.id.linear_linear_2)
    LinearLayout linearLinear2;
    @Bind(R.id.linear_linear_3)
    LinearLayout linearLinear3;
    @Bind(R.id.linear_linear_4)
    LinearLayout linearLinear4;
    @Bind(R.id.linear_linear_5)
    LinearLayout linearLinear5;
    @Bind(R.id.linear_linear_6)
    LinearLayout linearLinear6;
    @Bind(R.id.linear_linear_7)
    LinearLayout linearLinear7;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.linear_follow_record)
    LinearLayout linearFollowRecord;
    @Bind(R.id.linear_follow_data)
    LinearLayout linearFollowData;
    @Bind(R.id.linear_goods)
    LinearLayout linearGoods;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    private RequestManager glideRequestManager;
    private UserLogic userLogic;
    private SPDBHelper spdbHelper;
    /**
     * Comes either from the saved-state bundle in onActivityCreated or from AppDroid in init,
     * whichever runs last.
     */
    private UserInfo userInfo;
    private HomeLogic homeLogic;
    /**
     * Starts empty and is replaced as a whole by onSuccess. The banner click handler indexes into
     * it.
     */
    List<BannerBean> infos=new ArrayList<>();

    /**
     * Creates the fragment with no arguments bundle, so nothing is read from getArguments.
     */
    public static HomeFragment3 newInstance() {
        HomeFragment3 fragment = new HomeFragment3();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Only runs when the fragment is being recreated, and it takes the "userInfo" entry from
        // the bundle before super runs.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * PermissionGen calls this when the camera request sent with code 100 (from linear_right) is
     * granted, and it opens the scanner screen.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        switchTo(getActivity(), CaptureActivity.class);
    }

    /**
     * Called when the same code-100 camera request is denied, and it only shows a toast.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @PermissionSuccess(requestCode = 200)
    public void doSomethingLocation() {

    }

    @PermissionFail(requestCode = 200)
    public void doFailSomethingLocation() {
        showToast("请同意相关权限");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent container, and binding happens straight away so that init can
        // use convenientBanner and tvShopName.
        View view = inflater.inflate(R.layout.fragment_home3, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind, every bound field is null, so methods such as setTitleName must not be
        // called past this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        // The first argument doubles as the message id that onSuccess and onFail switch on.
        // homeLogic must already exist, so init has to run first.
        homeLogic.getBanner(R.id.getBanner,"index","shop","","","");
    }

    @Override
    public void init() {
        userLogic = new UserLogic(this);
        homeLogic = new HomeLogic(this);
        glideRequestManager = Glide.with(this);
        spdbHelper = new SPDBHelper();
        // Example: a width of 1080 gives 1080 / 16 = 67 after integer truncation, then 67 × 9 =
        // 603 instead of 607.5.
        int width = ScreenUtil.getInstance().getScreenWidth();
        // 轮播图按 16:9 的比例设置高度
        int height = (width / 16) * 9;
        // The cast assumes the banner's parent in the layout is a FrameLayout, and another parent
        // type would throw ClassCastException here.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) convenientBanner.getLayoutParams();
        linearParams.height = height;
        convenientBanner.setLayoutParams(linearParams);
        // When no user is logged in, userInfo keeps any restored value and the shop name keeps the
        // layout's default text.
        if (AppDroid.getInstance().getUserInfo() != null) {
            userInfo = AppDroid.getInstance().getUserInfo();
            tvShopName.setText(AppDroid.getInstance().getShopName());

        }
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The position lines up with infos because onSuccess builds the banner's image
                // list from infos in the same order.
                intent.putExtra("url", infos.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * The same fourteen ids the binder wires, and this annotation records that mapping for
     * ButterKnife.
     */
    @OnClick({R.id.linear_linear_1, R.id.linear_linear_3, R.id.linear_linear_4,
            R.id.linear_linear_5, R.id.linear_linear_7, R.id.linear_linear_6,
            R.id.linear_linear_2, R.id.linear_goods, R.id.linear_follow_record,
            R.id.linear_follow_data, R.id.line_today, R.id.line_month, R.id.linear_right, R.id.line1_touxiang})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_right:
                // Code 100 ties this request to doSomething on grant and doFailSomething on
                // denial.
                PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CAMERA});
                break;
            case R.id.line1_touxiang:
                // Assumes the host activity is HomeActivity, and it toggles that activity's menu
                // based on its current visibility.
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (homeActivity.isMenuIsShow()) {
                    homeActivity.hideMenu();
                } else {
                    homeActivity.showMenu();

                }
                break;
            case R.id.line_today:
                switchTo(getActivity(), TodayAppointmentActivity2.class);
                break;
            case R.id.line_month:
                switchTo(getActivity(), MonthOrderActivity.class);
                break;
            case R.id.linear_linear_1:
                switchTo(getActivity(), ShopListActivity.class);

                break;

            case R.id.linear_linear_2:
                switchTo(getActivity(), AddProjectActivity.class);

                break;
            case R.id.linear_linear_3:

                // TextUtils.isEmpty treats both null and "" as no shop, and in that case a toast
                // is shown instead of opening the invite screen, which receives the id as
                // "shopId".
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("咱无店铺选择,无法邀请员工。");
                } else {
                    Intent intent = new Intent(getActivity(), InviteStaffActivity.class);
                    intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                    startActivity(intent);
                }
                break;
            case R.id.linear_linear_4:
                // Tiles 4 to 7 use the same shop-id check, which reads the id again at tap time,
                // so a shop chosen later enables them without reloading.
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法查看店数据");
                } else {
                    switchTo(getActivity(), ShopShuJuActivity2.class);
                }
                break;
            case R.id.linear_linear_5:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法查看项目数据");
                } else {
                    switchTo(getActivity(), CustomerShuJuActivity.class);

                }
                break;
            case R.id.linear_linear_6:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法查看项目数据");
                } else {
                    switchTo(getActivity(), ProjectShuJuActivity.class);

                }
                break;
            case R.id.linear_linear_7:
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("暂无审核过的门店,无法查看项目数据");
                } else {
                    switchTo(getActivity(), StaffShuJuActivity.class);
                }
                break;
            case R.id.linear_goods:
                switchTo(getActivity(), GoodsActivity.class);
                break;
            case R.id.linear_follow_record:
                switchTo(getActivity(), ShopFollowRecordActivity.class);
                break;
            case R.id.linear_follow_data:
                switchTo(getActivity(), FollowDataActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every response is expected to carry an InfoResult in msg.obj.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getBanner:
                // The unchecked cast trusts the logic layer to put a BannerBean list in the extra
                // object, and when it is null the banner keeps whatever pages it already had.
                infos = (List<BannerBean>) infoResult.getExtraObj();
                if (infos != null) {
                    List<String> networkImages = new ArrayList<>();
                    for (int i = 0; i < infos.size(); i++) {
                        // Each image URL is the picture host prefix plus the bean's file path,
                        // kept in the same order as infos.
                        networkImages.add(Constants.IP_PORT_DEFAULT_PICTURE + infos.get(i).getFilePath());
                    }
                    convenientBanner.setPages(
                            new CBViewHolderCreator<ImageAdapter>() {
                                @Override
                                public ImageAdapter createHolder() {
                                    return new ImageAdapter();
                                }
                            }, networkImages)
                            //设置两个点图片作为翻页指示器
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(2000);
                }
                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.getBanner:
                // On failure the banner is given an empty page list, while infos is left as it
                // was.
                List<String> networkImages = new ArrayList<>();
                convenientBanner.setPages(
                        new CBViewHolderCreator<ImageAdapter>() {
                            @Override
                            public ImageAdapter createHolder() {
                                return new ImageAdapter();
                            }
                        }, networkImages)
                        //设置两个点图片作为翻页指示器
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).startTurning(2000);
                break;
        }
    }

    /**
     * Only the seven numbered tiles and the banner are changed, while the today, month, follow,
     * goods, right and avatar views keep their clickable state.
     */
    public void setclickTrue() {
        linearLinear1.setClickable(true);

        linearLinear2.setClickable(true);
        linearLinear3.setClickable(true);
        linearLinear4.setClickable(true);
        linearLinear5.setClickable(true);
        linearLinear6.setClickable(true);
        linearLinear7.setClickable(true);
        convenientBanner.setClickable(true);
        convenientBanner.setFocusable(true);
    }

    /**
     * Mirror of setclickTrue for the same eight views, which also clears the banner's
     * focusability.
     */
    public void setclickFalse() {
        linearLinear1.setClickable(false);

        linearLinear2.setClickable(false);
        linearLinear3.setClickable(false);
        linearLinear4.setClickable(false);
        linearLinear5.setClickable(false);
        linearLinear6.setClickable(false);
        linearLinear7.setClickable(false);
        convenientBanner.setClickable(false);
        convenientBanner.setFocusable(false);
    }

    public void setTitleName(String name) {
        tvShopName.setText(name);
    }

    /**
     * The path is appended to the picture host prefix, and Fresco's SimpleDraweeView loads the
     * resulting URI itself.
     */
    public void setTitleHead(String path) {
        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
        simpleDraweeView.setImageURI(uri);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields as soon as the view hierarchy is torn down, before the fragment
        // itself is destroyed.
        ButterKnife.unbind(this);
    }
}
