/*
 * Lists product rankings for the current shop for one month and lets the user change the month or
 * open a product's detail. init builds the current month as a "year-MM" string in month, shows it
 * in the date label, and sets up the RecyclerView with GoodsRankingsAdapter over goodsBeanList.
 * loadData sends month and the shop ID to HomeLogic, whose answer arrives in onSuccess or onFail
 * under R.id.getGoodsRankings. Tapping the date opens SelectTimeActivity2 with request code 1, and
 * onActivityResult stores the picked month, updates the label and reloads. Row taps and
 * LoadingView retry taps both come through onOptClick.
 */
package com.ixsanex.ui.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixsanex.util.FormattingUtils;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.divider.DividerItemDecoration;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.GoodsBean;
import com.ixsanex.ui.home.adapter.GoodsRankingsAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 产品排行
 */
public class GoodsRankingActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)            ImageView ivBack;
    @Bind(R.id.tv_left)            TextView tvLeft;
    @Bind(R.id.linear_back)        LinearLayout linearBack;
    @Bind(R.id.tv_title)        TextView tvTitle;
    @Bind(R.id.tv_right)        TextView tvRight;
    @Bind(R.id.linear_right)    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)        RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)        LinearLayout linearBg;
    @Bind(R.id.tv_date)            TextView mTvDate;
    @Bind(R.id.linear_date)        LinearLayout mLinearDate;

    @Bind(R.id.card_view)        CardView cardView;
    @Bind(R.id.loadingView)        LoadingView loadingView;
    @Bind(R.id.recycler_view)    RecyclerView recyclerView;

    private HomeLogic homeLogic;
    private LinearLayoutManager linearLayoutManager;
    private GoodsRankingsAdapter goodsRankingsAdapter;
    private List<GoodsBean> goodsBeanList;
    private String month;
    /**
     * Result code the picker must return for onActivityResult to accept its month; any other code
     * is ignored.
     */
    private int SELECTED_TIME_RESULT = 4321;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_ranking;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH counts from 0, so 9 and up means October to December, whose numbers
        // already have two digits; earlier months get a leading 0. For March, MONTH is 2, so month
        // ends in "-03".
        if (c.get(Calendar.MONTH) >= 9) {
            mTvDate.setText(mYear + "年" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-" + (c.get(Calendar.MONTH) + 1);
        } else {
            mTvDate.setText(mYear + "年0" + (c.get(Calendar.MONTH) + 1) + "月");
            month = mYear + "-0" + (c.get(Calendar.MONTH) + 1);
        }
        // The label is rebuilt from the part of month after the dash, so it matches the value sent
        // in requests; "-03" shows as 03月.
        mTvDate.setText(mYear + "年" + month.substring(month.indexOf('-') + 1) + "月");

        loadingView.setOptListener(this);

        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("产品排行");

        homeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        goodsBeanList = new ArrayList<>();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        goodsRankingsAdapter = new GoodsRankingsAdapter(this, goodsBeanList, R.layout.activity_goods_rankings_item, this);
        recyclerView.setAdapter(goodsRankingsAdapter);
    }

    @Override
    public void loadData() {
        // month is read at call time, so after a new pick the next load and every retry use it;
        // the two trailing arguments are passed empty.
        homeLogic.getGoodsRankings(R.id.getGoodsRankings, AppDroid.getInstance().getShopID(), month, "", "");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.getGoodsRankings:
                hideProgress();
                // Clearing before addAll replaces the shared list's contents, so a reload for
                // another month shows only that month's rows.
                ArrayList<GoodsBean> goodsBeans = (ArrayList<GoodsBean>) infoResult.getExtraObj();
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    goodsBeanList.clear();
                }
                goodsBeanList.addAll(goodsBeans);
                goodsRankingsAdapter.setDataSource(goodsBeanList);
                goodsRankingsAdapter.notifyDataSetChanged();
                // Empty data shows the no-data overlay, whose tap triggers a reload via
                // onOptClick.
                if (goodsRankingsAdapter.getDataSource() == null || goodsRankingsAdapter.getDataSource().size() == 0) {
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

            case R.id.getGoodsRankings:

                hideProgress();
                showToast(infoResult.getDesc());
                // A failure changes the overlay only when nothing is listed: "-5" shows no
                // network, "-1" shows an error, and other codes leave it alone. With rows already
                // listed, the user sees only the toast.
                if (goodsRankingsAdapter.getDataSource() == null || goodsRankingsAdapter.getDataSource().size() == 0) {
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
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_date:
                Intent intent = new Intent(this, SelectTimeActivity2.class);
                // The picker receives the current month plus empty day-range extras. The
                // shared-element transition animates from the date container under the name
                // "shareNames".
                intent.putExtra("isChange", false);
                intent.putExtra("monthTime", month);
                intent.putExtra("startDayTime", "");
                intent.putExtra("endDayTime", "");
                startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(this, mLinearDate, "shareNames").toBundle());
                break;

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求码来区别
        switch (requestCode) {
            case 1:
                // Only request code 1 with SELECTED_TIME_RESULT and non-null data is handled; any
                // other result leaves month and the list unchanged.
                if (resultCode == SELECTED_TIME_RESULT && data != null) {
                    // The returned monthTime goes through FormattingUtils.solveDateType before
                    // use. The label changes only when the result splits into exactly two
                    // dash-separated parts, but the reload below runs either way.
                    month = FormattingUtils.solveDateType(data.getStringExtra("monthTime"));

                    if (!TextUtils.isEmpty(month)) {
                        String[] d = month.split("-");
                        if (d.length == 2) {
                            mTvDate.setText(d[0]+"年"+d[1]+"月");
                        }
                    }
                    showProgress("正在请求,请稍后...");
                    loadData();

                }
                break;
        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {

            // A row tap hands over its GoodsBean. productId and goodsName are the extras
            // GoodsPerformanceDetailActivity reads in init to load and title its detail screen.
            case R.id.ll_performance_detail:
                GoodsBean goodsBean = (GoodsBean) object;
                Intent intent1 = new Intent(this, GoodsPerformanceDetailActivity.class);
                intent1.putExtra("productId", goodsBean.getProductId());
                intent1.putExtra("goodsName", goodsBean.getProductName());
                startActivity(intent1);
                break;

            // Each overlay state retries by showing loading and requesting the same month again.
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
