/*
 * Shows one customer's details: it reads a customer id from the launching intent, asks BuyerLogic
 * for that customer, and fills the avatar, name, phone, birthday, rank and remark views when
 * onSuccess receives the result. loadData depends on init having run first, because init binds the
 * views, reads the id and creates customerLogic. Event-bus messages link it to other screens: a
 * message with flag "46" marks the data as modified and reloads it. Leaving by the back key or the
 * back area while modified posts a message with flag "45".
 */
package com.ixsanex.ui.buyer;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerDetailsBean;
import com.ixsanex.util.Constants;

/**
 * @desc 顾客详情
 */
public class CustomerDetailsActivityNew extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.tv_name_buttom)
    TextView mTvNameButtom;
    @Bind(R.id.tv_phone_buttom)
    TextView mTvPhoneButtom;
    @Bind(R.id.tv_brithday_buttom)
    TextView mTvBrithdayButtom;
    @Bind(R.id.tv_fenlei_buttom)
    TextView mTvFenleiButtom;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.ll_fenlei_buttom)
    LinearLayout mLlFenleiButtom;
    @Bind(R.id.et_remark)
    TextView mEtRemark;
    @Bind(R.id.btn_save)
    Button mBtnSave;
    @Bind(R.id.ll_buttom)
    LinearLayout mLlButtom;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;

    private int flag = 1;
    /**
     * Null until init creates it.
     */
    private BuyerLogic customerLogic;

    /**
     * Set only by a "46" message and never reset, so once true every later exit posts the "45"
     * message.
     */
    private boolean isModify = false;
    /**
     * Null when the intent has no "id" extra; it is passed unchanged to the details request.
     */
    private String id;
    /**
     * Replaced on each successful load, and may become null if the result carries no extra object.
     */
    private CustomerDetailsBean customerDetailsBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references when the screen is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_customer_new;
    }

    @Override
    public void loadData() {
        // The request id doubles as the reply's what value, which onSuccess switches on to
        // recognise this result.
        customerLogic.getCustomerDetails(R.id.getCustomerDetails, id);

    }

    @Override
    public void init() {
        // Must come first, because the lines below use bound views.
        ButterKnife.bind(this);
        id = super.getIntent().getStringExtra("id");
        mTvTitle.setText("顾客详情");
        mLinearBack.setVisibility(View.VISIBLE);
        mLinearRight.setVisibility(View.VISIBLE);
        customerLogic = new BuyerLogic(this);
        // Hidden at startup, while its click binding stays in place.
        tvDelete.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the back key posts the event; the key still reaches super, so default back handling
        // is unchanged.
        if (isModify && keyCode == KeyEvent.KEYCODE_BACK) {
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag("45");
            getEventBus().post(msgBean);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.linear_back, R.id.tv_delete, R.id.linear_right})
    public void OnClick(final View view) {
        switch (view.getId()) {

            //返回
            case R.id.linear_back:
                if (isModify) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag("45");
                    getEventBus().post(msgBean);
                }
                // Runs whether or not the data was modified.
                finish();
                break;

            case R.id.tv_delete:
                showDeleteDialog();
                break;

            case R.id.linear_right:
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        // Super handling runs first; messages with any other flag do nothing more here.
        super.handlerMeg(msg);
        if (msg.getFlag().equals("46")) {
            isModify = true;
            // The reload sends the request again, and the refreshed values arrive through
            // onSuccess.
            loadData();
        }
    }

    @Override
    public void onSuccess(final Message msg) {
        // The cast runs before the switch, so msg.obj must be an InfoResult for every what value.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerDetails:
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                if (customerDetailsBean != null) {
                    String path = customerDetailsBean.getCustomerHeader();
                    // A null or empty path leaves the current image. For path "a/b.jpg" the Uri is
                    // Constants.IP_PORT_DEFAULT_PICTURE followed directly by "a/b.jpg", with no
                    // separator added.
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        mSimpleDraweeView.setImageURI(uri);
                    }
                    // TextView shows null text as empty, so missing fields clear their views.
                    mTvNameButtom.setText(customerDetailsBean.getCustomerName());
                    mTvPhoneButtom.setText(customerDetailsBean.getCustomerPhone());
                    mTvBrithdayButtom.setText(customerDetailsBean.getCustomerBirthday());
                    mTvFenleiButtom.setText(customerDetailsBean.getRankName());
                    mEtRemark.setText(customerDetailsBean.getRemark());
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onFail(final Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        int what = msg.what;

    }



    //删除顾客的对话框
    private void showDeleteDialog() {
        // Each tap on delete builds and shows a new dialog; cancel only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed first, then the base activity's progress indicator is
                // shown with the deleting message.
                showProgress("正在删除...");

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
