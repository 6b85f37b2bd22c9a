/*
 * Shows the customers referred by one customer, grouped by the first pinyin letter of their names,
 * and lets the user call or text any of them. init reads the customer id and name from the intent,
 * creates BuyerLogic and attaches the adapter to the shared datas list. loadData asks BuyerLogic
 * for the list, and the result comes back through onSuccess, which rebuilds datas with letter
 * groups first and a "#" group last. A row's call or SMS button stores the phone number and the
 * action type, then requests a permission under request code 100. The matching success callback
 * shows the confirm dialog for that type. init must run before loadData, because loadData uses
 * buyerLogic.
 */
package com.ixsanex.ui.buyer.fenxi;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.ui.buyer.adapter.CustomerListAdapter2;
import com.ixsanex.ui.buyer.utils.PinyinComparator;
import com.ixsanex.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerReferrerInfoListActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private BuyerLogic buyerLogic;
    private CustomerListAdapter2 mCustomerListAdapter2;
    private LinearLayoutManager mLinearLayoutManager;
    private String customerName = "";
    private String customerId = "";

    /**
     * The adapter keeps this list, so onSuccess clears and refills it in place instead of
     * replacing it.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();

    /**
     * 1 means call and 2 means SMS; onOptClick sets it and doSomething reads it once the
     * permission result arrives.
     */
    private int type = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_referrer_info_list;
    }

    @Override
    public void loadData() {
        // Without user info no request is sent and the list stays empty.
        if (AppDroid.getInstance().getUserInfo() != null) {
            buyerLogic.getCustomerReferrerInfoList(R.id.getCustomerReferrerInfoList, AppDroid.getInstance().getShopID(), customerId, "",
                    "");
        }
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        buyerLogic = new BuyerLogic(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(customerName + "转介绍的顾客");

        // The activity passes itself as the OptListener, so the row buttons report back through
        // onOptClick.
        mCustomerListAdapter2 = new CustomerListAdapter2(this, datas, R.layout.fragment_customer_item2, this);
        mRecyclerview.setAdapter(mCustomerListAdapter2);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void onOptClick(View view, Object object) {
        // Only the message and call buttons are handled; clicks from any other view id are
        // ignored.
        switch (view.getId()) {
            case R.id.ll_message:
                type = 2;
                CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                // The number is kept in a field because the dialogs read it later, after the
                // asynchronous permission callback.
                call = beanMessage.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    //发送短信
                    PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.SEND_SMS});
                }
                break;
            case R.id.ll_call:
                type = 1;
                CustomerBeanNew beanCall = (CustomerBeanNew) object;
                call = beanCall.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                } else {
                    //拨号
                    PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                }
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerReferrerInfoList:
                // Clearing before refilling keeps a repeated load from appending duplicates.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                // A null or empty result falls through to the else branch, which just redraws the
                // now-cleared list.
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList<>();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();

                    for (int i = 0; i < infos.size(); i++) {
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // The sort key is the uppercased first character of the name's pinyin, or
                        // "#" when the pinyin is empty; for example, pinyin "zhang" gives "Z".
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();

                        // Keys outside A–Z, such as a leading digit "8", go to the "#" group.
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // indexString records the keys already seen, so only the first
                            // customer of each key in the response order gets showLetter true.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosOther.add(infos.get(i));
                        }
                    }

                    // Only the letter group is sorted with PinyinComparator; the "#" group keeps
                    // its response order and is appended after it.
                    Collections.sort(infosPingYing, new PinyinComparator());
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);

                    // datas is the list the adapter already holds, so setDataSource plus
                    // notifyDataSetChanged simply redraws it.
                    mCustomerListAdapter2.setDataSource(datas);
                    mCustomerListAdapter2.notifyDataSetChanged();
                } else {
                    mCustomerListAdapter2.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * A failure leaves the current list as it is.
     */
    @Override
    public void onFail(Message msg) {

    }

    //授权成功
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // type picks between the call dialog (1) and the SMS dialog (anything else).
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    //授权失败
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // A denial only shows a toast, and no dialog opens.
        showToast("请同意相关权限");
    }

    /**
     * Holds the phone number of the most recently tapped row, which both dialogs read.
     */
    private String call;

    /**
     * Asks for confirmation, then places the call directly with ACTION_CALL on a tel: URI built
     * from call.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + call));
                // ACTION_CALL needs CALL_PHONE at launch time, so the permission is checked again;
                // if it has been revoked since the request, the confirm tap does nothing.
                if (ActivityCompat.checkSelfPermission(CustomerReferrerInfoListActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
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


    /**
     * Asks for confirmation, then opens a messaging app with ACTION_VIEW on an smsto: URI, so the
     * user writes and sends the message there.
     */
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri2 = Uri.parse("smsto:" + call);
                Intent intentMessage = new Intent(android.content.Intent.ACTION_VIEW,
                        uri2);
                startActivity(intentMessage);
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

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
