/*
 * Lets a user type part of a name or phone number and filters a customer list held in memory. For
 * a matched customer they can then call, text, open details or open follow records. The full list
 * comes from the "list" intent extra or, when that extra is an empty list, from BuyerLogic through
 * onSuccess. searchCustomer copies the matches into infos, the list given to the adapter. Row taps
 * come back through onOptClick, which stores the phone number in call and the action in type
 * before requesting a permission. PermissionGen then calls doSomething, which opens the matching
 * confirmation dialog that reads call.
 */
package com.ixsanex.ui.buyer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.CustomerDetailsBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CustomerListAdapter2;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SearchCustomerActivity extends BaseActivity implements OptListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    SuperSwipeRefreshLayout refresh;
    private LinearLayoutManager linearLayoutManager;
    private CustomerListAdapter2 customerListAdapter;
    private BuyerLogic customerLogic;
    /**
     * Matches on screen. searchCustomer fills this list in place, and it is emptied when the
     * search box is cleared; this is the list handed to the adapter in init.
     */
    private List<CustomerBeanNew> infos = new ArrayList<>();
    private String timestamp = "";
    private String operatorTexT = "down";
    private UserInfo userInfo;
    private String rankId = "", personnelId = "";
    /**
     * Full customer list that searches run over; it is set from the intent extra in init and
     * replaced by the server result in onSuccess.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();

    public SearchCustomerActivity() {
    }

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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system's permission result to PermissionGen, which dispatches to the
        // @PermissionSuccess or @PermissionFail method with the same request code; without this
        // forwarding neither of them runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs once CALL_PHONE or SEND_SMS has been granted for request 100. Both permissions share
     * that code, so type, set in onOptClick just before the request, decides which dialog opens.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    /**
     * 1 for a call, 2 for an SMS; set in onOptClick and read by doSomething after the permission
     * result.
     */
    private int type = 1;

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    public int getLayoutResId() {
        return R.layout.activity_customer_search;
    }

    public void init() {
        // Binding comes first because the recyclerview and etContent lines below use the bound
        // fields.
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        // If the extra is absent, datas is null: no request is sent and searchCustomer returns
        // without changes. Only an empty list triggers a fetch, whose reply lands in onSuccess.
        datas = (List<CustomerBeanNew>) getIntent().getSerializableExtra("list");
        if (datas != null && datas.size() == 0) {
            customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), rankId, personnelId, "");
        }
        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter receives infos and this activity as its OptListener, so taps on row controls
        // reach onOptClick.
        customerListAdapter = new CustomerListAdapter2(this, infos, R.layout.fragment_customer_item2, this);
        recyclerview.setAdapter(customerListAdapter);
        // Makes the keyboard offer a search action, which the editor-action listener below checks
        // for.
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whenever the box holds only whitespace, the shown matches are emptied and the
                // list redrawn, so clearing the text clears results without pressing search.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    infos.clear();
                    customerListAdapter.notifyDataSetChanged();
                }
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a completely empty box is rejected with a toast; the text is passed to
                    // searchCustomer untrimmed.
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        showToast("请输入姓名");
                    } else {
                        searchCustomer(etContent.getText().toString());
                    }

                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    /**
     * Dispatches taps on row controls by view id; object is that row's CustomerBeanNew.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_call:
                type = 1;
                CustomerBeanNew bean = (CustomerBeanNew) object;
                call = bean.getCustomerPhone();
                // A row without a phone number stops here with a toast, so neither a permission
                // request nor a dialog follows.
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                    return;
                }
                // Requests CALL_PHONE under code 100; the answer comes back through
                // onRequestPermissionsResult to doSomething or doFailSomething.
                PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                break;
            case R.id.ll_message:
                type = 2;
                CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                call = beanMessage.getCustomerPhone();
                if (TextUtils.isEmpty(call)) {
                    showToast("该顾客暂无电话信息");
                    return;
                }
                PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.SEND_SMS});
                break;
            case R.id.ll_buyer:
                CustomerBeanNew bean1 = (CustomerBeanNew) object;
                Intent intent = new Intent(this, CustomerDetailsActivityNew2.class);
                // customerId is converted to a String here, while the follow-record branch below
                // puts the value of getId() unconverted.
                intent.putExtra("customerId", String.valueOf(bean1.getId()));
                intent.putExtra("personnelId", personnelId);
                startActivity(intent);
                break;
            case R.id.ll_follow_record:
                CustomerBeanNew customerBeanNew = (CustomerBeanNew) object;
                Intent intentFollow = new Intent(this, CustomerDetailFollowRecordActivity.class);
                intentFollow.putExtra("customerId", customerBeanNew.getId());
                // Only birthday, phone, header, name and rank name are copied into the bean passed
                // to the follow-record screen; its other fields keep their defaults.
                CustomerDetailsBean customerDetailsBean = new CustomerDetailsBean();
                customerDetailsBean.setCustomerBirthday(customerBeanNew.getCustomerBirthday());
                customerDetailsBean.setCustomerPhone(customerBeanNew.getCustomerPhone());
                customerDetailsBean.setCustomerHeader(customerBeanNew.getCustomerHeader());
                customerDetailsBean.setCustomerName(customerBeanNew.getCustomerName());
                customerDetailsBean.setRankName(customerBeanNew.getRankName());
                intentFollow.putExtra("customerDetailsBean", customerDetailsBean);
                startActivity(intentFollow);
                break;
        }
    }

    /**
     * Phone number of the row last tapped for call or SMS; it is set before the permission request
     * and read when a dialog's confirm button is pressed.
     */
    private String call;

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                datas = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
        }
    }

    /**
     * Confirming starts ACTION_CALL with a tel: URI built from call. This places the call directly
     * and needs CALL_PHONE, which has been granted before this method runs.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Confirming opens an smsto: URI with ACTION_VIEW. This opens a messaging app addressed to
     * call rather than sending a message from here.
     */
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Uri uri2 = Uri.parse("smsto:" + call);
                        Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri2);
                        startActivity(intentMessage);
                    }
                });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * 客户搜索
     */
    private void searchCustomer(String keyWord) {
        // When datas is null or empty, this does nothing, leaving infos and the list as they were.
        if (datas != null && datas.size() > 0) {
            if (!TextUtils.isEmpty(keyWord)) {
                infos.clear();
                for (int i = 0; i < datas.size(); i++) {
                    CustomerBeanNew customerBeanNew = datas.get(i);
                    // Each customer's name and phone number are joined and the keyword is looked
                    // for as a plain, case-sensitive substring. For example, name Wang with phone
                    // 13800001111 gives Wang13800001111, which both 0000 and Wang match.
                    StringBuffer searchContent = new StringBuffer().append(customerBeanNew.getCustomerName() + customerBeanNew.getCustomerPhone());
                    if (searchContent.toString().indexOf(keyWord) >= 0) {
                        infos.add(customerBeanNew);
                    }
                }
            } else {
                infos.clear();
            }
            // A single refresh after the whole loop redraws the list with the new matches, or with
            // none.
            customerListAdapter.notifyDataSetChanged();
        }
    }


}
