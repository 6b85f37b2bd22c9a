/*
 * Shows a staff list with checkable rows and hands the chosen members to listeners on the event
 * bus. init binds the views and reads the earlier selection from the "infoList" extra into infos.
 * loadData requests the staff list, and onSuccess checks the rows whose id appears in that earlier
 * selection before giving the list to the adapter. Confirming rebuilds infos from the rows now
 * checked, posts it in a MsgBean with flag "33", then closes.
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
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.SelectStaffAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectStaffActivity extends BaseActivity implements OptListener{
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

    private SelectStaffAdapter selectStaffAdapter;
    private StaffLogic staffLogic;
    /**
     * Rows shown by the adapter; onSuccess replaces this list with the server result as a whole.
     */
    private List<StaffBean> stafInfos = new ArrayList<>();
    private UserInfo userInfo;
    private String timestamp = "";
    private String operatorTexT = "down";
    private String customerId = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_staff;
    }

    /**
     * Sends the request only when init obtained user info; the reply arrives in onSuccess under
     * R.id.getStaffList.
     */
    @Override
    public void loadData() {
        if (userInfo != null) {
            staffLogic.getStaffList(R.id.getStaffList, String.valueOf(userInfo.getId()), AppDroid.getInstance().getShopID(), customerId, timestamp, operatorTexT, 10000);
        }
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加优美师");
        tvRight.setText("完成");
        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        selectStaffAdapter = new SelectStaffAdapter(this, stafInfos, R.layout.activity_staff_select_item1, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler2.setLayoutManager(linearLayoutManager);
        recycler2.setAdapter(selectStaffAdapter);
        // infos holds the staff chosen earlier and is used to pre-check rows; if the extra is
        // absent, infos is null.
        infos = (List<StaffBean>) super.getIntent().getSerializableExtra("infoList");
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            // canConfirm refills infos from the checked rows. If at least one row is checked, the
            // list is posted and the screen closes; otherwise a toast shows and the screen stays
            // open.
            case R.id.linear_right:
                if (canConfirm()) {
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag("33");
                    msgBean.setObject(infos);
                    getEventBus().post(msgBean);
                    finish();
                } else {
                    showToast("请添加优美师");
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {

    }

    /**
     * Staff picked: first the incoming selection, then, after canConfirm, the rows checked at
     * confirm time.
     */
    private List<StaffBean> infos = new ArrayList<>();

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.getStaffList:
                // The result replaces stafInfos, so the adapter must receive the new list through
                // setDataSource below.
                stafInfos = (List<StaffBean>) infoResult.getExtraObj();
                if (stafInfos != null && stafInfos.size() > 0) {
                    if (infos != null && stafInfos.size() > 0) {
                        // Checks each row whose id equals an id in the earlier selection. For
                        // example, earlier ids 3 and 7 against rows with ids 1, 3 and 5 check only
                        // row 3.
                        for (int i = 0; i < stafInfos.size(); i++) {
                            for (int j = 0; j < infos.size(); j++) {
                                if (stafInfos.get(i).getId() == infos.get(j).getId()) {
                                    stafInfos.get(i).setSelected(true);
                                    // One match is enough to check the row, so the inner scan
                                    // stops there.
                                    break;
                                }
                            }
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

    /**
     * Returns false without touching infos when there are no rows. Otherwise it replaces infos
     * with the checked rows in list order and returns whether there was at least one.
     */
    private boolean canConfirm() {
        boolean isClick = false;
        if (stafInfos == null || stafInfos.size() == 0) {
            isClick = false;
            return isClick;
        }
        if (infos.size() > 0) {
            infos.clear();
        }
        for (int i = 0; i < stafInfos.size(); i++) {
            if (stafInfos.get(i).isSelected()) {
                infos.add(stafInfos.get(i));
            }
        }
        if (infos.size() > 0) {
            isClick = true;
        } else {
            isClick = false;
        }

        return isClick;
    }

}
