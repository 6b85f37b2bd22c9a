/*
 * Lets the user pick staff members to assign to one customer. The shop's staff list is loaded into
 * the lower list, after removing anyone already assigned to the customer (passed in the intent).
 * Each selection toggle reported through onOptClick adds or removes that person in the upper
 * horizontal list and updates the count on the right toolbar button. Tapping that button with a
 * non-empty pick sends the selected ids to BuyerLogic; on success the screen posts an event and
 * closes. Network results come back through onSuccess and onFail, keyed by the request id.
 */
package com.ixsanex.ui.buyer;

import android.content.Intent;
import android.os.Bundle;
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

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CTStaffBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CustomerGracedStaffAdapter;
import com.ixsanex.ui.buyer.adapter.CustomerGracedStaffFeiPeiAdapter;
import com.ixsanex.ui.buyer.linerlayoutManger.WrapContentLinearLayoutManager;
import com.ixsanex.ui.buyer.recycleAnimator.FadeItemAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerGracedStaffListActivity extends BaseActivity implements OptListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_left)
    TextView tvLeft;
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
    @Bind(R.id.recycler1)
    RecyclerView recycler1;
    @Bind(R.id.recycler2)
    RecyclerView recycler2;
    private CustomerGracedStaffFeiPeiAdapter staffFeiPeiAdapter;
    private CustomerGracedStaffAdapter customerGracedStaffAdapter;
    /**
     * Staff picked so far, newest first; shown by the top adapter and read when the assignment is
     * submitted.
     */
    private List<StaffBean> staffBeanList = new ArrayList<>();
    /**
     * Staff already assigned to the customer, taken from the intent; their ids are removed from
     * each loaded staff list.
     */
    private List<CTStaffBean> ctStaffBeanList;
    /**
     * Candidates shown in the lower list; the reference is replaced by each staff-list response.
     */
    private List<StaffBean> stafInfos = new ArrayList<>();
    private String rankId = "";
    private String personnelId = "";
    private String personnelIds = "";
    private String customerId = "";
    private StaffLogic staffLogic;
    private BuyerLogic customerLogic;
    private UserInfo userInfo;

    // 界面销毁

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_graced_staff_list;
    }

    @Override
    public void loadData() {
        // Needs staffLogic and userInfo, which init sets, so it must run after init; the result
        // arrives in onSuccess or onFail under R.id.getStaffList.
        staffLogic.getStaffList(R.id.getStaffList, String.valueOf(userInfo.getId()), AppDroid.getInstance().getShopID(), "", "", "down", 10000);

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("分配员工列表");
        // The number in this label is kept equal to staffBeanList.size() by onOptClick.
        tvRight.setText("完成(0)");

        // Both adapters get this activity as their OptListener, so item clicks from either list
        // arrive in onOptClick.
        staffFeiPeiAdapter = new CustomerGracedStaffFeiPeiAdapter(this, staffBeanList,
                R.layout.activity_customer_fenpei_item1, this);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycler1.setItemAnimator(new FadeItemAnimator());
        recycler1.setLayoutManager(layoutManager);
        recycler1.setAdapter(staffFeiPeiAdapter);


        customerGracedStaffAdapter = new CustomerGracedStaffAdapter(this, stafInfos,
                R.layout.activity_staff_select_item1, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler2.setLayoutManager(linearLayoutManager);

        recycler2.setAdapter(customerGracedStaffAdapter);

        staffLogic = new StaffLogic(this);
        customerLogic = new BuyerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        // customerId is sent with the assignment; ctStaffBeanList is null when the extra is
        // absent, which deleteGreacedStaff treats as nothing to filter.
        customerId = getIntent().getStringExtra("customerId");
        ctStaffBeanList = (List<CTStaffBean>) getIntent().getSerializableExtra("ctStaffBeanList");
    }


    @OnClick({R.id.linear_back, R.id.linear_right})

    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.linear_back:
                this.finish();

                break;

            case R.id.linear_right:
                if (staffBeanList == null || staffBeanList.size() == 0) {
                    showToast("请选择优美师");
                } else {
                    StringBuffer stringBuffer2 = new StringBuffer();

                    // Only beans still marked selected are sent, and each id is followed by a
                    // comma, so ids 3 and 7 give "3,7,".
                    for (int i = 0; i < staffBeanList.size(); i++) {
                        if (staffBeanList.get(i).isSelected()) {
                            stringBuffer2.append(staffBeanList.get(i).getId());
                            stringBuffer2.append(",");
                        }
                    }

                    personnelIds = stringBuffer2.toString();
                    showProgress("正在分配...");
                    // The progress shown above is hidden in onSuccess or onFail for
                    // R.id.accreditPersonnel.
                    customerLogic.accreditPersonnel(R.id.accreditPersonnel, AppDroid.getInstance().getShopID(), personnelIds, customerId);
                }

                break;

            case R.id.linear:
                Intent selectIntent = new Intent(this, SelectStaffActivity.class);

                // The picked list is passed to SelectStaffActivity as a Serializable extra under
                // the key infoList.
                selectIntent.putExtra("infoList", (Serializable) staffBeanList);

                startActivity(selectIntent);

                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.accreditPersonnel:
                MsgBean msgBean = new MsgBean();
                // The event flagged 71 is posted before finishing, so event bus subscribers of
                // that flag see the successful assignment.
                msgBean.setFlag("71");
                getEventBus().post(msgBean);
                hideProgress();
                showToast(result.getDesc());
                finish();
                break;
            case R.id.getStaffList:
                // The reference is replaced, not filled, so the adapter must be handed the new
                // list through setDataSource below. Already-assigned staff are removed first so
                // they cannot be picked again.
                stafInfos = (List<StaffBean>) result.getExtraObj();

                deleteGreacedStaff(stafInfos);

                customerGracedStaffAdapter.setDataSource(stafInfos);
                customerGracedStaffAdapter.notifyDataSetChanged();


                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.accreditPersonnel:
                hideProgress();
                showToast(result.getDesc());
                break;
            case R.id.getStaffList:
                hideProgress();
                showToast(result.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * Adapter 监听事件
     *
     * @param view
     * @param object
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_selected:
                StaffBean bean = (StaffBean) object;
                if (bean.isSelected()) {
                    // A newly selected bean goes to index 0, so picking A then B gives [B, A] and
                    // the label "完成(2)".
                    staffBeanList.add(0, bean);
                    staffFeiPeiAdapter.notifyItemInserted(0);
                } else {
                    // The position is read before removal because once the bean is removed its
                    // index is gone, and notifyItemRemoved needs where it was.
                    int position = staffBeanList.indexOf(bean);
                    staffBeanList.remove(bean);
                    staffFeiPeiAdapter.notifyItemRemoved(position);
                }
                tvRight.setText("完成(" + staffBeanList.size() + ")");
                break;
            default:
                break;
        }
    }

    /**
     * Removes in place, for each already-assigned entry, the first staff member whose int id
     * equals that entry's parsed string id. For assigned ids "4" and "9" and staff ids [2, 4, 9],
     * the list becomes [2]. Integer.parseInt throws NumberFormatException if an assigned id is not
     * a decimal integer. Nothing is removed when either list is null or there are no assigned
     * entries.
     */
    private void deleteGreacedStaff(List<StaffBean> staffBeancList) {
        if (ctStaffBeanList != null) {
            if (ctStaffBeanList.size() > 0) {
                if (staffBeancList != null) {
                    for (int i = 0; i < ctStaffBeanList.size(); i++) {
                        int id = Integer.parseInt(ctStaffBeanList.get(i).getId());
                        for (int j = 0; j < staffBeancList.size(); j++) {
                            int staffId = staffBeancList.get(j).getId();
                            if (id == staffId) {
                                // Stop after the first match, since index j now holds the next
                                // element and this id has been handled.
                                staffBeancList.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
