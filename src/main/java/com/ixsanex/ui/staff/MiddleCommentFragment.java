/*
 * Shows a paged list of comments for one staff id. A pull-down refresh reloads from the start, and
 * a push-up fetches the page after the last loaded item. Both go through StaffLogic.getCommentList
 * tagged with R.id.getCommentList, and the replies come back in onSuccess or onFail, which use
 * operatorTexT to tell a refresh reply from a load-more reply. requestPending and operatorTexT
 * together stop a request of one kind from starting while one of the other kind is open. init uses
 * the bound views, so it needs onCreateView to have run first.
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

public class MiddleCommentFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;

    private LinearLayoutManager linearLayoutManager;
    private CommentAdapter commentAdapter;
    private StaffLogic staffLogic;

    /**
     * Handed to the adapter in init and again through setDataSource after each reply; it is
     * changed in place and never replaced.
     */
    private List<CommentBean> commentBeanInfos = new ArrayList<>();
    /**
     * Paging cursor: empty for a refresh, otherwise the createDate of the last loaded comment as a
     * string.
     */
    private String timestamp = "";
    // "down" refreshes from the start, "up" loads the next page
    private String operatorTexT = "down";
    /**
     * The id passed to newInstance. It is kept in the fragment arguments so that it survives
     * recreation.
     */
    private String staffId = "";
    // true while a getCommentList request is awaiting its reply
    private boolean requestPending = false;

    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;

    /**
     * Stores the id both in the field, for immediate use, and in the arguments, which init reads
     * back.
     */
    public static MiddleCommentFragment newInstance(String id) {
        MiddleCommentFragment fragment = new MiddleCommentFragment();
        fragment.staffId = id ;
        Bundle args = new Bundle();
        args.putString("staffId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the returned view becomes the fragment's root.
        View view = inflater.inflate(R.layout.fragment_staff_comment, null);

        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {

        // Replaces the field with the argument value, falling back to empty when the key is
        // missing.
        if (getArguments() != null) {
            staffId = getArguments().getString("staffId", "");
        }

        staffLogic = new StaffLogic(this);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        commentAdapter = new CommentAdapter(getActivity(),commentBeanInfos,R.layout.fragment_staff_commnet_item);
        recyclerview.setAdapter(commentAdapter);

        // The footer appears under the list while the user pushes up to load more.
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

                // A refresh is in flight, so this load-more is dropped and its spinner stopped;
                // switching operatorTexT to "up" now would make the refresh reply be handled as an
                // appended page.
                if (requestPending && operatorTexT.equals("down")) {
                    refresh.setLoadMore(false);
                    return;
                }

                operatorTexT = "up";

                if (commentBeanInfos != null && commentBeanInfos.size() > 0){
                    // The next page starts after the last row; for example, if the last comment
                    // has createDate 1500, timestamp becomes "1500". With an empty list the cursor
                    // keeps its previous value, which is empty after a refresh.
                    timestamp = String.valueOf(commentBeanInfos.get(commentBeanInfos.size()-1).getCreateDate());
                }

                requestPending = true;
                staffLogic.getCommentList(R.id.getCommentList,staffId,"2",timestamp,operatorTexT, Constants.PAGESIZE);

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

        // The mirror of the load-more guard: a pending load-more wins, and this refresh is
        // abandoned with its spinner stopped.
        if (requestPending && operatorTexT.equals("up")) {
            refresh.setRefreshing(false);
            return;
        }

        operatorTexT = "down";
        timestamp = "";

        // Old rows are cleared at once, so the list is blank while the first page loads.
        if (commentBeanInfos != null && commentBeanInfos.size() > 0){
            commentBeanInfos.clear();
            commentAdapter.notifyDataSetChanged();
        }

        requestPending = true;
        staffLogic.getCommentList(R.id.getCommentList,staffId,"2",timestamp,operatorTexT, Constants.PAGESIZE);

    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult ir = (InfoResult) msg.obj;

        switch (msg.what) {
            case R.id.getCommentList:

                ArrayList<CommentBean> infos = ((ArrayList<CommentBean>) ir.getExtraObj());

                // A refresh and a load-more never overlap, so operatorTexT holds the mode of this
                // reply.
                requestPending = false;
                if (operatorTexT.equals("down")){

                    refresh.setRefreshing(false);

                    // Clearing again makes the list hold exactly this reply, even if rows were
                    // added after loadData cleared it.
                    if (commentBeanInfos != null && commentBeanInfos.size() > 0){
                        commentBeanInfos.clear();
                    }
                    commentBeanInfos.addAll(infos);
                    commentAdapter.setDataSource(commentBeanInfos);
                    commentAdapter.notifyDataSetChanged();

                }else {

                    refresh.setLoadMore(false);

                    // An empty page means the end was reached; the list stays as it was.
                    if (infos == null || infos.size() == 0){
                        showToast(getString(R.string.no_more_data));
                    }else {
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

        InfoResult ir = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCommentList:

                // A failure leaves the loaded rows untouched; only the pending flag and the
                // matching spinner are reset, so the user can pull again.
                requestPending = false;
                if (operatorTexT.equals("down")){
                    refresh.setRefreshing(false);
                }else {
                    refresh.setLoadMore(false);
                }


                break;
            default:
                break;
        }
    }


    /**
     * Builds the static footer: progress bar hidden, down arrow shown, and text reading "Pull up
     * to load more...".
     */
    private View createFooterView(){
        View footerView = LayoutInflater.from(refresh.getContext())
                .inflate(R.layout.umei_refresh_footerview_item, null);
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
