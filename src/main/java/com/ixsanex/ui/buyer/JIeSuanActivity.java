/*
 * Checkout screen that shows which card consumptions will be charged and then submits them as one
 * order. init reads a card list and a list of stored-value items from the launching intent, and
 * dealData sorts them into per-type lists (info1, info2, info3). Each list is shown in its own
 * non-scrolling list with a summary line. On submit, onClick turns those lists into one
 * JieSuanSubmitBean with a leaf per item, signs shopId and personnelId with getSignContent, and
 * sends the JSON through BuyerLogic. The reply comes back to onSuccess or onFail under
 * R.id.expenseCardOrder.
 */
package com.ixsanex.ui.buyer;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.AddXiaoFeiProjectModelChuZhiKa;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.buy.model.JieSuanSubmitBean;
import com.ixsanex.logic.buy.model.JieSuanSubmitBeanLeaf;
import com.ixsanex.ui.buyer.adapter.JieSuanChuZhiKaAdapter;
import com.ixsanex.ui.buyer.adapter.JieSuanCiKaAdapter;
import com.ixsanex.ui.buyer.adapter.JieSuanShiJIanKaAdapter;
import com.ixsanex.util.MD5Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JIeSuanActivity extends BaseActivity {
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
    @Bind(R.id.tv_summry_chuzhika)
    TextView tvSummryChuzhika;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.recycler_shijianKa)
    RecyclerView recyclerShijianKa;
    @Bind(R.id.tv_summry_shijianka)
    TextView tvSummryShijianka;
    @Bind(R.id.recycler_CiKa)
    RecyclerView recyclerCiKa;
    @Bind(R.id.tv_summry_cika)
    TextView tvSummryCika;
    @Bind(R.id.recycler_viewChuZhiKa)
    RecyclerView recyclerViewChuZhiKa;
    @Bind(R.id.linear_viewChuZhiKa)
    LinearLayout linearViewChuZhiKa;
    @Bind(R.id.linear_viewshijianKa)
    LinearLayout linearViewshijianKa;
    @Bind(R.id.linear_viewCiKa)
    LinearLayout linearViewCiKa;
    private BuyerLogic customerLogic;
    /**
     * Replaced in init by the intent extra "info2", which holds the cards. onClick requires it to
     * be non-empty before submitting.
     */
    private List<CardBean> infoCard = new ArrayList<CardBean>();//卡券分类表
    /**
     * Replaced in init by the intent extra "info1". Only its entries with a count above zero are
     * copied into the field info1.
     */
    private List<AddXiaoFeiProjectModelChuZhiKa> info = new ArrayList<>();//消费内容
    private String staffId;
    /**
     * Card id shared by every stored-value leaf in the order. It stays "" if no card has the
     * stored-value type name.
     */
    private String ChuZhiKaId = "";
    private List<AddXiaoFeiProjectModelChuZhiKa> info1 = new ArrayList<>();//储值卡消费内容
    /**
     * Filled by dealData only with count cards whose consumption count is above zero, so
     * zero-count cards are never submitted.
     */
    private List<CardBean> info2 = new ArrayList<>();//次卡
    private List<CardBean> info3 = new ArrayList<>();//时间卡
    /**
     * Running stored-value total of money times count. It is built once in dealData and shown only
     * in the summary.
     */
    private double total = 0;
    private int totalCount = 0;
    private JieSuanChuZhiKaAdapter jieSuanChuZhiKaAdapter;
    private JieSuanCiKaAdapter jieSuanCiKaAdapter;
    private JieSuanShiJIanKaAdapter jieSuanShiJIanKaAdapter;
    private JieSuanSubmitBean jieSuanSubmitBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jiesuan;
    }

    /**
     * androidButterKnife最少需要在Activity或View执行的方法后调用bind方法，这样Activity或View与ButterKnife才能建立起联系
     */

    @Override
    public void init() {
        // Must run before dealData, which sets adapters, text and visibility on the bound views.
        ButterKnife.bind(this);
        staffId = getIntent().getStringExtra("staffId");
        // Unchecked cast of the serialized extra. dealData tolerates a null card list, but then
        // nothing is sorted or shown.
        infoCard = (List<CardBean>) getIntent().getSerializableExtra("info2");
        info = (List<AddXiaoFeiProjectModelChuZhiKa>) getIntent().getSerializableExtra("info1");
        dealData(infoCard, info);
        customerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("结算");
        // Together with the layout managers below that refuse vertical scrolling, this keeps the
        // three lists from scrolling on their own.
        recyclerViewChuZhiKa.setNestedScrollingEnabled(false);
        recyclerShijianKa.setNestedScrollingEnabled(false);
        recyclerCiKa.setNestedScrollingEnabled(false);
        // Each list gets its own manager because a RecyclerView layout manager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManagerchuzhika = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManagershijianka = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManagercika = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewChuZhiKa.setLayoutManager(linearLayoutManagerchuzhika);
        recyclerCiKa.setLayoutManager(linearLayoutManagercika);
        recyclerShijianKa.setLayoutManager(linearLayoutManagershijianka);
    }

    /**
     * Empty because all the data arrives through the intent, so nothing is fetched when the screen
     * opens.
     */
    @Override
    public void loadData() {

    }


    /**
     * For submit, nothing happens unless the card list is non-empty and at least one of the three
     * filtered lists has entries.
     */
    @OnClick({R.id.btn_submit, R.id.linear_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (infoCard.size() > 0 && (info1.size() > 0 || info2.size() > 0 || info3.size() > 0)) {
                    jieSuanSubmitBean = new JieSuanSubmitBean();
                    jieSuanSubmitBean.setPersonnelId(staffId);
                    jieSuanSubmitBean.setShopId(AppDroid.getInstance().getShopID());
                    List<JieSuanSubmitBeanLeaf> jieSuanSubmitBeanLeafList = new ArrayList<>();
                    // Stored-value leaves have no card id of their own, so all of them carry
                    // ChuZhiKaId.
                    if (info1.size() > 0) {//储值卡
                        for (int i = 0; i < info1.size(); i++) {
                            JieSuanSubmitBeanLeaf bean = new JieSuanSubmitBeanLeaf();
                            bean.setCardId(ChuZhiKaId);
                            bean.setProjectId(String.valueOf(info1.get(i).getId()));
                            bean.setTotalNum(String.valueOf(info1.get(i).getCount()));
                            // A price is sent only when the item's money does not print as a zero.
                            // For example, count 2 and money 12.5 give a total price of 25, while
                            // a money of 0 leaves the price unset.
                            if (!(String.valueOf(info1.get(i).getMoney()).equals("null ") || String.valueOf(info1.get(i).getMoney()).equals("0")
                                    || String.valueOf(info1.get(i).getMoney()).equals("0.0") || String.valueOf(info1.get(i).getMoney()).equals("0.00"))) {
                                bean.setTotalPrice(String.valueOf(info1.get(i).getCount() * info1.get(i).getMoney()));//服务单价*总数={价格}
                            }

                            jieSuanSubmitBeanLeafList.add(bean);
                        }
                    }
                    if (info2.size() > 0) {//次卡
                        for (int i = 0; i < info2.size(); i++) {
                            JieSuanSubmitBeanLeaf bean = new JieSuanSubmitBeanLeaf();
                            bean.setCardId(info2.get(i).getId());
                            bean.setProjectId(info2.get(i).getProjectId());
                            bean.setTotalNum(String.valueOf(info2.get(i).getAddXiaoFeiCount()));//次数
                            // Count and time card leaves send a single space as the price, since
                            // they are charged by count and not by money.
                            bean.setTotalPrice(" ");
                            jieSuanSubmitBeanLeafList.add(bean);
                        }
                    }
                    if (info3.size() > 0) {//时间卡
                        for (int i = 0; i < info3.size(); i++) {
                            JieSuanSubmitBeanLeaf bean = new JieSuanSubmitBeanLeaf();
                            bean.setCardId(info3.get(i).getId());
                            bean.setProjectId(info3.get(i).getProjectId());
                            bean.setTotalNum(String.valueOf(info3.get(i).getAddXiaoFeiCount()));
                            bean.setTotalPrice(" ");
                            jieSuanSubmitBeanLeafList.add(bean);
                        }
                    }
                    jieSuanSubmitBean.setCardList(jieSuanSubmitBeanLeafList);

                    // Only these two parameters are signed. The card list goes in the body without
                    // being covered by the signature.
                    Map<String, String> map = new HashMap<String, String>();//请求参数
                    map.put("shopId", AppDroid.getInstance().getShopID());
                    map.put("personnelId", staffId);

                    String sign = getSignContent(map);
                    // Upper-casing the digest gives the case the signature field is sent in.
                    jieSuanSubmitBean.setSign(sign.toUpperCase());
                    String body = JSON.toJSONString(jieSuanSubmitBean);
                    // The progress dialog stays up until onSuccess or onFail hides it.
                    showProgress("正在结算,请稍后...");

                    // The request id is echoed back as msg.what, which is how the callbacks below
                    // recognise this reply.
                    customerLogic.expenseCardOrder(R.id.expenseCardOrder, body);
                }
                break;
            case R.id.linear_back:
                finish();
                break;
        }
    }

    /**
     * On success the server's description is shown, the dialog is closed and the screen finishes.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.expenseCardOrder:
                showToast(infoResult.getDesc());
                hideProgress();
                finish();
                break;

        }
    }

    /**
     * On failure the screen stays open with its lists intact, so the user can tap submit again.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {

            case R.id.expenseCardOrder:
                showToast(infoResult.getDesc());
                hideProgress();
                break;
        }
    }

    /**
     * 按卡类型把有消费次数的次卡、时间卡分别放入info2、info3，记下储值卡ID，
     * 再筛出有消费数量的储值卡内容放入info1，并显示各类汇总
     */
    private void dealData(List<CardBean> infoCard1, List<AddXiaoFeiProjectModelChuZhiKa> info1) {

        // With a null or empty card list, no adapter is set and no section is hidden, so the
        // layout keeps its initial state.
        if (infoCard1 != null && infoCard1.size() > 0) {
            for (int i = 0; i < infoCard1.size(); i++) {
                String cardTypeName = infoCard1.get(i).getCardTypeName();
                if ("次卡".equals(cardTypeName)) {
                    int count = infoCard1.get(i).getAddXiaoFeiCount();
                    if (count > 0) {
                        info2.add(infoCard1.get(i));
                    }
                } else if ("时间卡".equals(cardTypeName)) {

                    int count = infoCard1.get(i).getAddXiaoFeiCount();
                    if (count > 0) {
                        info3.add(infoCard1.get(i));
                    }
                } else if ("储值卡".equals(cardTypeName)) {
                    // If several stored-value cards are present, the last one in the list sets the
                    // id.
                    ChuZhiKaId = infoCard1.get(i).getId();
                }
            }
            if (info2.size() > 0) {
                jieSuanCiKaAdapter = new JieSuanCiKaAdapter(this, info2, R.layout.activity_jiesuan_item2);
                recyclerCiKa.setAdapter(jieSuanCiKaAdapter);
                int count = 0;
                for (int i = 0; i < info2.size(); i++) {
                    count += info2.get(i).getAddXiaoFeiCount();
                }
                // For example, two count cards with counts 3 and 1 produce "总共: 2项 4次".
                tvSummryCika.setText("总共: " + info2.size() + "项" + " " + count + "次");
            } else {
                linearViewCiKa.setVisibility(View.GONE);
            }

            if (info3.size() > 0) {
                jieSuanShiJIanKaAdapter = new JieSuanShiJIanKaAdapter(this, info3, R.layout.activity_jiesuan_item2);
                recyclerShijianKa.setAdapter(jieSuanShiJIanKaAdapter);
                int count = 0;
                for (int i = 0; i < info3.size(); i++) {
                    count += info3.get(i).getAddXiaoFeiCount();
                }
                tvSummryShijianka.setText("总共: " + info3.size() + "项" + " " + count + "次");
            } else {
                linearViewshijianKa.setVisibility(View.GONE);
            }
            // The stored-value items are only examined inside the card-list branch. If the
            // incoming item list is empty, this section is never hidden.
            if (info1.size() > 0) {
                for (int i = 0; i < info1.size(); i++) {
                    if (info1.get(i).getCount() > 0) {
                        this.info1.add(info1.get(i));
                    }
                }
                if (this.info1.size() > 0) {
                    jieSuanChuZhiKaAdapter = new JieSuanChuZhiKaAdapter(this, this.info1, R.layout.activity_jiesuan_item1);
                    recyclerViewChuZhiKa.setAdapter(jieSuanChuZhiKaAdapter);
                    for (int i = 0; i < this.info1.size(); i++) {
                        int totalCount = this.info1.get(i).getCount();

                        if (!(String.valueOf(this.info1.get(i).getMoney()).equals("null ") || String.valueOf(this.info1.get(i).getMoney()).equals("0")
                                || String.valueOf(this.info1.get(i).getMoney()).equals("0.0") || String.valueOf(this.info1.get(i).getMoney()).equals("0.00"))) {

                            // BigDecimal sums the exact decimal forms, so adding 0.1 and 0.2 gives
                            // 0.3 instead of the binary sum 0.30000000000000004.
                            this.total = BigDecimal.valueOf(this.total).add(BigDecimal.valueOf(this.info1.get(i).getMoney()).multiply(BigDecimal.valueOf(totalCount))).doubleValue();
                        }
                    }

                    tvSummryChuzhika.setText("总共: \u00a5" + this.total);
                } else {
                    linearViewChuZhiKa.setVisibility(View.GONE);
                }
            }

        }
    }

    //key升序
    private String getSignContent(Map<String, String> sortedParams) {
        // Builds key=value pairs in ascending key order, joined with &. For example, {shopId=S1,
        // personnelId=P9} gives "personnelId=P9&shopId=S1".
        StringBuffer content = new StringBuffer();
        List<String> keys = new ArrayList<String>(sortedParams.keySet());
        Collections.sort(keys);
        // Counts only the pairs actually appended, so the & separator never leads even when the
        // first sorted key is skipped.
        int index = 0;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = sortedParams.get(key);
            // Empty or null values are left out of the signed string entirely, key included.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            content.append((index == 0 ? "" : "&") + key + "=" + value);
            index++;
        }
        // A fixed key suffix is appended before hashing, and the MD5 of the whole string is
        // returned.
        String key = "&key=YOUR_SIGN_KEY";
        return MD5Utils.toMD5(content.toString() + key);
    }
}
