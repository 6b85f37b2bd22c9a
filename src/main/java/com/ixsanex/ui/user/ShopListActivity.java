/*
 * Shows the current user's shops in a list and lets the user add, edit, delete or share a shop.
 * init binds views and builds the adapter, loadData asks UserLogic for the list, and replies come
 * back to onSuccess or onFail keyed by the request id in msg.what. The field index records the row
 * last acted on, and the edit, share, delete and deletion-reply paths all read it. Sharing first
 * fetches a URL, then waits for storage permission on API 23 and up before showing a popup that is
 * built once and reused.
 */
package com.ixsanex.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.BannerBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShareBean;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.ShopAdapter;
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
 * Description: 门店管理
 */
public class ShopListActivity extends BaseActivity implements OptListener {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.main)
    LinearLayout main;
    private LinearLayoutManager linearLayoutManager;
    private UserInfo userInfo;
    private UserLogic userLogic;
    private List<BannerBean> infos = new ArrayList<>();
    private ShopAdapter shopAdapter;
    private List<ShopBean> shopBeanList = new ArrayList<>();
    /**
     * Position in shopBeanList of the row last clicked; set in onOptClick and read later by the
     * delete dialog, the share buttons and the deletion replies.
     */
    private int index=0;
    /**
     * True until the first non-empty list arrives, so later reloads refresh without covering the
     * list with the loading view.
     */
    private boolean showProgress=true;
    private Dialog dialogExit;
    private Button btnCancleExit;
    private Button btnOkExit;
    private TextView tvTitleTxt;
    private RequestManager glideRequestManager;

    /**
     * Image used as the share thumbnail; it is only assigned through setIvHeader, and the share
     * buttons read its drawable when they are clicked.
     */
    public ImageView ivHeader ;

    private ImageView getIvHeader() {
        return ivHeader;
    }

    public void setIvHeader(ImageView ivHeader) {
        this.ivHeader = ivHeader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_list;
    }

    /**
     * 将权限请求结果交给PermissionGen处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen matches the request code 123 used in onSuccess to the annotated
        // doSomething or doFailSomething below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 注解@PermissionSuccess对应requestPermissions方法中requestCode
     */
    @PermissionSuccess(requestCode = 123)
    public void doSomething() {
        // Shows the share popup only once storage permission has been granted, anchored to the
        // root layout at the bottom centre.
        getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 注解@PermissionFail对应requestPermissions方法中requestCode
     */
    @PermissionFail(requestCode = 123)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public void init() {
        // Must run before any bound field is touched, since loadingView and the list views below
        // are null until then.
        ButterKnife.bind(this);
        loadingView.setOptListener(this);
        tvTitle.setText("门店管理");
        tvRight.setText("添加");
        linearBack.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        glideRequestManager = Glide.with(this);
        // The adapter is built around the initial empty list and reports row clicks back to this
        // activity as the OptListener.
        shopAdapter = new ShopAdapter(this, shopBeanList, R.layout.activity_shop_item_me, glideRequestManager,this);
        shopAdapter.setShowflag(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopAdapter);
    }

    @Override
    public void loadData() {
        // The loading view is shown only while showProgress is still true, that is, before a
        // non-empty list has been received.
        if (showProgress){
        loadingView.showLoading();
        }
        // The result arrives in onSuccess or onFail with msg.what equal to R.id.getShopList.
        userLogic.getShopList(R.id.getShopList, String.valueOf(userInfo.getId()), "");
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                Intent intent = new Intent(this, AddEditShopActivity.class);
                // The "from" extra tells AddEditShopActivity that it was opened from this screen
                // to add a shop.
                intent.putExtra("from", "ShopListActivity");
                startActivity(intent);
                MobclickAgent.onEvent(ShopListActivity.this, "add_store2");
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Handles clicks on list rows and on the loading view's empty, error and no-network
        // states; the type of object depends on which view was clicked.
        switch (view.getId()) {
            case R.id.ll_shop_lay:
                // For a row click the object is a String whose part before the first dash is the
                // position; for example "3-x" gives index 3.
                index = Integer.parseInt(((String) object).split("-")[0]);
                Intent intent1 = new Intent(ShopListActivity.this, AddEditShopActivity.class);
                intent1.putExtra("shopId", shopBeanList.get(index).getId());
                intent1.putExtra("auth", shopBeanList.get(index).getAuth());
                // flag 2 is passed along with the shop id and auth when a row is opened for
                // editing.
                intent1.putExtra("flag", 2);
                startActivity(intent1);
                MobclickAgent.onEvent(ShopListActivity.this, "edit_store");
                break;
            case R.id.iv_edit:
                // For the share icon the object is already an Integer position, and the share URL
                // request carries that row's shop id.
                index = (Integer) object;
                String shopId = shopBeanList.get(index).getId();
                userLogic.getShareUrl(R.id.getShareUrl,"1",shopId);
                break;
            // All three retry states show the loading view and reload the list.
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlag();
        // The flag strings are compared as they stand; "63" also drops the row at index locally
        // before reloading, while "65" and "60" only reload.
        if (flag.equals("65")){
            loadData();
        }else if (flag.equals("63")){
            shopBeanList.remove(index);
            shopAdapter.notifyDataSetChanged();
            loadData();
        }else if (flag.equals("60")){
            loadData();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // The payload is always an InfoResult; its extra object holds the typed data for each
        // request id.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.deleteShop:
                hideProgress();
                // Removes the row at index, which still holds the position chosen before the
                // delete dialog was confirmed.
                shopBeanList.remove(index);
                shopAdapter.notifyDataSetChanged();
                break;
            case R.id.getShareUrl:
                ShareBean shareBean = (ShareBean)infoResult.getExtraObj();
                // The URL is kept in sharePath because the popup buttons build their share content
                // from it when clicked, not now.
                sharePath = shareBean.getUrl();
                // On API 23 and up the popup waits for the permission result handled by
                // doSomething; older versions show it at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    String mPermissionList[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(this, mPermissionList, 123);
                }else {
                    getSharePop().showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.getShopList:
                // The current list object is emptied before the field is pointed at the new
                // result.
                if (shopBeanList != null && shopBeanList.size() > 0) {
                    shopBeanList.clear();
                }
                // The field now refers to the list from the reply, which is what later reads of
                // shopBeanList and index use.
                shopBeanList = (ArrayList<ShopBean>) infoResult.getExtraObj();
                if (shopBeanList !=null&& shopBeanList.size()>0) {
                    shopAdapter.setDataSource(shopBeanList);
                    shopAdapter.notifyDataSetChanged();
                    // The shop count is set to the new list size, or to 0 when the reply is empty
                    // or null, so the stored count follows the latest load.
                    showProgress = false;
                    AppDroid.getInstance().setShopCount(shopBeanList.size());
                } else {
                    AppDroid.getInstance().setShopCount(0);
                }
                // An adapter holding no data shows the no-data state; otherwise the loading view
                // is hidden and the list is visible.
                if (shopAdapter.getDataSource() == null || shopAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // Delete and share-URL failures show the server's description; a list failure empties the
        // adapter and picks an error state.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.deleteShop:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getShareUrl:
                showToast(infoResult.getDesc());
                break;
            case R.id.getShopList:
                shopAdapter.setDataSource(null);
                shopAdapter.notifyDataSetChanged();
                if (shopAdapter.getDataSource() == null || shopAdapter.getDataSource().size() == 0) {
                    // State "-5" shows the no-network view and "-1" the error view; any other
                    // state leaves the loading view as it was.
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
        }
    }

    /**
     * Builds the confirmation dialog on the first call and reuses it afterwards, showing it again
     * only if it is not already visible.
     */
    public void showDeleteDialog() {

        if (null == dialogExit) {
            dialogExit = new Dialog(this, R.style.ActionDialogEnter);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            tvTitleTxt = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitleTxt.setText("确认删除?");
            btnCancleExit = (Button) inflate.findViewById(R.id.btn_cancle);
            btnOkExit = (Button) inflate.findViewById(R.id.btn_ok);
            btnCancleExit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    dialogExit.dismiss();
                }
            });
            btnOkExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogExit.dismiss();
                    showProgress("正在删除,请稍后...");
                    // index is read when OK is pressed, not when the dialog was built, so the
                    // reused dialog deletes the row selected most recently; the reply comes back
                    // with R.id.deleteShop.
                    userLogic.deleteShop(R.id.deleteShop,String.valueOf(userInfo.getId()),shopBeanList.get(index).getId());
                }
            });
            dialogExit.setContentView(inflate);
            Window dialogWindow = dialogExit.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogExit.show();
        } else if (!dialogExit.isShowing()) {
            dialogExit.show();
        }

    }

    private LinearLayout layoutWX;
    private LinearLayout layoutWXCircle;
    private LinearLayout layoutQQ;
    private LinearLayout layoutQQCircle;
    private PopupWindow popupWindow;
    private TextView tvCancle;
    private View view;
    /**
     * The target for the friend share button; it is public and defaults to WEIXIN, while the other
     * buttons use fixed platforms.
     */
    public SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;

    /**
     * Inflates the share layout and wires its buttons only while popupWindow is null, so every
     * later call returns the same window and listeners.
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
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            // Every touch on the popup's root view is consumed; a finger lifted above the top of
            // pop_layout closes the popup, so with the top at 800 px a lift at y 300 dismisses it
            // and one at y 900 does not.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击弹出内容上方的区域时关闭窗口
                    //弹出内容的顶部位置
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    //手指抬起时，关闭窗口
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

            layoutQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each share button builds the same content for the row at index: its short
                    // name as text, the header image, and a web link to sharePath with the shop
                    // name in the title. Only the platform and the analytics medium differ.
                    ShareAction shareAction = new ShareAction(ShopListActivity.this);
                    shareAction.withText(shopBeanList.get(index).getShortName());
                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(ivHeader.getDrawable());
                    UMImage image = new UMImage(ShopListActivity.this,picBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    shareAction.withMedia(image);
                    // sharePath holds whatever the last getShareUrl reply returned, or the empty
                    // string if no reply has arrived yet.
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopBeanList.get(index).getShopName()+"的美容服务超赞，推荐给你!");//标题
                    web.setThumb(image); //缩略图
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");//描述
                    shareAction.withMedia(web);
                    //传入平台
                    shareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                    //社交分享统计
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, "" + AppDroid.getInstance().getUserInfo().getId());
                    // Records a social event tagged with the current user's id, right after the
                    // share has been started.
                    MobclickAgent.onSocialEvent(ShopListActivity.this, umPlatformData);
                }
            });

            layoutQQCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ShopListActivity.this);
                    shareAction.withText(shopBeanList.get(index).getShortName());
                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(ivHeader.getDrawable());
                    UMImage image = new UMImage(ShopListActivity.this,picBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopBeanList.get(index).getShopName()+"的美容服务超赞，推荐给你!");//标题
                    web.setThumb(image); //缩略图
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");//描述
                    shareAction.withMedia(web);
                    //传入平台
                    shareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                    //社交分享统计
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, "" + AppDroid.getInstance().getUserInfo().getId());
                    MobclickAgent.onSocialEvent(ShopListActivity.this, umPlatformData);
                }
            });

            layoutWXCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ShopListActivity.this);
                    shareAction.withText(shopBeanList.get(index).getShortName());
                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(ivHeader.getDrawable());
                    UMImage image = new UMImage(ShopListActivity.this,picBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopBeanList.get(index).getShopName()+"的美容服务超赞，推荐给你!");//标题
                    web.setThumb(image); //缩略图
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");//描述
                    shareAction.withMedia(web);
                    //传入平台
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                    //社交分享统计
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, "" + AppDroid.getInstance().getUserInfo().getId());
                    MobclickAgent.onSocialEvent(ShopListActivity.this, umPlatformData);
                }
            });

            layoutWX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareAction shareAction = new ShareAction(ShopListActivity.this);
                    shareAction.withText(shopBeanList.get(index).getShortName());
                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(ivHeader.getDrawable());
                    UMImage image = new UMImage(ShopListActivity.this,picBitmap);
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
                    shareAction.withMedia(image);
                    UMWeb web = new UMWeb(sharePath);
                    web.setTitle(shopBeanList.get(index).getShopName()+"的美容服务超赞，推荐给你!");//标题
                    web.setThumb(image); //缩略图
                    web.setDescription("本店有专业优美师，手法好、评价优、服务到位，来预约体验一下吧!");//描述
                    // This button shares to the share_media field, while the analytics event below
                    // always records WEIXIN_FRIENDS.
                    shareAction.withMedia(web);
                    //传入平台
                    shareAction.setPlatform(share_media).setCallback(umShareListener).share();
                    //社交分享统计
                    UMPlatformData umPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, "" + AppDroid.getInstance().getUserInfo().getId());
                    MobclickAgent.onSocialEvent(ShopListActivity.this, umPlatformData);
                }
            });
            popupWindow = new PopupWindow();
            popupWindow.setContentView(view);
            // The popup fills the screen and is focusable, so touches outside the share panel
            // reach the touch listener above.
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            //设置弹出窗体的半透明背景
            popupWindow.setBackgroundDrawable(dw);
            //添加动画效果
            popupWindow.setAnimationStyle(R.style.share_pop_anim);
        }
        return popupWindow;
    }
    /**
     * Filled from the getShareUrl reply in onSuccess and read by every share button.
     */
    private String sharePath = "";
    //自定义分享的回调接口
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        // A successful share shows a toast and closes the popup. An error only shows a toast and
        // leaves the popup open, and a cancel closes it silently.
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
}
