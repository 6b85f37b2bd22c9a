/*
 * Shows one staff member, passed in as a serialized "staff" intent extra, with that staff member's
 * customer list, and lets the user unbind the staff member, open their statistics, share a link to
 * them, or call or text a customer. Network work goes through BuyerLogic, StaffLogic and
 * UserLogic, each called with an R.id request code, and results return to onSuccess or onFail,
 * which switch on that same code in msg.what. Permission-gated actions run in two steps: a request
 * is issued with code 100 (call or SMS) or 123 (storage for sharing), and the annotated callback
 * with the matching code continues the action. The share popup is built once on demand and reused.
 */
package com.ixsanex.ui.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShareBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.BuyerAdapter2;
import com.ixsanex.ui.staff.datastatistics.DataStatisticsActivity;
import com.ixsanex.util.Constants;
import com.ixsanex.util.bitmap.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 员工详情
 */
public class StaffDetailsActivity2 extends BaseActivity implements OptListener {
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
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_tongji)
    TextView tvTongji;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.tv_num)
    TextView tvNum;
    private StaffLogic staffLogic;
    private UserInfo userInfo;
    /**
     * Staff member being shown, read from the intent in init; its id drives the customer list,
     * unbind and share-link requests, and it stays null if the extra is absent.
     */
    private StaffBean staffBean;
    /**
     * Rows shown by buyerAdapter2; onSuccess replaces this reference with the list returned for
     * getCustomerList2, which may be null.
     */
    private List<CustomerBeanNew> infos = new ArrayList<>();
    private BuyerAdapter2 buyerAdapter2;
    /**
     * Staff id as text, set only when staffBean exists; the statistics button checks it before
     * opening DataStatisticsActivity.
     */
    private String personnelId;
    /**
     * Action to run once phone permission is granted: 1 places a call and any other value (2 is
     * the one set) opens SMS; onOptClick sets it before asking for permission.
     */
    private int type = 1;
    /**
     * Phone number of the customer row last tapped, read later by dialog2 and dialogMessage.
     */
    private String call;
    private BuyerLogic buyerLogic;
    private UserLogic userLogic;
    /**
     * Share popup, null until getSharePop first builds it, then reused for every later share.
     */
    private PopupWindow popupWindow;
    private View view;
    private TextView tvCancle;
    private LinearLayout layoutWXCircle, layoutWX, layoutQQCircle, layoutQQ;
    /**
     * Platform used by the WeChat-friend button in the share popup; starts as WEIXIN.
     */
    public SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
    /**
     * Share link from getShareUrl; while empty, tapping share fetches it first instead of opening
     * the popup.
     */
    private String sharePath = "";

    /**
     * Callbacks for every share started from the popup: success shows a toast and closes the
     * popup, cancel closes it silently, and an error only shows a toast, leaving the popup open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功啦");
            if (null != popupWindow) {
                popupWindow.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (null != popupWindow) {
                popupWindow.dismiss();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings when the activity goes away.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_staff_details2;
    }

    @Override
    public void loadData() {
        // Depends on init having read staffBean; without it no request is made and the list stays
        // empty.
        if (null != staffBean) {
            // The staff id is passed as one filter together with the current shop id; the reply
            // arrives in onSuccess or onFail under R.id.getCustomerList2.
            buyerLogic.getCustomerList2(R.id.getCustomerList2, AppDroid.getInstance().getShopID(), "", staffBean.getId() + "", "");
        }
    }

    @Override
    public void init() {
        // Binds the annotated views first, since everything below writes to them.
        ButterKnife.bind(this);
        buyerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvRight.setText("解除绑定");
        tvTitle.setText("员工详情");
        staffLogic = new StaffLogic(this);
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        staffBean = (StaffBean) getIntent().getSerializableExtra("staff");
        if (staffBean != null) {
            if (!TextUtils.isEmpty(staffBean.getHeader())) {
                // The stored header value is appended to Constants.IP_PORT_DEFAULT_PICTURE to form
                // the image address; with no header the view keeps its default image.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + staffBean.getHeader());
                simpleDraweeView.setImageURI(uri);
            }
            if (!TextUtils.isEmpty(staffBean.getName())) {
                tvName.setText(staffBean.getName());
            } else {
                tvName.setText("暂无设置称呼");
            }
            if (!TextUtils.isEmpty(staffBean.getPhone())) {
                tvPhone.setText(staffBean.getPhone());
            } else {
                tvPhone.setText("暂无设置电话");
            }
            // Concatenating with "" turns the id into text, so an id of 42 becomes "42".
            personnelId = staffBean.getId() + "";
        }
        // Passing this as the OptListener routes taps on a row's icons to onOptClick.
        buyerAdapter2 = new BuyerAdapter2(this, infos, R.layout.customer_item2, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(buyerAdapter2);
    }


    @OnClick({R.id.linear_back, R.id.linear_right, R.id.iv_share,R.id.tv_tongji})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back://返回
                finish();
                break;
            case R.id.linear_right://解除绑定
                dialog();
                break;
            case R.id.iv_share://分享
                // With a link already known the popup can open at once; otherwise the link is
                // fetched and onSuccess opens the popup afterwards.
                if(!TextUtils.isEmpty(sharePath)){
                    // From API 23 storage access is requested at runtime and the popup opens in
                    // doShare once code 123 is granted; older versions show the popup directly.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        String mPermissionList[] = new String[2];
                        mPermissionList[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                        mPermissionList[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        ActivityCompat.requestPermissions(this, mPermissionList, 123);
                    } else {
                        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }else {
                    // The first argument "2" and the staff id select the link; onSuccess stores
                    // the result in sharePath.
                    userLogic.getShareUrl(R.id.getShareUrl,"2",String.valueOf(staffBean.getId()));
                }
                break;
            case R.id.tv_tongji://数据统计
                // Guards against a missing staff extra, in which case personnelId was never set.
                if (!TextUtils.isEmpty(personnelId)) {
                    Intent intent = new Intent(this, DataStatisticsActivity.class);
                    intent.putExtra("personnelId", personnelId);
                    startActivity(intent);
                } else {
                    showToast("暂无数据");
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.iv1://短信
                // Records SMS as the pending action before the permission request, so doSomething
                // can branch on it.
                type = 2;
                CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                call = beanMessage.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    // PermissionGen reports a grant for request code 100 to doSomething; the same
                    // code serves both SMS and calls, which is why type is needed.
                    PermissionGen.needPermission(this, 100, new String[]{"android.permission.SEND_SMS"});
                }
                break;
            case R.id.iv2://拨号
                type = 1;
                CustomerBeanNew beanCall = (CustomerBeanNew) object;
                call = beanCall.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    PermissionGen.needPermission(this, 100, new String[]{"android.permission.CALL_PHONE"});
                }
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Each logic call delivers an InfoResult in msg.obj, and the request code it was given
        // comes back in msg.what.
        InfoResult o = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList2:
                // The payload becomes the new list, so a reply with 3 customers shows "3个", while
                // a null or empty reply shows the no-customers label.
                infos = (List<CustomerBeanNew>) o.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    tvNum.setText(infos.size() + "个");
                } else {
                    tvNum.setText("暂无顾客");
                }
                // The adapter gets the new list explicitly because infos now points to a different
                // object than the one the adapter was built with.
                buyerAdapter2.setDataSource(infos);
                buyerAdapter2.notifyDataSetChanged();
                break;
            case R.id.unbind://解绑员工
                // Hides the progress dialog that dialog() opened before sending the unbind
                // request.
                hideProgress();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("31");
                // Posts a MsgBean flagged "31" on the event bus for other screens, then closes
                // this one.
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.getShareUrl:
                // A null payload leaves sharePath empty and opens nothing, so the next tap on
                // share requests the link again.
                ShareBean shareBean= (ShareBean) o.getExtraObj();
                    if(null!=shareBean){
                        sharePath=shareBean.getUrl();
                        // Calling getSharePop here builds the popup if needed, and the check
                        // avoids starting another permission request while it is already on
                        // screen.
                        if (!getSharePop().isShowing()) {
                            if (android.os.Build.VERSION.SDK_INT >= 23) {
                                String mPermissionList[] = new String[2];
                                mPermissionList[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                                mPermissionList[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                ActivityCompat.requestPermissions(this, mPermissionList, 123);
                            } else {
                                getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult o = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList2:
                // Only the count label changes; rows already in the adapter stay as they were.
                tvNum.setText("暂无顾客");
                break;
            case R.id.unbind://解绑员工
                // Closes the progress dialog and shows the server's description of the failure.
                hideProgress();
                showToast(o.getDesc());
                break;
        }
    }

    /**
     * Asks for confirmation before unbinding; only the confirm button sends the request, opens a
     * progress dialog that onSuccess or onFail later hides, and logs a "remove_binding" analytics
     * event.
     */
    protected void dialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认解绑该员工吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在解绑,请稍后...");
                // Sends the logged-in user's id and the staff id; the result returns under
                // R.id.unbind.
                staffLogic.unbind(R.id.unbind, String.valueOf(userInfo.getId()), String.valueOf(staffBean.getId()));
                MobclickAgent.onEvent(StaffDetailsActivity2.this, "remove_binding");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * 拨号或短信权限获取成功
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // type was set by onOptClick just before the permission request, so it names the action
        // the user tapped.
        if (type == 1) {//拨号
            dialog2();
        } else {//发短信
            dialogMessage();
        }
    }

    /**
     * Confirms before dialing the number held in call.
     */
    protected void dialog2() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                // Permission is checked again when the user confirms; if it is not granted at that
                // moment, the call intent is skipped without a message.
                if (ActivityCompat.checkSelfPermission(StaffDetailsActivity2.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Opens the messaging app addressed to call through an smsto: URI; this code sends nothing
     * itself, the user finishes in that app.
     */
    protected void dialogMessage() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri2 = Uri.parse("smsto:" + call);
                Intent intentMessage = new Intent(android.content.Intent.ACTION_VIEW, uri2);
                startActivity(intentMessage);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 分享弹框
     */
    public PopupWindow getSharePop() {
        // Views and listeners are created only on the first call; later calls return the same
        // popup, so its state carries over between opens.
        if (null == popupWindow) {
            view = LayoutInflater.from(this).inflate(R.layout.activity_share, null);
            layoutWXCircle = (LinearLayout) view.findViewById(R.id.ll_weixin_circle);
            layoutWX = (LinearLayout) view.findViewById(R.id.ll_weixin_friend);
            layoutQQCircle = (LinearLayout) view.findViewById(R.id.ll_qq_circle);
            layoutQQ = (LinearLayout) view.findViewById(R.id.ll_qq);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                    }
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Top edge of the panel inside the full-screen content; a touch above it lands
                    // on the dimmed backdrop.
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    // Returning true consumes every touch, and only a finger lifted above the
                    // panel closes it: with the panel starting at y=1200, lifting at y=300
                    // dismisses while y=1500 does not.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            if (null != popupWindow) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                    return true;
                }
            });
            // Every platform button builds the same share: a text line with the staff name, the
            // avatar currently shown turned into a bitmap, and a web card linking to sharePath
            // whose title and description use the staff name and shop name; only the target and
            // analytics platform differ.
            layoutQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity2.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    // Uses whatever drawable the avatar view holds at click time, so an image
                    // still loading affects the thumbnail.
                    UMImage umImage = new UMImage(StaffDetailsActivity2.this, BitmapUtils.drawableToBitmap(simpleDraweeView.getDrawable()));
                    umImage.compressStyle = UMImage.CompressStyle.SCALE;
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(umImage);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");
                    web.setThumb(umImage);
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    // Sends to QQ; the result reaches umShareListener.
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                    // Records the share in analytics under the logged-in user's id.
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(StaffDetailsActivity2.this, umPlatformData);
                }
            });
            // Same share as the QQ button, sent to QZONE.
            layoutQQCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity2.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    UMImage umImage = new UMImage(StaffDetailsActivity2.this, BitmapUtils.drawableToBitmap(simpleDraweeView.getDrawable()));
                    umImage.compressStyle = UMImage.CompressStyle.SCALE;
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(umImage);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");
                    web.setThumb(umImage);
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(StaffDetailsActivity2.this, umPlatformData);
                }
            });
            // Same share as the QQ button, sent to WEIXIN_CIRCLE.
            layoutWXCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity2.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    UMImage umImage = new UMImage(StaffDetailsActivity2.this, BitmapUtils.drawableToBitmap(simpleDraweeView.getDrawable()));
                    umImage.compressStyle = UMImage.CompressStyle.SCALE;
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(umImage);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");
                    web.setThumb(umImage);
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(StaffDetailsActivity2.this, umPlatformData);

                }
            });
            // Same share as the QQ button, sent to the platform held in share_media.
            layoutWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(StaffDetailsActivity2.this);
                    shareAction.withText("优美师(" + staffBean.getName() + ")");
                    UMImage umImage = new UMImage(StaffDetailsActivity2.this, BitmapUtils.drawableToBitmap(simpleDraweeView.getDrawable()));
                    umImage.compressStyle = UMImage.CompressStyle.SCALE;
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    shareAction.withMedia(umImage);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle("推荐你一个手艺超棒的优美师·" + staffBean.getName() + ",变美就靠她了!");
                    web.setThumb(umImage);
                    web.setDescription("你好，我是" + staffBean.getShopName() + "的优美师" + staffBean.getName() + "，来预约我的项目吧!");
                    shareAction.withMedia(web);
                    // Reads the share_media field at click time, so changing it redirects this
                    // button.
                    shareAction.setPlatform(share_media).setCallback(umShareListener).share();
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS,
                            AppDroid.getInstance().getUserInfo().getId() + "");
                    MobclickAgent.onSocialEvent(StaffDetailsActivity2.this, umPlatformData);

                }
            });
            // The popup fills the screen and takes focus so its own touch listener and buttons
            // receive input over the activity.
            popupWindow = new PopupWindow();
            popupWindow.setContentView(view);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // ARGB value: black at alpha 0xb0 (176 of 255), a translucent dim behind the share
            // panel.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.share_pop_anim);
        }
        return popupWindow;
    }

    @PermissionSuccess(requestCode = 123)
    public void doShare() {
        // Runs once the storage permission requested with code 123 is granted, from either the
        // share button or the share-link reply.
        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @PermissionFail(requestCode = 123)
    public void doShareFail() {
        // A storage denial only shows this toast and the popup stays closed; tapping share again
        // repeats the request.
        showToast("请同意相关权限");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds annotated views and click handlers after BaseActivity.onCreate has run.
        ButterKnife.bind(this);
    }
}
