/*
 * Shows the staff linked to one customer and lets the user unlink them or open a screen to add
 * more. init reads the customer id, name and an optional starting list from the launching intent,
 * and loadData asks BuyerLogic for the list only when that list is empty. Results return through
 * onSuccess and onFail, dispatched on the request id in msg.what. positon carries the row being
 * unlinked from the confirm dialog to the relieveStaff callback, and an event flagged "71"
 * triggers a reload.
 */
package com.ixsanex.ui.buyer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CTStaffBean;
import com.ixsanex.ui.buyer.adapter.GracedStaffAdapter;
import com.ixsanex.ui.buyer.recycleAnimator.FadeItemAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GracedStaffActivity extends BaseActivity implements OptListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private BuyerLogic buyerLogic;
    private String customerId;
    private String customerName;
    private GracedStaffAdapter gracedStaffAdapter;
    private List<CTStaffBean> ctStaffBeanList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * isRelieve records whether the unlink controls are shown; positon is -1 whenever no unlink
     * request is pending.
     */
    private boolean isRelieve = false;
    private int positon = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_graced_staff;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        buyerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("所属优美师");
        tvRight.setText("解除关系");
        tvRight.setTextColor(getColor(this,R.color.yellow_word));
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        // The unchecked cast expects a list of CTStaffBean; a missing extra yields null, which
        // becomes an empty list so later clear and addAll calls get a non-null list.
        ctStaffBeanList = (List<CTStaffBean>) getIntent().getSerializableExtra("ctStaffBeanList");
        if (ctStaffBeanList == null) {
            ctStaffBeanList = new ArrayList<>();
        }

        loadingView.setOptListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        // The callbacks below edit ctStaffBeanList in place and then notify this adapter instead
        // of giving it a new list.
        gracedStaffAdapter = new GracedStaffAdapter(this, ctStaffBeanList, R.layout.graced_staff_item, this);
        recyclerView.setItemAnimator(new FadeItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(gracedStaffAdapter);

    }

    @Override
    public void loadData() {
        // A list passed in by the caller is shown as is: launched with three rows, no request is
        // sent and the loading view is hidden.
        if (ctStaffBeanList == null || ctStaffBeanList.size() == 0) {
            loadingView.showLoading();
            buyerLogic.getCustomerToStaffList(R.id.getCustomerToStaffList, customerId);
        }else {
            loadingView.hide();
        }
    }
    /**
     * Unlike loadData, this requests the list even when rows are already shown, and without
     * showing the loading view.
     */
    private void reloadData() {
        buyerLogic.getCustomerToStaffList(R.id.getCustomerToStaffList, customerId);
    }
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerToStaffList:
                hideProgress();
                loadingView.hide();
                List<CTStaffBean> infoList = (List<CTStaffBean>) infoResult.getExtraObj();
                if (ctStaffBeanList != null && ctStaffBeanList.size() > 0) {
                    ctStaffBeanList.clear();
                }
                ctStaffBeanList.addAll(infoList);
                gracedStaffAdapter.notifyDataSetChanged();
                break;

            case R.id.relieveStaff:
                hideProgress();
                // positon came from the bean's getPosition in the dialog, so it must index this
                // list; it is reset afterwards so a stale index is not reused.
                ctStaffBeanList.remove(positon);
                gracedStaffAdapter.notifyItemRemoved(positon);
                MsgBean msgBean = new MsgBean();
                // Other event-bus subscribers learn of the unlink through this message flagged
                // "70".
                msgBean.setFlag("70");
                getEventBus().post(msgBean);
                positon = -1;
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerToStaffList:
                hideProgress();
                // Error views appear only when nothing is displayed; with rows already shown, a
                // failed reload leaves them in place, and codes other than "-5" and "-1" change
                // nothing on screen.
                if (gracedStaffAdapter.getDataSource() == null || gracedStaffAdapter.getDataSource().size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }

                break;
            case R.id.relieveStaff:
                hideProgress();
                showToast(infoResult.getDesc());
                // A failed unlink keeps the row, clears the pending index and shows the server
                // message.
                positon = -1;
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Both the adapter rows and the loading view report here, so row unlink buttons and the
        // three retry areas share this switch; each retry calls loadData, which requests again
        // only if the list is still empty.
        switch (view.getId()) {
            case R.id.relieve:
                final CTStaffBean ctStaffBean = (CTStaffBean) object;
                showRelieveDialog(ctStaffBean);
                break;
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        // The base handler runs first; only flag "71" is handled here.
        super.handlerMeg(msgBean);
        if (msgBean.getFlag().equals("71")) {
            reloadData();
        }
    }

    private void showRelieveDialog(final CTStaffBean ctStaffBean) {
        // Cancel just dismisses; confirming shows progress, stores the row position and sends the
        // unlink request, and the list changes only once onSuccess reports back.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress("解除中...");
                        positon = ctStaffBean.getPosition();
                        buyerLogic.relieveStaff(R.id.relieveStaff, AppDroid.getInstance().getShopID(), customerId, ctStaffBean.getId());
                    }
                }).setMessage("确定要解除" + customerName + "与优美师" + ctStaffBean.getName() + "的关系吗？")
                .show();
        // Button colours are set after show() because AlertDialog creates its buttons only when
        // shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(this, R.color.yellow_word));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(this, R.color.gray_word));
    }

    @OnClick({R.id.linear_back, R.id.linear_right,R.id.ll_add_graced_staff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // The right-hand button toggles unlink mode: each tap flips the label, isRelieve
                // and the adapter's side controls, and the return keeps the off branch from
                // falling into the enabling steps.
                if (isRelieve){
                    tvRight.setText("解除关系");
                    isRelieve = false;
                    gracedStaffAdapter.setShowSide(false);
                    gracedStaffAdapter.notifyDataSetChanged();
                    return;
                }
                tvRight.setText("完成");
                isRelieve = true;
                gracedStaffAdapter.setShowSide(true);
                gracedStaffAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_add_graced_staff:
                Intent intent = new Intent(this,CustomerGracedStaffListActivity.class);
                intent.putExtra("customerId",customerId);
                // The current list goes to the add screen as a Serializable extra, so the cast
                // needs a serializable list implementation.
                intent.putExtra("ctStaffBeanList", (Serializable)ctStaffBeanList);
                startActivity(intent);
                break;
        }
    }

}
