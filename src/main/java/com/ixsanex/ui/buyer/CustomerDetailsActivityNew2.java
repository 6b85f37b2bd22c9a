/*
 * Shows one customer's details, linked staff and cards, and routes the screen's taps to card, call
 * and staff actions. init binds the views, reads customerId and personnelId from the launching
 * intent and sets up the card list. loadData then asks BuyerLogic for three results keyed by
 * resource ids, and onSuccess or onFail fills in or reports each one as it returns. Taps arrive
 * through OnClick for bound views and through onOptClick for card rows, the loading view's retry
 * areas and the bottom dialog; both open other screens with ids and the first staff member's
 * values kept in fields. Messages passed to handlerMeg and a matching add card result in
 * onActivityResult reload part of the data.
 */
package com.ixsanex.ui.buyer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CTStaffBean;
import com.ixsanex.logic.buy.model.CardBean;
import com.ixsanex.logic.buy.model.CustomerDetailsBean;
import com.ixsanex.ui.buyer.adapter.NewCardAdapter;
import com.ixsanex.ui.buyer.card.AddCardActivity;
import com.ixsanex.ui.buyer.card.BuckleCardActivity;
import com.ixsanex.ui.buyer.card.BuckleChooseProjectActivity;
import com.ixsanex.ui.buyer.fenxi.CustomerAnalyseActivity;
import com.ixsanex.ui.home.view.Manger.FullyLinearLayoutManager;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements OptListener so the card adapter, the loading view and the bottom dialog can all call
 * back into onOptClick with the tapped view and an optional payload.
 */
