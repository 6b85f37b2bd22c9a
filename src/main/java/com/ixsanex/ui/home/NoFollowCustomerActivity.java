/*
 * Shows a shop's customers who have gone without follow-up, grouped into letter sections with a
 * pinned ★ group on top, and lets staff open a customer's details, call them or text them. init
 * binds the views, wires up the adapter, side bar and pull-to-refresh, and reads personelId and
 * recordType from the intent. loadData and reloadData then ask BuyerLogic for the list, and
 * onSuccess or onFail, matched on R.id.getCustomerList, rebuild the sections or show the no-data
 * view. Call and SMS taps store the number and the action, then go through a PermissionGen request
 * whose success callback opens the matching confirmation dialog.
 */
package com.ixsanex.ui.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.CustomerDetailsActivityNew2;
import com.ixsanex.ui.buyer.adapter.CategoryListAdapter;
import com.ixsanex.ui.buyer.utils.PinyinComparator;
import com.ixsanex.ui.buyer.view.SideBar;
import com.ixsanex.ui.home.adapter.CustomerListAdapter;
import com.ixsanex.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 未跟进客户
 */
public class NoFollowCustomerActivity extends BaseActivity implements OptListener {
    @Bind(R.id.loadingView)
    LoadingView mLoadingView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerViewCommon;
    private CustomerListAdapter mCustomerListAdapter;
    /**
     * The single list the adapter is built on. onSuccess clears and refills it in place, then
     * hands the same list back to the adapter.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private boolean flag = true;
    private GridLayoutManager gridLayoutManager;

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
    private CategoryListAdapter categoryListAdapter;
    private List<RankBean> rankBeanListInfos = new ArrayList<>();
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidrbar)
    SideBar mSidrbar;

    private BuyerLogic customerLogic;

    private UserInfo userInfo;
    private String rankId = "";
    /**
     * Cleared after the first non-empty load, so later reloads keep the list visible instead of
     * showing the full-screen loading view.
     */
    private boolean isFirstLoad = true;
    private boolean isOclick = true;
    private String personelId = "";
    private String recordType = "";
    /**
     * 1 selects the call dialog and 2 the SMS dialog once the shared permission request succeeds.
     */
    private int type = 1;
    /**
     * Phone number of the last tapped customer, read later when the user confirms in a dialog.
     */
    private String call;
    /**
     * move and mIndex carry a pending scroll from moveToPosition to RecyclerViewListener when the
     * target row lay below the screen.
     */
    private boolean move = false;
    private int mIndex;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.no_follow_customer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 手动刷新
     */
    public void reloadData() {
        // The loading view appears only until one load has produced rows.
        if (this.isFirstLoad) {
            mLoadingView.showLoading();
        }
        // The result comes back through onSuccess or onFail with msg.what set to
        // R.id.getCustomerList.
        customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), rankId, personelId, recordType);

    }

    /**
     * 自动刷新
     */
    @Override
    public void loadData() {
        // Same request as reloadData but without the loading view; dataChange routes here.
        customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), rankId, personelId, recordType);

    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // This activity is both the loading view's listener and the adapter's listener, so
        // onOptClick receives retry taps as well as row taps.
        mLoadingView.setOptListener(this);
        customerLogic = new BuyerLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearBack.setVisibility(View.VISIBLE);
        mCustomerListAdapter = new CustomerListAdapter(this, datas, R.layout.no_follow_customer_item, this);
        mRecyclerViewCommon.setAdapter(mCustomerListAdapter);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewCommon.setLayoutManager(mLinearLayoutManager);
        mRecyclerViewCommon.addOnScrollListener(new NoFollowCustomerActivity.RecyclerViewListener());
        // getStringExtra gives null when the extra is absent, which replaces the empty-string
        // default, and that value goes into every list request.
        personelId = getIntent().getStringExtra("personelId");
        recordType = getIntent().getStringExtra("recordType");
        // Only "1", "2" and "3" set a title (1, 3 and 5 days); any other value leaves the layout's
        // own title.
        if ("1".equals(recordType)) {
            tvTitle.setText("1天未跟进顾客");
        } else if ("2".equals(recordType)) {
            tvTitle.setText("3天未跟进顾客");
        } else if ("3".equals(recordType)) {
            tvTitle.setText("5天未跟进顾客");
        }
        refresh.setTargetScrollWithLayout(true);
        // Only onRefresh acts; pull distance and enable changes are ignored.
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                reloadData();

            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        initSideBar();
    }

    /**
     * 初始化索引位置
     */
    private void initSideBar() {
        // The entries match the sort letters onSuccess assigns: ★ for pinned customers, A–Z for
        // letter sections, and # for names without a leading letter.
        String[] navigation = new String[]{"★", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        ArrayList<String> navigationList = new ArrayList<String>();
        for (int i = 0; i < navigation.length; i++) {
            navigationList.add(navigation[i]);
        }
        mSidrbar.setIndexText(navigationList);
        // 设置右侧触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mCustomerListAdapter.getPositionForSection(s.charAt(0));
                // The adapter gives -1 when no row belongs to the touched letter; for example,
                // touching Q with no Q customers leaves the list where it is.
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        // mDialog is handed to the side bar, which uses it to show the touched letter.
        mSidrbar.setTextView(mDialog);
    }

    /**
     * 指定位置置顶
     *
     * @param position
     */
    public void moveToPosition(int position) {
        // 第一个可见位置
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // Example with rows 10–15 visible: position 4 uses scrollToPosition, position 12 scrolls
        // by the top of child 2, and position 30 scrolls into view first and finishes in
        // onScrolled.
        mIndex = position;
        if (position <= firstItem) {
            // 跳转位置在firstItem之前(滑出屏幕的情况)，用scrollToPosition直接跳转
            mRecyclerViewCommon.scrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem之后，lastItem之间（显示在当前屏幕），用scrollBy滑动到指定位置
            int top = mRecyclerViewCommon.getChildAt(position - firstItem).getTop();
            // Child indices count from the first visible row, so position − firstItem picks the
            // on-screen view; scrolling by its top brings it to the top edge.
            mRecyclerViewCommon.scrollBy(0, top);
        } else {
            // 跳转位置在lastItem之后，先用scrollToPosition将其滚动到可见位置，
            // 再在onScrolled中通过scrollBy置顶
            mRecyclerViewCommon.scrollToPosition(position);
            // scrollToPosition leaves the row at the bottom edge, so the flag asks the next scroll
            // callback to finish pinning it.
            move = true;
        }
    }

    /**
     * 屏幕滑动的监听
     */

    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The flag is cleared first because the scrollBy below fires onScrolled again, and
            // that second call must not correct a second time.
            if (move) {
                move = false;
                // 获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                // Skips the correction if the target row is not among the attached children after
                // the jump.
                if (0 <= n && n < mRecyclerViewCommon.getChildCount()) {
                    // 获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRecyclerViewCommon.getChildAt(n).getTop();
                    // 最后的移动
                    mRecyclerViewCommon.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        // linear_right taps also arrive here but fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_buyer:
                // Row taps act only while isOclick is true.
                if (isOclick) {
                    CustomerBeanNew bean = (CustomerBeanNew) object;
                    Intent intent = new Intent(this, CustomerDetailsActivityNew2.class);//顾客详情
                    // The customer id is passed as a string extra under "customerId".
                    intent.putExtra("customerId", String.valueOf(bean.getId()));
                    startActivity(intent);
                }
                break;
            case R.id.ll_message:
                if (isOclick) {
                    // Set before the request because the permission success callback takes no
                    // arguments and reads this field to choose a dialog.
                    type = 2;
                    CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                    call = beanMessage.getCustomerPhone();
                    // A null or empty number ends with a toast and no permission request.
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        // Request code 100 is shared with the call branch; PermissionGen answers
                        // through the methods annotated with 100.
                        PermissionGen.needPermission(this, 100,
                                new String[]{
                                        Manifest.permission.SEND_SMS});//申请发送短信权限
                    }
                }
                break;
            case R.id.ll_call:
                if (isOclick) {
                    type = 1;
                    CustomerBeanNew beanCall = (CustomerBeanNew) object;
                    call = beanCall.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        PermissionGen.needPermission(this, 100,
                                new String[]{
                                        Manifest.permission.CALL_PHONE});//申请拨打电话权限
                    }

                }
                break;
            // The no-network, error and no-data states of the loading view all retry the same way.
            case R.id.rl_no_net:
                mLoadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_error:
                mLoadingView.showLoading();
                reloadData();
                break;
            case R.id.rl_no_data:
                mLoadingView.showLoading();
                reloadData();
                break;
        }
    }

    //允许权限执行方法
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Any type other than 1 opens the SMS dialog.
        if (type == 1) {
            dialog();
        } else {
            dialogMessage();
        }
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showToast("请同意相关权限");
    }


    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                refresh.setRefreshing(false);
                // Existing rows are dropped before regrouping, so an empty result leaves an empty
                // list.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                // The list comes from the result's extra object and is cast to CustomerBeanNew
                // items.
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList<String>();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();
                    List<CustomerBeanNew> topCus = new ArrayList<>();
                    CustomerBeanNew customerBeanNew;
                    for (int i = 0; i < infos.size(); i++) {
                        // The first pinyin letter decides the section; an empty pinyin goes to the
                        // # section.
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // Example: the name "Zhang" gives pinyin starting with z, so sortString is
                        // "Z"; a name whose pinyin is empty gets "#".
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        // The pattern matches one uppercase letter; digits, symbols and other
                        // first characters go to the # group.
                        if (sortString.matches("[A-Z]")) {
                            // 正则表达式，判断首字母是否是英文字母
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // Only the first customer seen in each section, in server order, gets
                            // showLetter set to true.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infos.get(i).setZmsx(sortString);
                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if(!indexString.contains("#")){
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            }else {
                                infos.get(i).setShowLetter(false);
                            }
                            infos.get(i).setZmsx("#");
                            infosOther.add(infos.get(i));
                        }
                        // A pinned customer ("1") is cloned into the ★ group and keeps its
                        // letter-section copy, so it appears twice.
                        if ("1".equals(infos.get(i).getIfTop())) {
                            customerBeanNew = (CustomerBeanNew) infos.get(i).clone();
                            if(!indexString.contains("★")){
                                indexString.add("★");
                                customerBeanNew.setShowLetter(true);
                                customerBeanNew.setZmsx("★");
                            }else {
                                customerBeanNew.setShowLetter(false);
                            }

                            // Both branches end with ★ as the section letter; only the first clone
                            // gets showLetter set to true.
                            customerBeanNew.setZmsx("★");
                            customerBeanNew.setSortLetters("★");
                            topCus.add(customerBeanNew);
                        }
                    }
                    // Final order: pinned clones in server order, then letter groups sorted by
                    // PinyinComparator, then the # group in server order. Example: pinned Li, then
                    // A…Z rows, then "123".
                    datas.addAll(topCus);
                    Collections.sort(infosPingYing, new PinyinComparator());
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter.setDataSource(datas);
                    mCustomerListAdapter.notifyDataSetChanged();
                    if (mCustomerListAdapter.getDataSource() == null || mCustomerListAdapter.getDataSource().size() == 0) {
                        mLoadingView.showNoData();
                    } else {
                        // Only a non-empty result stops reloadData from showing the loading view
                        // again.
                        this.isFirstLoad = false;
                        mLoadingView.hide();
                    }
                } else {
                    // datas was cleared above, so this notify empties the list before the no-data
                    // view shows.
                    mCustomerListAdapter.notifyDataSetChanged();
                    mLoadingView.showNoData();
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                // On failure the pull spinner stops, the no-data view shows and the result's
                // description is toasted.
                refresh.setRefreshing(false);
                mLoadingView.showNoData();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // Flags 47, 45 and 46 each trigger a full reload; other flags get only the base class's
        // handling.
        String flag = msgBean.getFlag();
        if (flag.equals("47")) {
            reloadData();
        } else if (flag.equals("45")) {
            reloadData();
        } else if (flag.equals("46")) {
            reloadData();
        }
    }

    public void dataChange() {
        loadData();
    }

    /**
     * 打电话
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NoFollowCustomerActivity.this);
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        // 确定按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + call));
                // Permission is checked again at confirm time; if CALL_PHONE is not granted the
                // dialog just closes, because ACTION_CALL needs that permission.
                if (ActivityCompat.checkSelfPermission(NoFollowCustomerActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });
        // 取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 发短信
     */
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NoFollowCustomerActivity.this);
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        // 确定按钮
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A smsto: URI with ACTION_VIEW opens a messaging app with the number filled in,
                // and the user sends from there.
                Uri uri2 = Uri.parse("smsto:" + call);
                Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(intentMessage);
            }
        });
        // 取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
