/*
 * Loads a shop's current operating figures, lets the user start a diagnosis from them, and opens
 * DiagnosisResultActivity with the figures and the returned result. init binds the views, creates
 * the HomeLogic and shows a loading dialog, and loadData requests the stored figures. Results
 * arrive in onSuccess or onFail and are matched by msg.what against the same IDs passed to each
 * request. The start button validates the five displayed fields and sends a second request with
 * them. A first-request failure with state "-40" opens a non-cancelable prompt whose buttons route
 * through onOptClick; any other failure of that request closes the screen.
 */
package com.ixsanex.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.GetStoreOperationDiagnosisBean;
import com.ixsanex.logic.home.model.StoreOperationDiagnosisBean;
import com.umeng.analytics.MobclickAgent;

public class ShopDiagnosisActivity extends BaseActivity implements OptListener {

    /**
     * Bound in init by ButterKnife.bind and cleared in onDestroy. The fields are package-visible
     * so the binder can assign them.
     */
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
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.tv_current_turnover)
    TextView tvCurrentTurnover;
    @Bind(R.id.tv_current_store_volume)
    TextView tvCurrentStoreVolume;
    @Bind(R.id.tv_current_staff_number)
    TextView tvCurrentStaffNumber;
    @Bind(R.id.tv_current_new_customer_number)
    TextView tvCurrentNewCustomerNumber;
    @Bind(R.id.tv_day_Bunk_Capacity)
    TextView tvDayBunkCapacity;
    @Bind(R.id.ll_start_diagnosis)
    LinearLayout llStartDiagnosis;

    /**
     * Created in init. Both request methods are called on it, so it must exist before loadData
     * runs or a button is clicked.
     */
    HomeLogic homeLogic;

    /**
     * Created lazily on the first showProgress call and reused afterwards. tipTextView is its
     * message view and is assigned only when the dialog is created.
     */
    private Dialog progressDialog;
    private TextView tipTextView;
    /**
     * Set by showPerfectStoreCapacityCalculationDialog. onOptClick dismisses it and depends on it
     * having been set.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind after the base teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_diagnosis;
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast before the switch, so every message delivered here must carry an
        // InfoResult.
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.StoreOperationDiagnosis:
                // Closes the progress shown when the diagnosis started. The result screen gets the
                // five figures as displayed text, together with the returned bean.
                hideProgress();
                Intent intent = new Intent(this, DiagnosisResultActivity.class);
                StoreOperationDiagnosisBean bean = (StoreOperationDiagnosisBean) result.getExtraObj();
                intent.putExtra("CurrentTurnover", tvCurrentTurnover.getText() + "");
                intent.putExtra("CurrentStoreVolume", tvCurrentStoreVolume.getText() + "");
                intent.putExtra("CurrentStaffNumber", tvCurrentStaffNumber.getText() + "");
                intent.putExtra("CurrentNewCustomerNumber", tvCurrentNewCustomerNumber.getText() + "");
                intent.putExtra("DayBunkCapacity", tvDayBunkCapacity.getText() + "");
                intent.putExtra("storeOperationDiagnosisBean", bean);
                startActivity(intent);
                break;
            case R.id.getStoreOperationDiagnosis:
                hideProgress();
                GetStoreOperationDiagnosisBean bean1 = (GetStoreOperationDiagnosisBean) result.getExtraObj();
                // Fills the five fields that the start button validates. tvDayBunkCapacity
                // receives the bean's yearly turnover value.
                tvCurrentTurnover.setText(bean1.getMonthShopTurnover());
                tvCurrentStoreVolume.setText(bean1.getDayShopCustomerCount());
                tvCurrentStaffNumber.setText(bean1.getPersonnelCount());
                tvCurrentNewCustomerNumber.setText(bean1.getMonthTookeenCount());
                tvDayBunkCapacity.setText(bean1.getYearShopTurnover());
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // As in onSuccess, the cast requires an InfoResult in every message.
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.StoreOperationDiagnosis:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getStoreOperationDiagnosis:
                hideProgress();
                // Comparing from the literal sends a null state to the else branch. For "-40" the
                // screen stays open behind the prompt. Any other failure shows the message and
                // closes the screen.
                if ("-40".equals(result.getStateResult())) {
                    showPerfectStoreCapacityCalculationDialog();
                } else {
                    showToast(result.getDesc());
                    finish();
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Sends the shop ID first and the user ID second, turned into a string with + "". The
        // start-diagnosis request takes these two in the opposite order.
        homeLogic.getStoreOperationDiagnosis(R.id.getStoreOperationDiagnosis, AppDroid.getInstance().getShopID(), AppDroid.getInstance().getUserInfo().getId() + "");
    }

    @Override
    public void init() {
        // Binding must come before the view calls below. The progress shown at the end stays up
        // until a result for loadData's request reaches hideProgress.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺诊断");
        tvTitle.setVisibility(View.VISIBLE);
        homeLogic = new HomeLogic(this);
        showProgress("店铺检测中...");
    }

    @OnClick({R.id.linear_back, R.id.ll_start_diagnosis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_start_diagnosis:
                // Checks run in display order and stop at the first field that is empty after
                // trimming, so one click shows at most one toast. For example, if only the staff
                // count is blank, the first two checks pass and the third shows its message.
                if (TextUtils.isEmpty(tvCurrentTurnover.getText().toString().trim())) {
                    showToast("目前营业额/月不能为空");
                } else if (TextUtils.isEmpty(tvCurrentStoreVolume.getText().toString().trim())) {
                    showToast("目前进店量/日不能为空");
                } else if (TextUtils.isEmpty(tvCurrentStaffNumber.getText().toString().trim())) {
                    showToast("目前美容师数量不能为空");
                } else if (TextUtils.isEmpty(tvCurrentNewCustomerNumber.getText().toString().trim())) {
                    showToast("目前新顾客数量/月不能为空");
                } else if (TextUtils.isEmpty(tvDayBunkCapacity.getText().toString().trim())) {
                    showToast("去年年营业额不能为空");
                } else {
                    // Reached only when all five checks pass. The progress dialog is reshown, an
                    // analytics event is recorded, and the untrimmed texts are sent.
                    showProgress("诊断结果生成中，请稍后...");
                    MobclickAgent.onEvent(this,"diagnosis");
                    homeLogic.storeOperationDiagnosis(R.id.StoreOperationDiagnosis, AppDroid.getInstance().getUserInfo().getId() + "", AppDroid.getInstance().getShopID(),
                            tvCurrentTurnover.getText() + "", tvCurrentStoreVolume.getText() + "", tvCurrentStaffNumber.getText() + "", tvCurrentNewCustomerNumber.getText() + "", tvDayBunkCapacity.getText() + "");
                }
                break;
        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        // Picks the action from the ID of the clicked prompt button; the object argument is passed
        // as null by both callers.
        switch (view.getId()) {
            case R.id.ll_perfect:
                // The dialog is dismissed before leaving this screen, in both branches.
                dialog.dismiss();
                // Opens the capacity calculation screen and finishes this one, so this screen does
                // not stay behind it.
                switchTo(ShopDiagnosisActivity.this, StoreCapacityCalculationActivity.class);
                finish();
                break;
            case R.id.ll_cancel:
                dialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void showProgress(String text) {
        // Defaults to a dialog that the user can cancel.
        showProgress(text, true);
    }

    @Override
    public void showProgress(String text, boolean cancelable) {
        // The first call builds the dialog, which also sets tipTextView. Later calls reuse the
        // dialog and dismiss it first if it is visible.
        if (progressDialog == null) {
            progressDialog = createLoadingDialog(text);
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Null or empty text falls back to the load_text string; for example, showProgress("")
        // shows that default.
        if (!TextUtils.isEmpty(text)) {
            tipTextView.setText(text);
        } else {
            tipTextView.setText(getString(R.string.load_text));
        }
        // This flag overrides the cancelable=true set at creation, so each call decides whether
        // the dialog can be cancelled.
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    private Dialog createLoadingDialog(String text) {
        // Inflated without a parent because the view becomes the dialog's content. A touch outside
        // the dialog never dismisses it.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if (!TextUtils.isEmpty(text)) {
            tipTextView.setText(text);
        }
        Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v);
        return loadingDialog;
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was ever created or it is already hidden, so both result
        // callbacks can call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * 完善店铺报班产能表
     */
    private void showPerfectStoreCapacityCalculationDialog() {
        // Both buttons forward to onOptClick with a null object, and onOptClick picks the action
        // from the view ID.
        View v = LayoutInflater.from(ShopDiagnosisActivity.this).inflate(R.layout.dialog_perfect, null);
        LinearLayout ll_perfect = (LinearLayout) v.findViewById(R.id.ll_perfect);
        LinearLayout ll_cancel = (LinearLayout) v.findViewById(R.id.ll_cancel);
        ll_perfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptClick(v, null);
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptClick(v, null);
            }
        });
        // Kept in the field so onOptClick can dismiss it. It cannot be cancelled, so its two
        // buttons are the only way to leave it.
        dialog = new Dialog(this, R.style.DialogPerfect);
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
    }
}
