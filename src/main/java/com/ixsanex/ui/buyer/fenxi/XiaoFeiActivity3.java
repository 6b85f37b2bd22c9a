/*
 * Lists one customer's card records for the current calendar year. init fixes the year from a
 * Calendar captured when the activity is created, reads the customer id and name from the intent,
 * and attaches an adapter over the infos list. loadData sends the customer id and year to
 * BuyerLogic, and onSuccess hands the returned list to the adapter and redraws it. init must run
 * before loadData, which uses mCustomerLogic, customerId and dateTime.
 */
package com.ixsanex.ui.buyer.fenxi;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixsanex.logic.buy.model.CardBean22;
import com.ixsanex.ui.buyer.fenxi.adapter.CardAdapter22;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XiaoFeiActivity3 extends BaseActivity {

    /**
     * Created with the activity, so the year used is the one current at creation time.
     */
    Calendar ca = Calendar.getInstance();

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;

    private BuyerLogic mCustomerLogic;

    private String customerId = "";
    private String dateTime = "";
    private String customerName = "";

    private int mYear;
    private int mMonth;
    private int mDay;

    private List<CardBean22> infos = new ArrayList<>();

    private CardAdapter22 cardAdapter2;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaofei_details3;
    }

    @Override
    public void loadData() {
        // The reply comes back through onSuccess with msg.what set to R.id.getCustomerCardList22.
        mCustomerLogic.getCustomerCardList22(R.id.getCustomerCardList22, customerId, dateTime);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("今年总消费");
        mCustomerLogic = new BuyerLogic(this);
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-to-12 month.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // The request filters by year only: dateTime holds just the year number as text.
        dateTime = String.valueOf(mYear);
        customerId = super.getIntent().getStringExtra("customerId");
        customerName = super.getIntent().getStringExtra("customerName");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cardAdapter2 = new CardAdapter22(this, infos, R.layout.fragment_card_item_item22);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardAdapter2);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList22:
                // The field is replaced with the returned list instead of being refilled, so the
                // adapter is given the new list explicitly.
                infos = (List<CardBean22>) infoResult.getExtraObj();
                cardAdapter2.setDataSource(infos);
                cardAdapter2.notifyDataSetChanged();
                break;
        }
    }

    /**
     * A failed request leaves the list showing its previous contents.
     */
    @Override
    public void onFail(Message msg) {

    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
