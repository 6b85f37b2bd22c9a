/*
 * Shows the performance detail rows for one staff member in one month, using the same layout
 * resource as StaffShuJuOneActivity. init reads month, staffId and staffName from the intent,
 * builds the title and attaches the adapter. loadData calls getperformanceDetailList, and
 * onSuccess puts the returned NewCusBean list into the adapter. The back row closes the screen,
 * and a failure changes nothing.
 */
package com.ixsanex.ui.home.shuju;

import android.os.Message;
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
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.ui.home.shuju.adapter.StaffshujuTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于业绩额详情
 */

public class StaffShuJuTwoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout mLinearBg;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private StaffLogic mStaffLogic;
    private List<NewCusBean> infos = new ArrayList<>();
    private StaffshujuTwoAdapter mStaffshujuTwoAdapter;

    /**
     * init overwrites these with the intent extras, which are null if the launcher left them out.
     */
    private String month = "";
    private String staffId = "";
    private String staffName = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_staff_shuju_one;
    }

    @Override
    public void loadData() {
        // The request carries R.id.gethandworkDetailList as its id, the same case onSuccess
        // matches. The last two arguments are passed empty.
        mStaffLogic.getperformanceDetailList(R.id.gethandworkDetailList, AppDroid.getInstance().getShopID(), staffId, month, "", "");
    }

    @OnClick({R.id.linear_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }
    }

    @Override
    public void init() {
        // Binding must happen before the bound views are used below.
        ButterKnife.bind(this);
        month = super.getIntent().getStringExtra("month");
        staffId = super.getIntent().getStringExtra("staffId");
        staffName = super.getIntent().getStringExtra("staffName");
        mStaffLogic = new StaffLogic(this);
        mLinearBack.setVisibility(View.VISIBLE);

        // For month year-07 the title becomes name的07月业绩额. An empty month, or one that does not
        // split into two parts, is placed whole into the title.
        if (!TextUtils.isEmpty(month)) {
            String[] d = month.split("-");
            if (d.length == 2) {
                mTvTitle.setText(staffName + "的" + d[1] + "月业绩额");
            } else {
                mTvTitle.setText(staffName + "的" + month + "业绩额");
            }
        } else {
            mTvTitle.setText(staffName + "的" + month + "业绩额");
        }
        mStaffshujuTwoAdapter = new StaffshujuTwoAdapter(this,infos,R.layout.month_staff_details_item2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(mStaffshujuTwoAdapter);
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.gethandworkDetailList:
                // The new list replaces infos and is handed to the adapter before the refresh.
                infos = (List<NewCusBean>) infoResult.getExtraObj();
                mStaffshujuTwoAdapter.setDataSource(infos);
                mStaffshujuTwoAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * A failure leaves the list and title untouched.
     */
    @Override
    public void onFail(Message msg) {
    }
}
