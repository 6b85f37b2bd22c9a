/*
 * Shows one customer card's details and its consumption records, and lets staff delete or renew
 * the card. init reads ids from the Intent and binds the views, then either uses a CardBean passed
 * in or asks BuyerLogic for one, and finally sets up the records list. Each BuyerLogic request is
 * tagged with an R.id value that comes back as msg.what in onSuccess or onFail. initDataAndView
 * paints the header for card types "1" to "4", choosing texts, progress, colors and app bar
 * height. Dialogs are built lazily on first use and then reused, and they share input state
 * through fields such as day, price, num, projectId and the oYear/oMonth/oDay date.
 */
package com.ixsanex.ui.buyer;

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
import com.ixsanex.logic.project.model.ProjectBean;
import com.ixsanex.logic.staff.model.StaffBean2;
import com.ixsanex.ui.buyer.adapter.CusContAdapter;
import com.ixsanex.ui.buyer.adapter.card.PopupProAdapter;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 卡券详情页面
 */

public class CardDetailActivity extends BaseActivity implements OptListener {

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
    /**
     * Clicks on this container reach onClick. For experience cards it is made invisible, so that
     * path is not offered there.
     */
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
    /**
     * Renewal entry point. It is hidden for experience cards and shown for the other three types.
     */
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
    /**
     * Shown only for stored-value and experience cards, each with a different caption. It is
     * hidden for time and count cards.
     */
    @Bind(R.id.tv_operation)
    TextView tvOperation;

