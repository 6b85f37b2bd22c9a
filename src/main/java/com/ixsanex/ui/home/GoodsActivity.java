/*
 * Shows the shop's product list with pull-to-refresh, push-to-load-more paging, row deletion and
 * an add-product dialog, all backed by HomeLogic requests whose results come back through
 * onSuccess and onFail keyed by msg.what. operatorTexT and timestamp are shared paging state.
 * loadData sends "down" with an empty timestamp, load-more sends "up" with the last item's
 * creation date, and the result handlers read operatorTexT to choose between replacing and
 * appending. LoadingView covers the list in its empty, no-network and error states, and its retry
 * taps return through onOptClick to loadData.
 */
package com.ixsanex.ui.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.divider.DividerItemDecoration;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.GoodsBean;
import com.ixsanex.ui.home.adapter.GoodsListAdapter;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的产品
 */
public class GoodsActivity extends BaseActivity implements  OptListener {
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.iv_add_good)
    ImageView ivAddGood;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    private LinearLayoutManager linearLayoutManager;

    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    private HomeLogic homeLogic;
    private List<GoodsBean> goodsBeanList;
    private GoodsListAdapter goodsListAdapter;
    private String operatorTexT = "down";//操作标志 上下分别代表"up","down"
    /**
     * Paging cursor sent with each list request: empty for a refresh, or the createDate of the
     * last loaded item for load-more.
     */
    private String timestamp;

    /**
     * Saved in onOptClick so that the deleteGoods result can remove the same row later.
     */
    private int position;
    /**
     * Mirrored from the dialog's EditTexts by TextWatchers. The confirm button validates these
     * strings rather than reading the fields directly.
     */
    private String goodsName;
    private String goodsPrice;
    private Dialog addGoodsDialog;

    private EditText et_goods_name;
    private EditText et_goods_price;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        loadingView.setOptListener(this);//重试操作的监听
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("我的产品");
        tvRight.setText("排行");
        tvRight.setTextColor(getColor(this,R.color.yellow));
        homeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        goodsBeanList = new ArrayList<>();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter gets the same goodsBeanList instance that onSuccess fills. Passing this
        // activity as its listener routes row delete taps to onOptClick.
        goodsListAdapter = new GoodsListAdapter(this, goodsBeanList, R.layout.activity_goods_item, this);
        recyclerView.setAdapter(goodsListAdapter);
        // createFooterView reads refresh's context, so refresh must already be bound at this
        // point.
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // If the list is empty, timestamp keeps its previous value, which after loadData
                // is the empty string.
                operatorTexT = "up";
                if (goodsBeanList != null && goodsBeanList.size() > 0) {
                    timestamp = goodsBeanList.get(goodsBeanList.size() - 1).getCreateDate();//获取上拉加载的最后一个item的时间戳
                }
                homeLogic.getGoodsList(R.id.getGoodsList, AppDroid.getInstance().getShopID(), timestamp, operatorTexT);
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    @Override
    public void loadData() {

        // Resetting to "down" with an empty timestamp requests the first page, which onSuccess
        // then uses to replace the whole list.
        operatorTexT = "down";
        timestamp = "";
        homeLogic.getGoodsList(R.id.getGoodsList, AppDroid.getInstance().getShopID(), timestamp, operatorTexT);
    }

    @Override
    public void onSuccess(Message msg) {
        // Every request id handled here is expected to carry an InfoResult in msg.obj.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getGoodsList:
                ArrayList<GoodsBean> goodsBeans = (ArrayList<GoodsBean>) infoResult.getExtraObj();
                if (operatorTexT.equals("down")) {      //   下拉刷新操作
                    refresh.setRefreshing(false);
                    // The same list instance is cleared and refilled, then handed to the adapter
                    // again before it is notified.
                    if (goodsBeanList != null && goodsBeanList.size() > 0) {
                        goodsBeanList.clear();
                    }
                    goodsBeanList.addAll(goodsBeans);
                    goodsListAdapter.setDataSource(goodsBeanList);
                    goodsListAdapter.notifyDataSetChanged();

                    // An empty first page switches LoadingView to its no-data state. Otherwise the
                    // overlay is hidden so the list shows.
                    if (goodsListAdapter.getDataSource() == null || goodsListAdapter.getDataSource().size() == 0) {
                        loadingView.showNoData();
                        return;
                    }
                    loadingView.hide();

                } else {       //     上拉加载操作
                    // The footer indicator is stopped before the result is checked, so an empty
                    // page still ends the load-more gesture.
                    refresh.setLoadMore(false);
                    //判断获取到数据如果为空,加载没有更多.
                    if (goodsBeans == null || goodsBeans.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }
                    goodsBeanList.addAll(goodsBeans);
                    goodsListAdapter.setDataSource(goodsBeanList);
                    goodsListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.addGoods:
                hideProgress();
                showToast(infoResult.getDesc());
                // After a successful add, the list reloads from the first page, with the refresh
                // indicator shown while the request runs.
                refresh.setRefreshing(true);
                loadData();
                break;
            case R.id.deleteGoods:
                hideProgress();
                // The item is looked up at the position saved in onOptClick, and removeItem
                // receives the object rather than the index.
                goodsListAdapter.removeItem(goodsBeanList.get(position));
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getGoodsList:
                // A failed refresh changes LoadingView only when no rows are shown, so existing
                // data stays visible. State "-5" shows the no-network view and "-1" the error
                // view. Any other code leaves the overlay as it was.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if(goodsListAdapter.getDataSource() == null || goodsListAdapter.getDataSource().size() == 0) {
                        if(infoResult.getStateResult().equals("-5"))
                        loadingView.showNoNet();
                        if (infoResult.getStateResult().equals("-1"))
                            loadingView.showError();
                    }
                } else {
                    // A failed load-more only stops the footer indicator and leaves the list
                    // unchanged.
                    refresh.setLoadMore(false);
                }
                break;
            case R.id.addGoods:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.deleteGoods:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_right,R.id.iv_add_good})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Opens the ranking screen, which the right-hand toolbar label points to.
                switchTo(this, GoodsRankingActivity.class);
                break;
            case R.id.iv_add_good:
                showAddGoodsDialog();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_delete:
                // The row's GoodsBean carries its own list position and the server id used for
                // deletion.
                GoodsBean goodsBean = (GoodsBean) object;
                showProgress("正在删除....");
                position = goodsBean.getPosition();
                homeLogic.deleteGoods(R.id.deleteGoods, goodsBean.getId());
                break;
            // All three LoadingView retry targets show the loading state and refetch the first
            // page.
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
            default:
                break;
        }
    }

    /**
     * Builds the dialog once and reuses it afterwards. Later calls clear both fields and the
     * mirrored strings before showing it again, and they do nothing while it is already on screen.
     */
    private void showAddGoodsDialog() {
        if (addGoodsDialog == null) {
            addGoodsDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.activity_goods_add_dialog, null);
            TextView tv_search_cancel = (TextView) view.findViewById(R.id.tv_search_cancel);
            TextView tv_search_sure = (TextView) view.findViewById(R.id.tv_search_sure);
            et_goods_name = (EditText) view.findViewById(R.id.et_goods_name);
            et_goods_price = (EditText) view.findViewById(R.id.et_goods_price);
            tv_search_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addGoodsDialog.dismiss();
                }
            });
            tv_search_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or never-edited field is rejected, because TextUtils.isEmpty is
                    // true for both an empty string and the initial null.
                    if (TextUtils.isEmpty(goodsName)){
                        showToast("请填写产品名称");
                        return;
                    }
                    if (TextUtils.isEmpty(goodsPrice)){
                        showToast("请填写产品价格");
                        return;
                    }
                    showProgress("正在添加...");
                    // The user id is turned into a string by concatenation. The dialog closes at
                    // once, and the outcome arrives later under R.id.addGoods.
                    homeLogic.addGoods(R.id.addGoods, AppDroid.getInstance().getShopID(), AppDroid.getInstance().getUserInfo().getId()+"", goodsName, goodsPrice);
                    addGoodsDialog.dismiss();
                }
            });
            et_goods_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    goodsName = s.toString();
                }
            });
            et_goods_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    goodsPrice = s.toString();
                }
            });
            addGoodsDialog.setContentView(view);
            Window window = addGoodsDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0xFF9900));
            WindowManager.LayoutParams p = window.getAttributes();
            // Sets the width to 80% of the screen width, truncated to an int; for example, 1080 px
            // becomes 864 px.
            p.width = (int) (ScreenUtil.getInstance().getScreenWidth() * 0.8);
            window.setAttributes(p);
            addGoodsDialog.show();
        } else {
            if (!addGoodsDialog.isShowing()) {
                et_goods_name.setText("");
                et_goods_price.setText("");
                goodsName = "";
                goodsPrice = "";
                addGoodsDialog.show();
            }
        }
    }

    /**
     * Inflates the load-more footer in its idle look: the progress bar is hidden and the down
     * arrow and prompt text are shown. The three sub-views are kept in fields.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }
}
