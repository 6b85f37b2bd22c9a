/*
 * Displays a finished store-capacity calculation handed over in the launching intent. init binds
 * the views and sets the title. loadData copies the calculation's fields into thirteen text views,
 * but only when the intent's "Code" extra equals R.id.storeCapacityCalculation. Both the back area
 * and the recalculate button finish the screen, and the network callbacks take no action.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.model.StoreCapacityCalculationBean;

public class CalculationResultActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_day_Bunk_Capacity)
    TextView tvDayBunkCapacity;
    @Bind(R.id.tv_day_Operate_ProjectCount)
    TextView tvDayOperateProjectCount;
    @Bind(R.id.tv_day_Personnel_OperateCount)
    TextView tvDayPersonnelOperateCount;
    @Bind(R.id.tv_month_Operate_ProjectCount)
    TextView tvMonthOperateProjectCount;
    @Bind(R.id.tv_month_Personnel_OperateCount)
    TextView tvMonthPersonnelOperateCount;
    @Bind(R.id.tv_month_Personnel_CustomerCount)
    TextView tvMonthPersonnelCustomerCount;
    @Bind(R.id.tv_month_Personnel_TookeenCount)
    TextView tvMonthPersonnelTookeenCount;
    @Bind(R.id.tv_year_Personnel_TookeenCount)
    TextView tvYearPersonnelTookeenCount;
    @Bind(R.id.tv_year_Personnel_Turnover)
    TextView tvYearPersonnelTurnover;
    @Bind(R.id.tv_year_Shop_Turnover)
    TextView tvYearShopTurnover;
    @Bind(R.id.tv_year_Shop_MaxTurnover)
    TextView tvYearShopMaxTurnover;
    @Bind(R.id.tv_day_Shop_CustomerCount)
    TextView tvDayShopCustomerCount;
    @Bind(R.id.tv_month_Shop_Turnover)
    TextView tvMonthShopTurnover;
    @Bind(R.id.ll_recalculate)
    LinearLayout llRecalculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_calculation_result;
    }

    /**
     * This screen handles no message, so any reply delivered to it is ignored.
     */
    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {
        Intent mIntent = getIntent();
        // A missing "Code" extra reads as 0, which never equals a generated resource id, so in
        // that case the text views keep their layout text. On a match, the calculation is read
        // from the extra "StoreCapacityCalculationParser" and cast to
        // StoreCapacityCalculationBean.
        if(mIntent!=null&&mIntent.getIntExtra("Code",0)==R.id.storeCapacityCalculation){
            StoreCapacityCalculationBean storeCapacityCalculationBean= (StoreCapacityCalculationBean) mIntent.getSerializableExtra("StoreCapacityCalculationParser")
            ;
            // Each text view receives the value from the getter of the same name. The assignments
            // are independent of each other, so their order does not matter.
            tvDayBunkCapacity.setText(storeCapacityCalculationBean.getDayBunkCapacity());
            tvDayOperateProjectCount.setText(storeCapacityCalculationBean.getDayOperateProjectCount()
            );
            tvDayPersonnelOperateCount.setText(storeCapacityCalculationBean.getDayPersonnelOperateCount()
            );
            tvDayShopCustomerCount.setText(storeCapacityCalculationBean.getDayShopCustomerCount()
            );
            tvMonthOperateProjectCount.setText(storeCapacityCalculationBean.getMonthOperateProjectCount()
            );
            tvMonthPersonnelCustomerCount.setText(storeCapacityCalculationBean.getMonthPersonnelCustomerCount()
            );
            tvMonthPersonnelOperateCount.setText(storeCapacityCalculationBean.getMonthPersonnelOperateCount()
            );
            tvYearPersonnelTookeenCount.setText(storeCapacityCalculationBean.getYearPersonnelTookeenCount()
            );
            tvYearPersonnelTurnover.setText(storeCapacityCalculationBean.getYearPersonnelTurnover()
            );
            tvYearShopMaxTurnover.setText(storeCapacityCalculationBean.getYearShopMaxTurnover()
            );
            tvYearShopTurnover.setText(storeCapacityCalculationBean.getYearShopTurnover()
            );
            tvMonthShopTurnover.setText(storeCapacityCalculationBean.getMonthShopTurnover()
            );
            tvMonthPersonnelTookeenCount.setText(storeCapacityCalculationBean.getMonthPersonnelTookeenCount()
            );
        }
    }

    @Override
    public void init() {
        // Binding must come first, because the next lines and loadData all use the bound views.
        ButterKnife.bind(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店容量计算");
    }

    /**
     * Recalculate does not start a new calculation here. It finishes this screen exactly as back
     * does, so the user returns to the screen beneath it.
     */
    @OnClick({R.id.linear_back, R.id.ll_recalculate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
            case R.id.ll_recalculate:
                finish();
                break;
        }
    }
}
