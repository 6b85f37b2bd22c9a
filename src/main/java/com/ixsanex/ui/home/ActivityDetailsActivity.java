/*
 * init binds the views and hands the adapter the projects list, which onSuccess later clears and
 * refills in place. loadData sends two HomeLogic requests, one for the details and one for the QR
 * code, and onSuccess routes their replies by msg.what to fill the text and the image. Dates are
 * cut to their day part and the approval status code becomes a state label. Failures show the
 * server's message as a toast.
 */
package com.ixsanex.ui.home;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ActivityDetailsBean;
import com.ixsanex.logic.home.model.QrBean;
import com.ixsanex.ui.home.adapter.ActivityDetailsAdapter;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情: one marketing activity (extra activityId, from MarketingActivitiesActivity and
 * FinishActivity): its name, state, days, prices and rules, its projects with their regular and
 * activity prices (ActivityDetailsAdapter), and the QR code that customers scan to join it.
 * "参与人员" opens ActivityPersonnelListActivity with the activityId.
 */
public class ActivityDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvName;
    private TextView tvState;
    private TextView tvTime;
    private TextView tvPrice;
    private TextView tvPriceLiaocheng;
    private TextView tvDescription;
    private TextView tvQrContent;
    private ImageView ivQr;

    private HomeLogic homeLogic;
    private String activityId;
    /**
     * Held by the adapter as its data and refilled in place, never replaced, so the adapter keeps
     * seeing the current rows.
     */
    private List<ActivityDetailsBean.ProjectDtosBean> projects = new ArrayList<>();
    private ActivityDetailsAdapter activityDetailsAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_activity_details;
    }

    @Override
    public void init() {
        activityId = getIntent().getStringExtra("activityId");
        findViewById(R.id.linear_back).setVisibility(View.VISIBLE);
        findViewById(R.id.linear_back).setOnClickListener(this);
        findViewById(R.id.ll_personnel).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("活动详情");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPriceLiaocheng = (TextView) findViewById(R.id.tv_price_liaocheng);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvQrContent = (TextView) findViewById(R.id.tv_qr_content);
        ivQr = (ImageView) findViewById(R.id.iv_qr);

        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        // Glide.with(this) ties the rows' image loads to this activity's lifecycle.
        activityDetailsAdapter = new ActivityDetailsAdapter(this, projects, R.layout.activity_details_item, Glide.with(this), null);
        recyclerview.setAdapter(activityDetailsAdapter);
        homeLogic = new HomeLogic(this);
    }

    @Override
    public void loadData() {
        String shopId = AppDroid.getInstance().getShopID();
        // The shop comes from the app-wide AppDroid instance; the empty string, "down" and the
        // page size are passed through in the form this call takes.
        homeLogic.getActivityDetails(R.id.getActivityDetails, activityId, shopId, "", "down", Constants.PAGESIZE);
        // The QR request also carries the logged-in user's id, turned into text.
        homeLogic.getActivityQR(R.id.getActivityQR, shopId, activityId,
                String.valueOf(AppDroid.getInstance().getUserInfo().getId()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.ll_personnel:
                Intent intent = new Intent(this, ActivityPersonnelListActivity.class);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getActivityDetails:
                ActivityDetailsBean bean = (ActivityDetailsBean) infoResult.getExtraObj();
                // Prices are shown as the bean gives them, e.g. a unit price of 99 reads "¥99元/次".
                tvName.setText(bean.getActivityName());
                tvState.setText(stateText(bean.getApproveStatus()));
                // Start and end days joined by "-"; a missing date leaves its side empty.
                tvTime.setText(day(bean.getActivityStartDate()) + "-" + day(bean.getActivityEndDate()));
                tvPrice.setText("¥" + bean.getActivityUnitPrice() + "元/次");
                tvPriceLiaocheng.setText("¥" + bean.getActivityCoursePrice() + "元/疗程");
                tvDescription.setText(bean.getDescription());
                // Cleared even when projectDtos is null, so a reply without projects empties the
                // list.
                projects.clear();
                if (bean.getProjectDtos() != null) {
                    projects.addAll(bean.getProjectDtos());
                }
                activityDetailsAdapter.notifyDataSetChanged();
                break;
            case R.id.getActivityQR:
                QrBean qrBean = (QrBean) infoResult.getExtraObj();
                tvQrContent.setText(qrBean.getQrContent());
                // qrPath is appended to the picture host prefix from Constants; dontAnimate puts
                // the image straight into the view with no crossfade.
                Glide.with(this).load(Constants.IP_PORT_DEFAULT_PICTURE + qrBean.getQrPath()).dontAnimate().into(ivQr);
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        showToast(((InfoResult) msg.obj).getDesc());
    }

    /** The day part of "yyyy-MM-dd HH:mm:ss". */
    private static String day(String date) {
        // Keeps the text before the first space; a date without a space comes back whole, and null
        // or empty gives "".
        return TextUtils.isEmpty(date) ? "" : date.split(" ")[0];
    }

    /**
     * Maps approval code "0", "1" and "2" to not started, running and ended; any other code, null
     * included, gives an empty label.
     */
    private static String stateText(String approveStatus) {
        if ("0".equals(approveStatus)) {
            return "未开始";
        } else if ("1".equals(approveStatus)) {
            return "活动中";
        } else if ("2".equals(approveStatus)) {
            return "已结束";
        }
        return "";
    }
}
