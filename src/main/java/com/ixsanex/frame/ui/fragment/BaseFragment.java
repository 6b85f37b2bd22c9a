/*
 * Gives tabs and pages the bus and helper behaviour of the screens' base, tied to the fragment
 * lifecycle: registration in onCreate, init() and loadData() in onActivityCreated, unregistration
 * and dialog dismissal in onDestroy. Fragments are not added to the application's list of open
 * screens.
 */
package com.ixsanex.frame.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.ixsanex.frame.logic.LogicListener;
import com.ixsanex.frame.model.MsgBean;

import de.greenrobot.event.EventBus;
import kr.co.namee.permissiongen.PermissionGen;

/**
 * The base of every tab and page: the subclass inflates and binds its views in onCreateView,
 * then init() and loadData() run; replies arrive in onSuccess/onFail, bus events in handlerMeg.
 */
public abstract class BaseFragment extends Fragment implements LogicListener {
    private ProgressDialog progressDialog;

    public abstract void init();

    public abstract void loadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, so events still arrive
        // while the view is destroyed and rebuilt.
        getEventBus().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so the views the subclass bound there are ready
        // for init().
        init();
        loadData();
    }

    @Override
    public void onDestroy() {
        hideProgress();
        getEventBus().unregister(this);
        super.onDestroy();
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
        // A fragment detached from its activity has no context for a Toast, so the message is
        // dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress(String text) {
        if (progressDialog == null) {
            // The dialog is bound to the activity present at first use and reused after that.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fragment permission results go to PermissionGen with the fragment itself as the target.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
