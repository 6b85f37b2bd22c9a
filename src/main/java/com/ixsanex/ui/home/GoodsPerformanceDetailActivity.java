/*
 * Shows the detail rows for one product. init reads productId and goodsName from the launching
 * intent, sets the title, and wires a RecyclerView with a divider and GoodsRankingsDetailAdapter
 * over goodsBeanList. loadData asks HomeLogic for the product's detail under the request ID
 * R.id.getGoodsPerformanceDetial, and the answer comes back through onSuccess or onFail keyed on
 * that same ID. The LoadingView overlay shows empty, no-network or error states, and its retry
 * taps arrive in onOptClick, which reloads. goodsBeanList is created once and shared with the
 * adapter, so refreshes refill it rather than replace it.
 */
package com.ixsanex.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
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

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.divider.DividerItemDecoration;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.GoodsBean;
import com.ixsanex.ui.home.adapter.GoodsRankingsDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsPerformanceDetailActivity extends BaseActivity implements OptListener{

    @Bind(R.id.iv_back)            ImageView ivBack;
    @Bind(R.id.tv_left)            TextView tvLeft;
    @Bind(R.id.linear_back)        LinearLayout linearBack;
    @Bind(R.id.tv_title)        TextView tvTitle;
    @Bind(R.id.tv_right)        TextView tvRight;
    @Bind(R.id.linear_right)    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)        RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)        LinearLayout linearBg;

    @Bind(R.id.card_view)        CardView cardView;
    @Bind(R.id.loadingView)        LoadingView loadingView;
    @Bind(R.id.recycler_view)    RecyclerView recyclerView;

    private HomeLogic homeLogic;
    private LinearLayoutManager linearLayoutManager;
    private GoodsRankingsDetailAdapter goodsRankingsDetailAdapter;
    private List<GoodsBean> goodsBeanList;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_performance_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        loadingView.setOptListener(this);

        linearBack.setVisibility(View.VISIBLE);
        // productId is kept for every later loadData call, including retries; goodsName is only
        // used as the title.
        productId = getIntent().getStringExtra("productId");
        tvTitle.setText(getIntent().getStringExtra("goodsName"));
        homeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        goodsBeanList = new ArrayList<>();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter gets this activity as its OptListener and the same list instance that
        // onSuccess later refills.
        goodsRankingsDetailAdapter = new GoodsRankingsDetailAdapter(this, goodsBeanList, R.layout.activity_goods_performance_detail_item , this);
        recyclerView.setAdapter(goodsRankingsDetailAdapter);
    }

    @Override
    public void loadData() {
        // The request ID is the key HomeLogic hands back in msg.what, which is how onSuccess and
        // onFail pick their branch.
        homeLogic.getGoodsPerformanceDetial(R.id.getGoodsPerformanceDetial,productId);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getGoodsPerformanceDetial:
                hideProgress();
                // extraObj holds the rows for this request. Clearing and then adding all of them
                // replaces the old contents of the shared list, so a reload never appends
                // duplicates.
                ArrayList<GoodsBean> goodsBeans = (ArrayList<GoodsBean>) infoResult.getExtraObj();
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    goodsBeanList.clear();
                }
                goodsBeanList.addAll(goodsBeans);
                goodsRankingsDetailAdapter.setDataSource(goodsBeanList);
                goodsRankingsDetailAdapter.notifyDataSetChanged();
                // An empty result switches the overlay to its no-data state, whose tap reloads
                // through onOptClick; otherwise the overlay is hidden to reveal the list.
                if (goodsRankingsDetailAdapter.getDataSource() == null || goodsRankingsDetailAdapter.getDataSource().size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getGoodsPerformanceDetial:
                hideProgress();
                showToast(infoResult.getDesc());
                // Failure states appear only when nothing is listed yet, so a failed reload keeps
                // the earlier rows on screen with just the toast. State "-5" shows the no-network
                // view, "-1" the error view, and any other code leaves the overlay as it is.
                if (goodsRankingsDetailAdapter.getDataSource() == null || goodsRankingsDetailAdapter.getDataSource().size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound through ButterKnife after the activity is torn down.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.linear_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }

    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {

            // All three overlay states retry the same way: show loading, then repeat the request
            // with the stored productId.
            case R.id.rl_no_net:
                loadingView.showLoading();
                loadData();
                break;

            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;

            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;
        }
    }

}
