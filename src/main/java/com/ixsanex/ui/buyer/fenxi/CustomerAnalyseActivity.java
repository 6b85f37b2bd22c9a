/*
 * init reads the customer from the intent, routes the back button and the three navigation rows to
 * onClick, and sets up two lists over FullyLinearLayoutManager. loadData fires five BuyerLogic
 * requests at once, each tagged with its own R.id value. onSuccess switches on msg.what to route
 * each reply to its views or adapter, so the replies may arrive in any order. A failure of any of
 * them only shows the server's message as a toast.
 */
package com.ixsanex.ui.buyer.fenxi;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerExpendNum;
import com.ixsanex.logic.buy.model.NearestExpend;
import com.ixsanex.logic.buy.model.PersonnelNumBean;
import com.ixsanex.logic.buy.model.ProjectRankingBean;
import com.ixsanex.logic.buy.model.YearExpendBean;
import com.ixsanex.ui.buyer.adapter.PersonnelNumAdapter;
import com.ixsanex.ui.buyer.adapter.ProjectRankingAdapter;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One customer's analysis: this year's spend, the latest visit, and all the visits, the projects
 * done and the staff who served, most first. Its rows open the spend by month (XiaoFeiActivity3),
 * the spend by card type (XiaoFeiDetailsActivity) and the customers this one referred
 * (CustomerReferrerInfoListActivity). Extras: customerId, customerName.
 */
public class CustomerAnalyseActivity extends BaseActivity implements View.OnClickListener {
    private BuyerLogic buyerLogic;
    private String customerId;
    private String customerName;
    private ProjectRankingAdapter projectRankingAdapter;
    private PersonnelNumAdapter personnelNumAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_analyse;
    }

    @Override
    public void init() {
        // Both extras are passed on unchanged to every screen this one opens; a missing extra
        // stays null.
        customerId = getIntent().getStringExtra("customerId");
        customerName = getIntent().getStringExtra("customerName");
        // The request id given to each BuyerLogic call comes back as msg.what in onSuccess and
        // onFail.
        buyerLogic = new BuyerLogic(this);
        findViewById(R.id.linear_back).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("顾客分析");
        ((TextView) findViewById(R.id.tv_customer_name)).setText(customerName);
        // All four views share this activity as listener; onClick tells them apart by id.
        for (int id : new int[]{R.id.linear_back, R.id.ll_year_expend, R.id.tv_xiaofei_details, R.id.tv_referrer}) {
            findViewById(id).setOnClickListener(this);
        }
        // Both adapters start empty; each reply replaces an adapter's data source whole.
        projectRankingAdapter = new ProjectRankingAdapter(this, new ArrayList<ProjectRankingBean>(),
                R.layout.activity_customer_analyse_item);
        RecyclerView recyclerProject = (RecyclerView) findViewById(R.id.recycler_project);
        recyclerProject.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerProject.setAdapter(projectRankingAdapter);
        personnelNumAdapter = new PersonnelNumAdapter(this, new ArrayList<PersonnelNumBean>(),
                R.layout.activity_customer_analyse_item);
        RecyclerView recyclerPersonnel = (RecyclerView) findViewById(R.id.recycler_personnel);
        recyclerPersonnel.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerPersonnel.setAdapter(personnelNumAdapter);
    }

    @Override
    public void loadData() {
        // The five requests are independent; a slow or failed one leaves only its own views at
        // their layout defaults.
        buyerLogic.getYearExpend(R.id.getYearExpend, customerId);
        buyerLogic.getNearestExpend(R.id.getNearestExpend, customerId);
        // An empty period asks for all of them.
        buyerLogic.getCustomerExpendNum(R.id.getCustomerExpendNum, customerId, "");
        buyerLogic.getProjectNum(R.id.getProjectNum, customerId, "");
        buyerLogic.getPersonnelNum(R.id.getPersonnelNum, customerId, "");
    }

    @Override
    public void onClick(View view) {
        Class<?> target;
        switch (view.getId()) {
            case R.id.ll_year_expend:
                target = XiaoFeiActivity3.class;
                break;
            case R.id.tv_xiaofei_details:
                target = XiaoFeiDetailsActivity.class;
                break;
            case R.id.tv_referrer:
                target = CustomerReferrerInfoListActivity.class;
                break;
            // Of the registered views only linear_back reaches here, so it closes the screen.
            default:
                finish();
                return;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerName", customerName);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Message msg) {
        // Every reply carries an InfoResult; each case below treats a null extra object as nothing
        // to show and falls back to a zero or empty state.
        Object data = ((InfoResult) msg.obj).getExtraObj();
        switch (msg.what) {
            case R.id.getYearExpend:
                YearExpendBean yearExpend = (YearExpendBean) data;
                setText(R.id.tv_year_expend, (yearExpend == null ? "0" : yearExpend.getRecordPrice()) + "元");
                break;
            case R.id.getNearestExpend:
                NearestExpend nearest = (NearestExpend) data;
                if (nearest == null) {
                    setText(R.id.tv_nearest_time, "暂无消费");
                    break;
                }
                setText(R.id.tv_nearest_time, nearest.getCreateTime());
                // With a project name the line reads the card type followed by the project in
                // brackets, e.g. "A(B)"; without one, only the card type.
                setText(R.id.tv_nearest_project, TextUtils.isEmpty(nearest.getCardProjectName()) ? nearest.getCardTypeName()
                        : nearest.getCardTypeName() + "(" + nearest.getCardProjectName() + ")");
                setText(R.id.tv_nearest_staff, nearest.getPersonnelName());
                // recordPrice is text; null or empty shows "0元".
                setText(R.id.tv_nearest_price, (TextUtils.isEmpty(nearest.getRecordPrice()) ? "0" : nearest.getRecordPrice()) + "元");
                break;
            case R.id.getCustomerExpendNum:
                CustomerExpendNum expendNum = (CustomerExpendNum) data;
                setText(R.id.tv_expend_num, (expendNum == null ? "0" : expendNum.getRecordNum()) + "次");
                break;
            case R.id.getProjectNum:
                // Unchecked cast: the parser for this request leaves a List of ProjectRankingBean;
                // null becomes an empty list, so the old rows are cleared.
                projectRankingAdapter.setDataSource(data == null ? new ArrayList<ProjectRankingBean>() : (List<ProjectRankingBean>) data);
                projectRankingAdapter.notifyDataSetChanged();
                break;
            case R.id.getPersonnelNum:
                // Same handling as the project list, for the staff who served.
                personnelNumAdapter.setDataSource(data == null ? new ArrayList<PersonnelNumBean>() : (List<PersonnelNumBean>) data);
                personnelNumAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        showToast(((InfoResult) msg.obj).getDesc());
    }

    /**
     * The id must name a TextView in this layout, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
