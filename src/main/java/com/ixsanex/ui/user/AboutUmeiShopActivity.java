/*
 * Hosts the "about" menu: after binding views it shows the title and the app version, and each row
 * click either closes the page, opens another screen, shows a no-update notice or starts a call to
 * customer service. The call path runs through the PermissionGen library in a fixed order: the
 * phone row requests CALL_PHONE with request code 100, the system result is forwarded back to
 * PermissionGen, and PermissionGen then calls the method annotated for code 100, success or
 * failure. The success method opens a confirmation dialog, and only the dialog's confirm button
 * places the call.
 */
package com.ixsanex.ui.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.util.ApkUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 关于优美门店
 */
public class AboutUmeiShopActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.linear_two)
    LinearLayout linearTwo;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.linear_ver_info)
    LinearLayout linearVerInfo;
    @Bind(R.id.linear_phone)
    LinearLayout linearPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null, so nothing may use them once the activity is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Without forwarding the system result to PermissionGen, neither annotated handler for
        // request code 100 would ever run, and the phone row would appear to do nothing.
        PermissionGen.onRequestPermissionsResult(AboutUmeiShopActivity.this,
                requestCode, permissions, grantResults);
    }

    /**
     * The request code must equal the 100 passed to needPermission in OnClick; a different value
     * would leave the grant unanswered.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialog();
    }

    /**
     * Runs when the user denies CALL_PHONE, so no dialog appears and the user is only prompted by
     * toast.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_umei;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("关于优美");
        // The version text comes from ApkUtils, so this row shows whatever string getVersion()
        // returns.
        tvVersion.setText(ApkUtils.getInstance().getVersion());
    }


    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.linear_one, R.id.linear_two, R.id.linear_ver_info, R.id.linear_phone})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                this.finish();
                break;
            case R.id.linear_one:
                switchTo(AboutUmeiShopActivity.this, AboutUmeiActivity.class);
                break;
            case R.id.linear_two:
                switchTo(AboutUmeiShopActivity.this, UserProtocolActivity.class);
                break;
            case R.id.linear_ver_info://检查更新
                // No update check is made; this row always shows the same toast.
                showToast("暂无更新");
                break;
            case R.id.linear_phone://电话
                // Requests CALL_PHONE at run time under code 100; the outcome arrives
                // asynchronously through onRequestPermissionsResult, not as a return value here.
                PermissionGen.needPermission(AboutUmeiShopActivity.this, 100,
                        new String[]{
                                Manifest.permission.CALL_PHONE
                        }
                );
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    /**
     * Builds a two-button confirmation dialog; cancel only dismisses it, and confirm dismisses it
     * before attempting the call.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫客服吗？010-12345678");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "01012345678"));
                // 判断是否开启权限
                if (ActivityCompat.checkSelfPermission(AboutUmeiShopActivity.this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // The permission is checked again at tap time because the dialog can stay open
                    // after the grant changes; ACTION_CALL without CALL_PHONE would throw a
                    // SecurityException, so when the permission is gone the tap does nothing.
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
