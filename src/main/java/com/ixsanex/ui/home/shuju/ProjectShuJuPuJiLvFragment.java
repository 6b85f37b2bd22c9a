/*
 * Shows a shop's popularizing-rate list together with a customer total count. The layout is
 * inflated and bound in onCreateView. init then builds the logic object and attaches an adapter
 * over an empty list to the bound RecyclerView, so it needs the bound views and must run after
 * onCreateView. loadData fires two requests for the shop. Each response arrives in onSuccess or
 * onFail as a Message whose what is the request's resource id and whose obj is an InfoResult. The
 * handler then either fills the count label or swaps the adapter's data.
 */
package com.ixsanex.ui.home.shuju;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.home.model.CustomerTotalNum;
import com.ixsanex.logic.project.model.PopularizingRateLis;
import com.ixsanex.ui.home.shuju.adapter.PopularizingRateListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectShuJuPuJiLvFragment extends BaseFragment {
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Starts empty so the adapter has a list to show before the first response; onSuccess replaces
     * the whole list rather than adding to it.
     */
    private List<PopularizingRateLis> infos = new ArrayList<>();
    private PopularizingRateListAdapter mPopularizingRateListAdapter;
    private ProjectLogic mProjectLogic;


    public static ProjectShuJuPuJiLvFragment newInstance() {
        ProjectShuJuPuJiLvFragment fragment = new ProjectShuJuPuJiLvFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_shuju_two, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the fields set by the binder, so no view may be touched through them after this
        // point.
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        mProjectLogic = new ProjectLogic(this);
        // Reuses the item layout of the performance-ranking screen for each rate row.
        mPopularizingRateListAdapter = new PopularizingRateListAdapter(getActivity(), infos, R.layout.fragment_project_shuju_one_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mPopularizingRateListAdapter);
    }

    @Override
    public void loadData() {
        // Both requests use the same shop id and are told apart only by the id returned in
        // msg.what, so they may complete in either order.
        mProjectLogic.getPopularizingRateList(R.id.getPopularizingRateList, AppDroid.getInstance().getShopID());
        mProjectLogic.getCustomerTotalNum(R.id.getCustomerTotalNum, AppDroid.getInstance().getShopID());
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerTotalNum:
                // A null total leaves the label as it was; an empty string shows the no-data
                // placeholder; any other value gets the person unit appended, so "12" becomes
                // "12人".
                CustomerTotalNum customerTotalNum = (CustomerTotalNum) ((InfoResult) msg.obj).getExtraObj();
                if (customerTotalNum != null) {
                    if (TextUtils.isEmpty(customerTotalNum.getTotalNum())) {
                        mTvNum.setText("暂无数据");
                    } else {
                        mTvNum.setText(customerTotalNum.getTotalNum() + "人");
                    }
                }
                break;

            case R.id.getPopularizingRateList:
                // The adapter gets the list object taken from the result, and notifyDataSetChanged
                // redraws every row.
                infos = (List<PopularizingRateLis>) obj.getExtraObj();
                mPopularizingRateListAdapter.setDataSource(infos);
                mPopularizingRateListAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        // Only a failed customer total is handled, by showing the placeholder; a failed rate list
        // leaves the current rows on screen.
        switch (msg.what) {
            case R.id.getCustomerTotalNum:
                mTvNum.setText("暂无数据");
                break;
        }
    }

}
