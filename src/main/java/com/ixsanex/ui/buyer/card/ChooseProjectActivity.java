/*
 * Lets the user pick a project when opening a card: categories are listed on the left and the card
 * projects of the chosen category on the right, with a letter side bar for jumping through the
 * right list. init reads the intent extras, builds both lists and requests the categories, and
 * loadData requests the full project list under request id A. Replies come back through onSuccess
 * and onFail, keyed by msg.what; every project list passes through solveData, which gives each
 * item its initial letter and sorts the list, before it reaches the right adapter. onOptClick
 * handles retries from the loading view, category taps (with a per-position cache) and project
 * taps, which open either the existing card or a create screen chosen by cardType.
 */
package com.ixsanex.ui.buyer.card;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.CategoryBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.card.ChoosePLeftAdapter;
import com.ixsanex.ui.buyer.adapter.card.ChoosePRightAdapter;
import com.ixsanex.ui.buyer.view.PinyinComparatorPro;
import com.ixsanex.ui.buyer.view.SideBar;
import com.ixsanex.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 开卡选择项目界面
 */
public class ChooseProjectActivity extends BaseActivity implements OptListener {
    /**
     * These views are assigned by the generated ViewBinder during ButterKnife.bind in init and set
     * back to null by ButterKnife.unbind in onDestroy.
     */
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
    @Bind(R.id.recycler_view_left)
    RecyclerView recyclerViewLeft;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.dialog)
    TextView mDialog;
    private UserInfo userInfo;
    private BuyerLogic customerLogic;
    private ProjectLogic projectLogic;
    private String shopId;
    /**
     * Category number sent as the filter with each project-list request; onOptClick sets it to the
     * tapped category's number and reloadData sets it back to "" before requesting the full list.
     */
    private String groupNo = "";
    /**
     * Taken from the intent; onOptClick compares it with "3" and "4" to decide which create screen
     * a project tap opens.
     */
    private String cardType;
    private LinearLayoutManager managerLeft, mangeerRight;
    /**
     * Starts as the empty list given to the left adapter; the categoryList reply replaces it, and
     * onFail reads it to decide whether a failure should change the screen.
     */
    private List<CategoryBean> categoryBeanListInfos;
    private List<CardBean> cardProList;
    private ChoosePLeftAdapter choosePLeftAdapter;
    private ChoosePRightAdapter choosePRightAdapter;
    private String customerId;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    /**
     * 传人
     */
    private String eCardId = "";
    /**
     * 传人
     */
    private String personelId;
    /**
     * Cache for category positions 0 to 4, filled by the reply to request ids A to E; each stays
     * null until its reply arrives.
     */
    private List<CardBean> cardPA;
    private List<CardBean> cardPB;
    private List<CardBean> cardPC;
    private List<CardBean> cardPD;
    private List<CardBean> cardPE;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_project;
    }

    @Override
    public void init() {
        // Must run before any bound view is used below, because the view fields are null until the
        // binder assigns them.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("开卡项目");
        projectLogic = new ProjectLogic(this);
        customerLogic = new BuyerLogic(this);
        shopId = AppDroid.getInstance().getShopID();
        Intent intent = getIntent();
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        eCardId = intent.getStringExtra("eCardId");
        personelId = intent.getStringExtra("staffId");
        // The side bar listener uses choosePRightAdapter, which initRecycleView creates, so the
        // lists are set up first.
        initRecycleView();
        initSideBar();
        loadingView.setOptListener(this);
        // The loading view stays visible until the category reply hides it or switches it to the
        // no-data, no-network or error state.
        loadingView.showLoading();
        //获取分类
        projectLogic.getCategory(R.id.categoryList);
    }

    private void initSideBar() {
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = choosePRightAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 is treated as no project with that letter, and the list is left
                // where it is.
                if (position != -1) {
                    moveToPosition(position);
                }

            }
        });
        mSidrbar.setTextView(mDialog);
    }

    private void initRecycleView() {
        categoryBeanListInfos = new ArrayList<>();
        cardProList = new ArrayList<>();
        managerLeft = new LinearLayoutManager(this);
        mangeerRight = new LinearLayoutManager(this);
        // Both adapters get this activity as their OptListener, so item taps arrive in onOptClick;
        // their data is swapped later through setDataSource.
        choosePLeftAdapter = new ChoosePLeftAdapter(this, categoryBeanListInfos, R.layout.choose_project_left_item, this);
        choosePRightAdapter = new ChoosePRightAdapter(this, cardProList, R.layout.choose_project_right_item, this);
        recyclerViewLeft.setLayoutManager(managerLeft);
        recyclerViewRight.setLayoutManager(mangeerRight);
        recyclerViewLeft.setAdapter(choosePLeftAdapter);
        recyclerViewRight.setAdapter(choosePRightAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views through the generated unbind after the base class has finished
        // its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void loadData() {
        showProgress("正在加载...");
        // The reply uses request id A, so it fills cardPA, the cache of position 0, the
        // all-projects entry.
        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
    }

    @Override
    public void onSuccess(Message msg) {
        // Every request answered here puts an InfoResult in msg.obj, and msg.what carries the
        // request id that was passed to the logic call.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                categoryBeanListInfos = (List<CategoryBean>) infoResult.getExtraObj();
                if (categoryBeanListInfos == null || categoryBeanListInfos.size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();

                    //添加全部分类
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setSelected(true);
                    categoryBean.setName("全部");
                    // The synthetic entry is inserted into the reply's own list at index 0 and
                    // starts selected, so the real categories are shifted down by one position.
                    categoryBeanListInfos.add(0, categoryBean);

                    choosePLeftAdapter.setDataSource(categoryBeanListInfos);
                    choosePLeftAdapter.notifyDataSetChanged();
                }
                break;
            // Each reply for positions 0 to 4 is stored in its own cache field before display, so
            // tapping that category again in onOptClick shows it without a new request.
            case R.id.getCardProjectListA:
                hideProgress();
                cardPA = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPA);
                choosePRightAdapter.setDataSource(cardPA);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListB:
                hideProgress();
                cardPB = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPB);
                choosePRightAdapter.setDataSource(cardPB);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListC:
                hideProgress();
                cardPC = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPC);
                choosePRightAdapter.setDataSource(cardPC);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListD:
                hideProgress();
                cardPD = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPD);
                choosePRightAdapter.setDataSource(cardPD);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getCardProjectListE:
                hideProgress();
                cardPE = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPE);
                choosePRightAdapter.setDataSource(cardPE);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            // Positions above 4 land here; the list is kept only in a local variable, so the same
            // category is requested again on every tap.
            case R.id.getCardProjectList:
                hideProgress();
                List<CardBean> cardPOther = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPOther);
                choosePRightAdapter.setDataSource(cardPOther);
                choosePRightAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fills in each bean's index letter and sorts the list in place; a null list is passed over
     * untouched. Example: a project name whose pinyin starts with "z" gets "Z", a name whose
     * pinyin starts with "3" gets "#", and empty pinyin also gets "#".
     */
    private void solveData(List<CardBean> datas) {
        //去除空值
        if(datas!=null){
            for (int i = 0; i < datas.size(); i++) {
                CardBean dataBeans = datas.get(i);
                //汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(dataBeans.getProjectName());
                // Checking for empty pinyin first avoids the StringIndexOutOfBoundsException that
                // substring(0, 1) would throw on an empty string.
                String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    dataBeans.setLetter(sortString.toUpperCase());
                } else {
                    dataBeans.setLetter("#");
                }
            }
            // 根据a-z进行排序
            Collections.sort(datas, new PinyinComparatorPro());
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.categoryList:
                // Once categories are on screen, a later category failure is ignored; on the first
                // load the list is still the empty one from initRecycleView, so the state checks
                // below run.
                if (categoryBeanListInfos != null && categoryBeanListInfos.size() != 0) {
                    break;
                }
                // Only the state codes "-5" and "-1" change the loading view; any other code
                // leaves it showing the loading state.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.getCardProjectList:
                // For every project-list failure the progress is dismissed and the server's
                // message is shown; the cache field stays null, so tapping the category again
                // sends a new request.
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListA:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListB:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListC:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListD:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardProjectListE:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * 根据排序的位置进行定位
     */
    public void moveToPosition(int n) {
        //目标项第一次可见的位置
        int firstItem = mangeerRight.findFirstVisibleItemPosition();
        //目标项最后一次可见的位置
        int lastItem = mangeerRight.findLastVisibleItemPosition();
        // Example: with items 10 to 18 visible and n = 14, movePosition is 4, and if that child's
        // top is 320 px the list scrolls up 320 px, which puts item 14 at the top. Outside the
        // visible range, scrollToPosition only brings n into view.
        if (n <= firstItem) {
            //如果跳转位置在第一个可见项之前，则直接跳转
            recyclerViewRight.scrollToPosition(n);
        } else if (n <= lastItem) {
            //跳转位置在第一个可见项之后，且在最后一个可见项之前
            //movePosition表示移动的项在可见项的位置
            int movePosition = n - firstItem;
            // getTop is measured from the top of the RecyclerView, and the child index counts from
            // the first visible item, which is why n - firstItem selects the child.
            int top = recyclerViewRight.getChildAt(movePosition).getTop();
            recyclerViewRight.scrollBy(0, top);
        } else {
            //如果要跳转的位置在最后可见项之后，则直接跳转
            recyclerViewRight.scrollToPosition(n);
        }
    }


    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Resets the loading view, asks for the categories again and requests the full list under
        // id A; that reply overwrites cardPA even if it was already cached.
        loadingView.showLoading();
        //获取分类
        projectLogic.getCategory(R.id.categoryList);
        //获取全部vip卡项目
        groupNo = "";
        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
    }

    @Override
    public void onOptClick(View v, Object obj) {
        // The ids come either from the loading view's retry areas or from views inside the two
        // adapters' items.
        switch (v.getId()) {
            // Any of the three failure states retries both the category list and the full project
            // list.
            case R.id.rl_no_net:
            case R.id.rl_error:
            case R.id.rl_no_data:
                loadingView.showLoading();
                reloadData();

                break;
            case R.id.ll_one:
                CategoryBean categoryBean = (CategoryBean) obj;
                // groupNo is set before the cache check, so whichever request is sent below
                // filters by the tapped category.
                groupNo = categoryBean.getNo();
                // Positions 0 to 4 each own one cache field and one request id, A to E. A list is
                // fetched only while its cache is null, so a null reply is requested again on the
                // next tap. Any other position is requested on every tap and not cached.
                int position = categoryBean.getPosition();
                //全部
                if (position == 0) {
                    if (cardPA == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPA);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 1) {
                    if (cardPB == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListB, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPB);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 2) {
                    if (cardPC == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListC, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPC);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 3) {
                    if (cardPD == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListD, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPD);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else if (position == 4) {
                    if (cardPE == null) {
                        showProgress("正在加载...");
                        customerLogic.getCardProjectList(R.id.getCardProjectListE, shopId, customerId, cardType, groupNo);
                    } else {
                        choosePRightAdapter.setDataSource(cardPE);
                        choosePRightAdapter.notifyDataSetChanged();
                    }
                } else {
                    showProgress("正在加载...");
                    customerLogic.getCardProjectList(R.id.getCardProjectList, shopId, customerId, cardType, groupNo);
                }
                break;
            case R.id.tv_project:
                CardBean cardBean = (CardBean) obj;
                // Projects for which a card already exists open its detail screen, and this picker
                // stays on the back stack.
                if (cardBean.isIfExist()) {
                    Intent in = new Intent(this, CardDetailActivity.class);
                    in.putExtra("cardId", cardBean.getId());
                    in.putExtra("customerId", customerId);
                    in.putExtra("eCardId", eCardId);
                    startActivity(in);
                } else {
                 // cardType "3" opens the timing-card screen and "4" the count-card screen, and
                 // both then finish this picker; any other cardType makes a tap on a project
                 // without a card do nothing.
                 if ("3".equals(cardType)) {
                    //计时卡
                    Intent in = new Intent(this, CreateTimeCardActivity.class);
                    in.putExtra("cardType", cardType);
                    in.putExtra("projectId", cardBean.getProjectId());
                    in.putExtra("customerId", customerId);
                    in.putExtra("eCardId", eCardId);
                    in.putExtra("projectName", cardBean.getProjectName());
                    in.putExtra("staffId", personelId);
                    startActivity(in);
                    finish();
                } else if ("4".equals(cardType)) {
                    //次卡
                    Intent in = new Intent(this, CreateSecondCardActivity.class);
                    in.putExtra("cardType", cardType);
                    in.putExtra("projectId", cardBean.getProjectId());
                    in.putExtra("customerId", customerId);
                    in.putExtra("eCardId", eCardId);
                    in.putExtra("projectName", cardBean.getProjectName());
                    in.putExtra("staffId", personelId);
                    startActivity(in);
                    finish();
                }
                }
                break;
        }
    }

    /**
     * Bound to the back row by the ViewBinder through its debouncing listener; it simply closes
     * the screen.
     */
    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }
}
