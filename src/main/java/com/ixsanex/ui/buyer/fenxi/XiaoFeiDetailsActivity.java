/*
 * Shows a customer's card purchase records for the current year, split into three lists with a
 * money total above each. init reads customerId and customerName from the launching intent, sets
 * dateTime to the year, and gives each RecyclerView its own adapter over infos1, infos2 or infos3.
 * loadData asks BuyerLogic for the records, tagging the request with R.id.getCustomerCardList.
 * onSuccess handles a message with that id: it sorts the records by card type name into the three
 * lists, sums each list into its TextView, and refreshes each adapter. onFail does nothing, so a
 * failure leaves the screen as it is.
 */
package com.ixsanex.ui.buyer.fenxi;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.ui.buyer.adapter.CardXiaoFeiDetailsAdapter;
import com.ixsanex.ui.buyer.adapter.CardXiaoFeiDetailsAdapter2;
import com.ixsanex.ui.buyer.adapter.CardXiaoFeiDetailsAdapter3;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 消费明细
 */
public class XiaoFeiDetailsActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_details;
    }

    @Override
    public void loadData() {
        // Uses buyerLogic and dateTime, both set in init, so this must run after init. The request
        // id passed here is the value onSuccess matches on msg.what.
        buyerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, "1", dateTime);
    }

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
    @Bind(R.id.recyclerview1)
    RecyclerView mRecyclerview1;
    @Bind(R.id.recyclerview2)
    RecyclerView mRecyclerview2;
    @Bind(R.id.recyclerview3)
    RecyclerView mRecyclerview3;
    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.tv_three)
    TextView mTvThree;

    /**
     * Created in init with this activity as its argument, and null until then.
     */
    private BuyerLogic buyerLogic;
    private String customerId = "";
    /**
     * Holds only the year taken in init; month and day are not part of it.
     */
    private String dateTime = "";
    private String customerName = "";

    private int mYear;
    private int mMonth;
    private int mDay;
    Calendar ca = Calendar.getInstance();

    @Override
    public void init() {
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("消费明细");

        buyerLogic = new BuyerLogic(this);

        mYear = ca.get(Calendar.YEAR);//获取年月日
        mMonth = ca.get(Calendar.MONTH) + 1;//获取到的月份是从0开始计数
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        dateTime = String.valueOf(mYear);

        // getStringExtra returns null for an absent extra, so either field can end up null instead
        // of its empty default.
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");

        // The adapters are built before any data arrives, because onSuccess calls setDataSource on
        // all three and needs them to exist.
        mCardXiaoFeiDetailsAdapter1 = new CardXiaoFeiDetailsAdapter(this, infos1, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
        mRecyclerview1.setLayoutManager(linearLayoutManager1);
        mRecyclerview1.setAdapter(mCardXiaoFeiDetailsAdapter1);

        mCardXiaoFeiDetailsAdapter2 = new CardXiaoFeiDetailsAdapter2(this, infos2, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(this);
        mRecyclerview2.setLayoutManager(linearLayoutManager2);
        mRecyclerview2.setAdapter(mCardXiaoFeiDetailsAdapter2);

        mCardXiaoFeiDetailsAdapter3 = new CardXiaoFeiDetailsAdapter3(this, infos3, R.layout.activity_xiaofei_details_item);
        FullyLinearLayoutManager linearLayoutManager3 = new FullyLinearLayoutManager(this);
        mRecyclerview3.setLayoutManager(linearLayoutManager3);
        mRecyclerview3.setAdapter(mCardXiaoFeiDetailsAdapter3);
    }

    /**
     * infos holds the raw list from the latest reply. infos1, infos2 and infos3 are the per-type
     * lists shown on screen. onSuccess adds to them without clearing them first, so each reply's
     * records go after any earlier ones.
     */
    private List<CardBean> infos = new ArrayList<>();
    private List<CardBean> infos1 = new ArrayList<>();
    private List<CardBean> infos2 = new ArrayList<>();
    private List<CardBean> infos3 = new ArrayList<>();

    private CardXiaoFeiDetailsAdapter mCardXiaoFeiDetailsAdapter1;
    private CardXiaoFeiDetailsAdapter2 mCardXiaoFeiDetailsAdapter2;
    private CardXiaoFeiDetailsAdapter3 mCardXiaoFeiDetailsAdapter3;

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //消费明细
            case R.id.getCustomerCardList:
                // getExtraObj is cast unchecked to a list of CardBean. A null or empty result
                // skips sorting, and any list that is still empty then shows "0元".
                infos = (List<CardBean>) infoResult.getExtraObj();
                if (infos!=null&&infos.size()>0){
                    for (int i = 0; i < infos.size(); i++) {
                        String cardTypeName = infos.get(i).getCardTypeName();
                        // Records are matched on the exact card type name: "时间卡" goes to infos1,
                        // "次卡" to infos2 and "储值卡" to infos3. Any other name is left out of all
                        // three lists and totals.
                        if (cardTypeName.equals("时间卡")){
                            infos1.add(infos.get(i));
                        }else if (cardTypeName.equals("次卡")){
                            infos2.add(infos.get(i));
                        }else if (cardTypeName.equals("储值卡")){
                            infos3.add(infos.get(i));
                        }
                    }
                }
                // Each step adds through BigDecimal built from the double's string form, which
                // avoids binary drift. Prices "0.1" and "0.2" give 0.3, where plain double
                // addition gives 0.30000000000000004. A non-numeric totalPrice makes
                // Double.valueOf throw NumberFormatException.
                if (infos1!=null&&infos1.size()>0){
                    double total = 0;
                        for (int i=0;i<infos1.size();i++){
                            String totalPrice = infos1.get(i).getTotalPrice();
                            double price = Double.valueOf(totalPrice);
                            total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(price)).doubleValue();
                        }
                    // String.valueOf on a double always has a decimal part, so 12.5 plus 7.5 shows
                    // "20.0元". An empty list shows "0元" from the else branch instead.
                    mTvOne.setText(String.valueOf(total)+"元");
                }else {
                    mTvOne.setText("0元");
                }
                if (infos2!=null&&infos2.size()>0){
                    double total = 0;
                    for (int i=0;i<infos2.size();i++){
                        String totalPrice = infos2.get(i).getTotalPrice();
                        double price = Double.valueOf(totalPrice);
                        total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(price)).doubleValue();
                    }
                    mTvTwo.setText(String.valueOf(total)+"元");
                }else {
                    mTvTwo.setText("0元");
                }
                if (infos3!=null&&infos3.size()>0){
                    double total = 0;
                    for (int i=0;i<infos3.size();i++){
                        String totalPrice = infos3.get(i).getTotalPrice();
                        double price = Double.valueOf(totalPrice);
                        total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(price)).doubleValue();
                    }
                    mTvThree.setText(String.valueOf(total)+"元");
                }else {
                    mTvThree.setText("0元");
                }

                // The three lists are the same objects the adapters were built with. setDataSource
                // passes them in again, and notifyDataSetChanged redraws every row.
                mCardXiaoFeiDetailsAdapter1.setDataSource(infos1);
                mCardXiaoFeiDetailsAdapter1.notifyDataSetChanged();

                mCardXiaoFeiDetailsAdapter2.setDataSource(infos2);
                mCardXiaoFeiDetailsAdapter2.notifyDataSetChanged();

                mCardXiaoFeiDetailsAdapter3.setDataSource(infos3);
                mCardXiaoFeiDetailsAdapter3.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Empty, so on failure the lists and totals keep whatever they already showed.
     */
    @Override
    public void onFail(Message msg) {

    }

    /**
     * Binds the views right after the superclass call; init binds them again before using them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Finishes the activity. The generated binder calls this from the back container's debounced
     * click listener.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
