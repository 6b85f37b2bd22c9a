/*
 * Shows the shop's projects so that one can be picked as a consumption item on a card, and reports
 * the pick through the event bus. init binds the views and reads a comma-separated id list stored
 * under projectidS. loadData requests up to 1000 projects, and onSuccess marks the projects whose
 * ids are in that list as old before it installs the adapter. Row taps arrive in onOptClick, which
 * keeps at most one non-old row selected, and the right title-bar button posts that row and closes
 * the screen.
 */
package com.ixsanex.ui.buyer;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.AddXiaoFeiProjectModelChuZhiKa;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.ui.buyer.adapter.CardProjectListAdapter;
import com.ixsanex.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消耗卡 添加消耗项目--项目列表
 */

public class CardProjectListActivity extends BaseActivity implements OptListener {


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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private List<ProjectBean> infos = new ArrayList<>();
    private CardProjectListAdapter cardProjectListAdapter;
    /**
     * Comma-separated project ids; any project whose id appears here is marked old and cannot be
     * selected.
     */
    private String projectidS = "";

    private ProjectLogic projectLogic;

    @Override
    public int getLayoutResId() {
        return R.layout.card_project_list;
    }

    @Override
    public void loadData() {
        // One request of up to 1000 projects with the four string arguments empty; the answer
        // comes back to onSuccess under R.id.cardProjectList.
        projectLogic.getProjectList(R.id.cardProjectList, AppDroid.getInstance().getShopID(), "", "", "", "", 1000);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        projectLogic = new ProjectLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);

        tvTitle.setText("添加消费");
        tvRight.setText("确认");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // onSuccess compares project ids against this value; the empty default skips the marking,
        // so no project is old.
        projectidS = PreferencesUtils.getString(this, "projectidS", "");
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Only the first row with nowState set is taken, and because onOptClick clears
                // every other row there is at most one. If no row is selected, nothing is posted
                // and the screen stays open.
                if(infos.size()>0){
                    AddXiaoFeiProjectModelChuZhiKa model = null;
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).isNowState()) {
                            model = new AddXiaoFeiProjectModelChuZhiKa();
                            model.setId(infos.get(i).getId());
                            model.setCount(0);
                            model.setProName(infos.get(i).getProjectName());
                            model.setProPath(infos.get(i).getFilePath());
                            break;
                        }
                    }
                    if(model!=null){
                        MsgBean msgBean = new MsgBean();
                        // The model travels on the event bus inside a MsgBean flagged 1035, with
                        // its count starting at 0, and the screen closes only once something has
                        // been posted.
                        msgBean.setFlag("1035");
                        msgBean.setObject(model);
                        getEventBus().post(msgBean);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.linear_state:
                int index = (Integer) object;
                // Old rows ignore taps. For any other row the state flips and every other row is
                // cleared, so tapping the selected row leaves none selected and tapping another
                // row moves the single selection there.
                if (!infos.get(index).isOld()) {
                    boolean state = infos.get(index).isNowState();
                    if (state) {
                        infos.get(index).setNowState(false);
                    } else {
                        infos.get(index).setNowState(true);
                    }
                    for (int i = 0; i < infos.size(); i++) {
                        if (i != index) {
                            infos.get(i).setNowState(false);
                        }
                    }
                    cardProjectListAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.cardProjectList:
                // The fetched list replaces infos outright. A null result becomes an empty list so
                // that onClick's size check still works, and with no rows no adapter is installed.
                infos = (List<ProjectBean>) infoResult.getExtraObj();
                if (infos == null) {
                    infos = new ArrayList<>();
                }
                if (infos != null && infos.size() > 0) {
                    // Example: projectidS "12,15" splits into "12" and "15". Rows whose id equals
                    // either of them are marked old, and every other row is reset to not old.
                    if (!TextUtils.isEmpty(projectidS)) {
                        String[] old = projectidS.split(",");
                        for (int j = 0; j < infos.size(); j++) {
                            infos.get(j).setOld(false);
                        }
                        for (int i = 0; i < old.length; i++) {
                            for (int j = 0; j < infos.size(); j++) {
                                if (old[i].equals(infos.get(j).getId())) {
                                    infos.get(j).setOld(true);
                                }
                            }
                        }
                    }
                    // A new adapter is built over the new list on each successful load, with this
                    // activity as its row-tap listener.
                    cardProjectListAdapter = new CardProjectListAdapter(this, infos, R.layout.activity_card_project_item, CardProjectListActivity.this);
                    recyclerView.setAdapter(cardProjectListAdapter);
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        showToast("获取数据失败!");

    }
}
