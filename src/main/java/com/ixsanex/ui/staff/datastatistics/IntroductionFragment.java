/*
 * Loads and shows one referral list for a staff member and a period. init reads the arguments and
 * connects the adapter to the shared infos list; loadData then starts one of two requests,
 * depending on type. Each reply comes back to onSuccess or onFail, keyed by the request id in
 * msg.what. A success refills infos in place, and a failure or an empty result moves the loading
 * view to a state whose tap calls loadData again.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.ui.staff.datastatistics.adapter.IntroductionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of IntroductionCusActivity for a staff member and a period (a month, or a start and end
 * day): type "introduction" lists the customers referred to the shop, each with who referred them;
 * type "introductionSource" lists the customers who referred others, each with how many.
 */
public class IntroductionFragment extends BaseFragment implements OptListener {
    /**
     * Any other type, not only "introductionSource", makes loadData ask for the source list.
     */
    public static final String TYPE_INTRODUCTION = "introduction";

    private LoadingView loadingView;
    private RecyclerView recyclerView;
    private IntroductionAdapter introductionAdapter;
    /**
     * The adapter holds this same list object, so replies must clear and refill it rather than
     * assign a new list, or the adapter would keep showing the old rows.
     */
    private List<NewCusBean> infos = new ArrayList<>();
    private StaffLogic staffLogic;
    private String monthTime;
    private String startDayTime;
    private String endDayTime;
    private String type;
    private String personnelId;

    /**
     * The values travel in the arguments bundle, which Android keeps when it recreates the
     * fragment; init reads them back under the same keys.
     */
    public static IntroductionFragment newInstance(String monthTime, String startDayTime, String endDayTime,
                                                   String type, String personnelId) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("monthTime", monthTime);
        bundle.putString("startDayTime", startDayTime);
        bundle.putString("endDayTime", endDayTime);
        bundle.putString("type", type);
        bundle.putString("personnelId", personnelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_type, container, false);
        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    /**
     * This must run before loadData, which uses the staffLogic and loadingView that are set up
     * here.
     */
    @Override
    public void init() {
        Bundle bundle = getArguments();
        monthTime = bundle.getString("monthTime");
        startDayTime = bundle.getString("startDayTime");
        endDayTime = bundle.getString("endDayTime");
        type = bundle.getString("type");
        personnelId = bundle.getString("personnelId");
        staffLogic = new StaffLogic(this);
        loadingView.setOptListener(this);
        introductionAdapter = new IntroductionAdapter(getActivity(), infos, R.layout.fragment_introduction_item, this, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(introductionAdapter);
    }

    @Override
    public void loadData() {
        loadingView.showLoading();
        String shopId = AppDroid.getInstance().getShopID();
        if (TYPE_INTRODUCTION.equals(type)) {
            staffLogic.getCustomerReferrerInfoList2(R.id.getCustomerReferrerInfoList, shopId, personnelId, "", "",
                    monthTime, startDayTime, endDayTime);
        } else {
            staffLogic.getCustomerReferrerInfoSourceList(R.id.getCustomerReferrerInfoSourceList, shopId, personnelId,
                    monthTime, startDayTime, endDayTime);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerReferrerInfoList:
            case R.id.getCustomerReferrerInfoSourceList:
                // Clearing before the null check means a reply without a list empties the rows and
                // shows the no-data state, instead of leaving the last period's rows.
                infos.clear();
                List<NewCusBean> list = (List<NewCusBean>) infoResult.getExtraObj();
                if (list != null) {
                    infos.addAll(list);
                }
                introductionAdapter.notifyDataSetChanged();
                if (infos.isEmpty()) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerReferrerInfoList:
            case R.id.getCustomerReferrerInfoSourceList:
                // A state of "-5" is shown as no network and any other failure as an error; in
                // both cases the server's description is also toasted.
                if ("-5".equals(infoResult.getStateResult())) {
                    loadingView.showNoNet();
                } else {
                    loadingView.showError();
                }
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * A tap on the no-network, error or no-data area sends the same request again, with the same
     * type, staff member and period.
     */
    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.rl_no_net:
            case R.id.rl_error:
            case R.id.rl_no_data:
                loadData();
                break;
            default:
                break;
        }
    }
}
