/*
 * Shows the result of a store diagnosis: five scores carried in a serialized bean, each with an
 * icon for its band and a label like "82分", next to five raw figures passed as string extras.
 * getLayoutResId names the layout, init does all the work, and loadData, onSuccess and onFail do
 * nothing beyond a cast. init binds the views, then parses and rounds each non-null score and
 * picks its icon through chooseImageView. It writes the rounded value back into the bean through
 * storeRoundedScore, and only then sets the labels from the bean, so that order must hold. Both
 * clickable areas close the screen.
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
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.model.StoreOperationDiagnosisBean;

public class DiagnosisResultActivity extends BaseActivity {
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
    @Bind(R.id.df)
    LinearLayout df;
    @Bind(R.id.tv_month_shop_turnover_result)
    TextView tvMonthShopTurnoverResult;
    @Bind(R.id.iv_score1)
    ImageView ivScore1;
    @Bind(R.id.tv_month_shop_turnover_result_score1)
    TextView tvMonthShopTurnoverResultScore1;
    @Bind(R.id.tv_day_shop_customer_count_result)
    TextView tvDayShopCustomerCountResult;
    @Bind(R.id.iv_score2)
    ImageView ivScore2;
    @Bind(R.id.tv_day_shop_customer_count_result_score2)
    TextView tvDayShopCustomerCountResultScore2;
    @Bind(R.id.tv_personnel_count_result)
    TextView tvPersonnelCountResult;
    @Bind(R.id.iv_score3)
    ImageView ivScore3;
    @Bind(R.id.tv_personnel_count_result_score3)
    TextView tvPersonnelCountResultScore3;
    @Bind(R.id.tv_month_tookeen_count_result)
    TextView tvMonthTookeenCountResult;
    @Bind(R.id.iv_score4)
    ImageView ivScore4;
    @Bind(R.id.tv_month_tookeen_count_result4)
    TextView tvMonthTookeenCountResult4;
    @Bind(R.id.tv_year_shop_turnover_result)
    TextView tvYearShopTurnoverResult;
    @Bind(R.id.iv_score5)
    ImageView ivScore5;
    @Bind(R.id.tv_year_shop_turnover_result_score5)
    TextView tvYearShopTurnoverResultScore5;
    @Bind(R.id.ll_re_diagnosis)
    LinearLayout llReDiagnosis;
    Intent intent;
    /**
     * Read from the intent in init and then changed in place by storeRoundedScore, so after init
     * its non-null result strings hold rounded whole numbers rather than the values received.
     */
    StoreOperationDiagnosisBean storeOperationDiagnosisBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class teardown; any code touching them after
        // this point meets null.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_diagnosis_result;
    }

    /**
     * The switch has no cases, so no message changes this screen; the cast still requires msg.obj
     * to be an InfoResult or null.
     */
    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch(msg.what){

        }

    }

    /**
     * As in onSuccess, nothing reacts to a failure message beyond the cast.
     */
    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch(msg.what){

        }

    }

    /**
     * Issues no requests; every value shown comes from the starting intent in init.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Binding needs the content view from getLayoutResId already set, since every id is looked
        // up in it and a missing one throws.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺诊断");
        tvTitle.setVisibility(View.VISIBLE);
        intent = getIntent();
        // The caller must put the bean under this key; without it this is null and the first
        // getter call below throws a NullPointerException.
        storeOperationDiagnosisBean = (StoreOperationDiagnosisBean) intent.getSerializableExtra("storeOperationDiagnosisBean");


        Float score1 = null;
        Float score2 = null;
        Float score3 = null;
        Float score4 = null;
        Float score5 = null;
        // A present string must parse as a float, so text such as "abc" throws
        // NumberFormatException. A null result leaves its slot null, so its icon keeps the
        // layout's default and its label reads "null分".
        if(storeOperationDiagnosisBean.getMonthShopTurnoverResult()!=null){
           score1 =  Float.parseFloat(storeOperationDiagnosisBean.getMonthShopTurnoverResult());
        }
        if(storeOperationDiagnosisBean.getDayShopCustomerCountResult()!=null){
            score2 = Float.parseFloat(storeOperationDiagnosisBean.getDayShopCustomerCountResult());
        }
        if(storeOperationDiagnosisBean.getPersonnelCountResult()!=null){
            score3 = Float.parseFloat(storeOperationDiagnosisBean.getPersonnelCountResult());
        }
        if(storeOperationDiagnosisBean.getMonthTookeenCountResult()!=null){
            score4 = Float.parseFloat(storeOperationDiagnosisBean.getMonthTookeenCountResult());
        }
        if(storeOperationDiagnosisBean.getYearShopTurnoverResult()!=null){
            score5 = Float.parseFloat(storeOperationDiagnosisBean.getYearShopTurnoverResult());
        }
        // Positions 0-4 must stay in step with the cases in chooseImageView and storeRoundedScore.
        Float[] scoreLevel = {score1,score2,score3,score4,score5};
        for(int i = 0; i<scoreLevel.length; i++){
            if(scoreLevel[i]!=null){
                // Math.round yields an int, so a score past the int range clamps: "1e10" becomes
                // 2147483647 and lands in the top band.
                scoreLevel[i] = (float) Math.round(scoreLevel[i]);
                // Bands are below 50 fail, 50 up to 75 pass, 75 up to 90 excellent, and 90 or more
                // fantastic. NaN has been rounded to 0, so it shows the fail icon.
                if(scoreLevel[i]<50){
                    // chooseImageView returns null for an index outside 0-4, which would throw
                    // here, but the loop only passes 0 to 4.
                    chooseImageView(i).setImageResource(R.drawable.fail);
                }else if(50<=scoreLevel[i]&& scoreLevel[i]<75){
                    chooseImageView(i).setImageResource(R.drawable.pass);
                }else if(75<=scoreLevel[i]&& scoreLevel[i]<90){
                    chooseImageView(i).setImageResource(R.drawable.excellent);
                }else if(90<=scoreLevel[i]){
                    chooseImageView(i).setImageResource(R.drawable.fantastic);
                }
                // Overwrites the bean's value with a rounded integer string before the labels
                // below read it. The band uses the same rounded value, so 74.6 shows the excellent
                // icon next to "75分".
                storeRoundedScore(scoreLevel[i],i);
            }
        }
        // setText with an absent extra shows empty text. The fifth row's figure comes from the
        // "DayBunkCapacity" key.
        tvMonthShopTurnoverResult.setText(intent.getStringExtra("CurrentTurnover"));
        // Reads the bean after storeRoundedScore, so a received 82.4 displays as "82分".
        tvMonthShopTurnoverResultScore1.setText(storeOperationDiagnosisBean.getMonthShopTurnoverResult()+"分");
        tvDayShopCustomerCountResult.setText(intent.getStringExtra("CurrentStoreVolume"));
        tvDayShopCustomerCountResultScore2.setText(storeOperationDiagnosisBean.getDayShopCustomerCountResult()+"分");
        tvPersonnelCountResult.setText(intent.getStringExtra("CurrentStaffNumber"));
        tvPersonnelCountResultScore3.setText(storeOperationDiagnosisBean.getPersonnelCountResult()+"分");
        tvMonthTookeenCountResult.setText(intent.getStringExtra("CurrentNewCustomerNumber"));
        tvMonthTookeenCountResult4.setText(storeOperationDiagnosisBean.getMonthTookeenCountResult()+"分");
        tvYearShopTurnoverResult.setText(intent.getStringExtra("DayBunkCapacity"));
        tvYearShopTurnoverResultScore5.setText(storeOperationDiagnosisBean.getYearShopTurnoverResult()+"分");


    }

    @OnClick({R.id.linear_back, R.id.ll_re_diagnosis})
    public void onClick(View view) {
        // Both ids end the activity the same way; the re-diagnosis area does nothing beyond finish
        // here.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_re_diagnosis:
                finish();
                break;
        }
    }
    /**
     * Maps a score position to its icon view, 0 to ivScore1 through 4 to ivScore5. Any other value
     * returns null, and a null argument throws on unboxing.
     */
    private ImageView chooseImageView(Integer type){
        ImageView imageView = null;
        switch (type){
            case 0:
                imageView = ivScore1;
                break;
            case 1:
                imageView = ivScore2;
                break;
            case 2:
                imageView = ivScore3;
                break;
            case 3:
                imageView = ivScore4;
                break;
            case 4:
                imageView = ivScore5;
                break;
        }
        return imageView;
    }
    /**
     * Math.round rounds half up, so 49.5 becomes "50", and NaN becomes
     * "0". An index outside 0-4 changes nothing.
     */
    private void storeRoundedScore(Float score,int index){
        // score was already rounded in init, so rounding again leaves it unchanged. Going through
        // the int drops the decimal: 83.0 is stored as "83" rather than "83.0".
        switch (index){
            case 0:
                storeOperationDiagnosisBean.setMonthShopTurnoverResult(""+(Math.round(score)));
                break;
            case 1:
                storeOperationDiagnosisBean.setDayShopCustomerCountResult(""+(Math.round(score)));
                break;
            case 2:
                storeOperationDiagnosisBean.setPersonnelCountResult(""+(Math.round(score)));
                break;
            case 3:
                storeOperationDiagnosisBean.setMonthTookeenCountResult(""+(Math.round(score)));
                break;
            case 4:
                storeOperationDiagnosisBean.setYearShopTurnoverResult(""+(Math.round(score)));
                break;

        }
    }
}