public class CustomerDetailsActivityNew2 extends BaseActivity implements OptListener {
    @Bind(R.id.tv_customer_analysis)
    TextView tvCustomerAnalysis;//顾客分析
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
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_fenlei_buttom)
    TextView tvFenleiButtom;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;
    @Bind(R.id.iv_call)
    ImageView ivCall;
    @Bind(R.id.tv_telephone_num)
    TextView tvTelephoneNum;
    @Bind(R.id.iv_birthday)
    ImageView ivBirthday;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.rl_date)
    RelativeLayout rlDate;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.rl_one)
    RelativeLayout rlOne;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ll_view_expired_card)
    LinearLayout llViewExpiredCard;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Cached from the details result so the staff screen opened from card_view gets the name; it
     * stays null until that result arrives.
     */
    private String customerName;
    private String customerId;
    private String shopId;
    private String approveStatus;
    /**
     * Holds the id of the card last chosen through ll_buckle_once; the bottom dialog's
     * tv_one_customer action passes it on.
     */
    private String cardId;
    private String projectId;
    private BuyerLogic buyerLogic;
    /**
     * Null until getCustomerDetails succeeds; the analysis tap does nothing while it is null.
     */
    private CustomerDetailsBean customerDetailsBean;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private NewCardAdapter newCardAdapter;
    /**
     * Starts as the empty list given to the adapter, then is replaced by each card list result,
     * which can be null.
     */
    private List<CardBean> cardBeenList;
    /**
     * Set only when a type 2 card is chosen; the bottom dialog reads its open date when
     * tv_one_customer is tapped.
     */
    private CardBean cardBean;
    /**
     * Request code for the card detail screen. onActivityResult does not check for it, so coming
     * back from card detail does not reload the list.
     */
    private int CARD_DETAIL_REQUEST = 1112;
    private int positiionDetail = 0;
    private String personnelId;
    /**
     * Only a return with request 1113 and result code 1114 reloads the card list in
     * onActivityResult.
     */
    private int ADD_CARD_REQUEST = 1113;
    private int ADD_CARD_RESLUT = 1114;
    @Bind(R.id.simpleDraweeView1)
    SimpleDraweeView simpleDraweeView1;
    @Bind(R.id.simpleDraweeView2)
    SimpleDraweeView simpleDraweeView2;
    @Bind(R.id.simpleDraweeView3)
    SimpleDraweeView simpleDraweeView3;
    /**
     * Created on first use and then reused for every later type 2 card.
     */
    private Dialog bottomDialogStore;
    private String dateTime = "";
    private String remark = "";
    /**
     * Id of the last type 2 card in the most recent card list; a list with none leaves the earlier
     * value in place.
     */
    private String eCardId = "";
    private boolean flag1 = false;
    private boolean flag2 = false;
    private String flag1Price = "";
    /**
     * Type of the card last chosen through ll_buckle_once, -1 before any choice; sent to
     * BuckleChooseProjectActivity.
     */
    private String cardType1 = "-1";
    private String expenseDate;
    private String deductPrice;
    private String deductNum;
    @Bind(R.id.tv_staff_num)
    TextView tvStaffNum;
    /**
     * staffId, staffName and staffPath hold the first entry of the staff list, or empty strings
     * when the list is empty or null; they go to the add card, card detail and project choice
     * screens.
     */
    private String staffId = "";
    private String staffName = "";
    private String staffPath = "";
    @Bind(R.id.card_view)
    CardView cardView;
    /**
     * Most recent staff list result, passed whole to GracedStaffActivity; null until that result
     * arrives, and null again if it came back null.
     */
    private List<CTStaffBean> ctStaffBeanList;
    @Bind(R.id.rl_two)
    RelativeLayout rlTwo;
    @Bind(R.id.rl_telephone)
    RelativeLayout rlTelephone;
    @Bind(R.id.tv_add_card)
    TextView tvAddCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * unbind runs the generated binder's unbind, which nulls every bound view field, so no view
     * may be touched after this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_customer2;
    }

    /**
     * Sends three independent requests; each result comes back through onSuccess or onFail under
     * the same resource id, in whatever order they finish. buyerLogic is created in init, so init
     * must have run first. The loading view's retry areas call this again through onOptClick.
     */
    @Override
    public void loadData() {
        buyerLogic.getCustomerDetails(R.id.getCustomerDetails, customerId);
        // approveStatus is the fixed 1 set in init, and dateTime stays the empty string because
        // nothing in this class changes it.
        buyerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, approveStatus, dateTime);
        buyerLogic.getCustomerToStaffList(R.id.getCustomerToStaffList, customerId);
    }

    /**
     * Refreshes only the card list and leaves the details and staff views as they are.
     */
    private void reLoadData() {
        buyerLogic.getCustomerCardList(R.id.getCustomerCardList, customerId, approveStatus, dateTime);

    }

    /**
     * Binding must come first because every later line uses bound views. The loading view stays up
     * until the details result hides it, and registering this activity as its listener sends its
     * retry taps to onOptClick.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        tvTitle.setText("顾客详情");
        linearBack.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        loadingView.setOptListener(this);
        buyerLogic = new BuyerLogic(this);
        customerId = super.getIntent().getStringExtra("customerId");
        // shopId is read only when user info exists; otherwise it stays null.
        if (AppDroid.getInstance().getUserInfo() != null) {
            shopId = AppDroid.getInstance().getShopID();
        }
        personnelId = getIntent().getStringExtra("personnelId");
        // Fixed status sent with every card list request.
        approveStatus = "1";
        initRecycleView();


    }

    /**
     * The adapter starts with an empty list and takes this activity as its OptListener, so row
     * taps reach onOptClick; onSuccess later swaps in the loaded list.
     */
    private void initRecycleView() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        cardBeenList = new ArrayList<>();
        newCardAdapter = new NewCardAdapter(this, cardBeenList, R.layout.activity_customer_card_item, this);
        recyclerView.setLayoutManager(fullyLinearLayoutManager);
        recyclerView.setAdapter(newCardAdapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single handler for all views wired in the generated binder, told apart by view id.
     */
    @OnClick({R.id.linear_back, R.id.rl_telephone,
            R.id.tv_customer_analysis, R.id.tv_follow, R.id.tv_add_card, R.id.ll_view_expired_card,
            R.id.iv_call, R.id.tv_telephone_num, R.id.linear_right, R.id.card_view
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            // Passes the cached staff list as a Serializable extra; it is null if the staff result
            // has not arrived or came back null.
            case R.id.card_view:
                Intent intent3 = new Intent(this, GracedStaffActivity.class);
                intent3.putExtra("customerId", customerId);
                intent3.putExtra("customerName", customerName);
                intent3.putExtra("ctStaffBeanList", (Serializable) ctStaffBeanList);
                startActivity(intent3);
                break;
            case R.id.linear_back:
                CustomerDetailsActivityNew2.this.finish();
                break;
            // The row, the icon and the number share one path. An empty number text only shows a
            // toast; otherwise the call permission is requested first.
            case R.id.rl_telephone:
            case R.id.iv_call:
            case R.id.tv_telephone_num:
                if(TextUtils.isEmpty(tvTelephoneNum.getText().toString())){
                    showToast("该顾客暂无电话信息");
                }else{
                    // Asks for CALL_PHONE under request code 100. On grant PermissionGen calls
                    // doSomething, whose @PermissionSuccess carries the same code, and that opens
                    // the confirmation dialog.
                    PermissionGen.needPermission(CustomerDetailsActivityNew2.this, 100,
                            new String[]{
                                    Manifest.permission.CALL_PHONE,

                            }
                    );
                }
                break;
            // Does nothing until the details result has been stored, because the customer name is
            // taken from it.
            case R.id.tv_customer_analysis:
                if (customerDetailsBean != null) {
                    Intent intent1 = new Intent(this, CustomerAnalyseActivity.class);
                    intent1.putExtra("customerId", customerId);
                    intent1.putExtra("customerName", customerDetailsBean.getCustomerName());
                    CustomerDetailsActivityNew2.this.startActivity(intent1);
                }
                break;
            // Sends customerDetailsBean as it stands, including null when the details have not
            // loaded.
            case R.id.tv_follow:
                Intent intentFollow = new Intent(this, CustomerDetailFollowRecordActivity.class);
                intentFollow.putExtra("customerId", customerId);
                intentFollow.putExtra("customerDetailsBean", customerDetailsBean);
                CustomerDetailsActivityNew2.this.startActivity(intentFollow);
                break;
            // Opens add card with the default staff member's values and waits for a result under
            // ADD_CARD_REQUEST, which onActivityResult uses to reload the cards.
            case R.id.tv_add_card:
                Intent intent = new Intent(this, AddCardActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("staffId", staffId);
                intent.putExtra("staffName", staffName);
                intent.putExtra("staffPath", staffPath);
                startActivityForResult(intent, ADD_CARD_REQUEST);
                break;
            // Opens the expired card list for this customer with the personnelId taken from the
            // launching intent.
            case R.id.ll_view_expired_card:
                Intent intent2 = new Intent(this, ExpiredCardActivity.class);
                intent2.putExtra("customerId", customerId);
                intent2.putExtra("personnelId", personnelId);
                startActivity(intent2);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Dispatches on the message flag: 49 and 91 reload the card list, and 70 and 71 reload the
     * staff list. Any other flag is handled only by the base class. The flag must not be null,
     * because equals is called on it.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlag();
        if (flag.equals("49")) {
            reLoadData();
        }
        if (flag.equals("70")) {
            buyerLogic.getCustomerToStaffList(R.id.getCustomerToStaffList, customerId);
        }
        if (flag.equals("91")) {
            reLoadData();
        }
        if (flag.equals("71")) {
            buyerLogic.getCustomerToStaffList(R.id.getCustomerToStaffList, customerId);
        }
    }

    /**
     * msg.what carries the request's resource id, and msg.obj an InfoResult whose extra object is
     * cast to the type that request returns.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList:
                // When the result is null the adapter keeps showing the previous list, even though
                // the field now holds null.
                cardBeenList = (List<CardBean>) infoResult.getExtraObj();
                if (cardBeenList != null) {
                    // eCardId is updated before the adapter refreshes, so a tap on a freshly shown
                    // row already uses the new type 2 card id.
                    getECardId(cardBeenList);
                    newCardAdapter.setDataSource(cardBeenList);
                    newCardAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.getCustomerDetails:
                // Hides the loading view on any successful details response, even when the details
                // object inside is null.
                loadingView.hide();
                customerDetailsBean = (CustomerDetailsBean) infoResult.getExtraObj();
                if (customerDetailsBean != null) {
                    String path = customerDetailsBean.getCustomerHeader();
                    if (!TextUtils.isEmpty(path)) {
                        // Image paths are relative and are joined to
                        // Constants.IP_PORT_DEFAULT_PICTURE; an empty path leaves the previous
                        // image in place.
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);
                    }
                    customerName = customerDetailsBean.getCustomerName();
                    tvCustomerName.setText(customerDetailsBean.getCustomerName());
                    tvTelephoneNum.setText(customerDetailsBean.getCustomerPhone());
                    tvBirthday.setText(customerDetailsBean.getCustomerBirthday());
                    tvRemark.setText(customerDetailsBean.getRemark());
                    tvFenleiButtom.setText(customerDetailsBean.getRankName());
                    tvIntroduction.setText(customerDetailsBean.getReferrerShopCustomerName());
                }
                break;
            case R.id.getCustomerToStaffList:
                // hideProgress runs on every staff result, whether or not a progress dialog was
                // shown.
                hideProgress();
                ctStaffBeanList = (List<CTStaffBean>) infoResult.getExtraObj();
                if (ctStaffBeanList != null) {
                    // The first staff member becomes the default staff for add card, card detail
                    // and project choice.
                    if (ctStaffBeanList.size() > 0) {
                        staffId = ctStaffBeanList.get(0).getId();//员工ID
                        staffName = ctStaffBeanList.get(0).getName();//员工姓名
                        staffPath = ctStaffBeanList.get(0).getHeader();//员工头像
                    } else {
                        simpleDraweeView1.setVisibility(View.GONE);
                        simpleDraweeView2.setVisibility(View.GONE);
                        simpleDraweeView3.setVisibility(View.GONE);
                        staffId = "";
                        staffName = "";
                        staffPath = "";
                    }

                    // Trace for an empty list: the else above sets all three avatars to GONE, then
                    // this branch turns avatar 1 INVISIBLE, keeping its space, and hides the
                    // count. For five staff the last branch shows three avatars and the count 5.
                    if (ctStaffBeanList.size() == 0) {
                        simpleDraweeView1.setVisibility(View.INVISIBLE);
                        simpleDraweeView2.setVisibility(View.GONE);
                        simpleDraweeView3.setVisibility(View.GONE);
                        tvStaffNum.setVisibility(View.GONE);
                    } else if (ctStaffBeanList.size() == 1) {
                        simpleDraweeView1.setVisibility(View.VISIBLE);
                        // An avatar whose header is empty keeps whatever image it showed before.
                        if (!TextUtils.isEmpty(ctStaffBeanList.get(0).getHeader())) {
                            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + ctStaffBeanList.get(0).getHeader());
                            simpleDraweeView1.setImageURI(uri);
                        }
                        simpleDraweeView2.setVisibility(View.GONE);
                        simpleDraweeView3.setVisibility(View.GONE);
                        tvStaffNum.setVisibility(View.VISIBLE);
                        tvStaffNum.setText(ctStaffBeanList.size() + "");
                    } else if (ctStaffBeanList.size() == 2) {
                        simpleDraweeView1.setVisibility(View.VISIBLE);
                        simpleDraweeView2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(ctStaffBeanList.get(0).getHeader())) {
                            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + ctStaffBeanList.get(0).getHeader());
                            simpleDraweeView1.setImageURI(uri);
                        }
                        if (!TextUtils.isEmpty(ctStaffBeanList.get(1).getHeader())) {
                            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + ctStaffBeanList.get(1).getHeader());
                            simpleDraweeView2.setImageURI(uri);
                        }
                        simpleDraweeView3.setVisibility(View.GONE);
                        tvStaffNum.setVisibility(View.VISIBLE);
                        tvStaffNum.setText(ctStaffBeanList.size() + "");
                    } else if (ctStaffBeanList.size() >= 3) {
                        simpleDraweeView1.setVisibility(View.VISIBLE);
                        simpleDraweeView2.setVisibility(View.VISIBLE);
                        simpleDraweeView3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(ctStaffBeanList.get(0).getHeader())) {
                            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + ctStaffBeanList.get(0).getHeader());
                            simpleDraweeView1.setImageURI(uri);
                        }
                        if (!TextUtils.isEmpty(ctStaffBeanList.get(1).getHeader())) {
                            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + ctStaffBeanList.get(1).getHeader());
                            simpleDraweeView2.setImageURI(uri);
                        }
                        if (!TextUtils.isEmpty(ctStaffBeanList.get(2).getHeader())) {
                            Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + ctStaffBeanList.get(2).getHeader());
                            simpleDraweeView3.setImageURI(uri);
                        }
                        tvStaffNum.setVisibility(View.VISIBLE);
                        tvStaffNum.setText(ctStaffBeanList.size() + "");
                    }
                } else {
                    simpleDraweeView1.setVisibility(View.GONE);
                    simpleDraweeView2.setVisibility(View.GONE);
                    simpleDraweeView3.setVisibility(View.GONE);
                    staffId = "";
                    staffName = "";
                    staffPath = "";
                }
                break;
        }
    }

    /**
     * Each failure shows the result's description. Only a failed details request changes the
     * loading view: state -5 shows its no network view, -1 its error view, and any other state
     * leaves it as it was.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerCardList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            case R.id.getCustomerDetails:
                hideProgress();
                showToast(infoResult.getDesc());
                if (infoResult.getStateResult().equals("-5")) {
                    loadingView.showNoNet();
                }
                if (infoResult.getStateResult().equals("-1")) {
                    loadingView.showError();
                }
                break;
            case R.id.getCustomerToStaffList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
        }
    }

    /**
     * Callers pass different payloads: the card adapter passes a CardBean, the bottom dialog
     * passes the chosen card's open date or null, and the loading view's retry areas pass nothing
     * that is used here.
     */
    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            // Relies on cardType1, cardId and cardBean left by the ll_buckle_once tap that opened
            // the bottom dialog, so they describe the type 2 card chosen there.
            case R.id.tv_one_customer:
                Intent intent3 = new Intent(this, BuckleChooseProjectActivity.class);
                intent3.putExtra("cardType", cardType1);
                intent3.putExtra("customerId", customerId);
                intent3.putExtra("cardId", cardId);
                intent3.putExtra("createCardDate", (String) object);
                intent3.putExtra("card", cardBean);
                intent3.putExtra("staffId", staffId);
                intent3.putExtra("staffName", staffName);
                startActivity(intent3);
                break;


            // Opens add card with the last type 2 card's id; its result reloads the list through
            // onActivityResult.
            case R.id.tv_consumption_card: {
                Intent intent2 = new Intent(this, AddCardActivity.class);
                intent2.putExtra("customerId", customerId);
                intent2.putExtra("eCardId", eCardId);
                startActivityForResult(intent2, ADD_CARD_REQUEST);
                break;
            }
            // Sends the card itself and the default staff to the detail screen, and keeps the
            // row's position in positiionDetail.
            case R.id.rl_card:
                CardBean card = (CardBean) object;
                Intent intent = new Intent(this, CardDetailActivity.class);
                intent.putExtra("cardId", card.getId());//跳转卡详情的时候把卡id传递过去
                intent.putExtra("cardBean", card);
                intent.putExtra("customerId", customerId);
                intent.putExtra("eCardId", eCardId);
                intent.putExtra("personnelId", card.getPersonnelId());
                intent.putExtra("staffId", staffId);
                intent.putExtra("staffName", staffName);
                intent.putExtra("staffPath", staffPath);
                positiionDetail = card.getPosition();
                startActivityForResult(intent, CARD_DETAIL_REQUEST);
                break;
            // The chosen card's id, project, position and type are stored before the type check.
            // Types 1, 3 and 4 open BuckleCardActivity directly, with 3 and 4 also sending the
            // project name. Type 2 opens the bottom dialog. Any other type only stores the state.
            case R.id.ll_buckle_once:
                final CardBean card2 = (CardBean) object;
                cardId = card2.getId();
                projectId = card2.getProjectId();
                positiionDetail = card2.getPosition();
                cardType1 = card2.getCardType();
                String cardType = card2.getCardType();
                if ("1".equals(cardType)) {
                    Intent intent1 = new Intent(this, BuckleCardActivity.class);
                    intent1.putExtra("cardType", cardType);
                    intent1.putExtra("customerId", customerId);
                    intent1.putExtra("cardId", card2.getId());
                    intent1.putExtra("createCardDate", card2.getOpenCardTime());
                    intent1.putExtra("personnelId", card2.getPersonnelId());
                    intent1.putExtra("personnelName", card2.getPersonnelName());
                    startActivity(intent1);
                } else if ("2".equals(cardType)) {
                    // cardBean is set only here, for use by the dialog's tv_one_customer action.
                    cardBean = (CardBean) object;
                    Dialog dialog = getBottomDialogStore(card2.getOpenCardTime());
                    dialog.show();//显示底部对话框
                } else if ("3".equals(cardType)) {
                    Intent intent2 = new Intent(this, BuckleCardActivity.class);
                    intent2.putExtra("cardType", cardType);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("cardId", card2.getId());
                    intent2.putExtra("projectName", card2.getProjectName());
                    intent2.putExtra("createCardDate", card2.getOpenCardTime());
                    intent2.putExtra("personnelId", card2.getPersonnelId());
                    intent2.putExtra("personnelName", card2.getPersonnelName());
                    startActivity(intent2);
                } else if ("4".equals(cardType)) {
                    Intent intent2 = new Intent(this, BuckleCardActivity.class);
                    intent2.putExtra("cardType", cardType);
                    intent2.putExtra("customerId", customerId);
                    intent2.putExtra("personnelId", card2.getPersonnelId());
                    intent2.putExtra("personnelName", card2.getPersonnelName());
                    intent2.putExtra("cardId", card2.getId());
                    intent2.putExtra("projectName", card2.getProjectName());
                    intent2.putExtra("createCardDate", card2.getOpenCardTime());
                    startActivity(intent2);
                }

                break;
            // The loading view's no network, error and no data areas all retry the full
            // three-request load.
            case R.id.rl_no_net:
                loadData();
                break;
            case R.id.rl_error:
                loadData();
                break;
            case R.id.rl_no_data:
                loadData();
                break;
        }
    }

    /**
     * Only an add card return with result code ADD_CARD_RESLUT reloads the cards; a cancelled add
     * card or any other request code leaves the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_CARD_REQUEST && resultCode == ADD_CARD_RESLUT) {
            reLoadData();
        }

    }


    /**
     * Runs only after PermissionGen reports CALL_PHONE granted for request code 100.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        dialog2();
    }

    /**
     * The number is read from the text view when the user confirms, not when the call icon was
     * tapped.
     */
    protected void dialog2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTelephoneNum.getText().toString()));
                // The permission is checked again before ACTION_CALL is started; if it is not
                // granted at that moment, confirming only closes the dialog.
                if (ActivityCompat.checkSelfPermission(CustomerDetailsActivityNew2.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    CustomerDetailsActivityNew2.this.startActivity(intent);
                }

            }

        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * Later matches overwrite earlier ones: for types 2 with id a, then 1, then 2 with id b,
     * eCardId ends as b. A null list or one with no type 2 card leaves eCardId unchanged.
     */
    private void getECardId(List<CardBean> cardBeanList) {
        if (cardBeanList != null) {
            for (int i = 0; i < cardBeanList.size(); i++) {
                String cardType = cardBeanList.get(i).getCardType();
                if ("2".equals(cardType)) {
                    eCardId = cardBeanList.get(i).getId();
                }
            }
        }
    }

    private double solvePrice(String flag1Price) {
        double p = -1.00;
        try {
            p = Double.parseDouble(flag1Price);
        } catch (Exception e) {
        }
        return p;
    }

    private String solvePriceType(double p) {
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        return df.format(p);
    }

    private String solveDateType(String currentDate) {
        String d = "";
        String[] dS = currentDate.split("-");
        DecimalFormat df = new DecimalFormat("##");
        df.setMinimumIntegerDigits(2);
        df.setMaximumIntegerDigits(2);
        d = d + dS[0];
        d = d + "-" + df.format(Integer.parseInt(dS[1]));
        return d + "-" + df.format(Integer.parseInt(dS[2]));
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress("正在删除...");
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
     * 从底部弹出的选择对话框
     */
    public Dialog getBottomDialogStore(final String createCardDate) {
        // Later calls return the cached dialog, so its listeners must read cardBean when tapped
        // rather than keep values from the first call.
        if (bottomDialogStore == null) {
            bottomDialogStore = new Dialog(this, R.style.ActionSheetDialogStyle);
            final View view = LayoutInflater.from(this).inflate(R.layout.activity_add_card_store_popup, null);
            final TextView tv_one_customer = (TextView) view.findViewById(R.id.tv_one_customer);
            final TextView tv_consumption_card = (TextView) view.findViewById(R.id.tv_consumption_card);

            //将布局设置给Dialog
            bottomDialogStore.setContentView(view);
            //获取Dialog所在的窗体
            Window dialogWindow = bottomDialogStore.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // Bottom gravity together with the screen-width window width below makes the dialog a
            // full-width sheet at the bottom of the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View decorView = dialogWindow.getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            //设置窗口宽度为屏幕宽度
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            //将属性设置给窗体
            dialogWindow.setAttributes(windowparams);
            tv_one_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the action with the open date of the card last chosen, then closes the
                    // dialog.
                    onOptClick(v, cardBean.getOpenCardTime());
                    bottomDialogStore.dismiss();
                }
            });
            // Passes null because that action reads only eCardId and customerId from fields.
            tv_consumption_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptClick(v, null);
                    bottomDialogStore.dismiss();
                }
            });
        }
        return bottomDialogStore;
    }

}
