/*
 * Ties each screen into app-wide state. onCreate registers it with the application's list of open
 * screens and with the default EventBus. onDestroy undoes both and closes any open progress
 * dialog. Beyond that lifecycle it offers helpers that subclasses share: toasts, one reused
 * progress dialog, navigation, the backend's password hash and forwarding of permission results.
 */
package com.ixsanex.frame.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.logic.LogicListener;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.util.MD5Utils;

import de.greenrobot.event.EventBus;
import kr.co.namee.permissiongen.PermissionGen;

/**
 * The base of every screen: shows the layout of getLayoutResId(), then calls init() and
 * loadData(); replies of the Logic classes arrive in onSuccess/onFail, events of the bus in
 * handlerMeg on the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity implements LogicListener {
    private ProgressDialog progressDialog;

    public abstract int getLayoutResId();

    public abstract void init();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDroid.getInstance().addActivity(this);
        setContentView(getLayoutResId());
        setStatusBar();
        // Registration comes before init() and loadData(), so subscriptions are live while those
        // run. onDestroy unregisters, because EventBus keeps each registered subscriber referenced
        // until then.
        getEventBus().register(this);
        // Views exist only after setContentView, so init(), which binds them, follows it, and
        // loadData() follows init() so the views it fills are already bound.
        init();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog from staying up past its screen when the screen closes
        // while a request is still running.
        hideProgress();
        getEventBus().unregister(this);
        AppDroid.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(this, R.color.title_bg));
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** EventBus 2 hands each MsgBean here on the main thread. */
    public void onEventMainThread(MsgBean msgBean) {
        handlerMeg(msgBean);
    }

    public void handlerMeg(MsgBean msgBean) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String text) {
        // Created once and reused, so later calls only change the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(text);
        // Once finish() has been called the dialog is not shown, though its message is still
        // updated.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /** As showProgress(text), closable with the back key only when cancelable. */
    public void showProgress(String text, boolean cancelable) {
        showProgress(text);
        // Placed after showProgress(text) because that call creates the dialog on first use.
        progressDialog.setCancelable(cancelable);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void switchTo(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** The password as the backend takes it: its MD5, with the first two characters moved to the end. */
    public String getMD5(String val) {
        String md5 = MD5Utils.toMD5(val);
        // The digest is rotated left by two characters, as "abcdef" would become "cdefab".
        return md5.substring(2) + md5.substring(0, 2);
    }

    public void showOtherPlaceLoginDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您的账号在其它终端登录")
                .setPositiveButton("确认", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome on to PermissionGen, which dispatches it to this screen by request
        // code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
