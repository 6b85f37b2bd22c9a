/*
 * Shows a shop's customers filtered by rank category and lets the user switch categories, call a
 * customer, open customer details, or select customers and pick a staff member from a bottom
 * dialog. init sets up views, adapters and the two logic objects, then requests the staff list;
 * loadData resets paging and requests the rank list and the first customer page for the current
 * rankId. The requests carry resource ids as request codes, and failures come back to onFail with
 * msg.what set to that id. rankId, the tab colours and the category adapter's index together hold
 * the selected category, and OnClick and onOptClick must keep all three in step. Other screens
 * reach this fragment through event-bus messages whose flags are "41", "42" and "43".
 */
package com.ixsanex.ui.buyer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.divider.SpaceItemDecoration;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.frame.utils.StatusBarUtil;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBean;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.BuyerAdapter;
import com.ixsanex.ui.buyer.adapter.CategoryListAdapter;
import com.ixsanex.ui.buyer.adapter.CustomerStaffAdapter;
import com.ixsanex.ui.buyer.utils.RotateUtils;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements OptListener so the list adapters and LoadingView can report item and retry clicks to
 * onOptClick.
 */
public class BuyerFragment extends BaseFragment  implements OptListener {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.linear_left)
    LinearLayout linearLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.ll_arrow)
    LinearLayout llArrow;
    @Bind(R.id.ll_category)
    LinearLayout llCategory;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    private GridLayoutManager gridLayoutManager;

    private UserInfo userInfo;

    /**
     * The adapter is handed this same list, so it is always cleared in place and never replaced,
     * and the adapter keeps seeing its contents.
     */
    private List<CustomerBeanNew> infos = new ArrayList<>();
    private BuyerAdapter buyerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging cursor for customer requests: timestamp "" together with "down" means a fresh first
     * page. onFail reads operatorTexT to tell a failed refresh apart from a failed load-more.
     */
    private String timestamp = "";
    private String operatorTexT = "down";
    /**
     * An empty rankId requests customers of every category; otherwise it holds the id of the
     * selected RankBean.
     */
    private String rankId = "";


    //getStaffList
    private Dialog dialogStaff;  // 分配员工选中提示Dialog

    /**
     * Staff list owned here and shared with customerStaffAdapter, which fills the assignment
     * dialog.
     */
    private List<StaffBean> stafInfos = new ArrayList<>();

    private String timestampStaff = "";
    private String operatorTexTStaff = "down";
    private String staffId = "";

    private RecyclerView recyclerViewStaff;
    private CustomerStaffAdapter customerStaffAdapter;
    private TextView btnOkStaff;
    private TextView btnCancleStaff;


    // getCustomerList
    private String customerId = "";


    // getRankList
    private CategoryListAdapter categoryListAdapter;
    /**
     * Index i of this list lines up with grid position i, and tabs tv1 to tv5 stand for indexes 0
     * to 4.
     */
    private List<RankBean> rankBeanListInfos = new ArrayList<>();


    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;


    private BuyerLogic buyerLogic;
    private StaffLogic staffLogic;

    /**
     * True while the category dropdown is closed; ll_arrow toggles it, and a grid pick resets it
     * to true.
     */
    private boolean flag = true;
    /**
     * Only the first loadData shows the full-screen loading state; later refreshes rely on the
     * pull-refresh spinner.
     */
    private  boolean isFirstLoad = true;

    public static BuyerFragment newInstance() {
        BuyerFragment fragment = new BuyerFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the XML root are not applied here.
        View view = inflater.inflate(R.layout.fragment_buy, null); // 加载布局文件
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The staff dialog is dismissed before the views are unbound so that its window is not
        // left attached to a finishing activity.
        if (dialogStaff != null && dialogStaff.isShowing()) {
            dialogStaff.dismiss();
        }
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BuyerFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BuyerFragment");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the permission result to PermissionGen, which calls the method annotated with the
        // matching request code below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs once CALL_PHONE has been granted for request code 100, which the iv_call branch of
     * onOptClick requests.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showCallDialog();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }

    @Override
    public void init() {
        //调整状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // Top padding equal to the status bar height pushes the header content below the status
        // bar. Setting the unchanged params again asks for a new layout pass.
        LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) linear.getLayoutParams(); // 取控件当前的布局参数
        linear.setPadding(0, statusBarHeight, 0, 0);
        linear.setLayoutParams(statusBarParams); // 应用布局参数
        //调整LoadingView高度
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48.0F);
        LinearLayout.LayoutParams loadingParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams(); //获取loadingView的布局参数
        loadingParams.height = height;
        //将loadingParams写回loadingView
        loadingView.setLayoutParams(loadingParams);
        loadingView.setOptListener(this);

        buyerLogic = new BuyerLogic(this);
        staffLogic = new StaffLogic(this);

        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_height_one);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // The adapter receives the event bus so that its item selection can post messages, and
        // receives this fragment so it can report clicks to onOptClick.
        buyerAdapter = new BuyerAdapter(getActivity(), infos, R.layout.fragment_buyer_item, getEventBus(), this);
        recyclerView.setAdapter(buyerAdapter);


        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onRefresh() {
                // A pull-down always restarts from the first page through loadData.
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });


        //底部上拉
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });

        // The category dropdown lays ranks out as a three-column grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        categoryListAdapter = new CategoryListAdapter(getActivity(), rankBeanListInfos, R.layout.activity_customer_category_item, this);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(categoryListAdapter);


        //获取员工数据
        customerStaffAdapter = new CustomerStaffAdapter(getActivity(), stafInfos, R.layout.fragment_customer_staff_item, this);

        // Must follow the setup of userInfo and staffLogic above, since getStaffData reads both.
        getStaffData();
    }

    @Override
    public void loadData() {
        // The full-screen loading state is shown once, and the flag is cleared so later refreshes
        // skip it.
        if (isFirstLoad){
            loadingView.showLoading();
            isFirstLoad = false;
        }
        operatorTexT = "down";
        timestamp = "";
        // Clears the old rows before the request, so customers from a previous category are not
        // shown while the new page loads.
        if (infos != null && infos.size() > 0) {
            infos.clear();
            buyerAdapter.notifyDataSetChanged();
        }
        // The rank list is requested again on every reload, alongside the customer page filtered
        // by rankId.
        buyerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID()); // 得到分类列表
        buyerLogic.getCustomerList(R.id.getCustomerList, AppDroid.getInstance().getShopID(), "", rankId, timestamp, operatorTexT, Constants.PAGESIZE); //根据分类获取顾客分页
    }

    /**
     * 员工列表(分页)
     */
    public void getStaffData() {
        // Resets the staff cursor to the first page. A page size of 9999 asks for the whole list
        // in one request, and customerId is always "" in the shown code.
        operatorTexTStaff = "down";
        timestampStaff = "";
        if (stafInfos != null && stafInfos.size() > 0) {
            stafInfos.clear();
        }
        staffLogic.getStaffList(R.id.getStaffList, String.valueOf(userInfo.getId()), "", customerId, timestampStaff, operatorTexTStaff, 9999);//获取可分配员工列表
    }


    /**
     * One handler for the eight clickable ids, dispatched by view id.
     */
    @OnClick({R.id.tv1, R.id.linear_right, R.id.ll_arrow,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,R.id.linear_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left:
                switchTo(getActivity(), SearchCustomerActivity.class);
                MobclickAgent.onEvent(getActivity(), "find_customer");
                break;
            case R.id.linear_right:  // 右边按钮
                // Entering multi-select needs both customers and staff to be loaded; otherwise
                // this branch can only leave multi-select.
                if (infos != null && infos.size() > 0 ) {
                    if (stafInfos != null && stafInfos.size() > 0) {
                        // The mode is read from the button label: "分配顾客" means not selecting and
                        // "取消" means selecting, so changing either text breaks the toggle. A flag
                        // "42" message with object 1 announces entry and object 2 announces exit.
                        if (tvRight.getText().toString().equals("分配顾客")) {  //进入多选状态
                            buyerAdapter.setShowSide(true);
                            tvRight.setText("取消");
                            MsgBean msgBean = new MsgBean();
                            msgBean.setFlag("42");
                            msgBean.setObject(1);
                            getEventBus().post(msgBean);
                            MobclickAgent.onEvent(getActivity(),"bulkmanage");
                        } else { // 退出多选状态
                            buyerAdapter.setShowSide(false);
                            tvRight.setText("分配顾客");
                            MsgBean msgBean = new MsgBean();
                            msgBean.setFlag("42");
                            msgBean.setObject(2);
                            getEventBus().post(msgBean);
                        }
                        buyerAdapter.notifyDataSetChanged();
                    } else {
                        if (buyerAdapter.isShowSide()) {
                            buyerAdapter.setShowSide(false);
                            tvRight.setText("分配顾客");
                            MsgBean msgBean = new MsgBean();
                            msgBean.setFlag("42");
                            msgBean.setObject(2);
                            getEventBus().post(msgBean);
                        }
                    }
                } else  {
                    // With no customers, a click while selecting only leaves select mode and
                    // returns before the toast, so the toast appears only when not selecting.
                    if (buyerAdapter.isShowSide()) {
                        buyerAdapter.setShowSide(false);
                        tvRight.setText("分配顾客");
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag("42");
                        msgBean.setObject(2);
                        getEventBus().post(msgBean);
                        return;
                    }
                    showToast("暂无顾客，请重新刷新");
                }

                break;
            case R.id.ll_arrow:
                // Opens or closes the dropdown and turns the arrow to match.
                if (flag) {
                    RotateUtils.rotateArrow(ivArrow, true);
                    flag = false;
                    llCategory.setVisibility(View.VISIBLE);
                } else {
                    RotateUtils.rotateArrow(ivArrow, false);
                    flag = true;
                    llCategory.setVisibility(View.GONE);
                }
                break;
            case R.id.tv1:
                    // Tab tv1 means all categories: it highlights itself, greys the other tabs,
                    // selects grid index 0, and reloads only if a filter was set.
                    tv1.setTextColor(Color.rgb(255,75,94));
                    tv2.setTextColor(Color.rgb(51,51,51));
                    tv3.setTextColor(Color.rgb(51,51,51));
                    tv4.setTextColor(Color.rgb(51,51,51));
                    tv5.setTextColor(Color.rgb(51,51,51));
                    categoryListAdapter.setIndex(0);
                    categoryListAdapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(rankId)){
                        rankId = "";
                        loadData();
                    }
                break;
            case R.id.tv2:
               tv2.setTextColor(Color.rgb(255,75,94));
                tv1.setTextColor(Color.rgb(51,51,51));
                tv3.setTextColor(Color.rgb(51,51,51));
                tv4.setTextColor(Color.rgb(51,51,51));
                tv5.setTextColor(Color.rgb(51,51,51));
                categoryListAdapter.setIndex(1);
                categoryListAdapter.notifyDataSetChanged();
                // A reload happens only if the rank list has an entry at this index and its id
                // differs from the current filter. For example, with three ranks loaded, tapping
                // tv4 checks 3 > 3, which is false, so only the colours and grid index change.
                if (rankBeanListInfos.size() > 1 && !rankBeanListInfos.get(1).getId().equals(rankId)){
                    rankId = rankBeanListInfos.get(1).getId();
                    loadData();
                }
                break;
            case R.id.tv3:
                tv3.setTextColor(Color.rgb(255,75,94));
                tv2.setTextColor(Color.rgb(51,51,51));
                tv1.setTextColor(Color.rgb(51,51,51));
                tv4.setTextColor(Color.rgb(51,51,51));
                tv5.setTextColor(Color.rgb(51,51,51));
                categoryListAdapter.setIndex(2);
                categoryListAdapter.notifyDataSetChanged();
                if (rankBeanListInfos.size() > 2 && !rankBeanListInfos.get(2).getId().equals(rankId)){
                    rankId = rankBeanListInfos.get(2).getId();
                    loadData();
                }
                break;
            case R.id.tv4:
                tv4.setTextColor(Color.rgb(255,75,94));
                tv2.setTextColor(Color.rgb(51,51,51));
                tv3.setTextColor(Color.rgb(51,51,51));
                tv1.setTextColor(Color.rgb(51,51,51));
                tv5.setTextColor(Color.rgb(51,51,51));
                categoryListAdapter.setIndex(3);
                categoryListAdapter.notifyDataSetChanged();
                if (rankBeanListInfos.size() > 3 && !rankBeanListInfos.get(3).getId().equals(rankId)){
                    rankId = rankBeanListInfos.get(3).getId();
                    loadData();
                }
                break;
            case R.id.tv5:
                tv5.setTextColor(Color.rgb(255,75,94));
                tv2.setTextColor(Color.rgb(51,51,51));
                tv3.setTextColor(Color.rgb(51,51,51));
                tv4.setTextColor(Color.rgb(51,51,51));
                tv1.setTextColor(Color.rgb(51,51,51));
                categoryListAdapter.setIndex(4);
                categoryListAdapter.notifyDataSetChanged();
                if (rankBeanListInfos.size() > 4 && !rankBeanListInfos.get(4).getId().equals(rankId)){
                    rankId = rankBeanListInfos.get(4).getId();
                    loadData();
                }
                break;

        }

    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.tv_catergory_name:  // 切换分类
                // The object is the tapped grid position. Positions 0 to 4 highlight the matching
                // tab, and any higher position leaves all five tabs grey.
                int position = (Integer) object;
                if (position==0){
                    tv1.setTextColor(Color.rgb(255,75,94));
                    tv2.setTextColor(Color.rgb(51,51,51));
                    tv3.setTextColor(Color.rgb(51,51,51));
                    tv4.setTextColor(Color.rgb(51,51,51));
                    tv5.setTextColor(Color.rgb(51,51,51));
                }else  if (position==1){
                    tv2.setTextColor(Color.rgb(255,75,94));
                    tv1.setTextColor(Color.rgb(51,51,51));
                    tv3.setTextColor(Color.rgb(51,51,51));
                    tv4.setTextColor(Color.rgb(51,51,51));
                    tv5.setTextColor(Color.rgb(51,51,51));
                }else if (position==2){
                    tv3.setTextColor(Color.rgb(255,75,94));
                    tv1.setTextColor(Color.rgb(51,51,51));
                    tv2.setTextColor(Color.rgb(51,51,51));
                    tv4.setTextColor(Color.rgb(51,51,51));
                    tv5.setTextColor(Color.rgb(51,51,51));
                }else if (position==3){
                    tv4.setTextColor(Color.rgb(255,75,94));
                    tv2.setTextColor(Color.rgb(51,51,51));
                    tv1.setTextColor(Color.rgb(51,51,51));
                    tv3.setTextColor(Color.rgb(51,51,51));
                    tv5.setTextColor(Color.rgb(51,51,51));
                }else if (position==4){
                    tv5.setTextColor(Color.rgb(255,75,94));
                    tv2.setTextColor(Color.rgb(51,51,51));
                    tv3.setTextColor(Color.rgb(51,51,51));
                    tv4.setTextColor(Color.rgb(51,51,51));
                    tv1.setTextColor(Color.rgb(51,51,51));
                }else {
                    tv5.setTextColor(Color.rgb(51,51,51));
                    tv2.setTextColor(Color.rgb(51,51,51));
                    tv3.setTextColor(Color.rgb(51,51,51));
                    tv4.setTextColor(Color.rgb(51,51,51));
                    tv1.setTextColor(Color.rgb(51,51,51));
                }
                categoryListAdapter.setIndex(position);
                categoryListAdapter.notifyDataSetChanged();


                // The rank labelled "全部" clears the filter; any other rank filters by its id.
                // Unlike the tabs, this path closes the dropdown and reloads even when the same
                // category is picked again.
                if (rankBeanListInfos.get(position).getRank().equals("全部")) {
                    rankId = "";
                } else {
                    rankId = rankBeanListInfos.get(position).getId();
                }
                RotateUtils.rotateArrow(ivArrow, false);
                flag = true;
                llCategory.setVisibility(View.GONE);
                loadData();
                break;
            case R.id.iv_call:
                CustomerBean customerBean = (CustomerBean) object;
                // The number is kept in a field because the permission callback receives no
                // arguments, and showCallDialog reads phone later.
                phone = customerBean.getPhone();
                PermissionGen.needPermission(BuyerFragment.this, 100, new String[]{"android.permission.CALL_PHONE"});
                break;

            case R.id.ll_buyer:  //  客户详情
                CustomerBean bean = (CustomerBean) object;
                Intent intent = new Intent(getActivity(), CustomerDetailsActivity2.class);
                intent.putExtra("customerId", bean.getCustomerId());
                intent.putExtra("personnelName",bean.getPersonnelName());
                getActivity().startActivity(intent);
                MobclickAgent.onEvent(getActivity(),"customer_details");
                break;
            case R.id.ll_right_staff:
                // Remembers the staff member picked in the assignment dialog.
                staffId=(String)object;
                break;
            case R.id.rl_no_net:
                // No-network, error and no-data retries all show the loading state and reload from
                // the first page.
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data: // LoadingView控件无数据时点击刷新
                loadingView.showLoading();
                loadData();
                break;
        }
    }

    /**
     * 接收消息执行
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String tag = msgBean.getFlag();
        // For "41", the loop walks the customers and stops at the first one that is not selected.
        // For "43", the staff picker opens.
        if (tag.equals("41")) {    //检测是否全选
            for (int i = 0; i < infos.size(); i++) {
                if (!infos.get(i).isSelected()) {  //没有全选则跳出
                    break;
                }
            }
        } else if (tag.equals("43")) {     //选择完点确定执行
            showStaffDialog();
        }
    }


    /**
     * 响应成功
     *
     * @param msg
     */
    @Override
    public void onSuccess(Message msg) {
    }
    /**
     * 响应失败
     *
     * @param msg
     */
    @Override
    public void onFail(Message msg) {
        // msg.what holds the request id passed to the logic call, and msg.obj carries the failure
        // result.
        final InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:  //筛选客户分页列表
                // A failed refresh stops the spinner. The full-screen state changes only when the
                // adapter is empty: "-5" shows no network, "-1" shows an error, and any other code
                // leaves the view as it was.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false); // 完成刷新
                    if (buyerAdapter.getDataSource() == null || buyerAdapter.getDataSource().size() == 0) {
                        if (infoResult.getStateResult().equals("-5")) { // 没网络
                            loadingView.showNoNet();
                        }
                        if (infoResult.getStateResult().equals("-1")) { // 其他错误
                            loadingView.showError();
                        }

                    }
                } else {
                    // A failed load-more only stops the footer's loading state.
                    refresh.setLoadMore(false);
                }
                break;
            case R.id.allocationCustomer:  //员工分配客户
                      // A failed customer assignment hides the progress indicator and shows the
                      // server's description.
                      hideProgress();
                      showToast(infoResult.getDesc());
                      break;
            case R.id.getStaffList:  //筛选员工分页列表
                if (operatorTexTStaff.equals("down")) {

                }
                break;
        }
    }

    //底部刷新
    private View createFooterView() {
        // The footer starts in its idle state: progress bar hidden, down arrow shown, and the
        // prompt to pull up for more.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    /**
     * Set by the iv_call branch and read when the call is confirmed; an empty value produces a
     * bare "tel:" URI.
     */
    private String phone = "";

    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫本客户吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why the CALL_PHONE grant is needed first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(),"contact");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

