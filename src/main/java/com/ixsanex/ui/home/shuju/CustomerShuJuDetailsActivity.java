/*
 * Lists the customers of one group, chosen by a flag, and opens a customer's screen when a row is
 * tapped. init reads the flag, customer type and month from the starting Intent, titles the screen
 * for the flag, and attaches the adapter with this activity as its row listener. loadData sends
 * the customer type and month to HomeLogic. onSuccess replaces the whole list with the response,
 * while onFail shows the server's message. init must run before loadData, because loadData uses
 * mHomeLogic and the fields that init fills.
 */
package com.ixsanex.ui.home.shuju;

import android.content.Intent;
import android.os.Message;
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
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ExpendStatisticsDetailList;
import com.ixsanex.ui.buyer.GracedStaffActivity;
import com.ixsanex.ui.home.shuju.adapter.CustomerShuJuDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerShuJuDetailsActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout mLinearBg;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Request arguments read from the Intent in init. getStringExtra gives null when an extra is
     * absent, and that null is passed on to HomeLogic unchanged.
     */
    private String customerType = "";
    private String monthTime = "";
    /**
     * Defaults to -1 when the extra is missing, which matches none of the title branches.
     */
    private int flag = -1;

    private HomeLogic mHomeLogic;
    private CustomerShuJuDetailsAdapter mCustomerShuJuDetailsAdapter;
    private List<ExpendStatisticsDetailList> infos = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_shuju_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mHomeLogic = new HomeLogic(this);

        flag = super.getIntent().getIntExtra("flag", -1);
        customerType = super.getIntent().getStringExtra("customerType");
        monthTime = getIntent().getStringExtra("monthTime");

        // Flags 1 to 4 each choose a fixed title; any other value leaves the title text the layout
        // already has.
        if (flag == 1) {
            mTvTitle.setText("月进店量6次及以上");
        } else if (flag == 2) {
            mTvTitle.setText("月进店量3-5次");
        } else if (flag == 3) {
            mTvTitle.setText("月进店量3次以下");
        } else if (flag == 4) {
            mTvTitle.setText("两个月未进店");
        }

        // Passing this as the last argument routes row taps to onOptClick.
        mCustomerShuJuDetailsAdapter = new CustomerShuJuDetailsAdapter(this, infos, R.layout.activity_customer_shuju_details_item, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(mCustomerShuJuDetailsAdapter);

    }

    @Override
    public void loadData() {
        mHomeLogic.getexpendStatisticsDetailList(R.id.getexpendStatisticsDetailList, AppDroid.getInstance().getShopID(), customerType, monthTime);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getexpendStatisticsDetailList:
                // The response list replaces the data set rather than being appended, and
                // notifyDataSetChanged then redraws every row.
                infos = (List<ExpendStatisticsDetailList>) infoResult.getExtraObj();
                mCustomerShuJuDetailsAdapter.setDataSource(infos);
                mCustomerShuJuDetailsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getexpendStatisticsDetailList:
                // The list keeps whatever it showed before the failed request.
                showToast(infoResult.getDesc());
                break;
        }
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        // Only the back area is wired to this method, and it closes this screen.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            // Rows report taps on R.id.ll_one along with their ExpendStatisticsDetailList item.
            // The customer's id and name go to GracedStaffActivity as the "customerId" and
            // "customerName" extras.
            case R.id.ll_one:
                ExpendStatisticsDetailList bean = (ExpendStatisticsDetailList) obj;
                Intent intent = new Intent(this, GracedStaffActivity.class);
                intent.putExtra("customerId", bean.getShopCustomerId());
                intent.putExtra("customerName", bean.getShopCustomerName());
                startActivity(intent);
                break;
        }
    }
}
