/*
 * Lists project sales statistics for a month that arrives as an Intent extra. init binds the
 * views, sets the header, and builds a linear RecyclerView with an adapter that loads images
 * through a Glide request manager tied to this activity. loadData asks HomeLogic for the
 * statistics using the shop id from AppDroid and that month, and the reply comes back through
 * onSuccess or onFail keyed by R.id.getprojectSaleStatistics. On success the list field is
 * replaced with the returned list and handed to the adapter; on failure a toast shows the error
 * text.
 */
package com.ixsanex.ui.home;

import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.OperationCaseDetail;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.adapter.ProjectTongJiAdapter;

import java.util.ArrayList;
import java.util.List;

public class XiangMuListActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private HomeLogic homeLogic;
    private UserInfo userInfo;
    /**
     * Starts as an empty list for the adapter; onSuccess swaps in the returned list rather than
     * refilling this one.
     */
    private List<OperationCaseDetail> projectBeanListInfos = new ArrayList<>();
    private ProjectTongJiAdapter projectTongJiAdapter;
    private RequestManager glideRequestManager;
    /**
     * Read from the Intent in init and passed to the statistics request; it is null if the caller
     * omitted the extra.
     */
    private String month;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_xiaomu_list;
    }

    /**
     * Only the back container is bound here, so the switch sees linear_back alone.
     */
    @OnClick(R.id.linear_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    /**
     * Item option clicks from the adapter are accepted but ignored.
     */
    @Override
    public void onOptClick(View view, Object obj) {

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        month = super.getIntent().getStringExtra("month");
        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("项目统计");
        homeLogic = new HomeLogic(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Glide.with(this) ties image requests to this activity's lifecycle, so they pause and
        // clear with it.
        glideRequestManager = Glide.with(this);
        projectTongJiAdapter = new ProjectTongJiAdapter(this, projectBeanListInfos,R.layout.activity_project_tongji_item, glideRequestManager, this);
        recyclerView.setAdapter(projectTongJiAdapter);
    }

    @Override
    public void loadData() {
        // The request id returns as msg.what; the shop id comes from the AppDroid singleton at
        // call time, not from init.
        homeLogic.getprojectSaleStatistics(R.id.getprojectSaleStatistics, AppDroid.getInstance().getShopID(),month,"");
    }

    @Override
    public void onSuccess(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getprojectSaleStatistics:
                // Replaces the field with the returned list, so the adapter must be handed the new
                // reference by setDataSource before notifying.
                projectBeanListInfos = (List<OperationCaseDetail>) infoResult.getExtraObj();
                projectTongJiAdapter.setDataSource(projectBeanListInfos);
                projectTongJiAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {

        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getprojectSaleStatistics:
                // Shows the server's description as a toast; the list keeps its previous contents.
                showToast(infoResult.getDesc());
                break;
        }
    }
}
