/*
 * Shows a staff member's comments in a paged list, with pull-to-refresh for the first page and
 * push-to-load-more for older pages. init builds the adapter and the listeners. loadData clears
 * the list and requests a "down" page with an empty timestamp. Load more requests an "up" page
 * after the last loaded comment's createDate. Replies for R.id.getCommentList arrive in onSuccess
 * or onFail, where the shared operatorTexT decides whether the page replaces the list or is
 * appended to it. Both loadData and load more use staffLogic and commentAdapter, which only init
 * creates, so init must run first.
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

public class AllCommentFragment extends BaseFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private StaffLogic staffLogic;
    private LinearLayoutManager linearLayoutManager;
    private CommentAdapter commentAdapter;
    /**
     * The same list instance is handed to the adapter and refilled in place, so the adapter always
     * sees the current rows.
     */
    private List<CommentBean> commentBeanInfos = new ArrayList<>();
    /**
     * Paging cursor. Empty means the first page; otherwise it holds the createDate of the last
     * comment shown.
     */
    private String timestamp = "";

    /**
     * Read from the arguments that newInstance sets, so each instance keeps its own id.
     */
    private String staffId = "";
    private ImageView footerImageView;
    private ProgressBar footerProgressBar;
    private TextView footerTextView;

    private String operatorTexT = "down";//上拉或者下拉
    /**
     * Set only by loadData and cleared by either reply, so it is true while a first-page refresh
     * is in flight.
     */
    private boolean requestPending = false;

    /**
     * @return A new instance of fragment AllCommentFragment.
     */
    public static AllCommentFragment newInstance(String id) {
        // Stores the id under "staffId", the key that init reads back.
        AllCommentFragment fragment = new AllCommentFragment();
        Bundle args = new Bundle();
        args.putString("staffId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_comment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the fragment is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        // Without arguments, staffId keeps its empty default.
        if (getArguments() != null) {
            staffId = getArguments().getString("staffId", "");
        }
        staffLogic = new StaffLogic(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(getActivity(), commentBeanInfos, R.layout.fragment_staff_commnet_item);
        recyclerview.setAdapter(commentAdapter);
        // The footer is shown under the list while the user pushes up to load more.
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
                // A load more during a refresh is dismissed right away, so an older page is not
                // mixed into a list that is about to be replaced.
                if (requestPending) {
                    refresh.setLoadMore(false);
                    return;
                }
                operatorTexT = "up";
                // With an empty list, timestamp keeps its last value, which is "" right after
                // loadData, so the request starts from the top.
                if (commentBeanInfos != null && commentBeanInfos.size() > 0) {
                    // For example, if the last comment's createDate is 1500, the next page is
                    // requested with "1500".
                    timestamp = String.valueOf(commentBeanInfos.get(commentBeanInfos.size() - 1).getCreateDate());
                }
                // The third argument here is an empty string; the bad-comment screen passes "1" in
                // the same place.
                staffLogic.getCommentList(R.id.getCommentList, staffId, "", timestamp, operatorTexT, Constants.PAGESIZE);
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
        // Resetting the mode and cursor here makes the next reply replace the list instead of
        // being appended.
        operatorTexT = "down";
        timestamp = "";
        // The backing list empties now, and the adapter is notified so it does not bind missing
        // positions.
        if (commentBeanInfos != null && commentBeanInfos.size() > 0) {
            commentBeanInfos.clear();
            commentAdapter.notifyDataSetChanged();
        }
        requestPending = true;
        staffLogic.getCommentList(R.id.getCommentList, staffId, "", timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @Override
    public void onSuccess(Message msg) {
        // The cast is made before the switch, so every reply that reaches this fragment is
        // expected to carry an InfoResult.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentList:
                //        评论分页查询
                requestPending = false;
                ArrayList<CommentBean> infos = (ArrayList<CommentBean>) infoResult.getExtraObj();
                // The mode of the most recent request decides how this reply is used.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // The list is cleared again because a load-more reply may have been appended
                    // to it after loadData emptied it.
                    if (commentBeanInfos != null && commentBeanInfos.size() > 0) {
                        commentBeanInfos.clear();
                    }
                    commentBeanInfos.addAll(infos);
                    commentAdapter.setDataSource(commentBeanInfos);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    refresh.setLoadMore(false);
                    // An empty page only shows a toast and leaves the list as it was.
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        commentBeanInfos.addAll(infos);
                        commentAdapter.setDataSource(commentBeanInfos);
                        commentAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        // On failure the list is kept as it is; only the indicator for the current mode is
        // stopped, so the user can try again.
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentList:
                requestPending = false;
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the footer in its idle state, with the arrow shown, the spinner hidden and the
     * pull-up prompt text. It keeps references to the three child views in fields.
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
