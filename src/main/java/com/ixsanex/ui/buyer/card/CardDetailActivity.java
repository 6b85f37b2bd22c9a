/*
 * Shows one membership card's details and its list of consumption records, and handles one-off
 * deductions and renewals for that card. init reads the intent extras, then either renders a
 * CardBean passed in or requests the card details while the loading view is shown. Network replies
 * come back through onSuccess and onFail, keyed by the R.id request code given to BuyerLogic or
 * ProjectLogic. Dialog buttons, popup items and retry taps all route through onOptClick, which
 * sends requests using shared fields (projectId, remark, deductNum, deductPrice, expenseDate,
 * price, num, day) that the initDataBySure methods fill just before. Each dialog is built on first
 * use and reused afterwards, and it is reset when dismissed.
 */
package com.ixsanex.ui.buyer.card;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.buy.model.CusContBean;
import com.ixsanex.logic.project.logic.ProjectLogic;
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.ui.buyer.adapter.CusContAdapter;
import com.ixsanex.ui.buyer.adapter.card.PopupProAdapter;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 会员卡详情
 * 卡类型（1体验卡2储值卡3时间卡4次卡）
 */
public class CardDetailActivity extends BaseActivity implements OptListener {
    /**
     * View fields filled by the generated binder when init calls ButterKnife.bind(this). They are
     * package-private so that the binder can assign them, and they are null before binding.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_delete_card)
    TextView tvDeleteCard;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_card_total_data)
    TextView tvCardTotalData;
    @Bind(R.id.tv_used)
    TextView tvUsed;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.tv_create_card_date)
    TextView tvCreateCardDate;
    @Bind(R.id.tv_buckle_once)
    TextView tvBuckleOnce;
    @Bind(R.id.ll_buckle_once)
    LinearLayout llBuckleOnce;
    @Bind(R.id.rl_card)
    RelativeLayout rlCard;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_cardholder)
    TextView tvCardholder;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_a_man)
    TextView tvAMan;
    @Bind(R.id.recycler_view_cus)
    RecyclerView recyclerViewCus;
    @Bind(R.id.tv_continued_card)
    TextView tvContinuedCard;
    @Bind(R.id.ll_continued_card)
    LinearLayout llContinuedCard;
    @Bind(R.id.iv_card_word)
    ImageView ivCardWord;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_abl_app_bar)
    AppBarLayout mainAblAppBar;
    @Bind(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.tv_operation)
    TextView tvOperation;


    /**
     * Request code for AddCardActivity. onActivityResult reloads the card whenever this code comes
     * back, whatever the result code.
     */
    private int CUS_CREATE_CARD_REQUEST = 1111;
    private BuyerLogic customerLogic;
    private String personnelId;
    private String shopId;
    private FullyLinearLayoutManager cusLManger;
    private List<CusContBean> cusList;
    private CusContAdapter cusAdapter;
    /**
     * Card id taken from the "cardId" extra. It is used by the detail, consumption-list, deduction
     * and renewal requests.
     */
    private String cardId = "";
    /**
     * Either passed in through the "cardBean" extra or replaced by each successful getCardDetail
     * reply. onClick, initDatashow and the toolbar listener read it, so those paths assume a card
     * has already been loaded.
     */
    private CardBean cardBean;
    private Dialog bottomDialogStore;
    private AlertDialog buckleOneDialog;
    private AlertDialog buckleOneDialogE;
    private TextView tv_time_and_second_date;
    private String dateTime = "";

    /**
     * Shared date state for all three date pickers. mMonth is zero-based like Calendar.MONTH, so
     * every text display adds 1. Building or resetting a dialog sets these values to today, and
     * picking a date in any dialog overwrites them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private AlertDialog cusOneDialogS;
    private AlertDialog renewalCardDialog;
    private String shopCustomerId;
    private ProjectLogic projectLogic;
    private String projectId;
    private PopupWindow popupWindowPro;
    private RecyclerView popupRecyclerView;
    private PopupProAdapter popupAdapter;
    /**
     * Deduction request parameters. initDataBySure2 writes them just before onOptClick sends
     * customerCard.
     */
    private String deductNum = "";
    private String deductPrice = "";
    private String remark = "";
    private String expenseDate;
    private String eCardId = "";
    /**
     * True only when init had to fetch the card itself. In that case a successful deduction or
     * renewal also posts an event with flag "49".
     */
    private boolean flag = false;
    private TextView titleView;
    private EditText et_renewal_days;
    private EditText et_renewal_price;
    private EditText et_renewal_second;
    private RelativeLayout rl_renewal_days;
    private RelativeLayout rl_renewal_price;
    private RelativeLayout rl_renewal_second;
    /**
     * Renewal request parameters. initDatashow clears them each time the renewal dialog is
     * prepared, and initDataBySure sets only the ones the card type needs.
     */
    private String price;
    private String num;
    private String day;
    private EditText et_effect_record;
    /**
     * Read from the "expiredCard" extra, defaulting to false. When true, initDataAndView hides the
     * delete, renew and consume controls.
     */
    private boolean isExpired = false;
    private TextView tv_experience_date;
    private TextView tv_experience_pro;
    private EditText et_experience_effect_record;
    private EditText et_stored_price;
    private EditText et_stored_effect_record;
    private TextView tv_stored_date;
    private TextView tv_stored_pro;

