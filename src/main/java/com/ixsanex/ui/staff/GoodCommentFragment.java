/*
 * Lists one staff member's comments, requested with the fixed type argument "3", in a RecyclerView
 * with pull-to-refresh and push-to-load-more. newInstance stores the staff id in the arguments,
 * onCreateView reads it back, and init sets up the adapter, the footer and both gesture listeners.
 * A pull calls loadData, which restarts from an empty timestamp; load-more pages from the
 * createDate of the last loaded row. Both go through StaffLogic.getCommentList and land in
 * onSuccess or onFail, which use operatorTexT to tell which indicator to stop and whether to
 * replace or append rows. The requesting flag stops either gesture from starting a request while
 * one is outstanding.
 */
package com.ixsanex.ui.staff;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.CommentBean;
import com.ixsanex.ui.staff.adapter.CommentAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 好评
 */
public class GoodCommentFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private StaffLogic staffLogic;
    private String staffId = "";
    private LinearLayoutManager linearLayoutManager;
    private CommentAdapter commentAdapter;
    /**
     * One list shared with the adapter. It is cleared and refilled in place, never swapped for a
     * new list.
     */
    private List<CommentBean> commentBeanInfos = new ArrayList<>();
    private String timestamp = "";
    /**
     * "down" means a full reload and "up" means an appended page. It is set before each request
     * and read when that request's reply arrives.
     */
    private String operatorTexT = "down";//上下拉刷新标识
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * True from the moment a request is sent until onSuccess or onFail handles it.
     */
    private boolean requesting = false;


    public static GoodCommentFragment newInstance(String id) {
        GoodCommentFragment fragment = new GoodCommentFragment();
        Bundle args = new Bundle();
        args.putString("staffId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_comment, null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Without arguments, staffId stays empty and is still sent as it stands.
            staffId = getArguments().getString("staffId", "");
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        staffLogic = new StaffLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(getActivity(), commentBeanInfos, R.layout.fragment_staff_commnet_item);
        recyclerview.setAdapter(commentAdapter);
        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is in flight is dropped and its spinner stopped at once,
                // so two replies never overlap.
                if (requesting) {
                    refresh.setRefreshing(false);
                    return;
                }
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
                if (requesting) {
                    refresh.setLoadMore(false);
                    return;
                }
                requesting = true;
                operatorTexT = "up";
                // The paging key is the createDate of the last row; for example, if the last row
                // has createDate 1500, timestamp becomes "1500". With nothing loaded, timestamp
                // keeps its previous value, which is empty after loadData.
                if (commentBeanInfos != null && commentBeanInfos.size() > 0) {
                    timestamp = String.valueOf(commentBeanInfos.get(commentBeanInfos.size() - 1).getCreateDate());
                }
                staffLogic.getCommentList(R.id.getCommentList, staffId, "3", timestamp, operatorTexT, Constants.PAGESIZE);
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
        requesting = true;
        operatorTexT = "down";
        timestamp = "";
        // Shown rows are cleared before the request, so a reload starts from an empty list.
        if (commentBeanInfos != null && commentBeanInfos.size() > 0) {
            commentBeanInfos.clear();
            commentAdapter.notifyDataSetChanged();
        }

        staffLogic.getCommentList(R.id.getCommentList, staffId, "3", timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentList:
                requesting = false;
                ArrayList<CommentBean> infos = (ArrayList<CommentBean>) info.getExtraObj();
                // A "down" reply replaces the list: rows added meanwhile are cleared before the
                // new ones go in.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    if (commentBeanInfos != null && commentBeanInfos.size() > 0) {
                        commentBeanInfos.clear();
                    }
                    commentBeanInfos.addAll(infos);
                    commentAdapter.setDataSource(commentBeanInfos);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    // An empty page on load-more means there is nothing further, so a toast is
                    // shown and the list stays unchanged.
                    if (infos != null && infos.size() != 0) {
                        commentBeanInfos.addAll(infos);
                        commentAdapter.setDataSource(commentBeanInfos);
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentList:
                // Clears requesting so either gesture can start again, and stops whichever
                // indicator the failed request started; the list is left as it was.
                requesting = false;
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
        }
    }

    /**
     * Inflates the load-more footer in its idle state: the progress bar is hidden, and the arrow
     * image and prompt text are shown.
     */
    private View createFooterView() {
        View footer = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footer;
    }

}
