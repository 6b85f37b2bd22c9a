/*
 * Shows one customer's profile with three swipeable pages and lets the user move the customer into
 * another classification. init binds the views, reads the customer id from the intent and hands it
 * to the three page fragments; loadData asks BuyerLogic for the details. Each result arrives in
 * onSuccess or onFail, tagged with its request id in msg.what. Tapping the classification row
 * requests the rank list, and its arrival opens a bottom dialog listing the ranks; picking a row
 * sets moveRankId, and confirming sends setRank, whose success relabels the row. moveRankId and
 * rankBeanList are shared across these callbacks, so the rank list has to arrive before the dialog
 * or the save result can use them.
 */
package com.ixsanex.ui.buyer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBean;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.ui.buyer.adapter.MoveListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.Myheight;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsActivity2 extends BaseActivity implements OptListener {
    @Bind(R.id.vp)
    public ViewPager vp;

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

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.iv_icon)
    ImageView ivIcon;

    @Bind(R.id.tv_xiaofei)
    TextView tvXiaofei;

    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tv_name_buttom)
    TextView tvNameButtom;

    @Bind(R.id.tv_phone_buttom)
    TextView tvPhoneButtom;

    @Bind(R.id.tv_brithday_buttom)
    TextView tvBrithdayButtom;

    @Bind(R.id.tv_staff_buttom)
    TextView tvStaffButtom;

    @Bind(R.id.tv_fenlei_buttom)
    TextView tvFenleiButtom;

    @Bind(R.id.ll_fenlei_buttom)
    LinearLayout llFenleiButtom;

    /**
     * Filled only by the getCustomerDetails response; stays null until then.
     */
    private CustomerBean customerBean;

    @Bind(R.id.tv_show)
    LinearLayout tvShow;

    @Bind(R.id.tv_existing_cards)
    TextView tvExistingCards;

    @Bind(R.id.tv_buy_history)
    TextView tvBuyHistory;

    @Bind(R.id.tv_like_pro)
    TextView tvLikePro;

    @Bind(R.id.tv_existing_cards_line)
    TextView tvExistingCardsLine;

    @Bind(R.id.tv_buy_history_line)
    TextView tvBuyHistoryLine;

    @Bind(R.id.tv_like_pro_line)
    TextView tvLikeProLine;

    @Bind(R.id.tv_db)
    LinearLayout tvDb;

    /**
     * Replaced in init by the "customerId" intent extra, which is null if the caller passed none.
     * The same value goes to all three fragments, the details request and setRank.
     */
    private String customerId = "";

    /**
     * Adapter for the rank rows inside the move dialog. It is replaced by a fresh one each time
     * the rank list arrives, and its index marks the highlighted rank.
     */
    private MoveListAdapter moveListAdapterMove;
    /**
     * Built once by createMoveDialog and reused for every later opening.
     */
    private Dialog dialogMove;
    private RecyclerView recyclerViewDialogMove;
    private TextView tvCancleMove, tvSureMove;
    private BuyerLogic buyerLogic;
    private WindowManager wm;

    /**
     * Default display height in pixels, read in init.
     */
    public int heightP;

    private int suspendedPart, upPart;

    /**
     * Id of the rank chosen in the move dialog. It stays empty until a rank is tapped or matched,
     * and the sure button refuses empty and "0".
     */
    private String moveRankId = "";

    /**
     * Pages in tab order: card fragment at 0, record fragment at 1, project fragment at 2. The
     * pager adapter reads size and items straight from this list.
     */
    private ArrayList<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_details2;
    }

    /**
     * Single handler for the back area, the classification row and the three tabs, dispatched on
     * the view id. The tab cases only move the pager, and the label highlighting follows from
     * onPageSelected. For example, tapping the purchase tab calls setCurrentItem(1), which fires
     * onPageSelected(1) and selects that label and its line.
     */
    @OnClick({R.id.linear_back, R.id.ll_fenlei_buttom, R.id.tv_existing_cards, R.id.tv_buy_history, R.id.tv_like_pro})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                // The activity finishes first, then posts a MsgBean with flag "44" to the event
                // bus for its subscribers.
                finish();
                MsgBean msgBean2 = new MsgBean();
                msgBean2.setFlag("44");
                getEventBus().post(msgBean2);
                break;
            case R.id.tv_existing_cards: //现存卡项
                vp.setCurrentItem(0);
                break;
            case R.id.tv_buy_history: //购买记录
                vp.setCurrentItem(1);
                break;
            case R.id.tv_like_pro://喜欢项目
                vp.setCurrentItem(2);
                break;
            case R.id.ll_fenlei_buttom:
                // Only sends the request here. The dialog opens in onSuccess once the getrRankList
                // result comes back, and a failure just shows a toast from onFail. The tap is also
                // logged as a "classify" analytics event.
                buyerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID());// 请求数据
                MobclickAgent.onEvent(this, "classify");
                break;

        }
    }

    /**
     * Serves the fragments held in list, so page count and order follow whatever init added. All
     * three fragments exist before the adapter is attached.
     */
    class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * Receives row taps from MoveListAdapter, with obj holding the tapped row index. Index 0 is
     * ignored, so a tap on the first row changes nothing. For any other index, e.g. 2, moveRankId
     * becomes rankBeanList.get(2).getId() and row 2 is highlighted.
     */
    @Override
    public void onOptClick(View v, Object obj) {
        switch (v.getId()) {
            case R.id.tv_content_move: //类别内容改变
                int positionMove = (int) obj;
                if (positionMove != 0) {
                    moveRankId = rankBeanList.get(positionMove).getId();
                    moveListAdapterMove.setIndex(positionMove);
                    moveListAdapterMove.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Results for all three requests come through here, told apart by msg.what, with the payload
     * in the InfoResult's extra object.
     */
    @Override
    public void onSuccess(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerDetails://客户详情
                // The personnelName extra from the intent overrides what the server returned, so
                // if the caller passed none, the staff name becomes null.
                customerBean = (CustomerBean) info.getExtraObj();
                Intent intent = getIntent();
                if (intent != null && customerBean != null)
                    customerBean.setPersonnelName(intent.getStringExtra("personnelName"));
                if (customerBean != null) {
                    tvTitle.setText("顾客详情");
                    //顾客头像
                    String path = customerBean.getCustomerHeader();
                    // The header path is appended to Constants.IP_PORT_DEFAULT_PICTURE; an empty
                    // or null path leaves the current image in place.
                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + path);
                        simpleDraweeView.setImageURI(uri);
                    }
                    tvName.setText(customerBean.getCustomerName()); //顾客名
                    tvNameButtom.setText(customerBean.getCustomerName());
                    tvPhoneButtom.setText(customerBean.getPhone());
                    tvBrithdayButtom.setText(customerBean.getBirthday());
                    tvStaffButtom.setText(customerBean.getPersonnelName()); //商品跟温员工
                    tvFenleiButtom.setText(customerBean.getRankName());
                }
                break;
            case R.id.getrRankList: //分类列表
                rankBeanList = (List<RankBean>) info.getExtraObj();
                // createMoveDialog must run before the adapter is set, because on the first
                // opening it is what creates recyclerViewDialogMove. A new adapter then replaces
                // the one built there, carrying this fresh list.
                createMoveDialog().show();
                moveListAdapterMove = new MoveListAdapter(this, rankBeanList, R.layout.move_item, this);
                recyclerViewDialogMove.setAdapter(moveListAdapterMove);
                Integer position = null;
                // Preselects the rank whose name equals the row's current label. The loop does not
                // stop at a match, so the last equal name wins: with names [A, B, B] and label B,
                // position ends at 2. The index string stored inside the loop is overwritten with
                // that rank's real id just below. If nothing matches, moveRankId keeps its
                // previous value.
                for (int i = 0; i < rankBeanList.size(); i++) {
                    if (rankBeanList.get(i).getRank().equals(tvFenleiButtom.getText())) {
                        moveRankId = i + "";
                        position = i;
                    }
                }
                if (position != null) {
                    moveRankId = rankBeanList.get(position).getId();
                    moveListAdapterMove.setIndex(position);
                    moveListAdapterMove.notifyDataSetChanged();
                }
                break;
            case R.id.setRank://设置顾客分类
                // Closes the progress indicator started by the sure button and the dialog. It then
                // relabels the row with the name of the first rank whose id equals moveRankId; if
                // none matches, the label stays as it was.
                hideProgress();
                dialogMove.dismiss();
                showToast(info.getDesc());
                //保存后设置分组
                for (RankBean rankBean : rankBeanList) {
                    if (moveRankId.equals(rankBean.getId())) {
                        tvFenleiButtom.setText(rankBean.getRank());
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Only rank-list and setRank failures get a toast. For setRank the progress indicator is also
     * cleared while the move dialog stays open, so the user can retry.
     */
    @Override
    public void onFail(Message msg) {
        InfoResult info = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getrRankList:
                showToast(info.getDesc());
                break;
            case R.id.setRank:
                hideProgress();
                showToast(info.getDesc());
                break;
        }
    }

    /**
     * Requests details for customerId; the answer is handled in onSuccess under
     * getCustomerDetails.
     */
    @Override
    public void loadData() {
        buyerLogic.getCustomerDetails(R.id.getCustomerDetails, AppDroid.getInstance().getShopID(), customerId); //客户详情
    }

    /**
     * Binds the views through the generated binder, then builds the pager. customerId must be read
     * from the intent before the three fragments are created, because each one receives it through
     * newInstance.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        Myheight.setHeigh(false);
        linearBack.setVisibility(View.VISIBLE);
        buyerLogic = new BuyerLogic(this);

        customerId = getIntent().getStringExtra("customerId");
        tvTitle.setText("顾客详情");

        // The first tab starts highlighted to match page 0, since the page listener is attached
        // only after the pager is set up.
        tvExistingCards.setSelected(true);
        tvExistingCardsLine.setSelected(true);

        list = new ArrayList<>();
        wm = this.getWindowManager();
        heightP = wm.getDefaultDisplay().getHeight();
        list.add(CustomerCardFragment.newInstance(customerId));
        list.add(CustomerRecordFragment.newInstance(customerId));
        list.add(CustomerProjectFragment.newInstance(customerId));

        vp.setCurrentItem(0);
        MyPagerAdpater myPagerAdpater = new MyPagerAdpater(getSupportFragmentManager());
        // A limit of 3 covers every page of the three, so swiping between them keeps all fragments
        // in place.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(myPagerAdpater);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvExistingCards.setSelected(true);
                    tvExistingCardsLine.setSelected(true);
                    tvBuyHistory.setSelected(false);
                    tvBuyHistoryLine.setSelected(false);
                    tvLikePro.setSelected(false);
                    tvLikeProLine.setSelected(false);
                    Myheight.setHeigh(false);
                } else if (position == 1) {
                    tvExistingCards.setSelected(false);
                    tvExistingCardsLine.setSelected(false);
                    tvBuyHistory.setSelected(true);
                    tvBuyHistoryLine.setSelected(true);
                    tvLikePro.setSelected(false);
                    tvLikeProLine.setSelected(false);
                } else if (position == 2) {
                    tvExistingCards.setSelected(false);
                    tvExistingCardsLine.setSelected(false);
                    tvBuyHistory.setSelected(false);
                    tvBuyHistoryLine.setSelected(false);
                    tvLikePro.setSelected(true);
                    tvLikeProLine.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected void onDestroy(Bundle savedInstanceState) {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    //移动分类
    public Dialog createMoveDialog() {
        // Builds the dialog only on the first call and returns the same instance afterwards, so
        // the listeners, layout and window size are set once. The adapter made here gets the
        // current rankBeanList, and onSuccess replaces it right after showing the dialog.
        if (dialogMove == null) {
            dialogMove = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.fragment_move_dialog, null);
            tvCancleMove = (TextView) view.findViewById(R.id.tv_cancel);
            tvSureMove = (TextView) view.findViewById(R.id.tv_sure);
            tvCancleMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMove.dismiss();
                }
            });

            tvSureMove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or "0" rank id blocks the save with a prompt. Otherwise the
                    // progress indicator stays up until onSuccess or onFail handles the setRank
                    // result.
                    if ("".equals(moveRankId) || "0".equals(moveRankId) || moveRankId == null) {
                        showToast("请选择分配的类别");
                    } else {
                        showProgress("正在改变分组...");
                        buyerLogic.setRank(R.id.setRank, AppDroid.getInstance().getShopID(), moveRankId, customerId);
                    }
                }
            });

            recyclerViewDialogMove = (RecyclerView) view.findViewById(R.id.recycler_view_dialog);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerViewDialogMove.setLayoutManager(linearLayoutManager);
            moveListAdapterMove = new MoveListAdapter(this, rankBeanList, R.layout.move_item, this);
            recyclerViewDialogMove.setAdapter(moveListAdapterMove);
            dialogMove.setContentView(view);
            Window dialogWindow = dialogMove.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            // The dialog window is pinned to the bottom of the screen and stretched to the full
            // screen width from ScreenUtil.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect frame = new Rect();
            View v = dialogWindow.getDecorView();
            v.getWindowVisibleDisplayFrame(frame);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }
        return dialogMove;
    }

    /**
     * Set each time the rank list arrives. onOptClick and the setRank success branch both read it,
     * so they rely on a list having been loaded first.
     */
    List<RankBean> rankBeanList;

}
