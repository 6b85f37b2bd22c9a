/*
 * Shows a list of ShopAmountList rows for the current shop and for a month passed in the Intent,
 * under a fixed title. init binds the views, reads the month and sets up the adapter. loadData
 * then asks HomeLogic for that month, and onSuccess swaps the adapter's data for the response.
 * Tapping the back area finishes the activity.
 */
package com.ixsanex.ui.home.shuju;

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
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ShopAmountList;
import com.ixsanex.ui.home.shuju.adapter.ShopAmountListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthShopDetailsActivity extends BaseActivity {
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
     * Set from the "month" extra in init. It becomes null if the extra is absent, and is sent to
     * HomeLogic unchanged.
     */
    private String month = "";

    private HomeLogic mHomeLogic;
    private ShopAmountListAdapter mShopAmountListAdapter;
    private List<ShopAmountList> infos = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_month_shop_details;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        mHomeLogic = new HomeLogic(this);

        month = super.getIntent().getStringExtra("month");

        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("进店量明细");

        // No row listener is passed, so rows have no tap handling on this screen.
        mShopAmountListAdapter = new ShopAmountListAdapter(this, infos, R.layout.month_shop_details_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(mShopAmountListAdapter);
    }

    @Override
    public void loadData() {
        mHomeLogic.getShopAmountList(R.id.getShopAmountList, AppDroid.getInstance().getShopID(), month);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getShopAmountList:
                // Replaces the whole data set with the response list; notifyDataSetChanged then
                // redraws all rows.
                infos = (List<ShopAmountList>) infoResult.getExtraObj();
                mShopAmountListAdapter.setDataSource(infos);
                mShopAmountListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * On failure the server's message is shown and the list keeps whatever it showed before.
     */
    @Override
    public void onFail(Message msg) {
        showToast(((InfoResult) msg.obj).getDesc());
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        // Only the back area is bound to this method, and a click on it closes the screen.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }
}
