/*
 * Shows one order, identified by the orderNo extra of the launching intent. init binds the views
 * and records the number, and loadData asks HomeLogic for the details under request id
 * R.id.getOrderDetails. The reply comes back to onSuccess or onFail as a Message whose what equals
 * that id. A successful reply is kept in orderBean and drawn by setData. Tapping the phone row
 * requests CALL_PHONE through PermissionGen with request code 100, and the granted callback opens
 * a confirmation dialog that dials the reservation phone.
 */
package com.ixsanex.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.OrderBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.util.Constants;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class OrderDetailsActivity extends BaseActivity{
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
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_pro_price)
    TextView tvProPrice;
    @Bind(R.id.tv_pro)
    TextView tvPro;
    @Bind(R.id.tv_pro_count)
    TextView tvProCount;
    @Bind(R.id.tv_xiaofei)
    TextView tvXiaofei;
    @Bind(R.id.tv_shiji_price)
    TextView tvShijiPrice;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_call)
    ImageView ivCall;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_yueyeu_time)
    TextView tvYueyeuTime;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_xiadan_time)
    TextView tvXiadanTime;
    @Bind(R.id.iv_pay)
    ImageView ivPay;
    @Bind(R.id.tv_pay_mode)
    TextView tvPayMode;
    @Bind(R.id.ll_order_belong)
    LinearLayout llOrderBelong;

    private HomeLogic homeLogic;
    /**
     * Replaced in init by the intent extra, which is null when the intent carries no orderNo.
     */
    private String orderNo = "";
    private UserInfo userInfo;
    /**
     * Created with Glide.with(this), so image loads are tied to this activity's lifecycle.
     */
    private RequestManager glideRequestManager;
    /**
     * Null until a successful details reply arrives. The phone click and the dial dialog both read
     * it.
     */
    private OrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    /**
     * loadData depends on homeLogic and orderNo set here. ButterKnife.bind comes first because
     * every later view call uses the bound fields.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        glideRequestManager = Glide.with(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        orderNo = super.getIntent().getStringExtra("orderNo");
        tvOrderNum.setText(orderNo);
        homeLogic = new HomeLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();

    }

    @Override
    public void loadData() {
// The id passed here comes back as msg.what, which is how onSuccess and onFail pick out this
// reply.
homeLogic.getOrderDetails(R.id.getOrderDetails,orderNo);
    }

    @OnClick({R.id.linear_back, R.id.ll_phone})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_phone:
                // With no details yet, or details without a phone, a toast is shown instead of a
                // permission request. So dialog is only reached with a non-null orderBean that has
                // a phone.
                if (orderBean != null) {
                    if (!TextUtils.isEmpty(orderBean.getReservePhone())) {
                        // Request code 100 links this request to the doSomething and
                        // doFailSomething callbacks below.
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                    } else {
                        showToast("咱无顾客电话");
                    }
                } else showToast("咱无信息");
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrderDetails:
                // Assigned even when extraObj is null, which clears any earlier bean. setData only
                // runs for a non-null one.
                orderBean = (OrderBean) infoResult.getExtraObj();
                if (orderBean != null) {
                    setData(orderBean);
                }
                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getOrderDetails:
                showToast(infoResult.getDesc());
                break;
        }
    }

    public void setData(OrderBean orderBean) {
        // The picture URL is the picture base constant with the bean's file path appended. The
        // default drawable shows while loading and when the load fails.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + orderBean.getFilePath()).centerCrop().dontAnimate()
                .thumbnail(0.5f).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(imageview);
        tvProName.setText(orderBean.getProjectName());
        // A value of 0 shows duration and unit price, and 1 shows course text and course price.
        // Any other number, such as 2, leaves tvPro and tvProPrice unchanged. A non-numeric value
        // throws NumberFormatException.
        int priceType = Integer.valueOf(orderBean.getPriceType());
        if (priceType == 0) {//散客洗
            tvPro.setText(orderBean.getDuration() + "分钟/次");
            tvProPrice.setText("¥" + orderBean.getUnitPrice());
        } else if (priceType == 1) {//课程
            tvPro.setText(orderBean.getCourseRemark());
            tvProPrice.setText("¥" + orderBean.getCoursePrice());
        }
        // Both price rows show the same order price.
        tvXiaofei.setText("¥" + orderBean.getOrderPrice());
        tvShijiPrice.setText("¥" + orderBean.getOrderPrice());
        tvPeople.setText(orderBean.getReserveName());
        tvPhone.setText(orderBean.getReservePhone());
        tvPayMode.setText(orderBean.getModeName());
        tvYueyeuTime.setText(orderBean.getMakeTime());
        tvXiadanTime.setText(orderBean.getOrderTime());
        // The pay-mode icon is built from IP_PORT_DEFAULT rather than the picture base used for
        // the project image.
        glideRequestManager.load(Constants.IP_PORT_DEFAULT + orderBean.getModeIcon()).centerCrop().dontAnimate()
                .thumbnail(0.5f).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(ivPay);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets PermissionGen call the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialog();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    protected void dialog() {
        // The confirm button dials orderBean's phone, so callers must already have checked that
        // orderBean and the phone are present.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫本顾客吗？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The intent uses the CALL action with a tel: URI built from the
                        // reservation phone, so it dials directly instead of opening a dialer.
                        Intent intent = new Intent(
                                "android.intent.action.CALL",
                                Uri.parse("tel:" + orderBean.getReservePhone()));
                        // The permission is checked again before dialing. If it was revoked in the
                        // meantime, confirming only closes the dialog.
                        if (ActivityCompat.checkSelfPermission(OrderDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                            return;
                        }
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