    /**
     * 请求码
     */
    private int CUS_CREATE_CARD_REQUEST = 1111;
    /**
     * 卡ID
     */
    private String cardId = "";
    /**
     * 日期
     */
    private String dateTime = "";
    /**
     * 员工ID
     */
    private String staffId = "";
    /**
     * 员工名
     */
    private String staffName = "";
    /**
     * 员工头像
     */
    private String staffPath = "";
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 适配器
     */
    private CusContAdapter cusAdapter;
    /**
     * 卡ID
     */
    private String eCardId = "";
    /**
     * adapter
     */
    private List<CusContBean> cusList;
    /**
     * adapter
     */
    private PopupProAdapter popupAdapter;
    /**
     * manger
     */
    private FullyLinearLayoutManager cusLManger;
    /**
     * RecyclerView
     */
    private RecyclerView popupRecyclerView;
    /**
     * 消费逻辑
     */
    private BuyerLogic buyerLogic;
    /**
     * 顾客卡详情 Bean
     */
    private CardBean cardBean;
    /**
     * 顾客ID
     */
    private String shopCustomerId;
    /**
     * 备注
     */
    private String remark = "";
    /**
     * 消耗的次数
     */
    private String deductNum = "";
    /**
     * 抵扣的金额
     */
    private String deductPrice = "";
    /**
     * 卡券类型
     */
    private String operationCardType;
    /**
     * 消费日期
     */
    private String expenseDate;
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 时间卡/次卡 dialog
     */
    private AlertDialog buckleOneDialog;
    /**
     * 体验卡 dialog
     */
    private AlertDialog buckleOneDialogE;
    /**
     * 储值卡 dialog
     */
    private AlertDialog cusOneDialogS;
    /**
     * 弹出列表
     */
    private PopupWindow popupWindowPro;
    /**
     * 项目list
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    /**
     * 消费日期
     */
    private TextView tv_time_and_second_date;
    /**
     * 消费日期
     */
    private TextView tv_experience_date;
    /**
     * 消费项目
     */
    private TextView tv_experience_pro;
    /**
     * 消费备注
     */
    private EditText et_effect_record;
    /**
     * 体验备注
     */
    private EditText et_experience_effect_record;
    /**
     * 存值日期
     */
    private TextView tv_stored_date;
    /**
     * 存值项目
     */
    private TextView tv_stored_pro;
    /**
     * 存值消费金额
     */
    private EditText et_stored_price;
    /**
     * 存值备注
     */
    private EditText et_stored_effect_record;
    /**
     * 年月日
     */
    private int oYear;
    /**
     * 年月日
     */
    private int oMonth;
    /**
     * 年月日
     */
    private int oDay;
    /**
     * 选择 职员
     */
    private TextView textViewStaffName;
    /**
     * 续卡dialog
     */
    private AlertDialog renewalCardDialog;
    /**
     * 次卡续卡 线
     */
    private RelativeLayout rl_renewal_second;
    /**
     * 时间卡续卡 线
     */
    private RelativeLayout rl_renewal_days;
    /**
     * 储值/时间卡/次卡续卡 线
     */
    private RelativeLayout rl_renewal_price;
    /**
     * 天数
     */
    private EditText et_renewal_days;
    /**
     * 金额
     */
    private EditText et_renewal_price;
    /**
     * 次数
     */
    private EditText et_renewal_second;
    /**
     * 续卡标题
     */
    TextView tv_renewal_title;
    /**
     * 天数
     */
    private String day;
    /**
     * 金额
     */
    private String price;
    /**
     * 次数
     */
    private String num;
    /**
     * 卡详情返回标识
     */
    private boolean flag = false;
    /**
     * bottomDialogStore
     */
    private Dialog bottomDialogStore;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_card_detail;
    }

    /**
     * Every BuyerLogic request is issued with an R.id tag that arrives here as msg.what, with an
     * InfoResult in msg.obj. Each branch hides the progress indicator started for that request.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.deleteCard:
                hideProgress();
                showToast(infoResult.getDesc());
                // On a successful delete the flag "49" event is posted before finish, so event bus
                // listeners receive it. The screen then closes because the card it shows no longer
                // exists.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("49");
                getEventBus().post(msgBean);
                finish();
                break;
            case R.id.getCardDetail:
                hideProgress();
                // The detail result replaces cardBean, which the scroll listener and the renewal
                // dialog also read, and then repaints the header. A null payload leaves the
                // loading view as it is.
                cardBean = (CardBean) infoResult.getExtraObj();
                if (cardBean != null) {
                    loadingView.hide();
                    initDataAndView(cardBean);
                }
                break;
            case R.id.getCusList:
                hideProgress();
                cusList = (List<CusContBean>) infoResult.getExtraObj();
                // An empty or null list is ignored, so rows from an earlier load stay on screen
                // rather than being cleared.
                if (cusList != null && cusList.size() != 0) {
                    cusAdapter.setDataSource(cusList);
                    cusAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.renewalCard:
                // After a renewal both the card header and the record list are fetched again,
                // since the totals and remaining amounts change with it.
                reLoadData();
                hideProgress();
                showToast(infoResult.getDesc());
                // A renewal, like a delete, broadcasts flag "49" so the customer screen reloads.
                MsgBean msgBean1 = new MsgBean();
                msgBean1.setFlag("49");
                getEventBus().post(msgBean1);
                break;
        }
    }

    /**
     * Failures are sorted by the same request tags as onSuccess. Every branch hides progress and
     * shows the server's description.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.deleteCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCardDetail:
                hideProgress();
                showToast(infoResult.getDesc());
                // Only the detail request drives the full-screen loading view. A state of "-5"
                // switches it to its no-network page and "-1" to its error page, and other states
                // leave it unchanged. Retries from those pages come back through onOptClick.
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.getCusList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.renewalCard:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Fetches only the record list, with "" as the third argument. reLoadData below passes "1"
     * there and also refetches the card detail.
     */
    @Override
    public void loadData() {
        buyerLogic.getCusContList(R.id.getCusList, cardId, "", "", dateTime);
    }

    /**
     * Used after a renewal, after a returned activity result and on a retry from the loading view.
     * Both requests report back through onSuccess or onFail under their own tags.
     */
    private void reLoadData() {
        buyerLogic.getCardDetail(R.id.getCardDetail, cardId);
        buyerLogic.getCusContList(R.id.getCusList, cardId, "1", "", dateTime);
    }

    /**
     * Order matters here. Views are bound first because the Intent handling below already calls
     * loadingView, and initRecycleView creates the adapter that onSuccess needs when a getCusList
     * result arrives.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        staffPath = getIntent().getStringExtra("staffPath");
        buyerLogic = new BuyerLogic(this);
        cardId = getIntent().getStringExtra("cardId");
        // A CardBean passed by the caller is shown at once. Without one, the detail is requested
        // by cardId and the loading view stays up until onSuccess fills it in, and flag records
        // that this fetch path was taken.
        cardBean = (CardBean) getIntent().getSerializableExtra("cardBean");
        loadingView.setOptListener(this);
        if (cardBean == null) {
            buyerLogic.getCardDetail(R.id.getCardDetail, cardId);
            loadingView.showLoading();
            flag = true;
        } else {
            loadingView.hide();
        }
        shopCustomerId = getIntent().getStringExtra("customerId");
        eCardId = getIntent().getStringExtra("eCardId");
        // shopId stays null when there is no logged-in user info. It is passed on as it is to the
        // delete and renewal requests.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        tvBuckleOnce.setText("删除");
        // With a null cardBean this call does nothing. The header is then painted later from
        // onSuccess.
        initDataAndView(cardBean);
        initRecycleView();
        //屏幕滑动监听
        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Title and toolbar alpha follow the scroll position: the toolbar fades out over
                // the first half of the scroll range and back in over the second half. With a
                // range of 400, halfScroll is 200; an offset of -50 gives 1 - 50/200 = 0.75, and
                // -300 gives (300 - 200)/200 = 0.5.
                int halfScroll = appBarLayout.getTotalScrollRange() / 2;
                int offSetAbs = Math.abs(verticalOffset);
                //变色判断
                float percentage;
                if (offSetAbs < halfScroll) {
                    // cardBean can still be null here while the detail request is pending, hence
                    // the check before reading its type name.
                    if (cardBean != null) {
                        tvTitle.setText(cardBean.getCardTypeName() + "详情");
                    }
                    percentage = 1 - ((float) offSetAbs / halfScroll);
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
     * Receives the three containers wired in the ViewBinder. The renewal branch reads cardBean, so
     * it needs the card detail to be loaded first.
     */
    @OnClick({R.id.ll_continued_card, R.id.ll_buckle_once, R.id.linear_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_continued_card://续卡
                renewalCardDialog(cardBean.getCardType());
                break;
            case R.id.ll_buckle_once://删除
                showDeleteDialog();
                break;
            case R.id.linear_back:
                finish();
                break;
        }
    }

    /**
     * The adapter starts on an empty list. getCusList results later replace its data through
     * setDataSource in onSuccess.
     */
    private void initRecycleView() {
        cusLManger = new FullyLinearLayoutManager(this);
        cusList = new ArrayList<>();
        cusAdapter = new CusContAdapter(this, cusList, R.layout.activity_card_detail_item, this);
        recyclerViewCus.setLayoutManager(cusLManger);
        recyclerViewCus.setAdapter(cusAdapter);
    }

    /**
     * Only request code CUS_CREATE_CARD_REQUEST (1111) triggers a reload. The result code is not
     * checked, so a cancelled return reloads as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CUS_CREATE_CARD_REQUEST) {
            reLoadData();
        }
    }

    /**
     * Shared click handler for the loading view's retry pages and the dialogs. The three retry ids
     * show the loader again and refetch both the detail and the records.
     */
    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.rl_no_net:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                reLoadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                reLoadData();
                break;
            // Reached from the renewal dialog's confirm button after initDataBySure has validated
            // the input and set day, price and num. Card types that use no days or counts send the
            // empty strings that initDatashow left in those fields.
            case R.id.tv_sure_renewal://续卡
                showProgress("正在续卡,请稍后...");
                buyerLogic.renewalCard(R.id.renewalCard, shopId, staffId, shopCustomerId, cardId, day, price, num, eCardId);
                break;
        }
    }

    /**
     * 数据赋值
     *
     * @param bean
     */
    private void initDataAndView(CardBean bean) {
        // Fills the header for one of four card types. Each branch sets the totals, a progress
        // drawable and a theme color, which it applies to the toolbar, the collapsing layout and
        // several labels. An unknown type skips the switch but still gets the app bar resize
        // below.
        if (bean != null) {
            tvCardName.setText(bean.getCardTypeName());
            tvCardholder.setText(bean.getShopCustomerName());
            tvAMan.setText(bean.getOpenCardTime() + "由优美师" + bean.getPersonnelName() + "开卡");
            tvTitle.setText(bean.getCardTypeName() + "详情");
            switch (bean.getCardType()) {
                // Time card: totals and usage are counted in days, and the renewal entry is
                // visible.
                case "3"://时间卡
                    llContinuedCard.setVisibility(View.VISIBLE);
                    tvCardTotalData.setText(bean.getValidityDay() + "天");
                    tvUsed.setText("已使用" + bean.getUserDay() + "天");
                    tvSurplus.setText("剩余：" + bean.getSurplusDay() + "天");
                    // Progress is used days over validity days, scaled to 10000 by calculProgress.
                    int progress = calculProgress(bean.getValidityDay(), bean.getUserDay());
                    progressBar.setProgress(progress);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_blue));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_blue);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_blue);
                    int colorB = ContextCompat.getColor(this, R.color.card_blue);
                    tvCardholder.setTextColor(colorB);
                    tvDeleteCard.setTextColor(colorB);
                    tvContinuedCard.setTextColor(colorB);
                    tvBuckleOnce.setTextColor(colorB);
                    ivCardWord.setImageResource(R.drawable.card_time_word);
                    break;
                // Count card: the same layout as the time card, but counted in uses.
                case "4"://次卡
                    llContinuedCard.setVisibility(View.VISIBLE);
                    tvCardTotalData.setText(bean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + bean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + bean.getSurplusNum() + "次");
                    int progress1 = calculProgress(bean.getTotalNum(), bean.getUserNum());
                    progressBar.setProgress(progress1);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_red));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    tvOperation.setVisibility(View.GONE);
                    toolbar.setBackgroundResource(R.color.card_red);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_red);
                    int colorR = ContextCompat.getColor(this, R.color.card_red);
                    tvCardholder.setTextColor(colorR);
                    tvDeleteCard.setTextColor(colorR);
                    tvContinuedCard.setTextColor(colorR);
                    tvBuckleOnce.setTextColor(colorR);
                    ivCardWord.setImageResource(R.drawable.card_second_word);
                    break;
                // Stored-value card: amounts are in currency, and the operation label is shown as
                // an action.
                case "2"://储值卡
                    llContinuedCard.setVisibility(View.VISIBLE);
                    tvCardTotalData.setText(bean.getTotalPrice() + "元");
                    tvUsed.setText("已使用" + bean.getUserPrice() + "元");
                    tvSurplus.setText("剩余：" + bean.getSurplusPrice() + "元");
                    int progress2 = calculProgress(bean.getTotalPrice(), bean.getUserPrice());
                    progressBar.setProgress(progress2);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_yellow));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    tvOperation.setText("操作");
                    tvOperation.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundResource(R.color.card_yellow);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_yellow);
                    int color = ContextCompat.getColor(this, R.color.card_yellow);
                    tvCardholder.setTextColor(color);
                    tvDeleteCard.setTextColor(color);
                    tvContinuedCard.setTextColor(color);
                    tvBuckleOnce.setTextColor(color);
                    ivCardWord.setImageResource(R.drawable.card_store_word);
                    break;
                // Experience card: the totals are written but then hidden, together with the
                // progress bar, the renewal entry and the delete container. Only the name, holder
                // and dates remain visible.
                case "1"://体验卡
                    tvCardTotalData.setText(bean.getTotalNum() + "次");
                    tvUsed.setText("已使用" + bean.getUserNum() + "次");
                    tvSurplus.setText("剩余：" + bean.getSurplusNum() + "次");
                    llContinuedCard.setVisibility(View.GONE);
                    tvCardTotalData.setVisibility(View.GONE);
                    tvUsed.setVisibility(View.GONE);
                    tvSurplus.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    tvBuckleOnce.setText("体验");
                    llBuckleOnce.setVisibility(View.INVISIBLE);
                    tvOperation.setText("消费项目");
                    tvOperation.setVisibility(View.VISIBLE);
                    int progress4 = calculProgress(bean.getTotalNum(), bean.getUserNum());
                    progressBar.setProgress(progress4);
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_violet));
                    tvCreateCardDate.setText("开卡时间：" + bean.getOpenCardTime());
                    toolbar.setBackgroundResource(R.color.card_violet);
                    collapsingToolbarLayout.setBackgroundResource(R.color.card_violet);
                    int colorV = ContextCompat.getColor(this, R.color.card_violet);
                    tvCardholder.setTextColor(colorV);
                    tvDeleteCard.setTextColor(colorV);
                    tvContinuedCard.setTextColor(colorV);
                    tvBuckleOnce.setTextColor(colorV);
                    ivCardWord.setImageResource(R.drawable.card_experience_word);
                    break;
            }
            // The app bar height follows the screen width. A 1080 px wide screen gives 1080 / 2.6
            // = 415 px for an experience card and 1080 / 1.6 = 675 px for the other types.
            if ("1".equals(cardBean.getCardType())) {
                int width = ScreenUtil.getInstance().getScreenWidth();
                int heigth = (int) (width / 2.6);//按屏幕宽度计算高度
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(width, heigth);//控制高度
                mainAblAppBar.setLayoutParams(layoutParams);
            } else {
                int width = ScreenUtil.getInstance().getScreenWidth();
                int heigth = (int) (width / 1.6);//按屏幕宽度计算高度
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(width, heigth);//控制高度
                mainAblAppBar.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * progress
     */
    private int calculProgress(String totalData, String userData) {
        // Returns used/total scaled by 10000; for total "30" and used "12" that is 12/30 * 10000 =
        // 4000. Null or non-numeric text leaves 0. A zero total does not throw: 12/0 gives
        // Infinity, which casts to Integer.MAX_VALUE, and 0/0 gives NaN, which casts to 0.
        int progress = 0;
        try {
            double total = Double.parseDouble(totalData);
            double user = Double.parseDouble(userData);
            progress = (int) ((user / total) * 10000);
        } catch (Exception e) {
        }
        return progress;
    }


    /**
     * String转价格
     */
    private double solvePrice(String price) {
        // -1 marks text that does not parse, including empty or null input. Callers test against
        // this marker, so a typed value of -1 is treated the same as no entry.
        double priceD = -1;
        try {
            priceD = Double.parseDouble(price);
        } catch (Exception e) {
        }
        return priceD;
    }

    /**
     * double转String格式
     */
    private String solvePriceType(double priceD) {
        // Always gives exactly two decimals, using the device locale's decimal symbol and no
        // grouping. For example, 88.5 becomes "88.50", 1234.5 becomes "1234.50", and 2.125 becomes
        // "2.12" because the default mode rounds half to even.
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(priceD);
    }

    /**
     * DateType
     */
    private String solveDateType(String tempDate) {
        // Pads the month and day of a year-month-day text to two digits each, so "yyyy-3-7"
        // becomes "yyyy-03-07", and copies the year as it is. Text with fewer than three parts, or
        // a non-numeric month or day, throws. A part of three or more digits keeps only its last
        // two. The dialog date labels this is used on are always written as year-(month+1)-day.
        String date = "";
        String[] dS = tempDate.split("-");
        java.text.DecimalFormat df = new java.text.DecimalFormat("##");
        df.setMinimumIntegerDigits(2);
        df.setMaximumIntegerDigits(2);
        date = date + dS[0];
        date = date + "-" + df.format(Integer.parseInt(dS[1]));
        date = date + "-" + df.format(Integer.parseInt(dS[2]));
        return date;
    }

    /**
     * 提示dialog
     */
    private void showDeleteDialog() {
        // Confirm sends the delete with shopId and cardId. Its outcome comes back under
        // R.id.deleteCard, where success closes the screen; cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //删除
                showProgress("正在删除...");
                buyerLogic.deleteCard(R.id.deleteCard, shopId, cardId);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 续卡dialog
     *
     * @param cardType
     */
    private void renewalCardDialog(final String cardType) {
        // The dialog is built once and then reused. The listeners below capture the cardType of
        // the first call, and later calls only toggle the dialog. Confirm needs a chosen staff
        // member and input that passes initDataBySure, and any dismissal clears the inputs through
        // initDataByCancel.
        if (renewalCardDialog == null) {
            View view = LayoutInflater.from(CardDetailActivity.this)
                    .inflate(R.layout.renewal_card_dialog, null);
            textViewStaffName = (TextView) view.findViewById(R.id.select_staff);
            tv_renewal_title = (TextView) view.findViewById(R.id.tv_renewal_title);
            et_renewal_days = (EditText) view.findViewById(R.id.et_renewal_days);
            et_renewal_price = (EditText) view.findViewById(R.id.et_renewal_price);
            et_renewal_second = (EditText) view.findViewById(R.id.et_renewal_second);
            rl_renewal_days = (RelativeLayout) view.findViewById(R.id.rl_renewal_days);
            rl_renewal_price = (RelativeLayout) view.findViewById(R.id.rl_renewal_price);
            rl_renewal_second = (RelativeLayout) view.findViewById(R.id.rl_renewal_second);
            TextView tv_cancel_renewal = (TextView) view.findViewById(R.id.tv_cancel_renewal);
            TextView tv_sure_renewal = (TextView) view.findViewById(R.id.tv_sure_renewal);
            // An empty staffId from the Intent shows a prompt instead of a name. handlerMeg
            // replaces it once a staff member has been picked.
            if (TextUtils.isEmpty(staffId)) {
                textViewStaffName.setText("请选择优美师");
            } else {
                textViewStaffName.setText(staffName);
            }

            // Called directly because the show listener is registered only after the first show().
            // Without this call the first display would have no title and no row layout.
            initDatashow(cardType);

            tv_cancel_renewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    renewalCardDialog.dismiss();
                }
            });

            tv_sure_renewal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a staff member the request is not sent. The prompt written into the
                    // staff label is the only feedback.
                    if (TextUtils.isEmpty(staffId)) {
                        CardDetailActivity.this.textViewStaffName.setText("请先选择优美师");
                    } else {
                        if (initDataBySure(cardType)) {
                            // Passing the confirm view itself lets onOptClick match its id
                            // tv_sure_renewal and send the renewal request. Dismissal comes after
                            // it, so the inputs that dismissal clears have already been copied
                            // into day, price and num.
                            CardDetailActivity.this.onOptClick(v, cardType);
                            CardDetailActivity.this.renewalCardDialog.dismiss();
                        }
                    }
                }
            });

            textViewStaffName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection screen receives the current staffId. The choice comes back not
                    // as an activity result but as a flag "34" event handled in handlerMeg.
                    Intent intent = new Intent(CardDetailActivity.this, SelectStaffActivityTwo.class);
                    intent.putExtra("staffId", staffId);
                    CardDetailActivity.this.startActivity(intent);
                }
            });

            renewalCardDialog = new AlertDialog.Builder(this)
                    .setView(view).show();
            // Touching outside does not close the dialog, so inputs are discarded only through
            // cancel, confirm or the back key.
            renewalCardDialog.setCanceledOnTouchOutside(false);
            renewalCardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CardDetailActivity.this.initDataByCancel(cardType);
                }
            });
            // Each later show resets day, price and num and applies the row visibility again for
            // the captured card type.
            renewalCardDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    CardDetailActivity.this.initDatashow(cardType);
                }
            });
        } else {
            // A call while the dialog is visible closes it instead of showing it again.
            if (renewalCardDialog.isShowing()) {
                renewalCardDialog.dismiss();
            } else {
                renewalCardDialog.show();
            }
        }
    }


    /**
     * A flag "34" event carries the chosen StaffBean2, whose numeric id is stored as text and used
     * by the next renewal. textViewStaffName is assigned only when the renewal dialog is built,
     * which is also where the selection is started.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag().equals("34")) {
            StaffBean2 staffBean = (StaffBean2) msgBean.getObject();
            staffId = String.valueOf(staffBean.getId());
            staffName = staffBean.getName();
            textViewStaffName.setText(staffName);
        }
    }

    /**
     * 时间卡/次卡 dialog
     *
     * @param title 标题
     * @param cardType 卡类型
     */
    private void buckleOnce(String title, final String cardType) {
        // Consumption dialog for time and count cards, built once like the other dialogs. It
        // starts on today's date, which is kept in oYear/oMonth/oDay with a zero-based month, so
        // the label adds one.
        if (buckleOneDialog == null) {
            View view = LayoutInflater.from(CardDetailActivity.this)
                    .inflate(R.layout.time_and_second_card_dialoog, null);
            tv_time_and_second_date = (TextView) view.findViewById(R.id.tv_time_and_second_date);
            final TextView tv_cancel_time_and_second = (TextView) view.findViewById(R.id.tv_cancel_time_and_second);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_time_and_second_date);
            TextView tv_sure_time_and_second = (TextView) view.findViewById(R.id.tv_sure_time_and_second);
            RelativeLayout rl_time_and_second_date = (RelativeLayout) view.findViewById(R.id.rl_time_and_second_date);
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record = (EditText) view.findViewById(R.id.et_effect_record);

            rl_time_and_second_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks inside the dialog are passed to onOptClick with the card type as the
                    // payload.
                    onOptClick(view, cardType);
                }
            });

            tv_cancel_time_and_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                    buckleOneDialog.dismiss();
                }
            });

            tv_sure_time_and_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // initDataBySure2 must read the remark and date before dismiss, because the
                    // dismiss listener resets both through initDataByCancel2.
                    initDataBySure2(cardType);
                    CardDetailActivity.this.onOptClick(view, cardType);
                    buckleOneDialog.dismiss();
                }
            });

            titleView = new TextView(CardDetailActivity.this);
            titleView.setText(title);
            titleView.setPadding(10, 10, 10, 10);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(18);
            buckleOneDialog = new AlertDialog.Builder(CardDetailActivity.this)
                    .setCustomTitle(titleView).
                            setView(view).create();
            buckleOneDialog.show();
            buckleOneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CardDetailActivity.this.initDataByCancel2(cardType);
                }
            });

        } else {
            if (buckleOneDialog.isShowing()) {
                buckleOneDialog.dismiss();
            } else {
                buckleOneDialog.show();
            }
        }
        // titleView is shared across calls, so the title is refreshed every time, even when an
        // existing dialog is reused.
        titleView.setText(title);
    }


    /**
     * display体验卡dialog
     *
     * @param cardType 卡类型
     */
    private void buckleOneDialogE(final String cardType) {
        // Experience-card consumption dialog. Unlike the time/count dialog it also needs a chosen
        // project, and outside touches do not close it.
        if (buckleOneDialogE == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.experience_card_dialog, null);
            tv_experience_date = (TextView) view.findViewById(R.id.tv_experience_date);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_experience_date);
            tv_experience_pro = (TextView) view.findViewById(R.id.tv_experience_pro);
            ImageView imageViewPro = (ImageView) view.findViewById(R.id.iv_experience_pro);

            TextView tv_cancel_experience = (TextView) view.findViewById(R.id.tv_cancel_experience);
            TextView tv_sure_experience = (TextView) view.findViewById(R.id.tv_sure_experience);
            et_experience_effect_record = (EditText) view.findViewById(R.id.et_experience_effect_record);
            RelativeLayout rl_selectDate = (RelativeLayout) view.findViewById(R.id.rl_selectDate);
            RelativeLayout rl_selectProject = (RelativeLayout) view.findViewById(R.id.rl_selectProject);

            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

            rl_selectDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                }
            });

            rl_selectProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                }
            });

            tv_cancel_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                    buckleOneDialogE.dismiss();
                }
            });

            tv_sure_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A project must have been chosen first. Without projectId the dialog stays
                    // open and shows a toast.
                    if (!TextUtils.isEmpty(projectId)) {
                        initDataBySure2(cardType);
                        CardDetailActivity.this.onOptClick(view, cardType);
                        buckleOneDialogE.dismiss();
                    } else {
                        showToast("请选择项目");
                    }
                }
            });

            buckleOneDialogE = new AlertDialog.Builder(CardDetailActivity.this)
                    .setView(view).show();
            buckleOneDialogE.setCanceledOnTouchOutside(false);
            // Dismissal resets the date, the project and projectId, and also closes the project
            // popup if it is still open, so no popup is left over the activity.
            buckleOneDialogE.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CardDetailActivity.this.initDataByCancel2(cardType);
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
     * 储值卡dialog
     *
     * @param cardType 卡类型
     */
    private void cusOneDialogS(final String cardType) {
        // Stored-value consumption dialog. Confirm needs both a project and an amount that parses;
        // otherwise a toast names what is missing and the dialog stays open.
        if (cusOneDialogS == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.stored_card_dialog, null);
            tv_stored_date = (TextView) view.findViewById(R.id.tv_stored_date);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_stored_date);
            tv_stored_pro = (TextView) view.findViewById(R.id.tv_stored_pro);
            ImageView imageViewPro = (ImageView) view.findViewById(R.id.iv_stored_pro);
            et_stored_price = (EditText) view.findViewById(R.id.et_stored_price);
            et_stored_effect_record = (EditText) view.findViewById(R.id.et_stored_effect_record);
            TextView tv_cancel_stored = (TextView) view.findViewById(R.id.tv_cancel_stored);
            TextView tv_sure_stored = (TextView) view.findViewById(R.id.tv_sure_stored);
            RelativeLayout rl_selectDate_store = (RelativeLayout) view.findViewById(R.id.rl_selectDate_store);
            RelativeLayout rl_selectProject_store = (RelativeLayout) view.findViewById(R.id.rl_selectProject_store);

            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);

            rl_selectDate_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                }
            });

            rl_selectProject_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                }
            });

            tv_cancel_stored.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardDetailActivity.this.onOptClick(view, cardType);
                    cusOneDialogS.dismiss();
                }
            });

            tv_sure_stored.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(projectId)) {
                        showToast("请选择项目");
                    } else if (solvePrice(et_stored_price.getText().toString()) == -1) {
                        showToast("请输入消费金额");
                    } else {
                        // The amount is parsed again in initDataBySure2 and stored in deductPrice
                        // as a two-decimal string.
                        initDataBySure2(cardType);
                        CardDetailActivity.this.onOptClick(view, cardType);
                        cusOneDialogS.dismiss();
                    }
                }
            });

            cusOneDialogS = new AlertDialog.Builder(CardDetailActivity.this)
                    .setView(view).show();
            cusOneDialogS.setCanceledOnTouchOutside(false);
            cusOneDialogS.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    CardDetailActivity.this.initDataByCancel2(cardType);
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


    /**
     * Builds the project popup once and returns the same instance afterwards. Its width comes from
     * the experience project label if that dialog exists, otherwise from the stored-value label. A
     * label that has not been laid out yet measures 0, and whatever size is read here stays fixed
     * from the first build.
     */
    public PopupWindow getPop() {
        int height = 0;
        int width = 0;
        if (popupWindowPro == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.activity_add_card_popup, null);
            popupRecyclerView = (RecyclerView) view.findViewById(R.id.popup_recycler);
            LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);
            popupRecyclerView.setLayoutManager(linearLayoutManagerLeft);
            if (tv_experience_pro != null) {
                width = tv_experience_pro.getMeasuredWidth();
                height = tv_experience_pro.getMeasuredHeight();
            } else if (tv_stored_pro != null) {
                width = tv_stored_pro.getMeasuredWidth();
                height = tv_stored_pro.getMeasuredHeight();
            }
            // projectList starts empty. The size measured above is also handed to the adapter.
            popupAdapter = new PopupProAdapter(CardDetailActivity.this, projectList,
                    R.layout.activity_add_card_popup_item, this, width, height);
            popupRecyclerView.setAdapter(popupAdapter);
            popupWindowPro = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowPro.setContentView(view);
            // setWidth overrides the MATCH_PARENT width given to the constructor, while the height
            // stays MATCH_PARENT.
            popupWindowPro.setWidth(width);
            // A fully transparent background drawable is set so that, with outside touch enabled,
            // tapping outside dismisses the popup.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupWindowPro.setBackgroundDrawable(dw);
            popupWindowPro.setAnimationStyle(R.style.popmenu_animation);
            popupWindowPro.setOutsideTouchable(true);
            popupWindowPro.setFocusable(true);
            popupWindowPro.setTouchable(true);

            popupWindowPro.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        return popupWindowPro;
    }


    /**
     * 底部选择 dialog
     *
     * @param createCardDate
     */
    public Dialog getBottomDialogStore(final String createCardDate) {
        // Bottom sheet built once. The createCardDate captured by its first option comes from the
        // first call, and later calls return the same dialog. Its window is pinned to the bottom
        // and stretched to the full screen width.
        if (bottomDialogStore == null) {
            bottomDialogStore = new Dialog(CardDetailActivity.this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(CardDetailActivity.this).inflate(R.layout.activity_add_card_store_popup, null);
            TextView tv_one_customer = (TextView) view.findViewById(R.id.tv_one_customer);
            TextView tv_consumption_card = (TextView) view.findViewById(R.id.tv_consumption_card);

            bottomDialogStore.setContentView(view);
            Window dialogWindow = bottomDialogStore.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);

            //获取窗口可见区域
            Rect r = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
            tv_one_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first option forwards the captured date as its payload, and the second
                    // option forwards null.
                    onOptClick(view, createCardDate);
                    bottomDialogStore.dismiss();//次卡/时间卡单消费
                }
            });
            tv_consumption_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptClick(view, null);
                    bottomDialogStore.dismiss();
                }
            });
        }
        return bottomDialogStore;
    }


    /**
     * 取消续卡
     *
     * @param cardType
     */
    private void initDataByCancel(String cardType) {
        // Runs on every dismissal of the renewal dialog, including after a successful confirm, and
        // blanks the three inputs and the title. initDatashow writes the title again on the next
        // show.
        et_renewal_days.setText("");
        et_renewal_price.setText("");
        et_renewal_second.setText("");
        tv_renewal_title.setText("");
    }


    /**
     * 确定续卡
     *
     * @param cardType
     */
    private boolean initDataBySure(String cardType) {
        // Validates the renewal input for the card type and, if it passes, copies it into day,
        // price and num for onOptClick. Price is always required; time cards also need days and
        // count cards a count. The experience type and any unknown type return false.
        boolean isNeed = false;
        double priceD = solvePrice(et_renewal_price.getText().toString());
        // A null eCardId from the Intent is turned into "" before it is sent with the renewal.
        if (eCardId == null) {
            eCardId = "";
        }
        switch (cardType) {
            case "2"://储值卡
                if (priceD == -1) {
                    showToast("请输入续卡金额");
                } else {
                    isNeed = true;
                    // The entered price is normalised, so "88.5" is stored as "88.50".
                    price = solvePriceType(priceD);
                }
                break;
            case "3"://时间卡
                if (TextUtils.isEmpty(et_renewal_days.getText())) {
                    showToast("请输入续卡天数");
                } else if (priceD == -1) {
                    showToast("请输入续卡金额");
                } else {
                    isNeed = true;
                    // Days and counts are passed on as typed, without being parsed.
                    day = et_renewal_days.getText().toString();
                    price = solvePriceType(priceD);
                }
                break;
            case "4"://次卡
                if (TextUtils.isEmpty(et_renewal_second.getText())) {
                    showToast("请输入续卡次数");
                } else if (priceD == -1) {
                    showToast("请输入续卡金额");
                } else {
                    isNeed = true;
                    num = et_renewal_second.getText().toString();
                    price = solvePriceType(priceD);
                }
                break;
        }
        return isNeed;
    }


    /**
     * 显示续卡
     *
     * @param cardType
     */
    private void initDatashow(String cardType) {
        // Clears day, price and num so values from an earlier renewal do not carry into the next
        // one. It then shows only the input rows the card type needs: price alone for stored-value
        // cards, days plus price for time cards, count plus price for count cards. Other types
        // leave the rows and title unchanged.
        price = "";
        num = "";
        day = "";
        switch (cardType) {
            case "2"://储值卡
                tv_renewal_title.setText("储值卡续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "3"://时间卡
                // The title includes cardBean's type name, so cardBean must already be loaded when
                // the dialog shows.
                tv_renewal_title.setText("时间卡（" + cardBean.getCardTypeName() + "）续卡");
                rl_renewal_days.setVisibility(View.VISIBLE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.GONE);
                break;
            case "4"://次卡
                tv_renewal_title.setText("次卡（" + cardBean.getCardTypeName() + "）续卡");
                rl_renewal_days.setVisibility(View.GONE);
                rl_renewal_price.setVisibility(View.VISIBLE);
                rl_renewal_second.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 消费
     *
     * @param cardType
     */
    private void initDataBySure2(String cardType) {
        // Turns the open consumption dialog's inputs into remark, deductNum, deductPrice and
        // expenseDate. Each type reads its own dialog's views, so it can only be called for a type
        // whose dialog has been built. The date label is padded by solveDateType and given a
        // midnight time, so "yyyy-3-7" becomes "yyyy-03-07 00:00:00".
        if ("1".equals(cardType)) {//experience
            if (TextUtils.isEmpty(et_experience_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_experience_effect_record.getText().toString();
            }
            deductNum = "";
            deductPrice = "";
            expenseDate = solveDateType(tv_experience_date.getText().toString()) + " 00:00:00";
        } else if ("2".equals(cardType)) {//stored
            if (TextUtils.isEmpty(et_stored_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_stored_effect_record.getText().toString();
            }
            deductNum = "";
            // The amount is parsed and formatted again, so "45" becomes "45.00". Confirm has
            // already rejected text that does not parse.
            deductPrice = solvePriceType(solvePrice(et_stored_price.getText().toString()));
            expenseDate = solveDateType(tv_stored_date.getText().toString()) + " 00:00:00";
        } else if ("3".equals(cardType)) {//time
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }
            // Time and count cards always deduct a single use and no money.
            deductNum = "1";
            deductPrice = "";
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";
        } else if ("4".equals(cardType)) {// second
            if (TextUtils.isEmpty(et_effect_record.getText())) {
                remark = "";
            } else {
                remark = et_effect_record.getText().toString();
            }
            deductNum = "1";
            deductPrice = "";
            expenseDate = solveDateType(tv_time_and_second_date.getText().toString()) + " 00:00:00";
        }
    }

    /**
     * 消费取消cancel
     *
     * @param cardType
     */
    private void initDataByCancel2(String cardType) {
        // Resets a consumption dialog to today's date and empty inputs after it closes. Experience
        // and stored-value types also clear projectId, which their confirm checks, so a project
        // chosen earlier must be picked again. Time and count types leave projectId alone.
        if ("1".equals(cardType)) {
            projectId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_experience_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_experience_pro.setText("");
        } else if ("2".equals(cardType)) {
            projectId = "";
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_stored_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            tv_stored_pro.setText("");
            et_stored_price.setText("");
            et_stored_effect_record.setText("");
        } else if ("3".equals(cardType)) {
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        } else if ("4".equals(cardType)) {
            Calendar caldendar = Calendar.getInstance();
            oYear = caldendar.get(Calendar.YEAR);
            oMonth = caldendar.get(Calendar.MONTH);
            oDay = caldendar.get(Calendar.DATE);
            tv_time_and_second_date.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            et_effect_record.setText("");
        }
    }

    /**
     * 日期选择
     *
     * @param datePickText
     * @param year
     * @param month
     * @param day
     * @return
     */
    private DatePickerDialog openDateDialog(final TextView datePickText, int year, int month, int day) {
        // Returns a picker opened at the given date without showing it; the month passed in must
        // be zero-based, like the o-fields. A chosen date is stored in oYear/oMonth/oDay and
        // written to datePickText as year-(month+1)-day, the unpadded form that solveDateType
        // accepts.
        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                oYear = year;
                oMonth = monthOfYear;
                oDay = dayOfMonth;
                datePickText.setText(oYear + "-" + (oMonth + 1) + "-" + oDay);
            }
        }, year, month, day);
    }

}
