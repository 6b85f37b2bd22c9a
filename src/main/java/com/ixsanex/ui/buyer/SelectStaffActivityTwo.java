/*
 * Lets the user pick at most one staff member from a list and hands the choice back over the event
 * bus. init binds the views, creates StaffLogic and the adapter, and reads the staff id to
 * preselect from the intent. loadData requests the list, and onSuccess marks the entry whose id
 * matches that staff id before refreshing the adapter. Row taps come to onOptClick, which toggles
 * the tapped row, clears every other row and keeps staffBean set to the chosen item or null. The
 * right toolbar button posts staffBean and closes the screen.
 */
package com.ixsanex.ui.buyer;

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
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean2;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.SelectStaffAdapterTwo;

import java.util.ArrayList;
import java.util.List;

public class SelectStaffActivityTwo extends BaseActivity implements OptListener {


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
    @Bind(R.id.recycler2)
    RecyclerView recycler2;

    private StaffLogic staffLogic;
    private UserInfo userInfo;

    /**
     * Row models handed to the adapter. onSuccess replaces the list, and onOptClick flips each
     * element's selected flag.
     */
    private List<StaffBean2> stafInfos = new ArrayList<>();
    private SelectStaffAdapterTwo selectStaffAdapter;
    /**
     * These three values are sent unchanged with every list request. Nothing in this class changes
     * them.
     */
    private String timestamp = "";
    private String operatorTexT = "down";
    private String customerId = "";
    /**
     * The currently chosen staff member, or null. The right button posts this value.
     */
    private StaffBean2 staffBean = null;

    /**
     * If the intent has no "staffId" extra this becomes null, no id matches it, and nothing is
     * preselected.
     */
    private String staffId = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the bound views through the generated binder's
        // unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_staff;
    }

    @Override
    public void loadData() {
        if (userInfo != null) {
            // Does nothing when userInfo is null. The reply comes back to onSuccess under the same
            // R.id.getStaffList code.
            staffLogic.getStaffList2(R.id.getStaffList, String.valueOf(userInfo.getId()), AppDroid.getInstance().getShopID(), customerId, timestamp, operatorTexT, 10000);
        }
    }

    @Override
    public void init() {
        // Binding has to come first because the lines after it use the bound views.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加优美师");
        tvRight.setText("完成");
        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        // Passing this activity as the OptListener sends row taps back to onOptClick.
        selectStaffAdapter = new SelectStaffAdapterTwo(this, stafInfos, R.layout.activity_staff_select_item1, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler2.setLayoutManager(linearLayoutManager);
        recycler2.setAdapter(selectStaffAdapter);
        staffId = getIntent().getStringExtra("staffId");
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                //完成
                if (staffBean == null) {
                    showToast("请选择优美师");
                    return;
                } else {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag("34");//将结果抛出去
                    msgBean.setObject(staffBean);
                    // Subscribers pick this result out by the "34" flag, and staffBean travels as
                    // the message object.
                    getEventBus().post(msgBean);
                    finish();
                }
                break;
        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_selected:
                // The adapter passes the row position as the object. Example: with A selected,
                // tapping B selects B, makes staffBean B and clears A; tapping B again sets
                // staffBean to null.
                int position = (int) object;
                //记录当前的状态
                boolean checkBoxSelect =stafInfos.get(position).isSelected();
                if (checkBoxSelect) {
                    staffBean = null;
                    stafInfos.get(position).setSelected(false);
                } else {
                    stafInfos.get(position).setSelected(true);
                    staffBean = stafInfos.get(position);
                }
                for (int i = 0; i < stafInfos.size(); i++) {
                    if (position != i) {
                        stafInfos.get(i).setSelected(false);
                    }
                }
                selectStaffAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getStaffList:
                // Replaces the list reference, so the new list is handed to the adapter through
                // setDataSource.
                stafInfos = (List<StaffBean2>) infoResult.getExtraObj();
                if (stafInfos != null && stafInfos.size() > 0) {
                    //分辨出哪个是默认的
                    for (int i = 0; i < stafInfos.size(); i++) {
                        // Ids are compared as strings. Example: staffId "7" matches the item whose
                        // id is 7, and that item becomes staffBean.
                        if (String.valueOf(stafInfos.get(i).getId()).equals(staffId)) {
                            stafInfos.get(i).setSelected(true);
                            staffBean = stafInfos.get(i);
                        }
                    }
                    selectStaffAdapter.setDataSource(stafInfos);
                    selectStaffAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {


    }
}
