/*
 * Shows a list of performance records for one staff member, either handed over in the launching
 * intent or fetched again through StaffLogic. init reads the intent extras, picks the first
 * loading state and attaches the adapter. loadData sends a request only after that first pass, and
 * onSuccess swaps the adapter's rows. onFail changes the loading view only while no rows are
 * shown, and retry taps on the loading view come back through onOptClick into loadData.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.staff.datastatistics.adapter.AchievementCusAdapter;

import java.util.List;

public class AchievementActivity extends BaseActivity implements OptListener{


    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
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




    /**
     * Rows currently shown; this starts as the intent's list and is replaced by each successful
     * fetch result.
     */
    private List<NewCusBean> performanceList;

    private LinearLayoutManager linearLayoutManager;

    private AchievementCusAdapter achievementCusAdapter;



    private String dayTime="";

    private String monthTime="";

    private String startDayTime="";

    private String endDayTime="";

    private String personnelId="";


    private StaffLogic staffLogic;

    private UserInfo userInfo;

    /**
     * True until the first loadData call. When the list came in the intent, that first call only
     * clears the flag, so the passed rows are shown without a request.
     */
    private boolean isfirst=true;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_achievement;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        staffLogic=new StaffLogic(this);

        userInfo= AppDroid.getInstance().getUserInfo();
        Intent intent=getIntent();

        monthTime=intent.getStringExtra("monthTime");

        startDayTime=intent.getStringExtra("startDayTime");

        endDayTime=intent.getStringExtra("endDayTime");

        // The extra is cast without a check; a missing extra gives null, which leads to the
        // no-data state below.
        performanceList= (List<NewCusBean>) intent.getSerializableExtra("performanceList");

        personnelId=intent.getStringExtra("personnelId");

        linearBack.setVisibility(View.VISIBLE);

        tvTitle.setText("业绩明细");

        // With no list, isfirst is cleared so that the next loadData call fetches from the server
        // instead of being skipped.
        if(performanceList==null){

            loadingView.showNoData();

            isfirst=false;

        }else{

            loadingView.hide();

        }



        loadingView.setOptListener(this);

        linearLayoutManager=new LinearLayoutManager(this);

        // The adapter may receive a null list here; onSuccess later replaces it through
        // setDataSource.
        achievementCusAdapter=new AchievementCusAdapter(this,performanceList,R.layout.activity_achievement_item,this);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(achievementCusAdapter);

    }

    @Override
    public void loadData() {

        if(!isfirst){

            // dayTime is never assigned in this class, so the request always carries its initial
            // value alongside the month and day range read from the intent.
            staffLogic.getPerformanceNum(R.id.getNewCusNum,dayTime, AppDroid.getInstance().getShopID(),personnelId,monthTime,startDayTime, endDayTime);

        }else
        {
            isfirst=false;
        }

    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult= (InfoResult) msg.obj;

        switch (msg.what){

            case R.id.getNewCusNum:

                // The result is cast without a check and pushed to the adapter before the empty
                // check, so a null or empty result clears the rows and shows the no-data view.
                performanceList= (List<NewCusBean>) infoResult.getExtraObj();

                achievementCusAdapter.setDataSource(performanceList);

                achievementCusAdapter.notifyDataSetChanged();

                if(achievementCusAdapter.getDataSource()==null||achievementCusAdapter.getDataSource().size()==0){

                    loadingView.showNoData();

                }else
                {

                    loadingView.hide();
                }

                break;


        }

    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult= (InfoResult) msg.obj;

        switch (msg.what){

            case R.id.getNewCusNum:

                // Failure states change the loading view only when no rows are displayed;
                // otherwise the current rows stay visible and nothing is shown for the failure. A
                // state of -5 shows the no-network view, -1 shows the error view, and any other
                // state leaves the view as it is.
                if(achievementCusAdapter.getDataSource()==null||achievementCusAdapter.getDataSource().size()==0){

                    if(infoResult.getStateResult().equals("-5")){

                        loadingView.showNoNet();
                    }

                    if(infoResult.getStateResult().equals("-1")){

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }


    /**
     * All three retry areas of the loading view do the same thing: show the spinner, then call
     * loadData, which sends a request once isfirst has been cleared.
     */
    @Override
    public void onOptClick(View view, Object obj) {

        switch (view.getId()) {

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
