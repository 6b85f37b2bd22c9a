/*
 * Screen for adding a consumption against a customer's stored-value cards: it loads the customer's
 * card list, lets the user fill project rows and pick a staff member, validates the rows and
 * passes everything to JIeSuanActivity. Rows live in infos and are added, removed or targeted
 * through onOptClick. Project and staff choices come back through handlerMeg under the flags
 * "1035" and "34". The card list arrives in onSuccess, where CardXiaoFeiNewAdapter becomes the
 * RecyclerView's adapter and receives addXiaoFeiAdapter and infos. loadData reads payModelBean,
 * which init sets from the intent.
 */
package com.ixsanex.ui.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.divider.SpaceItemDecorationTwo;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.AddXiaoFeiProjectModelChuZhiKa;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.buy.model.PayModelBean;
import com.ixsanex.logic.staff.model.StaffBean2;
import com.ixsanex.ui.buyer.adapter.AddXiaoFeiAdapter;
import com.ixsanex.ui.buyer.adapter.CardXiaoFeiNewAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.PreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddXiaoFeiActivity extends BaseActivity implements OptListener {

    /**
     * Project rows being entered; they are edited in place by handlerMeg and sent to settlement as
     * "info1".
     */
    private List<AddXiaoFeiProjectModelChuZhiKa> infos = new ArrayList<>();
    /**
     * Cards returned by scanCustomerCardList; onSuccess leaves it non-null, and while it is empty
     * submit only shows "无卡项信息".
     */
    private List<CardBean> infoCard = new ArrayList<>();
    //当前点击的条目
    private int index;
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
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.tv_select_staff)
    TextView tvSelectStaff;
    @Bind(R.id.ll_select_staff)
    LinearLayout llSelectStaff;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    private AddXiaoFeiAdapter addXiaoFeiAdapter;
    private CardXiaoFeiNewAdapter cardXiaoFeiNewAdapter;
    private BuyerLogic customerLogic;
    /**
     * Read from the "data" intent extra; it supplies openId and payCode for the card lookup.
     */
    private PayModelBean payModelBean;
    private String personnePath;
    /**
     * Set only by a "34" staff pick; while it is empty, submit stops at the staff prompt.
     */
    private String personnelId;
    private String staffName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_xiaofei;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加消费");
        // Seeds one blank row so the list starts with an entry to fill.
        AddXiaoFeiProjectModelChuZhiKa addXiaoFeiProjectModelChuZhiKa = new AddXiaoFeiProjectModelChuZhiKa();
        infos.add(addXiaoFeiProjectModelChuZhiKa);
        payModelBean = (PayModelBean) getIntent().getSerializableExtra("data");
        addXiaoFeiAdapter = new AddXiaoFeiAdapter(this, infos, R.layout.activity_add_xiaofei_item, this);
        recyclerView.addItemDecoration(new SpaceItemDecorationTwo(0, 30));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        PreferencesUtils.putString(this,"projectidS","");
    }


    @Override
    public void loadData() {
        // The result comes back to onSuccess with what equal to R.id.scanCustomerCardList.
        customerLogic.scanCustomerCardList(R.id.scanCustomerCardList, AppDroid.getInstance().getShopID(),
                payModelBean.getOpenId(), payModelBean.getPayCode());
    }


    @OnClick({R.id.linear_back, R.id.btn_submit, R.id.ll_select_staff})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.linear_back:
                finish();
                break;
            // Checks run in order: at least one card, then a chosen staff member, then each row.
            case R.id.btn_submit:
                //提交确认结算信息
                if (infoCard.size() > 0) {

                    if (TextUtils.isEmpty(personnelId)) {
                        showToast("请选择优美师!");
                        break;
                    }
                    if (infos.size() > 0) {
                        for (int i = 0; i < infos.size(); i++) {
                            // A row whose id, count and money are all zero counts as blank and is
                            // skipped; a row with any of them set must have all three. Example: id
                            // 5, count 2, money 0 shows "请在储值卡中填写金额" and stops.
                            if (infos.get(i).getId() != 0 || infos.get(i).getCount() != 0 || infos.get(i).getMoney() != 0) {

                                if (infos.get(i).getId() == 0) {
                                    showToast("请在储值卡中选择项目");
                                    // Returning leaves onClick without starting settlement;
                                    // nothing follows the switch, so this acts like break.
                                    return;
                                }
                                if (infos.get(i).getCount() == 0) {
                                    showToast("请在储值卡中添加数量");
                                    return;
                                }
                                // Money is compared with exactly 0.0, so any nonzero amount such
                                // as 0.01 passes.
                                if (infos.get(i).getMoney() == 0.0 || infos.get(i).getMoney() == 0.0) {
                                    showToast("请在储值卡中填写金额");
                                    return;
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(this, JIeSuanActivity.class);
                    // Both lists travel as Serializable extras, so their element types must be
                    // serializable for the intent to carry them.
                    intent.putExtra("info1", (Serializable) infos);
                    intent.putExtra("staffId", personnelId);
                    intent.putExtra("info2", (Serializable) infoCard);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    showToast("无卡项信息");
                }

                break;
            case R.id.ll_select_staff:
                // The chosen staff member comes back through handlerMeg with flag "34".
                switchTo(this, SelectStaffActivityTwo.class);
                break;
        }
    }

    @Override
    public void onOptClick(View view, Object data) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // For delete, data is the row position, boxed as an Integer.
                int position = (int) data;
                infos.remove(position);
                addXiaoFeiAdapter.notifyDataSetChanged();
                break;
            case R.id.linear_add_project2:
                AddXiaoFeiProjectModelChuZhiKa addXiaoFeiProjectModelChuZhiKa = new AddXiaoFeiProjectModelChuZhiKa();
                infos.add(addXiaoFeiProjectModelChuZhiKa);
                addXiaoFeiAdapter.notifyDataSetChanged();
                break;
            case R.id.linear_add_project://添加项目
                // Remembers which row the project picker fills; the choice returns as flag "1035"
                // and is written into infos at this index.
                index = (int) data;
                switchTo(this, CardProjectListActivity.class);
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);

        String flag = bean.getFlag();
        // "1035" carries a picked project for the row at index; "34" carries a picked staff
        // member.
        if (flag.equals("1035")) {
            AddXiaoFeiProjectModelChuZhiKa addXiaoFeiProjectModelChuZhiKa = (AddXiaoFeiProjectModelChuZhiKa) bean.getObject();
            // Values are copied into the existing row rather than replacing the object, so the
            // adapters that share infos see the change.
            infos.get(index).setId(addXiaoFeiProjectModelChuZhiKa.getId());
            infos.get(index).setProPath(addXiaoFeiProjectModelChuZhiKa.getProPath());
            infos.get(index).setProName(addXiaoFeiProjectModelChuZhiKa.getProName());

            infos.get(index).setCount(addXiaoFeiProjectModelChuZhiKa.getCount());
            infos.get(index).setMoney(addXiaoFeiProjectModelChuZhiKa.getMoney());

            addXiaoFeiAdapter.notifyDataSetChanged();
        } else if (flag.equals("34")) {
            StaffBean2 staffbean = (StaffBean2) bean.getObject();
            personnelId = String.valueOf(staffbean.getId());
            staffName = staffbean.getName();

            personnePath = staffbean.getHeader();
            tvSelectStaff.setText(staffName);
            if (!TextUtils.isEmpty(personnePath)) {
                // The header is a relative path appended to Constants.IP_PORT_DEFAULT_PICTURE; an
                // empty header leaves the previous image showing.
                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + personnePath);
                simpleDraweeView.setImageURI(uri);
            }

        }

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult dataResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.scanCustomerCardList:
                // A missing extra becomes an empty list, so submit later shows "无卡项信息" instead of
                // reading null.
                infoCard = (List<CardBean>) dataResult.getExtraObj();
                if (infoCard == null) {
                    infoCard = new ArrayList<>();
                }

                if (infoCard != null && infoCard.size() > 0) {
                    // The adapter is installed only when cards exist; it gets this as its
                    // OptListener and shares infos and addXiaoFeiAdapter with the screen.
                    cardXiaoFeiNewAdapter = new CardXiaoFeiNewAdapter(this, infoCard, R.layout.activity_add_xiaofei_item_item, this, addXiaoFeiAdapter, infos);
                    recyclerView.setAdapter(cardXiaoFeiNewAdapter);
                }

                break;


        }
    }

    /**
     * A failed lookup leaves infoCard as its initial empty list and the RecyclerView without an
     * adapter.
     */
    @Override
    public void onFail(Message msg) {

    }


}
