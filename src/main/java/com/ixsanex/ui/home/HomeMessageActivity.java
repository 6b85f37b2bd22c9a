/*
 * Shows a pull-to-refresh list of shop news messages and opens a tapped message in a web page
 * activity. init binds the views, builds the adapter over the shared infos list and installs the
 * pull and push listeners. Pulling calls loadData, which fetches the first page; pushing requests
 * the page after the last shown item. Both go through HomeLogic with request id getMessageList.
 * The result reaches onSuccess or onFail, which use operatorTexT, the mode of the most recent
 * request, to choose between replacing and appending.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.MessageBean;
import com.ixsanex.ui.home.adapter.MessageAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:首页---消息列表
 */
public class HomeMessageActivity extends BaseActivity implements OptListener{

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private HomeLogic homeLogic;
    private LinearLayoutManager linearLayoutManager;
    private MessageAdapter messageAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter
     * keeps referring to the same list object.
     */
    private List<MessageBean> infos = new ArrayList<>();
    /**
     * Paging cursor: empty for a fresh load, otherwise the createDate of the last loaded message,
     * so the next page starts after it.
     */
    private String timestamp = "";
    /**
     * Request mode: "down" for a full reload, "up" for loading more. It is set before each request
     * and read again when that request's result arrives.
     */
    private String operatorTexT = "down";

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in init; they are null after this, so nothing may touch
        // them once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    public void init() {
        // Must run before any bound field below is used, since those fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("消息中心");

        homeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The activity itself is passed as the OptListener, so taps on list items arrive in
        // onOptClick.
        messageAdapter = new MessageAdapter(this, infos, R.layout.message_item, this);
        recyclerView.setAdapter(messageAdapter);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);

        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onPullEnable(boolean b) {

            }

            @Override
            public void onPullDistance(int i) {

            }
        });

        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                operatorTexT = "up";
                // With items shown, the cursor becomes the last item's createDate; for example,
                // with 20 messages loaded, the date of item 19 is sent. With no items, the cursor
                // keeps its previous value, which is empty after loadData.
                if (infos != null && infos.size() > 0) {
                    MessageBean messageBean = infos.get(infos.size() - 1);
                    timestamp = String.valueOf(messageBean.getCreateDate());
                }
                homeLogic.getMessageList(R.id.getMessageList, "news", "shop", timestamp, operatorTexT,
                        String.valueOf(Constants.PAGESIZE));
            }

            @Override
            public void onPushEnable(boolean b) {
            }

            @Override
            public void onPushDistance(int i) {

            }
        });
    }

    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object o) {
        // The adapter passes the tapped MessageBean itself as o. Its url and message type are
        // forwarded as extras to the web page activity.
        switch (view.getId()) {
            case R.id.ll_lay://文章跳链接详情
                MessageBean messageBean = (MessageBean)o;
                int messageType = messageBean.getMessageType();
                Intent i = new Intent(this, WebActivityMessage.class);
                i.putExtra("url", messageBean.getUrl());
                i.putExtra("messageType", messageType);
                startActivity(i);
                break;
        }
    }

    @Override
    public void loadData() {
        // Resets the mode and cursor so the request fetches the first page. Clearing the list at
        // once empties the screen while the request is in flight.
        operatorTexT = "down";
        timestamp = "";
        if (infos != null && infos.size() > 0) {
            infos.clear();
            messageAdapter.notifyDataSetChanged();
        }
        homeLogic.getMessageList(R.id.getMessageList, "news", "shop", timestamp, operatorTexT,
                String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getMessageList:
                // The page of messages arrives as the result's extra object and may be null, which
                // both branches guard against.
                ArrayList<MessageBean> messageBeenS = (ArrayList<MessageBean>)infoResult.getExtraObj();

                // A reload replaces the whole list and stops the pull indicator, even when the
                // page is null and the list ends up empty.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (infos != null && infos.size() > 0) {
                        infos.clear();
                    }
                    if (messageBeenS != null) {
                        infos.addAll(messageBeenS);
                    }
                    messageAdapter.setDataSource(infos);
                    messageAdapter.notifyDataSetChanged();

                } else {
                    refresh.setLoadMore(false);
                    // An empty or missing page on load-more is treated as the end of the list:
                    // only a toast is shown and the list is left unchanged.
                    if (messageBeenS != null && messageBeenS.size() != 0) {
                        infos.addAll(messageBeenS);
                        messageAdapter.setDataSource(infos);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getMessageList:
                // A failed reload shows the server's description, while a failed load-more only
                // stops the footer indicator without any message.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    showToast(infoResult.getDesc());
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    private View createFooterView() {
        // The footer is built in its idle look: spinner hidden, down arrow shown and a pull-up
        // hint. Nothing else in this class changes these footer views.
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
