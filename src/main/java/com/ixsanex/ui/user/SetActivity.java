/*
 * Settings screen with navigation rows, the app version and a logout confirmation. init binds the
 * views, creates the SPDBHelper used at logout and fills tvVersion from the package manager.
 * OnClick dispatches on the clicked view id to finish, open another activity or show the logout
 * dialog. Confirming that dialog clears the session held by AppDroid and SPDBHelper and opens
 * LoginActivity. It then closes this screen and posts a MsgBean with flag "6" on the event bus for
 * subscribers elsewhere.
 */
package com.ixsanex.ui.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.util.SPDBHelper;
import com.umeng.analytics.MobclickAgent;

// 设置
public class SetActivity extends BaseActivity {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.ll_four)
    LinearLayout llFour;
    @Bind(R.id.ll_five)
    LinearLayout llFive;
    @Bind(R.id.ll_six)
    LinearLayout llSix;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ll_version)
    LinearLayout llVersion;

    /**
     * Created in init and used only in the logout dialog's confirm handler, so the dialog must not
     * be shown before init has run.
     */
    private SPDBHelper spdbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        spdbHelper = new SPDBHelper();

        linearBack.setVisibility(View.VISIBLE);

        tvTitle.setText("设置");
        // getVersionName falls back to an empty string when the package lookup fails, and the
        // version row then shows no text.
        tvVersion.setText(getVersionName(this));
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_five, R.id.ll_six, R.id.btn_exit})
    public void OnClick(View v) {
        // Each case handles one id from the @OnClick list; the generated binder routes all eight
        // listeners to this method.
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_one:
                Intent intent1 = new Intent(SetActivity.this, ForgetPasswordActivity.class);
                // The int 2 is passed under "flag"; ForgetPasswordActivity decides what it means.
                intent1.putExtra("flag", 2);
                startActivity(intent1);
                break;
            case R.id.ll_two:
                showToast("等待开发");
                break;
            case R.id.ll_three:
                break;
            case R.id.ll_four:
                showToast("等待开发");
                break;
            case R.id.ll_five:
                switchTo(this, AdviceActivity.class);
                break;
            case R.id.ll_six:
                switchTo(this, AboutUmeiShopActivity.class);
                break;
            case R.id.btn_exit:
                dialog();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出？");
        builder.setTitle("提示");
        // Every logout step runs only on the positive button; the negative button merely dismisses
        // the dialog.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Clears the in-memory session first, so any code reading AppDroid afterwards sees
                // no user and an empty shop id.
                AppDroid.getInstance().setUserInfo(null);
                AppDroid.getInstance().setShopID("");
                Intent i = new Intent(SetActivity.this, LoginActivity.class);
                i.putExtra("flag", 1);
                i.putExtra("token", false);
                // Mirrors the in-memory reset in SPDBHelper storage by setting gologin to true and
                // clearing the stored shopId.
                spdbHelper.putBoolean("gologin", true);

                spdbHelper.putString("shopId", null);
                // LoginActivity is started before this screen finishes. The MsgBean with flag "6"
                // is posted only on this logout path, after finish has been called.
                startActivity(i);
                finish();
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("6");
                getEventBus().post(msgBean);

                /**友盟点击退出登录事件注销*/
                MobclickAgent.onProfileSignOff();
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

    public String getVersionName(Context context) {

        String versionName = "";
        // On NameNotFoundException the stack trace is printed and the initial empty string is
        // returned unchanged.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = "" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
