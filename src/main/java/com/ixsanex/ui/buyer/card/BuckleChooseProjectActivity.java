/*
 * Screen for choosing which project to deduct from a customer's card: a left list of project
 * categories and a right list of that category's card projects, sorted by the pinyin initial of
 * each name, with a letter side bar to jump within the list. init reads the card and staff context
 * from the intent, builds both adapters and requests the categories, and loadData requests the
 * first project list. Replies arrive by request id in onSuccess and onFail. Tapping a category in
 * onOptClick reuses a cached list for the first five positions or fetches again, and tapping a
 * project on a type "2" card opens BuckleCardActivity and closes this screen.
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
 * 扣卡项目选择界面
 */
public class BuckleChooseProjectActivity extends BaseActivity implements OptListener {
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
    @Bind(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.card_view)
    CardView cardView;
    private ProjectLogic projectLogic;
    private BuyerLogic customerLogic;
    private CardBean cardBean;
    private ChoosePLeftAdapter choosePLeftAdapter;
    private ChoosePRightAdapter choosePRightAdapter;
    private List<CategoryBean> categoryBeanListInfos;
    private String shopId;
    private UserInfo userInfo;
    /**
     * Empty list the right adapter starts with; later results replace the adapter's source instead
     * of being added to this list.
     */
    private List<CardBean> cardProList;
    private String customerId;
    private String cardType;
    /**
     * Number of the selected category, sent with every project-list request; it starts empty, is
     * set on each category tap and is cleared again by reloadData.
     */
    private String groupNo = "";
    private String eCardId = "";
    private String staffId = "";
    private String staffName = "";
    private LinearLayoutManager managerLeft;
    private LinearLayoutManager mangeerRight;
    /**
     * Cached project lists for category positions 0 to 4, paired with request ids A to E; null
     * means not fetched yet, which onOptClick checks to decide whether to send a request.
     */
    private List<CardBean> cardPA;
    private List<CardBean> cardPB;
    private List<CardBean> cardPC;
    private List<CardBean> cardPD;
    private List<CardBean> cardPE;
    private CardBean cardBeanRight;
    private String cardId;
    private String createCardDate;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_project;
    }

    @Override
    public void init() {
        // Views are bound first because every following step reads a bound field.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("扣卡项目");
        projectLogic = new ProjectLogic(this);
        customerLogic = new BuyerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        shopId = AppDroid.getInstance().getShopID();
        Intent intent = getIntent();
        // The keys must match the ones the launching screen used; a missing extra leaves its field
        // null, overwriting the empty-string defaults of staffId and staffName. cardType and
        // customerId go into every project request, while staffId, staffName, cardId and
        // createCardDate are only passed on to BuckleCardActivity.
        cardBean = (CardBean) getIntent().getSerializableExtra("card");
        cardType = intent.getStringExtra("cardType");
        customerId = intent.getStringExtra("customerId");
        staffId = intent.getStringExtra("staffId");
        staffName = intent.getStringExtra("staffName");
        cardId = intent.getStringExtra("cardId");
        createCardDate = intent.getStringExtra("createCardDate");
        initRecycleView();
        initSideBar();
        loadingView.setOptListener(this);
        loadingView.showLoading();
        // The reply comes back to onSuccess or onFail under R.id.categoryList, and loadingView
        // stays in its loading state until then.
        projectLogic.getCategory(R.id.categoryList);
    }

    /**
     * 绑定右侧滑动触发事件
     */
    private void initSideBar() {
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used, and a result of -1
                // leaves the list where it is.
                int position = choosePRightAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        mSidrbar.setTextView(mDialog);
    }

    /**
     * 右侧recycler移动到指定position
     */
    public void moveToPosition(int index) {
        // Chooses among three cases by where the target sits relative to the visible rows; the
        // examples below take first visible 3 and last visible 8.
        int firstItem = mangeerRight.findFirstVisibleItemPosition();
        int lastItem = mangeerRight.findLastVisibleItemPosition();
        // At or above the first visible row, for example index 2, scrollToPosition brings the item
        // in at the top edge.
        if (index <= firstItem) {
            recyclerViewRight.scrollToPosition(index);
        } else if (index <= lastItem) {
            int top = recyclerViewRight.getChildAt(index - firstItem).getTop();
            recyclerViewRight.scrollBy(0, top);
        } else {
            recyclerViewRight.scrollToPosition(index);
        }
    }

    private void initRecycleView() {
        categoryBeanListInfos = new ArrayList<>();
        cardProList = new ArrayList<>();
        managerLeft = new LinearLayoutManager(this);
        mangeerRight = new LinearLayoutManager(this);
        // Both adapters get this activity as their OptListener, so row taps arrive in onOptClick,
        // identified by the id of the tapped view.
        choosePLeftAdapter = new ChoosePLeftAdapter(this, categoryBeanListInfos, R.layout.choose_project_left_item, this);
        choosePRightAdapter = new ChoosePRightAdapter(this, cardProList, R.layout.choose_project_right_item, this);
        recyclerViewLeft.setLayoutManager(managerLeft);
        recyclerViewRight.setLayoutManager(mangeerRight);
        recyclerViewLeft.setAdapter(choosePLeftAdapter);
        recyclerViewRight.setAdapter(choosePRightAdapter);
    }

    @OnClick(R.id.linear_back)
    public void onClick() {
        finish();
    }

    @Override
    public void loadData() {
        showProgress("正在加载...");
        // Uses request id A with the empty groupNo, so the reply fills cardPA, the slot that
        // category position 0 reads from.
        customerLogic.getCardProjectList(R.id.getCardProjectListA, shopId, customerId, cardType, groupNo);
    }


    @Override
    public void onSuccess(Message message) {
        // message.what carries the request id given to the logic call and selects the branch;
        // message.obj is cast to InfoResult in every case.
        InfoResult infoResult = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.categoryList:
                // The server list replaces the field, and a null or empty result switches to the
                // no-data state instead of filling the adapter.
                categoryBeanListInfos = (List<CategoryBean>) infoResult.getExtraObj();
                if (null == categoryBeanListInfos || categoryBeanListInfos.size() == 0) {
                    loadingView.showNoData();
                } else {
                    loadingView.hide();
                    // A preselected "全部" entry is inserted at position 0, which shifts the server
                    // categories to positions 1 and up and makes position 0 match the request
                    // loadData sent.
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setSelected(true);
                    categoryBean.setName("全部");
                    categoryBeanListInfos.add(0, categoryBean);
                    choosePLeftAdapter.setDataSource(categoryBeanListInfos);
                    choosePLeftAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.getCardProjectListA:
                hideProgress();
                // Each lettered branch stores its list in the matching cache slot, and solveData
                // sorts that same list object, so the next tap on the category shows the sorted
                // list without a request.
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
            case R.id.getCardProjectList: {
                hideProgress();
                // Categories past position 4 arrive here; the list is shown but kept in no field.
                List<CardBean> cardPOther = (List<CardBean>) infoResult.getExtraObj();
                solveData(cardPOther);
                choosePRightAdapter.setDataSource(cardPOther);
                choosePRightAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * A null list is skipped. Otherwise each project gets an index letter and the list is sorted
     * in place.
     */
    private void solveData(List<CardBean> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                CardBean cardBean = data.get(i);
                // For example, a name whose pinyin starts with "zh" gets "Z", while an empty
                // pinyin or one starting with a digit or symbol gets "#".
                String pingying = PinyinUtils.getPingYin(cardBean.getProjectName());
                String sortString = pingying.isEmpty() ? "#" : pingying.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    cardBean.setLetter(sortString.toUpperCase());
                } else {
                    cardBean.setLetter("#");
                }
            }
            // PinyinComparatorPro sets the final order, and the side bar's getPositionForSection
            // lookup works on this order.
            Collections.sort(data, new PinyinComparatorPro());
        }
    }

    @Override
    public void onFail(Message message) {
        // Failures are told apart by the same request ids that onSuccess uses.
        InfoResult infoResult = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.categoryList:
                // A category failure only changes the screen state while there are no categories
                // yet. initRecycleView starts the field as an empty list, so the first failure
                // always reaches these checks.
                if (null == categoryBeanListInfos || categoryBeanListInfos.size() == 0) {
                    // State "-5" shows the no-network view and "-1" the error view; any other code
                    // leaves the loading view as it was.
                    if (infoResult.getStateResult().equals("-5")) {
                        loadingView.showNoNet();
                    }
                    if (infoResult.getStateResult().equals("-1")) {
                        loadingView.showError();
                    }
                }
                break;
            case R.id.getCardProjectList:
                // A failure for any project-list id clears the progress and shows the server's
                // description. The cache slot stays null, so the next tap on that category
                // requests again.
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
     * Restarts both loads. With groupNo cleared, the project list is fetched under the uncached
     * request id, so its result is shown but not stored in cardPA.
     */
    private void reloadData() {
        loadingView.showLoading();
        projectLogic.getCategory(R.id.categoryList);
        groupNo = "";
        customerLogic.getCardProjectList(R.id.getCardProjectList, shopId, customerId, cardType, groupNo);
    }

    @Override
    public void onOptClick(View v, Object obj) {
        // Dispatches on the id of the tapped view, which is either a view in an adapter row or one
        // of the loading view's retry areas.
        switch (v.getId()) {
            case R.id.ll_one:
                //项目分类
                CategoryBean categoryBean = (CategoryBean) obj;
                // groupNo is set on every category tap, even when a cached list is shown, and it
                // is the value the next request sends.
                groupNo = categoryBean.getNo();
                // Only positions 0 to 4 have a cache slot and request id. Any later category is
                // fetched on every tap without caching.
                int position = categoryBean.getPosition();
                // A null slot shows progress and requests with that slot's id, and onSuccess then
                // fills the slot; a filled slot is shown at once.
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
                //扣卡项目
                if("2".equals(cardType)){
                    cardBeanRight = (CardBean) obj;
                    // Passes on the intent context plus the tapped project's id and name, with
                    // staffId and staffName under the personnel keys; finish() removes this
                    // screen, so going back from BuckleCardActivity does not return here.
                    Intent intent = new Intent(this, BuckleCardActivity.class);
                    intent.putExtra("cardType", cardType);
                    intent.putExtra("projectId", cardBeanRight.getProjectId());
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("cardId",cardId);
                    intent.putExtra("personnelId", staffId);
                    intent.putExtra("personnelName", staffName);
                    intent.putExtra("projectName",cardBeanRight.getProjectName());
                    intent.putExtra("createCardDate",createCardDate);
                    startActivity(intent);
                    finish();
                }
                break;
            // The no-network, error and no-data areas all restart the loads the same way, and
            // reloadData calls showLoading again itself.
            case R.id.rl_no_net:
                loadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                reloadData();
                break;
        }
    }
}