    TextView tv_renewal_title;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_card_detail;
    }

    /**
     * msg.what is the request code passed to the logic call, and msg.obj carries an InfoResult
     * with the payload in getExtraObj.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCusList: //获取顾客消费记录
                hideProgress();
                // The list is handed to the adapter only when it is non-empty. An empty or null
                // reply leaves the adapter showing its previous rows.
                cusList = (List<CusContBean>) info.getExtraObj();
                if (cusList != null && cusList.size() != 0) {
                    cusAdapter.setDataSource(cusList);
                    cusAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getCardDetail: //获取会员卡详情（恢复数据）
                hideProgress();
                // A null payload skips both the hide and the re-render, so the loading view keeps
                // whatever state it had.
                cardBean = (CardBean) info.getExtraObj();
                if (cardBean != null) {
                    loadingView.hide();
                    initDataAndView(cardBean);
                }
                break;
            case R.id.customerCard: //顾客消费（扣顾客余额）（类型 1体验卡  2储值卡  3时间卡  4次卡）
                // After a deduction, the card header and the record list are both refreshed before
                // the server's message is toasted.
                reLoadData();
                hideProgress();
                showToast(info.getDesc());
                if (flag) {
                    MsgBean message = new MsgBean();
                    // handlerMeg answers this same flag by calling reLoadData, so any screen
                    // listening for "49" refreshes too.
                    message.setFlag("49");
                    getEventBus().post(message);
                }
                break;
            case R.id.renewalCard: //续卡
                reLoadData();
                hideProgress();
                showToast(info.getDesc());
                if (flag) {
                    MsgBean message = new MsgBean();
                    message.setFlag("49");
                    getEventBus().post(message);
                }
                break;
            case R.id.getStaffProjectList: //获取项目列表-选择项目使用
                // The list is stored even if the popup does not exist yet. getPop later builds its
                // adapter from this field, so a popup created afterwards still gets the latest
                // projects.
                projectList = (List<ProjectBean>) info.getExtraObj();
                if (projectList != null && popupAdapter != null) {
                    popupAdapter.setDataSource(projectList);
                    popupAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every branch hides the progress dialog and shows the server's description. Only a failed
     * detail request also changes the loading view.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCusList:
                hideProgress();
                showToast(info.getDesc());
                break;
            case R.id.getCardDetail:
                hideProgress();
                showToast(info.getDesc());
                // These two state values choose between the no-network and the error screen. Any
                // other value leaves the loading view as it was.
                if (info.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (info.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.customerCard:
                hideProgress();
                showToast(info.getDesc());
                break;
            case R.id.renewalCard:
                hideProgress();
                showToast(info.getDesc());
                break;
            case R.id.getStaffProjectList:
                hideProgress();
                showToast(info.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        customerLogic.getCusContList(R.id.getCusList, cardId, "", "", dateTime);
        projectLogic.getProjectList(R.id.getStaffProjectList, shopId, "", "", "", "down", 99);
    }

    /**
     * Refreshes the card and its records but not the project list. It is used after deductions,
     * renewals, returns from AddCardActivity, the "49" event and retry taps.
     */
    private void reLoadData() {
        customerLogic.getCardDetail(R.id.getCardDetail, cardId);
        customerLogic.getCusContList(R.id.getCusList, cardId, "", "", dateTime);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        customerLogic = new BuyerLogic(this);
        projectLogic = new ProjectLogic(this);

        cardId = getIntent().getStringExtra("cardId");
        cardBean = (CardBean) getIntent().getSerializableExtra("cardBean");
        isExpired = getIntent().getBooleanExtra("expiredCard", false);
        loadingView.setOptListener(this);

        if (cardBean == null) {
            customerLogic.getCardDetail(R.id.getCardDetail, cardId);
            loadingView.showLoading();
            flag = true;
        } else {
            loadingView.hide();
        }
        shopCustomerId = getIntent().getStringExtra("customerId");
        eCardId = getIntent().getStringExtra("eCardId");

        // shopId and personnelId are set only when user info exists. Otherwise they remain null in
        // every later request.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
            personnelId = AppDroid.getInstance().getUserInfo().getId() + "";
        }

        initDataAndView(cardBean);
        initRecycleView();

        // Fades the toolbar out and back in as the header collapses. For example, with a scroll
        // range of 400, halfScroll is 200. An offset of -50 gives 1 - 50/200 = 0.75 with the "详情"
        // title, and -300 gives (300-200)/200 = 0.5 with the "消费明细" title. Alpha therefore reaches
        // 0 at half collapse and 1 at full collapse.
        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int halfScroll = appBarLayout.getTotalScrollRange() / 2;
                int offSetAbs = Math.abs(verticalOffset);
                float percentage = 0;
                if (offSetAbs < halfScroll) {
                    if (cardBean != null) {
                        tvTitle.setText(cardBean.getCardTypeName() + "详情");
                    }
                    percentage = 1.0F - (float) offSetAbs / halfScroll;
                } else {
                    if (cardBean != null) {
                        tvTitle.setText(cardBean.getCardTypeName() + "消费明细");
                    }
                    percentage = (float) (offSetAbs - halfScroll) / halfScroll;
                }
                toolbar.setAlpha(percentage);
            }
        });
    }

    /**
     * One handler for the four bound clickable views. It branches on the view id and reads
     * cardBean without a null check.
     */
    @OnClick({R.id.ll_continued_card, R.id.ll_buckle_once, R.id.linear_back, R.id.tv_delete_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_continued_card:
                //续卡
                renewalCardDialog(cardBean.getCardType());
                break;
            case R.id.ll_buckle_once:
                //单次消费
                String cardType = cardBean.getCardType();
                // Taken from the card so that a deduction sent later already has a project.
                projectId = cardBean.getProjectId();
                // Types "1", "3" and "4" open BuckleCardActivity, and only types 3 and 4 pass the
                // project name. Type "2" opens the bottom sheet instead.
                if ("1".equals(cardType)) {
                    //体验
                    Intent buckleIntent = new Intent(this, BuckleCardActivity.class);
                    buckleIntent.putExtra("cardType", cardType);
                    buckleIntent.putExtra("customerId", shopCustomerId);
                    buckleIntent.putExtra("cardId", cardBean.getId());
                    buckleIntent.putExtra("createCardDate", cardBean.getOpenCardTime());
                    startActivity(buckleIntent);
                } else if ("2".equals(cardType)) {
                    //弹开底部筛选窗口
                    getBottomDialogStore(cardBean.getOpenCardTime()).show();
                } else if ("3".equals(cardType)) {
                    //时间卡
                    Intent buckleIntent = new Intent(this, BuckleCardActivity.class);
                    buckleIntent.putExtra("cardType", cardType);
                    buckleIntent.putExtra("customerId", shopCustomerId);
                    buckleIntent.putExtra("cardId", cardBean.getId());
                    buckleIntent.putExtra("projectName", cardBean.getProjectName());
                    buckleIntent.putExtra("createCardDate", cardBean.getOpenCardTime());
                    startActivity(buckleIntent);
                } else if ("4".equals(cardType)) {
                    //次卡
                    Intent buckleIntent = new Intent(this, BuckleCardActivity.class);
                    buckleIntent.putExtra("cardType", cardType);
                    buckleIntent.putExtra("customerId", shopCustomerId);
                    buckleIntent.putExtra("cardId", cardBean.getId());
                    buckleIntent.putExtra("projectName", cardBean.getProjectName());
                    buckleIntent.putExtra("createCardDate", cardBean.getOpenCardTime());
                    startActivity(buckleIntent);
                }
                break;
            case R.id.linear_back:
                // Returns the current card, possibly refreshed since launch, with result code 0,
                // the value of RESULT_CANCELED.
                Intent dataIntent = new Intent();
                dataIntent.putExtra("cardBean", cardBean);
                setResult(0, dataIntent);
                finish();
                break;
        }
    }

    /**
     * The adapter receives this activity as its OptListener, so taps inside record rows also
     * arrive at onOptClick.
     */
    private void initRecycleView() {
        cusLManger = new FullyLinearLayoutManager(this);
        cusList = new ArrayList<>();

        cusAdapter = new CusContAdapter(this, cusList, R.layout.activity_card_detail_item, this);
        recyclerViewCus.setLayoutManager(cusLManger);
        recyclerViewCus.setAdapter(cusAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CUS_CREATE_CARD_REQUEST) {
            reLoadData();
        }
    }

    @Override
    public void handlerMeg(MsgBean messageBean) {
        super.handlerMeg(messageBean);
        if (messageBean.getFlag().equals("49")) {
            reLoadData();
        }
    }

    @Override
    public void onOptClick(View view, Object data) {
        switch (view.getId()) {
            // All three loading-view states retry the same way: show the spinner, then reload the
            // card and its records.
            case R.id.rl_error:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.rl_no_net:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.tv_consumption_card:
                //续卡
                Intent intent = new Intent(this, AddCardActivity.class);
                intent.putExtra("customerId", shopCustomerId);
                intent.putExtra("eCardId", eCardId);
                startActivityForResult(intent, CUS_CREATE_CARD_REQUEST);
                break;
            case R.id.tv_one_customer:
                // data is the opening date that getBottomDialogStore captured when the sheet was
                // built.
                String createCardDate = (String) data;
                //单次消费
                Intent buckleIntent = new Intent(this, BuckleChooseProjectActivity.class);
                buckleIntent.putExtra("cardType", cardBean.getCardType());
                buckleIntent.putExtra("customerId", shopCustomerId);
                buckleIntent.putExtra("cardId", cardId);
                buckleIntent.putExtra("createCardDate", createCardDate);
                startActivity(buckleIntent);
                break;
            case R.id.tv_sure_time_and_second:
                // The three confirm buttons send the same request. Their click listeners call
                // initDataBySure2 first, so the shared fields already hold this dialog's values.
                showProgress("正在扣除,请稍后...");
                customerLogic.customerCard(R.id.customerCard, shopId, personnelId, shopCustomerId, cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                break;
            case R.id.tv_sure_experience:
                showProgress("正在扣除,请稍后...");
                customerLogic.customerCard(R.id.customerCard, shopId, personnelId, shopCustomerId, cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                break;
            case R.id.tv_sure_stored:
                showProgress("正在扣除,请稍后...");
                customerLogic.customerCard(R.id.customerCard, shopId, personnelId, shopCustomerId, cardId, remark, projectId, deductNum, deductPrice, expenseDate);
                break;
            case R.id.rl_selectProject:
                // getPop creates the popup on first use. The popup opens below the project text
                // view with a 10 dp gap, or closes if it is already open.
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    //显示
                    getPop().showAsDropDown(tv_experience_pro, 0, DensityUtils.getInstance().dpToPx(10));
                }
                break;
            case R.id.rl_selectProject_store:
                if (getPop().isShowing()) {
                    getPop().dismiss();
                } else {
                    //显示
                    getPop().showAsDropDown(tv_stored_pro, 0, DensityUtils.getInstance().dpToPx(10));
                }
                break;
            case R.id.tv_date:
                // The popup exists here because this id only comes from its items. Closing it
                // first keeps the chosen name visible.
                popupWindowPro.dismiss();
                ProjectBean projectBean = (ProjectBean) data;
                // Both project labels are updated if their dialogs exist. Only one of them is on
                // screen, and the other simply keeps the text.
                projectId = projectBean.getId() + "";
                if (tv_experience_pro != null) {
                    tv_experience_pro.setText(projectBean.getProjectName());
                }
                if (tv_stored_pro != null) {
                    tv_stored_pro.setText(projectBean.getProjectName());
                }
                break;
            case R.id.rl_selectDate:
                // The picker opens on the shared date, which is either the last chosen date or
                // today after a reset.
                openDateDialog(tv_experience_date, mYear, mMonth, mDay).show();
                break;
            case R.id.rl_selectDate_store:
                openDateDialog(tv_stored_date, mYear, mMonth, mDay).show();
                break;
            case R.id.rl_time_and_second_date:
                openDateDialog(tv_time_and_second_date, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_sure_renewal:
                // day, price and num were set by initDataBySure. Fields the card type does not use
                // stay empty, because initDatashow cleared them.
                showProgress("正在续卡,请稍后...");
                customerLogic.renewalCard(R.id.renewalCard, shopId, personnelId, shopCustomerId, cardId, day, price, num, eCardId);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a null card. Otherwise it fills the shared labels and then switches on the
     * type string to set the figures, progress, colours, artwork and the button texts. A type
     * outside "1"–"4" leaves those views as they were but still resizes the header.
     */
    private void initDataAndView(CardBean cardBean) {
        if (cardBean != null) {
            tvCardName.setText(cardBean.getCardTypeName());
            tvCardholder.setText(cardBean.getShopCustomerName());
            tvAMan.setText(cardBean.getOpenCardTime() + "由优美师" + cardBean.getPersonnelName() + "开卡");
            tvTitle.setText(cardBean.getCardTypeName() + "详情");
            String type = cardBean.getCardType();
            switch (type) {
                // Experience card: the count texts are set but then hidden along with the progress
                // bar and the renew row, and the consume button reads "体验".
                case "1": //体验卡
                    tvCardTotalData.setText(cardBean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + cardBean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + cardBean.getSurplusNum() + "次");
                    llContinuedCard.setVisibility(View.GONE);
                    tvCardTotalData.setVisibility(View.GONE);
                    tvUsed.setVisibility(View.GONE);
                    tvSurplus.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvBuckleOnce.setText("体验");
                    tvOperation.setText("消费项目");
                    tvOperation.setVisibility(View.VISIBLE);
                    // Progress is still computed and themed even though the bar is hidden for this
                    // type.
                    int progressV = calculProgress(cardBean.getTotalNum(), cardBean.getUserNum());
                    progressBar.setProgress(progressV);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_violet));
                    tvCreateCardDate.setText("开卡时间：" + cardBean.getOpenCardTime());
                    toolbar.setBackgroundResource(R.color.card_violet);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_violet);
                    int colorV = ContextCompat.getColor(this, R.color.card_violet);
                    tvCardholder.setTextColor(colorV);
                    tvDeleteCard.setTextColor(colorV);
                    tvContinuedCard.setTextColor(colorV);
                    tvBuckleOnce.setTextColor(colorV);
                    ivCardWord.setImageResource(R.drawable.card_experience_word);
                    break;
                case "2":
                    tvCardTotalData.setText(cardBean.getTotalPrice() + "元");
                    tvUsed.setText("已使用" + cardBean.getUserPrice() + "元");
                    tvSurplus.setText("剩余：" + cardBean.getSurplusPrice() + "元");
                    // Stored-value cards measure progress by amount spent against the total price,
                    // on the 0–10000 scale returned by calculProgress.
                    int progressY = calculProgress(cardBean.getTotalPrice(), cardBean.getUserPrice());
                    progressBar.setProgress(progressY);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_yellow));
                    tvCreateCardDate.setText("开卡时间：" + cardBean.getOpenCardTime());
                    tvOperation.setText("操作");
                    tvOperation.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundResource(R.color.card_yellow);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_yellow);
                    int colorY = ContextCompat.getColor(this, R.color.card_yellow);
                    tvCardholder.setTextColor(colorY);
                    tvDeleteCard.setTextColor(colorY);
                    tvContinuedCard.setTextColor(colorY);
                    tvBuckleOnce.setTextColor(colorY);
                    ivCardWord.setImageResource(R.drawable.card_store_word);
                    break;
                case "3":
                    tvCardTotalData.setText(cardBean.getValidityDay() + "天");
                    tvUsed.setText("已使用" + cardBean.getUserDay() + "天");
                    tvSurplus.setText("剩余：" + cardBean.getSurplusDay() + "天");
                    // Time cards measure progress in days used against validity days, and the
                    // operation header is hidden.
                    int progressD = calculProgress(cardBean.getValidityDay(), cardBean.getUserDay());
                    progressBar.setProgress(progressD);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_blue));
                    tvCreateCardDate.setText("开卡时间：" + cardBean.getOpenCardTime());
                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_blue);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_blue);
                    int colorD = ContextCompat.getColor(this, R.color.card_blue);
                    tvCardholder.setTextColor(colorD);
                    tvDeleteCard.setTextColor(colorD);
                    tvContinuedCard.setTextColor(colorD);
                    tvBuckleOnce.setTextColor(colorD);
                    ivCardWord.setImageResource(R.drawable.card_time_word);
                    break;
                case "4":
                    tvCardTotalData.setText(cardBean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + cardBean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + cardBean.getSurplusNum() + "次");
                    // Count cards measure progress by uses against total uses, the same measure as
                    // experience cards, but keep the bar visible.
                    int progressC = calculProgress(cardBean.getTotalNum(), cardBean.getUserNum());
                    progressBar.setProgress(progressC);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_red));
                    tvCreateCardDate.setText("开卡时间：" + cardBean.getOpenCardTime());
                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_red);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_red);
                    int colorC = ContextCompat.getColor(this, R.color.card_red);
                    tvCardholder.setTextColor(colorC);
                    tvDeleteCard.setTextColor(colorC);
                    tvContinuedCard.setTextColor(colorC);
                    tvBuckleOnce.setTextColor(colorC);
                    ivCardWord.setImageResource(R.drawable.card_second_word);
                    break;
            }
            // The header height follows the screen width. At a width of 1080, type "1" gets
            // 1080/2.6 = 415 px (truncated) and every other type gets 1080/1.6 = 675 px.
            if ("1".equals(cardBean.getCardType())) {
                int width = ScreenUtil.getInstance().getScreenWidth();
                int heigth = (int) (width / 2.6);
                CoordinatorLayout.LayoutParams params_a = new CoordinatorLayout.LayoutParams(width, heigth);
                mainAblAppBar.setLayoutParams(params_a);
            } else {
                int width = ScreenUtil.getInstance().getScreenWidth();
                int heigth = (int) (width / 1.6);
                CoordinatorLayout.LayoutParams params_a = new CoordinatorLayout.LayoutParams(width, heigth);
                mainAblAppBar.setLayoutParams(params_a);
            }

            if (isExpired) {
                //过期的卡不能再添加
                tvDeleteCard.setVisibility(View.INVISIBLE);
                llContinuedCard.setVisibility(View.INVISIBLE);
                llBuckleOnce.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 续卡
     */
    private void renewalCardDialog(final String cardType) {
        // Built on the first call, and every listener captures that first cardType. Later calls
        // only toggle the existing dialog between showing and dismissed.
        if (renewalCardDialog == null) {
            View renewal_view = LayoutInflater.from(this).inflate(R.layout.renewal_card_dialog, null);
            tv_renewal_title = (TextView) renewal_view.findViewById(R.id.tv_renewal_title);
            et_renewal_days = (EditText) renewal_view.findViewById(R.id.et_renewal_days);
            et_renewal_price = (EditText) renewal_view.findViewById(R.id.et_renewal_price);
            et_renewal_second = (EditText) renewal_view.findViewById(R.id.et_renewal_second);
            rl_renewal_days = (RelativeLayout) renewal_view.findViewById(R.id.rl_renewal_days);
            rl_renewal_price = (RelativeLayout) renewal_view.findViewById(R.id.rl_renewal_price);
            rl_renewal_second = (RelativeLayout) renewal_view.findViewById(R.id.rl_renewal_second);
            TextView tv_cancel_renewal = (TextView) renewal_view.findViewById(R.id.tv_cancel_renewal);
            TextView tv_sure_renewal = (TextView) renewal_view.findViewById(R.id.tv_sure_renewal);

            // Prepares the title and visible rows before the first showing. The show listener
            // added below repeats this on later showings, because the dismiss listener clears the
            // title.
            initDatashow(cardType);

            tv_cancel_renewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                    renewalCardDialog.dismiss();
                }
            });
            tv_sure_renewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog stays open when validation fails. initDataBySure has already
                    // shown a toast naming the missing input.
                    boolean flag = initDataBySure(cardType);
                    if (flag) {
                        onOptClick(view, cardType);
                        renewalCardDialog.dismiss();
                    }
                }
            });

            renewalCardDialog = new AlertDialog.Builder(this)
                    .setView(renewal_view)
                    .show();

            renewalCardDialog.setCanceledOnTouchOutside(false);//使除触摸dialog之外的任何地方都不能取消dialog
            renewalCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the inputs and the title on every dismiss, whether cancelled or
                    // confirmed. The renewal parameters have already been copied into fields by
                    // then.
                    initDataByCancel(cardType);
                }
            });
            renewalCardDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    initDatashow(cardType);
                }
            });
        } else {
            if (renewalCardDialog.isShowing()) {
                renewalCardDialog.dismiss();
            } else {
                renewalCardDialog.show();
            }
        }
    }

    /**
     * 单次消费-时间和次卡 Dialog
     */
    private void buckleOnce(String projectName, final String cardType) {
        // Builds the shared dialog for time and count cards on first use, with a custom title.
        // Later calls toggle it, and the title is refreshed on every call.
        if (buckleOneDialog == null) {
            View time_and_second_view = LayoutInflater.from(this).inflate(R.layout.time_and_second_card_dialoog, null);
            tv_time_and_second_date = (TextView) time_and_second_view.findViewById(R.id.tv_time_and_second_date);
            TextView tv_cancel_time_and_second = (TextView) time_and_second_view.findViewById(R.id.tv_cancel_time_and_second);
            ImageView ivTimeAndSecondDate = (ImageView) time_and_second_view.findViewById(R.id.iv_time_and_second_date);
            TextView tv_sure_time_and_second = (TextView) time_and_second_view.findViewById(R.id.tv_sure_time_and_second);
            RelativeLayout rl_time_and_second_date = (RelativeLayout) time_and_second_view.findViewById(R.id.rl_time_and_second_date);
            // Starts the date at today. The display adds 1 to the zero-based month, so a
            // Calendar.MONTH of 2 shows as 3.
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_time_and_second_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
            et_effect_record = (EditText) time_and_second_view.findViewById(R.id.et_effect_record);

            rl_time_and_second_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                }
            });

            tv_cancel_time_and_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                    buckleOneDialog.dismiss();
                }
            });
            tv_sure_time_and_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the inputs into the request fields before onOptClick sends them. The
                    // dismiss that follows resets the inputs only after the copy.
                    initDataBySure2(cardType);
                    onOptClick(view, cardType);
                    buckleOneDialog.dismiss();
                }
            });

            titleView = new TextView(this);
            titleView.setText(projectName);
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(18);
            buckleOneDialog = new AlertDialog.Builder(this)
                    .setCustomTitle(titleView)
                    .setView(time_and_second_view)
                    .create();

            buckleOneDialog.show();
            buckleOneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    initDataByCancel2(cardType);
                }
            });
        } else {
            if (buckleOneDialog.isShowing()) {
                buckleOneDialog.dismiss();
            } else {
                buckleOneDialog.show();
            }
        }
        // Runs on every call, so a reused dialog shows the current project name.
        titleView.setText(projectName);
    }

    /**
     * 单次消费-体验卡 Dialog
     */
    private void buckleOneDialogE(final String cardType) {
        // Experience-card dialog, built once and toggled afterwards. It has date and project rows
        // whose clicks go to onOptClick.
        if (buckleOneDialogE == null) {
            View experience_view = LayoutInflater.from(this).inflate(R.layout.experience_card_dialog, null);
            tv_experience_date = (TextView) experience_view.findViewById(R.id.tv_experience_date);
            ImageView ivExperienceDate = (ImageView) experience_view.findViewById(R.id.iv_experience_date);
            tv_experience_pro = (TextView) experience_view.findViewById(R.id.tv_experience_pro);
            ImageView ivExperiencePro = (ImageView) experience_view.findViewById(R.id.iv_experience_pro);
            TextView tv_cancel_experience = (TextView) experience_view.findViewById(R.id.tv_cancel_experience);
            TextView tv_sure_experience = (TextView) experience_view.findViewById(R.id.tv_sure_experience);
            et_experience_effect_record = (EditText) experience_view.findViewById(R.id.et_experience_effect_record);

            RelativeLayout rl_selectDate = (RelativeLayout) experience_view.findViewById(R.id.rl_selectDate);
            RelativeLayout rl_selectProject = (RelativeLayout) experience_view.findViewById(R.id.rl_selectProject);
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_experience_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);

            rl_selectDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                }
            });

            rl_selectProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                }
            });
            tv_cancel_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                    buckleOneDialogE.dismiss();
                }
            });
            tv_sure_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A project is required. projectId may come from the card or from the popup,
                    // and the dismiss listener clears it.
                    if (!TextUtils.isEmpty(projectId)) {
                        initDataBySure2(cardType);
                        onOptClick(view, cardType);
                        buckleOneDialogE.dismiss();
                    } else {
                        showToast("请选择项目");
                    }
                }
            });

            buckleOneDialogE = new AlertDialog.Builder(this)
                    .setView(experience_view)
                    .show();
            buckleOneDialogE.setCanceledOnTouchOutside(false);
            buckleOneDialogE.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    initDataByCancel2(cardType);
                    // The project popup is anchored to a view inside this dialog, so it is closed
                    // together with the dialog.
                    if (popupWindowPro != null && popupWindowPro.isShowing()) {
                        popupWindowPro.dismiss();
                    }
                }
            });
        } else {
            if (buckleOneDialogE.isShowing()) {
                buckleOneDialogE.dismiss();
            } else {
                buckleOneDialogE.show();
            }
        }
    }

    /**
     * 单次消费-储值卡 Dialog
     */
    private void cusOneDialogS(final String cardType) {
        // Stored-value dialog, built once and toggled afterwards. It collects a date, a project,
        // an amount and a remark.
        if (cusOneDialogS == null) {
            View stored_view = LayoutInflater.from(this).inflate(R.layout.stored_card_dialog, null);
            tv_stored_date = (TextView) stored_view.findViewById(R.id.tv_stored_date);
            ImageView ivStoredDate = (ImageView) stored_view.findViewById(R.id.iv_stored_date);
            tv_stored_pro = (TextView) stored_view.findViewById(R.id.tv_stored_pro);
            ImageView ivStoredPro = (ImageView) stored_view.findViewById(R.id.iv_stored_pro);
            et_stored_price = (EditText) stored_view.findViewById(R.id.et_stored_price);
            et_stored_effect_record = (EditText) stored_view.findViewById(R.id.et_stored_effect_record);
            TextView tv_cancel_stored = (TextView) stored_view.findViewById(R.id.tv_cancel_stored);
            TextView tv_sure_stored = (TextView) stored_view.findViewById(R.id.tv_sure_stored);

            RelativeLayout rl_selectDate_store = (RelativeLayout) stored_view.findViewById(R.id.rl_selectDate_store);
            RelativeLayout rl_selectProject_store = (RelativeLayout) stored_view.findViewById(R.id.rl_selectProject_store);
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_stored_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);

            rl_selectDate_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                }
            });
            rl_selectProject_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                }
            });
            tv_cancel_stored.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, cardType);
                    cusOneDialogS.dismiss();
                }
            });
            tv_sure_stored.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A project is checked first, then the amount. Any text that
                    // Double.parseDouble rejects, and the literal -1, count as a missing amount.
                    if (TextUtils.isEmpty(projectId)) {
                        showToast("请选择项目");
                    } else if (solvePrice(et_stored_price.getText().toString()) == -1) {
                        showToast("请输入消费金额");
                    } else {
                        initDataBySure2(cardType);
                        onOptClick(view, cardType);
                        cusOneDialogS.dismiss();
                    }
                }
            });
            cusOneDialogS = new AlertDialog.Builder(this)
                    .setView(stored_view)
                    .show();
            cusOneDialogS.setCanceledOnTouchOutside(false);
            cusOneDialogS.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Resets the project, date, amount and remark, and closes the project popup if
                    // it is open.
                    initDataByCancel2(cardType);
                    if (popupWindowPro != null && popupWindowPro.isShowing()) {
                        popupWindowPro.dismiss();
                    }
                }
            });
        } else {
            if (cusOneDialogS.isShowing()) {
                cusOneDialogS.dismiss();
            } else {
                cusOneDialogS.show();
            }
        }
    }

    //时间选择器
    private DatePickerDialog openDateDialog(final TextView textView, int year, int month, int day) {
        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                textView.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
            }
        }, year, month, day);
    }

    //popupWindow
    private List<ProjectBean> projectList = new ArrayList<>();

    /**
     * popupWindow
     */
    public PopupWindow getPop() {
        if (popupWindowPro == null) {
            int width = 0;
            int height = 0;
            View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_popup, null);
            popupRecyclerView = (RecyclerView) popupWindow_view.findViewById(R.id.popup_recycler);
            LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);
            popupRecyclerView.setLayoutManager(linearLayoutManagerLeft);
            if (tv_experience_pro != null) {
                width = tv_experience_pro.getMeasuredWidth();
                height = tv_experience_pro.getMeasuredHeight();//默认View高度
            } else if (tv_stored_pro != null) {
                width = tv_stored_pro.getMeasuredWidth();
                height = tv_stored_pro.getMeasuredHeight();//默认View高度
            }
            popupAdapter = new PopupProAdapter(this, projectList, R.layout.activity_add_card_popup_item, this, width, height);
            popupRecyclerView.setAdapter(popupAdapter);

            // Created at MATCH_PARENT, then its width is narrowed to the label width while the
            // height stays MATCH_PARENT.
            popupWindowPro = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowPro.setContentView(popupWindow_view);
            popupWindowPro.setWidth(width);
            // A transparent background drawable is set so that, together with outside-touchable
            // and focusable, a tap outside the popup dismisses it.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupWindowPro.setBackgroundDrawable(dw);
            popupWindowPro.setAnimationStyle(R.style.popmenu_animation);
            popupWindowPro.setOutsideTouchable(true);
            popupWindowPro.setFocusable(true);
            popupWindowPro.setTouchable(true);
            //监听
            popupWindowPro.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                }
            });
        }
        return popupWindowPro;
    }

    /**
     * Builds a full-width bottom sheet once. Its two buttons forward to onOptClick and then
     * dismiss the sheet, and createCardDate is fixed by the first call.
     */
    public Dialog getBottomDialogStore(final String createCardDate) {
        if (bottomDialogStore == null) {
            //创建底部弹窗
            bottomDialogStore = new Dialog(this, R.style.ActionSheetDialogStyle);
            //加载布局文件
            View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_store_popup, null);

            //界面布局
            TextView tv_one_customer = (TextView) view.findViewById(R.id.tv_one_customer);
            TextView tv_consumption_card = (TextView) view.findViewById(R.id.tv_consumption_card);

            //popupWindow点击响应
            tv_one_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, createCardDate);
                    bottomDialogStore.dismiss();
                }
            });
            tv_consumption_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, null);
                    bottomDialogStore.dismiss();
                }
            });

            bottomDialogStore.setContentView(view);
            Window dialogWindow = bottomDialogStore.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);

            final Rect rect = new Rect();
            View view1 = dialogWindow.getDecorView();
            view1.getWindowVisibleDisplayFrame(rect);
            // The window width is set to the full screen width, and gravity BOTTOM pins the sheet
            // to the bottom edge.
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);

        }
        return bottomDialogStore;
    }

    //续卡
    private void initDataByCancel(String cardType) {
        et_renewal_days.setText("");
        et_renewal_price.setText("");
        et_renewal_second.setText("");
        tv_renewal_title.setText("");
    }

    /**
     * Validates the renewal inputs for the card type and returns true only when the request fields
     * are ready. For example, "12.5" parses to 12.5 and is stored as "12.50". Type "1" or any
     * other type returns false, which leaves the dialog open.
     */
    private boolean initDataBySure(String cardType) {
        boolean flag = false;
        double priceF = solvePrice(et_renewal_price.getText().toString());
        // A missing "eCardId" extra becomes an empty string before the renewal request uses it.
        if (eCardId == null) {
            eCardId = "";
        }
        switch (cardType) {
            case "2":
                if (priceF == -1) {
                    showToast("请输入续卡金额");
                } else {
                    price = solvePriceType(priceF);
                    flag = true;
                }
                break;
            case "3":
                if (TextUtils.isEmpty(et_renewal_days.getText())) {
                    showToast("请输入续卡天数");
                } else if (priceF == -1) {
                    showToast("请输入续卡金额");
                } else {
                    // The day and count texts are only checked for being non-empty and are sent
                    // exactly as typed.
                    day = et_renewal_days.getText().toString();
                    price = solvePriceType(priceF);
                    flag = true;
                }
                break;
            case "4":
                if (TextUtils.isEmpty(et_renewal_second.getText())) {
                    showToast("请输入续卡次数");
                } else if (priceF == -1) {
                    showToast("请输入续卡金额");
                } else {
                    num = et_renewal_second.getText().toString();
                    price = solvePriceType(priceF);
                    flag = true;
                }
                break;
        }
        return flag;
    }

    /**
     * Clears the previous renewal values so that none carry into the next request. It then shows
     * only the rows the type needs: amount for "2", days and amount for "3", count and amount for
     * "4".
     */
    private void initDatashow(String cardType) {
        price = "";
        num = "";
        day = "";
        switch (cardType) {
            case "2":
                tv_renewal_title.setText("储值卡续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "3":
                tv_renewal_title.setText("时间卡（" + cardBean.getCardTypeName() + "）续卡");
                rl_renewal_days.setVisibility(View.VISIBLE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "4":
                tv_renewal_title.setText("次卡（" + cardBean.getCardTypeName() + "）续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.VISIBLE);
                break;
        }
    }

    //Dialog操作
    private void initDataBySure2(String cardType) {
        if ("1".equals(cardType)) {
            //体验
            if (TextUtils.isEmpty(et_experience_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_experience_effect_record.getText().toString();
            }
            deductNum = "";//次数
            deductPrice = "";//金额
            expenseDate = solveDateType(tv_experience_date.getText().toString()) + " 00:00:00";//消费时间
        } else if ("2".equals(cardType)) {
            //储值
            if (TextUtils.isEmpty(et_stored_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_stored_effect_record.getText().toString();
            }
            deductNum = "";//次数
            // The confirm button has already rejected a -1 result, so the formatted amount here is
            // a real entry.
            deductPrice = solvePriceType(solvePrice(et_stored_price.getText().toString()));//金额
            expenseDate = solveDateType(tv_stored_date.getText().toString()) + " 00:00:00";//消费时间
        } else if ("3".equals(cardType)) {
            //时间
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }
            deductNum = "1";//次数
            deductPrice = "";//金额
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";//消费时间
        } else if ("4".equals(cardType)) {
            //次
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }
            deductNum = "1";//次数
            deductPrice = "";//金额
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";//消费时间
        }
    }

    /**
     * Dismiss reset for the single-consumption dialogs: restores the date to today and clears the
     * inputs. Types "1" and "2" also clear projectId, so a project must be chosen again. Types "3"
     * and "4" keep it.
     */
    private void initDataByCancel2(String cardType) {
        if ("1".equals(cardType)) {
            //体验
            projectId = "";
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_experience_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
            tv_experience_pro.setText("");
        } else if ("2".equals(cardType)) {
            //储值
            projectId = "";
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_stored_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
            tv_stored_pro.setText("");
            et_stored_price.setText("");
            et_stored_effect_record.setText("");
        } else if ("3".equals(cardType)) {
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_time_and_second_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
            et_effect_record.setText("");
        } else if ("4".equals(cardType)) {
            Calendar caldendar = Calendar.getInstance();
            mYear = caldendar.get(Calendar.YEAR);
            mMonth = caldendar.get(Calendar.MONTH);
            mDay = caldendar.get(Calendar.DAY_OF_MONTH);
            tv_time_and_second_date.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
            et_effect_record.setText("");
        }
    }

    /**
     * 计算进度条百分比
     */
    private int calculProgress(String total, String use) {
        int progress = 0;
        try {
            double totalDou = Double.parseDouble(total);
            double useDou = Double.parseDouble(use);
            progress = (int) (useDou / totalDou * 10000);
        } catch (Exception e) {
        }
        return progress;
    }

    /**
     * stringPrice -> doublePrice
     *
     * @return （默认-1，表示有问题）
     */
    private double solvePrice(String price) {
        double priceD = -1;
        try {
            priceD = Double.parseDouble(price);
        } catch (Exception e) {
        }
        return priceD;
    }

    /**
     * Always produces exactly two decimals, so 2 becomes "2.00" and 3.456 becomes "3.46" under
     * DecimalFormat's default half-even rounding. The decimal separator follows the default
     * locale.
     */
    private String solvePriceType(double price) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);//最小保留两位小数
        df.setMaximumFractionDigits(2);//最大保留两位小数
        return df.format(price);
    }

    //yyyy-mm-dd -》yyyy-MM-dd
    private String solveDateType(String date) {
        String date_Ch = "";
        String[] dates = date.split("-");
        date_Ch += dates[0];

        DecimalFormat df = new DecimalFormat("##");
        df.setMinimumIntegerDigits(2);//最小整数数为2位
        df.setMaximumIntegerDigits(2);//最大整数位为2位

        date_Ch += "-" + df.format(Integer.parseInt(dates[1]));
        date_Ch += "-" + df.format(Integer.parseInt(dates[2]));
        return date_Ch;
    }
}