//------------------------------------分配------------------------------------------------

    /**
     * 展示分配员工选择框
     */
    public void showStaffDialog() {
        // Refreshes the staff rows before the dialog shows, so it reflects the current stafInfos.
        if (customerStaffAdapter != null) {
            customerStaffAdapter.notifyDataSetChanged();
        }

        // The dialog is built once and reused. It spans the display width at one third of its
        // height; for example, 1080×1920 gives 1080×640, anchored at the bottom.
        if (dialogStaff == null) {
            dialogStaff = new Dialog(getActivity(), R.style.ActionDialogEnter);
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Window window = dialogStaff.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = wm.getDefaultDisplay().getWidth(); // 设置宽度
            lp.height = wm.getDefaultDisplay().getHeight() / 3;
            window.setAttributes(lp);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rank_dialog, null);
            btnCancleStaff = (TextView) inflate.findViewById(R.id.tv_cancel);
            btnOkStaff = (TextView) inflate.findViewById(R.id.tv_sure);
            recyclerViewStaff = (RecyclerView) inflate.findViewById(R.id.recycler_view_dialog);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerViewStaff.setLayoutManager(linearLayoutManager);
            recyclerViewStaff.setAdapter(customerStaffAdapter);
            recyclerViewStaff.setHasFixedSize(true);
            btnCancleStaff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogStaff.dismiss();
                }
            });

            dialogStaff.setContentView(inflate);
            window.setGravity(Gravity.BOTTOM);
            dialogStaff.show();
        } else {
            // Later calls only show the existing dialog again, if it is hidden.
            if (!dialogStaff.isShowing()) {
                dialogStaff.show();
            }
        }
    }

    /**
     * Clears in place and hands the same list back to the adapter, so the screen and infos stay in
     * step.
     */
    public void clearData() {
        if (infos != null && infos.size() > 0) {
            infos.clear();
        }
        buyerAdapter.setDataSource(infos);
        buyerAdapter.notifyDataSetChanged();
    }

    /**
     * 键盘高度
     *
     * @return 键盘高度
     */
    public int getBottomKeyboardHeight() {
        // Real screen height minus the height available to the app, which is the space taken by
        // system bars. For example, 1920 − 1794 = 126. If the reflective lookup fails, the real
        // height is 0 and the result is negative.
        int screenHeight = getAccurateScreenDpi()[1];
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightDifference = screenHeight - dm.heightPixels;
        return heightDifference;
    }

    /**
     * 精确手机屏幕尺寸
     *
     * @return 屏幕尺寸
     */
    public int[] getAccurateScreenDpi() {
        // Calls Display.getRealMetrics through reflection to get the full physical size including
        // system decorations. On any exception the stack trace is printed and {0, 0} is returned.
        int[] screenWH = new int[2];
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            screenWH[0] = dm.widthPixels;
            screenWH[1] = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenWH;
    }


}
