/*
 * Screen that lists the card types for one customer. It reads the customer, e-card and staff
 * values from the launching intent and builds an empty adapter. It then asks BuyerLogic for card
 * types under request id getCardType; onSuccess and onFail match that id to fill the list or show
 * loading-view states. A staff member must be set before a card type can be tapped; a new one
 * arrives through handlerMeg with flag "34". Tapping a type opens the stored-card or
 * choose-project screen with all ids passed on, then closes this one.
 */
package com.ixsanex.ui.buyer.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.CardView;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.staff.model.StaffBean2;
import com.ixsanex.ui.buyer.SelectStaffActivityTwo;
import com.ixsanex.ui.buyer.adapter.CardTypeAdapter;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class AddCardActivity extends BaseActivity implements OptListener {


    /**
     * Replaced by the server list on success. onFail checks it to tell whether anything has loaded
     * yet.
     */
    private List<CardBean> cardTypeList;
    private CardTypeAdapter cardTypeAdapter;
    private LinearLayoutManager linearLayoutManager;
    private BuyerLogic customerLogic;
    private String customerId;
    private String eCardId;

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
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_staff)
    TextView tvStaff;
    @Bind(R.id.linear_staff)
    LinearLayout linearStaff;

    //员工相关的
    private StaffBean2 staffBean = null;
    /**
     * An empty or null staffId means no staff member is chosen, and onOptClick refuses to go on.
     */
    private String staffId = "";
    private String staffName = "";
    private String staffPath = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_card;
    }

    @Override
    public void init() {
        // Must run before any bound view is touched in init.
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加卡项");
        customerId = getIntent().getStringExtra("customerId");
        eCardId = getIntent().getStringExtra("eCardId");
        // 员工相关的
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        staffPath = getIntent().getStringExtra("staffPath");

        // The staff header is filled only when the intent carried a staff id; otherwise the staff
        // views keep their layout defaults.
        if (!TextUtils.isEmpty(staffId)) {
            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + (staffPath));
            simpleDraweeView.setImageURI(uri);
            tvStaff.setText(staffName);
        }

        initRecycleView();
    }

    private void initRecycleView() {

        linearLayoutManager = new LinearLayoutManager(this);
        cardTypeList = new ArrayList<>();
        // Passes this activity as listener, so row taps arrive in onOptClick with the row's
        // CardBean.
        cardTypeAdapter = new CardTypeAdapter(this, cardTypeList, R.layout.activity_add_card_item, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cardTypeAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        // The answer comes back through onSuccess or onFail with msg.what set to R.id.getCardType.
        customerLogic.getCardType(R.id.getCardType, customerId);
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardType:
                hideProgress();
                // The extra object is cast unchecked to a list of CardBean; a null or empty result
                // leads into the branch below.
                cardTypeList = ((List<CardBean>) infoResult.getExtraObj());

                // Returns before the adapter gets the list, so the rows shown before stay in the
                // adapter while the no-data view shows.
                if (cardTypeList == null || cardTypeList.size() == 0) {
                    mLoadingView.showNoData();
                    return;
                }
                cardTypeAdapter.setDataSource(cardTypeList);
                cardTypeAdapter.notifyDataSetChanged();

                mLoadingView.hide();

                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardType:
                hideProgress();
                // State views change only while nothing is loaded. Code "-5" shows no network and
                // "-1" shows the error view; any other code leaves the view as it is. The toast
                // shows in every case.
                if (cardTypeList == null || cardTypeList.size() == 0) {
                    if (infoResult.getStateResult().equals("-5")) {//没有网络
                        mLoadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        mLoadingView.showError();
                    }
                }
                showToast(infoResult.getDesc());

                break;
        }
    }

    @OnClick({R.id.linear_back, R.id.linear_staff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                //返回
                finish();
                break;
            case R.id.linear_staff:
                //选择员工
                Intent intent = new Intent(this, SelectStaffActivityTwo.class);
                // Sends the current id only. The chosen staff comes back as a flag "34" message in
                // handlerMeg, not as an activity result.
                intent.putExtra("staffId", staffId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlag();
        // Flag "91" reloads the card types. Flag "34" replaces the staff id and header; a null
        // object leaves the current staff unchanged.
        if (flag.equals("91")) {
            loadData();
        } else if (flag.equals("34")) {
            //从选择员工的页面传回来的员工入参
            staffBean = (StaffBean2) msgBean.getObject();
            if (staffBean != null) {
                staffId = String.valueOf(staffBean.getId());

                Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + staffBean.getHeader());
                simpleDraweeView.setImageURI(uri);
                tvStaff.setText(staffBean.getName());
            }

        }

    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_card:


                // Card type rows do nothing until a staff member is set; only a toast is shown.
                if (TextUtils.isEmpty(staffId)) {
                    showToast("请先选择优美师");
                    return;
                }

                //进入下一个页面
                CardBean cardBean = (CardBean) object;
                String s = cardBean.getValue();
                // Value "2" opens the stored-card screen. Any other value, null included, opens
                // project selection; both get the same four extras.
                if ("2".equals(s)) {
                    Intent intent = new Intent(this, CreateStoredCardActivity.class);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("cardType", s);
                    intent.putExtra("eCardId", eCardId);

                    // 员工相关的数值
                    intent.putExtra("staffId", staffId);
                    startActivity(intent);
                    // Finishing here means Back from the next screen skips this list.
                    finish();

                } else {
                    Intent intent = new Intent(this, ChooseProjectActivity.class);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("cardType", s);
                    intent.putExtra("eCardId", eCardId);

                    // 员工相关的
                    intent.putExtra("staffId", staffId);
                    startActivity(intent);
                    finish();
                }
                break;
            // All three retry views do the same thing: show loading, then request the card types
            // again.
            case R.id.rl_no_net:
                mLoadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                mLoadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                mLoadingView.showLoading();
                loadData();
                break;
        }
    }
}
