/*
 * Shows one staff member's profile and comment lists, and lets the user unbind that staff member
 * or share a profile link through UMShareAPI. init takes the StaffBean passed under the "staff"
 * extra, puts four comment fragments into the pager and the indicator, and loadData then asks for
 * full details and for comment counts. Each reply comes to onSuccess or onFail and is matched by
 * the R.id request code in msg.what. Sharing has two stages. The first tap fetches a share URL
 * into sharePath and later taps reuse it. On API 23 and above, the share popup opens only after
 * PermissionGen reports the storage permissions as granted for request code 123.
 */
package com.ixsanex.ui.staff;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.staff.model.StaffCommentBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShareBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.view.SimpleViewPagerIndicator;
import com.ixsanex.ui.project.adapter.IntroductionFragmentAdapter;
import com.ixsanex.ui.staff.view.ratingbar.RatingBar;
import com.ixsanex.util.Constants;
import com.ixsanex.util.bitmap.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 优美师详情
 */
public class StaffDetailsActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.ll_staff_details)
    LinearLayout llStaffDetails;
    @Bind(R.id.id_main_indicator)
    SimpleViewPagerIndicator idMainIndicator;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    /**
     * staffLogic sends the detail, comment-count and unbind requests, and userLogic sends the
     * share-URL request. Replies come back through onSuccess and onFail.
     */
    private StaffLogic staffLogic;
    private UserLogic userLogic;
    private UserInfo userInfo;
    /**
     * First set from the intent extra, then replaced by the fetched details. The share texts and
     * the unbind call read whichever copy is current at that moment.
     */
    private StaffBean staffBean;
    private String id;
    private int screenWidth;
    private int currentIndex;
    private AllCommentFragment allCommentFragment;
    private GoodCommentFragment goodCommentFragment;
    private MiddleCommentFragment middleCommentFragment;
    private BadCommentFragment badCommentFragment;
    /**
     * Order matters: the pager position and the indicator index both map 0 to all comments, 1 to
     * good, 2 to middle and 3 to bad.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private IntroductionFragmentAdapter commentAdapter;
    /**
     * Bound to this activity's lifecycle, so header image loads stop when the activity goes away.
     */
    private RequestManager glideRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives UMShareAPI the saved state, with a listener that only logs the outcome, so it can
        // deliver an authorization result after the activity is recreated.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.i("afsdf", "onComplete: 完成");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.i("afsdf", "onError: 错误");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.i("afsdf", "onCancel: 取消");
            }
        });
    }

    /**
     * The view fields are set to null here, so callbacks that arrive later must not touch them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so UMShareAPI keeps its own state across recreation;
        // fetchAuthResultWithBundle in onCreate reads it back.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the apps that UMShareAPI launches come back here, so without this call
        // share callbacks such as umShareListener would not run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_staff_details;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen calls doSomething or doFailSomething, whichever method is annotated for
        // request code 123 and matches the outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    /**
     * Runs once both storage permissions have been granted. The popup fills the screen and is
     * anchored at the bottom of main.
     */
    @PermissionSuccess(requestCode = 123)
    public void doSomething() {
        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @PermissionFail(requestCode = 123)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvRight.setText("解除绑定");
        staffLogic = new StaffLogic(this);
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        glideRequestManager = Glide.with(this);

        tvTitle.setText(getString(R.string.staff_details));
        // Precondition: the caller must put a StaffBean under "staff". Without it, the getId calls
        // that follow throw, and so would loadData, which reads the same field.
        staffBean = (StaffBean) getIntent().getSerializableExtra("staff");
        // Each fragment receives the staff id as a string and fetches its own list of comments.
        allCommentFragment = AllCommentFragment.newInstance(String.valueOf(staffBean.getId()));
        goodCommentFragment = GoodCommentFragment.newInstance(String.valueOf(staffBean.getId()));
        middleCommentFragment = MiddleCommentFragment.newInstance(String.valueOf(staffBean.getId()));
        badCommentFragment = BadCommentFragment.newInstance(String.valueOf(staffBean.getId()));
        fragmentList.add(allCommentFragment);
        fragmentList.add(goodCommentFragment);
        fragmentList.add(middleCommentFragment);
        fragmentList.add(badCommentFragment);
        commentAdapter = new IntroductionFragmentAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(commentAdapter);
        pager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps all of them alive, so switching tabs never recreates
        // a fragment or reloads its list.
        pager.setOffscreenPageLimit(4);
        // Keeps the indicator in step with swipes: onPageScrolled moves it part of the way during
        // a drag, and onPageSelected fixes the index and recolors the titles.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                idMainIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                idMainIndicator.setCurrentIndex(position);
                idMainIndicator.setTextColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // These titles have no counts yet. onSuccess replaces them once getCommentGroupNum
        // returns.
        idMainIndicator.setTitles(new String[]{"全部()", "好评", "中评", "差评"});
        idMainIndicator.setOnItemClickListener(new SimpleViewPagerIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps the tapped tab to the page with the same index. A position outside 0 to 3
                // is ignored.
                switch (position) {
                    case 0:
                        pager.setCurrentItem(0);
                        break;
                    case 1:
                        pager.setCurrentItem(1);
                        break;
                    case 2:
                        pager.setCurrentItem(2);
                        break;
                    case 3:
                        pager.setCurrentItem(3);
                        break;
                }

            }
        });
    }

    /**
     * Reached through the listeners attached by the view binder, which pass the clicked view.
     */
    @OnClick({R.id.linear_back, R.id.linear_right, R.id.iv_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                dialog();
                break;
            case R.id.iv_share:
                // If sharePath is empty, no URL has been fetched yet. The request is then sent,
                // and the getShareUrl reply in onSuccess opens the popup.
                if (!TextUtils.isEmpty(sharePath)) {
                    // From API 23 on, storage permissions are checked at runtime, so the popup
                    // waits for doSomething instead of opening here.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String mPermissionList[] = {android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(this, mPermissionList, 123);
                    } else {
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {

                    // The "2" is passed to the share-URL request together with the staff id.
                    userLogic.getShareUrl(R.id.getShareUrl, "2", String.valueOf(staffBean.getId()));

                }
                break;
        }
    }

    /**
     * Needs staffBean from init. The two requests are independent, and their replies may come back
     * in either order.
     */
    @Override
    public void loadData() {
        staffLogic.getStaffDetails(R.id.getStaffDetails, String.valueOf(staffBean.getId()));
        staffLogic.getCommentGroupNum(R.id.getCommentGroupNum, String.valueOf(staffBean.getId()));

    }

    @Override
    public void onSuccess(Message msg) {
        // Every branch expects msg.obj to be an InfoResult whose extra object is the type that
        // request returns.
        final InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentGroupNum:
                StaffCommentBean staffCommentBean = (StaffCommentBean) infoResult.getExtraObj();
                if (staffCommentBean != null) {
                    // Builds each title as label plus count. For example, totals of 12, 9, 2 and 1
                    // give 全部(12), 好评(9), 中评(2) and 差评(1).
                    idMainIndicator.setTitles(new String[]{"全部(" + staffCommentBean.getTotalReputation() + ")", "好评(" + staffCommentBean.getGoodReputation() + ")", "中评(" + staffCommentBean.getMiddleReputation() + ")", "差评(" + staffCommentBean.getBadReputation() + ")"});
                }
                break;
            case R.id.getStaffDetails:
                StaffBean detailsBean = (StaffBean) infoResult.getExtraObj();
                if (detailsBean != null) {
                    // The fetched bean replaces the one from the intent, so later share texts and
                    // the unbind call use the server's values.
                    staffBean = detailsBean;
                    // Shows the name, or a placeholder text when the name is empty.
                    if (TextUtils.isEmpty(staffBean.getShortName())) {
                        if (TextUtils.isEmpty(staffBean.getName())) {
                            tvName.setText("暂无设置姓名");
                        } else {
                            tvName.setText(staffBean.getName());
                        }

                    } else {
                        if (TextUtils.isEmpty(staffBean.getName())) {
                            tvName.setText("暂无设置姓名");
                        } else {
                            tvName.setText(staffBean.getName());
                        }
                    }
                    // The level string is read as an integer and drives both the score text and
                    // the stars. For example, "4" shows 4 and sets four stars. An empty level
                    // blanks the score and leaves the rating bar as it was.
                    String level = staffBean.getLevel();
                    if (!TextUtils.isEmpty(level)) {
                        int grade = Integer.valueOf(level);
                        tvScore.setText(String.valueOf(grade));
                        ratingbar.setStar(grade);
                    } else {
                        tvScore.setText("");
                    }
                    // The header path is relative. Constants.IP_PORT_DEFAULT_PICTURE is put in
                    // front of it to build the full address, which both image views use.
                    String path = staffBean.getHeader();
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);
                        // ivHeader shows app_icon2 until the load finishes or if it fails, with a
                        // half-size thumbnail shown first. The share buttons take their image from
                        // this view's current drawable.
                        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + path).centerCrop().dontAnimate().thumbnail(0.5f).placeholder(R.drawable.app_icon2).error(R.drawable.app_icon2).into(ivHeader);

                    }
                    // For example, an order count of 7 shows 服务过: 7次.
                    tvCount.setText("服务过: " + String.valueOf(staffBean.getOrderCount()) + "次");

                }
                break;
            case R.id.unbind:
                hideProgress();
                MsgBean msgBean = new MsgBean();
                // Posts a MsgBean with flag "31" on the event bus so that listeners elsewhere
                // learn of the unbind before this screen closes.
                msgBean.setFlag("31");
                getEventBus().post(msgBean);
                finish();
                break;
            // The URL is kept in sharePath, so later taps on iv_share skip the request.
            case R.id.getShareUrl:
                ShareBean shareBean = (ShareBean) infoResult.getExtraObj();
                if (shareBean != null) {
                    sharePath = shareBean.getUrl();
                    // If the popup is already open, a repeated reply does not ask for permissions
                    // or show it again.
                    if (!getSharePop().isShowing()) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            String mPermissionList[] = {android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(this, mPermissionList, 123);
                        } else {
                            getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }
                break;
        }
    }

    /**
     * No case handles getStaffDetails, so when that request fails the screen keeps the values from
     * the intent bean and shows no message.
     */
    @Override
    public void onFail(Message msg) {
        final InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentGroupNum:
                showToast(infoResult.getDesc());
                break;
            case R.id.getShareUrl:
                showToast(infoResult.getDesc());
                break;
            case R.id.unbind:
                // The progress shown by dialog is hidden on failure too, so the screen stays
                // usable and the user can try again.
                hideProgress();
                showToast(infoResult.getDesc());
        }
    }

    /**
     * Created once by getSharePop and reused. The views below are filled in at the same time.
     */
    private PopupWindow popupWindow;
    private LinearLayout layoutQQ;
    private LinearLayout layoutQQCircle;
    /**
     * Used only by the layoutWX button. Because the field is public, code outside this class can
     * change which platform that button shares to.
     */
    public SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
    private TextView tvCancle;
    private View view;
    /**
     * Starts empty, which tells OnClick that the share URL still has to be fetched.
     */
    private String sharePath = "";

    /**
     * One listener shared by all four share buttons. On success or cancel it closes the popup. On
     * error it only shows a toast, so the popup stays open and the user can choose again.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功啦");
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Builds the popup on the first call and returns the same instance on every later call, so the
     * listeners are attached only once.
     */
    public PopupWindow getSharePop() {
        if (popupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.activity_share, null);
            layoutWXCircle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
            layoutWX = (LinearLayout) view.findViewById(R.id.ll_weixin_friend);
            layoutQQCircle = (LinearLayout) view.findViewById(R.id.ll_qq_circle);
            layoutQQ = (LinearLayout) view.findViewById(R.id.ll_qq);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            // A tap that is released above the top of pop_layout, in the dimmed area, closes the
            // popup. Returning true takes every touch, so nothing behind the popup reacts.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                    return true;
                }
            });
            // The four share buttons build the same content and differ only in the target platform
            // and the analytics medium they report. The content is a web link to sharePath, plus a
            // title and description that use the staff member's name and shop name.
            layoutQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    // Turns whatever ivHeader shows at tap time into a bitmap, which may be the
                    // placeholder if the header has not loaded.
                    UMImage image = new UMImage(StaffDetailsActivity.this, BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                    // Reports the share to MobclickAgent with the logged-in user's id. This is
                    // recorded as soon as the share starts, before umShareListener reports the
                    // result.
                    UMPlatformData plat =
                            new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, AppDroid.getInstance().getUserInfo().getId() + "");//获取分享的平台和uid
                    MobclickAgent.onSocialEvent(StaffDetailsActivity.this, plat);


                }
            });
            // Same content as the layoutQQ button, sent with SHARE_MEDIA.QZONE.
            layoutQQCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    UMImage image = new UMImage(StaffDetailsActivity.this, BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(umShareListener).share();

                    UMPlatformData plat =
                            new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, AppDroid.getInstance().getUserInfo().getId() + "");//获取分享的平台和uid
                    MobclickAgent.onSocialEvent(StaffDetailsActivity.this, plat);

                }
            });
            // Same content, sent with SHARE_MEDIA.WEIXIN_CIRCLE.
            layoutWXCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    UMImage image = new UMImage(StaffDetailsActivity.this, BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).share();

                    UMPlatformData plat =
                            new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, AppDroid.getInstance().getUserInfo().getId() + "");//获取分享的平台和uid
                    MobclickAgent.onSocialEvent(StaffDetailsActivity.this, plat);
                }
            });

            // Same content, sent to the platform held in the share_media field (WEIXIN unless
            // changed).
            layoutWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    UMImage image = new UMImage(StaffDetailsActivity.this, BitmapUtils.drawableToBitmap(ivHeader.getDrawable()));
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");//描述
                    shareAction.withMedia(web);
                    shareAction.setPlatform(share_media)
                            .setCallback(umShareListener).share();

                    UMPlatformData plat =
                            new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, AppDroid.getInstance().getUserInfo().getId() + "");//获取分享的平台和uid
                    MobclickAgent.onSocialEvent(StaffDetailsActivity.this, plat);
                }
            });


            // Full-screen and focusable, so the popup takes key events and the back key can close
            // it.
            popupWindow = new PopupWindow();
            popupWindow.setContentView(view);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // 0xB0000000 is black with alpha 0xB0 (176 of 255), about 69% opaque, which dims the
            // screen behind the share options.
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.share_pop_anim);
        }
        return popupWindow;
    }

    private LinearLayout layoutWX;
    private LinearLayout layoutWXCircle;

    /**
     * Asks the user to confirm before unbinding. Cancel only closes the dialog.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认解绑该员工吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在解绑,请稍后...");
                // Sends the current user's id and the staff id. The reply in onSuccess or onFail
                // hides the progress shown just above.
                staffLogic.unbind(R.id.unbind, String.valueOf(userInfo.getId()), String.valueOf(staffBean.getId()));
                MobclickAgent.onEvent(StaffDetailsActivity.this, "remove_binding");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }
}
