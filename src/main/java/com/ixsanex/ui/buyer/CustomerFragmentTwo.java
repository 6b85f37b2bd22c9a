/*
 * Shows a shop's customers in a letter-indexed list, with two drop-down filters: one by rank and
 * one by staff member. init wires the views, the adapters and the two logic objects, then requests
 * the rank and staff lists. loadData and reloadData request customers for the current rankId and
 * personnelId, and the replies come back through onSuccess or onFail keyed by request id. The
 * flags flagLeft and flagRight track which filter panel is open. isOverConnect blocks reloads
 * until a rank-list reply plus a five-second delay, or a rank or staff failure, opens them again.
 */
package com.ixsanex.ui.buyer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.CustomerDetailsBean;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CategoryListAdapter;
import com.ixsanex.ui.buyer.adapter.CustomerListAdapter2;
import com.ixsanex.ui.buyer.adapter.ScreenLeftAdapter;
import com.ixsanex.ui.buyer.adapter.ScreenRightAdapter;
import com.ixsanex.ui.buyer.utils.PinyinComparator;
import com.ixsanex.ui.buyer.utils.RotateUtils;
import com.ixsanex.ui.buyer.view.SideBar;
import com.ixsanex.util.PinyinUtils;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Implements OptListener so the loading view, the customer rows and the filter rows all report
 * taps to onOptClick.
 */
public class CustomerFragmentTwo extends BaseFragment implements OptListener {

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
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.ll_arrow_left)
    LinearLayout llArrowLeft;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Bind(R.id.ll_arrow_right)
    LinearLayout llArrowRight;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.recycler_screen)
    RecyclerView recyclerScreen;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.rl_screen)
    RelativeLayout rlScreen;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    /**
     * Adapter for the customer list; it holds the datas list, which onSuccess empties and refills
     * in place.
     */
    private CustomerListAdapter2 mCustomerListAdapter2;


    private List<CustomerBeanNew> datas = new ArrayList<>();
    private BuyerLogic customerLogic;
    private UserInfo userInfo;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager screenManager;
    private CategoryListAdapter categoryListAdapter;
    private ArrayList<StaffBean> staffList = new ArrayList<>();
    private StaffLogic staffLogic;
    /**
     * True means the rank filter panel is closed, so the next tap on the left arrow opens it.
     */
    private boolean flagLeft = true;
    /**
     * True means the staff filter panel is closed, so the next tap on the right arrow opens it.
     */
    private boolean flagRight = true;
    private List<RankBean> rankBeanListInfos = new ArrayList<>();
    private ScreenLeftAdapter screenleftAdapter;
    private ScreenRightAdapter screenRightAdapter;
    /**
     * rankId and personnelId are sent with every customer request. They start empty and change
     * only when a filter row is picked.
     */
    private String rankId = "";
    private String personnelId = "";
    /**
     * Stays true until the first non-empty customer result. While true, loads show the full-page
     * loading state instead of a progress dialog.
     */
    private boolean isFirstLoad = true;
    /**
     * The detail, call and SMS row taps act only while this is true.
     */
    private boolean isOclick = true;
    private GridLayoutManager gridLayoutManager;


    public static CustomerFragmentTwo newInstance() {
        CustomerFragmentTwo fragment = new CustomerFragmentTwo();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, then ButterKnife.bind fills the @Bind fields through the
        // generated binder; those fields are null before this returns.
        View view = inflater.inflate(R.layout.fragment_customer_two, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * False while a reload is in flight. reloadData ignores new requests until the handler's
     * delayed message or a rank or staff failure sets this back to true.
     */
    private boolean isOverConnect = true;

    /**
     * Needs init to have run first, because it uses customerLogic, staffLogic and the bound views.
     */
    public void reloadData() {
        if (isOverConnect) {
            // Cleared before the requests go out, so any pull made before the gate reopens falls
            // into the else branch.
            isOverConnect = false;
            customerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID());
            if (isFirstLoad) {
                loadingView.showLoading();
            }
            // The three requests go out together, and onSuccess and onFail dispatch each reply by
            // its request id.
            customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(),
                    rankId, personnelId, "");
            staffLogic.getStaffList3(R.id.getStaffList, AppDroid.getInstance().getShopID());
        } else {
            // A reload is already in flight here. The pull indicator is stopped at once, and after
            // one second on a worker thread the loading view is set from whatever the adapter
            // holds by then.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        // The fragment may have been detached during the sleep, so a missing
                        // activity ends the work.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // loadingView is null after unbind, so a torn-down view is left
                                // alone.
                                if (loadingView == null) {
                                    return;
                                }
                                if (mCustomerListAdapter2.getDataSource() == null || mCustomerListAdapter2.getDataSource().size() == 0) {
                                    loadingView.showNoData();
                                } else {
                                    loadingView.hide();
                                }

                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            refresh.setRefreshing(false);
        }

    }

    @Override
    public void loadData() {
        if (isFirstLoad) {
            loadingView.showLoading();
        } else {
            // Once a load has succeeded, a progress dialog is shown and the list stays visible
            // during the fetch.
            showProgress("加载中...");
        }

        customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(),
                rankId, personnelId, "");
    }

    @Override
    public void init() {
        linearBack.setVisibility(View.VISIBLE);
        ivBack.setBackgroundResource(R.drawable.search_icon_gray);
        tvTitle.setText("顾客管理");
        tvRight.setText("分配");
        // For example, on a 1920-pixel screen where 48dp converts to 144 pixels, the loading view
        // gets 1776 pixels.
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        // The cast requires loadingView's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        loadingView.setOptListener(this);
        // Both logic objects take this fragment as their callback, which is how replies reach
        // onSuccess and onFail.
        customerLogic = new BuyerLogic(this);
        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        screenManager = new LinearLayoutManager(getActivity());
        recyclerScreen.setLayoutManager(screenManager);
        // Both filter adapters share recyclerScreen, and OnClick swaps which one is attached; the
        // rank adapter starts attached.
        screenleftAdapter = new ScreenLeftAdapter(getActivity(), rankBeanListInfos, R.layout.screen_item, this);
        screenRightAdapter = new ScreenRightAdapter(getActivity(), staffList, R.layout.screen_item, this);
        recyclerScreen.setAdapter(screenleftAdapter);
        mCustomerListAdapter2 = new CustomerListAdapter2(getActivity(), datas, R.layout.fragment_customer_item2, this);
        recyclerView.setAdapter(mCustomerListAdapter2);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerScreen.setVisibility(View.GONE);
        rlScreen.setVisibility(View.GONE);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no customer is filed under the touched
                // letter, for example K with no K names, and then nothing scrolls.
                int position = mCustomerListAdapter2.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        // Initial rank and staff fetch; the customer list itself is not requested here.
        customerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID());
        staffLogic.getStaffList3(R.id.getStaffList, AppDroid.getInstance().getShopID());

        // The overlay rlScreen is hidden only when the slide-up ends, so it stays visible while
        // the panel animates out.
        hiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                rlScreen.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        refresh.setTargetScrollWithLayout(false);
        refresh.setRefreshing(false);
        // Pull-to-refresh goes through reloadData and is therefore subject to the isOverConnect
        // gate.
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
    }

    /**
     * Tries to bring a section's first row to the top. If the row is at or above the first visible
     * one, scrollToPosition puts it at the top. If it is on screen, scrolling by its top offset
     * lifts it to the top. If it is below the screen, scrollToPosition only brings it into view.
     */
    private void moveToPosition(int position) {

        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // getChildAt takes an index among attached children, so the adapter position is offset
            // by the first visible one; with first 3 and position 6 it reads child 3.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }


    @OnClick({R.id.iv_back, R.id.linear_right, R.id.ll_arrow_left, R.id.ll_arrow_right})
    public void OnClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_back:
                intent = new Intent(getActivity(), SearchCustomerActivity.class);
                bundle = new Bundle();
                // datas is an ArrayList, so the cast holds; the search screen gets the currently
                // loaded customers.
                bundle.putSerializable("list", (Serializable) datas);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.linear_right:
                switchTo(getActivity(), CustomerFenPeiActivity.class);
                break;
            case R.id.ll_arrow_left:
                // rotateArrow is given the flag before it is flipped below.
                RotateUtils.rotateArrow(ivArrowLeft, flagLeft);
                if (flagLeft) {
                    recyclerScreen.setAdapter(screenleftAdapter);
                    flagLeft = false;
                    // Only one panel is open at a time. Opening the rank panel turns the staff
                    // arrow back and marks it closed, since both panels reuse recyclerScreen.
                    if (!flagRight) {
                        RotateUtils.rotateArrow(ivArrowRight, flagRight);
                        flagRight = true;
                    }
                    // showAnimation slides the panel down from one own-height above into place.
                    showAnimation.setDuration(500);
                    recyclerScreen.setAnimation(showAnimation);
                    recyclerScreen.startAnimation(showAnimation);
                    recyclerScreen.setVisibility(View.VISIBLE);
                    rlScreen.setVisibility(View.VISIBLE);
                } else {
                    // Closing leaves rlScreen visible until hiddenAnimation ends and its listener
                    // in init hides it.
                    hiddenAnimation.setDuration(500);
                    recyclerScreen.setAnimation(hiddenAnimation);
                    recyclerScreen.startAnimation(hiddenAnimation);
                    recyclerScreen.setVisibility(View.GONE);
                    flagLeft = true;
                }
                break;
            case R.id.ll_arrow_right:
                // Mirrors the left arrow for the staff panel, swapping in the staff adapter.
                RotateUtils.rotateArrow(ivArrowRight, flagRight);
                if (flagRight) {
                    recyclerScreen.setAdapter(screenRightAdapter);
                    flagRight = false;
                    if (!flagLeft) {
                        RotateUtils.rotateArrow(ivArrowLeft, flagLeft);
                        flagLeft = true;
                    }
                    showAnimation.setDuration(500);
                    recyclerScreen.setAnimation(showAnimation);
                    recyclerScreen.startAnimation(showAnimation);
                    recyclerScreen.setVisibility(View.VISIBLE);
                    rlScreen.setVisibility(View.VISIBLE);
                } else {
                    flagRight = true;
                    hiddenAnimation.setDuration(500);
                    recyclerScreen.setAnimation(hiddenAnimation);
                    recyclerScreen.startAnimation(hiddenAnimation);
                    recyclerScreen.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object object) {
        switch (v.getId()) {
            case R.id.ll_buyer:
                if (this.isOclick) {
                    CustomerBeanNew bean = (CustomerBeanNew) object;
                    Intent intent = new Intent(getActivity(), CustomerDetailsActivityNew2.class);
                    // The customer id goes as a String here, but the follow-record intent below
                    // sends it in its own type.
                    intent.putExtra("customerId", String.valueOf(bean.getId()));
                    intent.putExtra("personnelId", personnelId);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_follow_record:
                CustomerBeanNew customerBeanNew = (CustomerBeanNew) object;
                Intent intentFollow = new Intent(getActivity(), CustomerDetailFollowRecordActivity.class);
                intentFollow.putExtra("customerId", customerBeanNew.getId());
                // Copies the row's fields into a new CustomerDetailsBean that travels with the
                // intent.
                CustomerDetailsBean customerDetailsBean = new CustomerDetailsBean();
                customerDetailsBean.setCustomerBirthday(customerBeanNew.getCustomerBirthday());
                customerDetailsBean.setCustomerPhone(customerBeanNew.getCustomerPhone());
                customerDetailsBean.setCustomerHeader(customerBeanNew.getCustomerHeader());
                customerDetailsBean.setCustomerName(customerBeanNew.getCustomerName());
                customerDetailsBean.setRankName(customerBeanNew.getRankName());
                intentFollow.putExtra("customerDetailsBean", customerDetailsBean);
                startActivity(intentFollow);
                break;
            case R.id.ll_message:
                if (this.isOclick) {
                    // type and call are kept in fields because the permission result arrives later
                    // through doSomething; 2 selects the SMS dialog.
                    type = 2;
                    CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                    call = beanMessage.getCustomerPhone();
                    // A null or empty phone number shows a toast and requests no permission.
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        // Request code 100 matches the @PermissionSuccess and @PermissionFail
                        // handlers below.
                        PermissionGen.needPermission(this, 100, new String[]{
                                Manifest.permission.SEND_SMS
                        });
                    }
                }
                break;
            case R.id.ll_call:
                if (this.isOclick) {
                    type = 1;
                    CustomerBeanNew beanCall = (CustomerBeanNew) object;
                    call = beanCall.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        PermissionGen.needPermission(this, 100, new String[]{
                                Manifest.permission.CALL_PHONE
                        });
                    }
                }
                break;
            // All three loading-view states retry the same way, through the isOverConnect gate.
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
            case R.id.ll_screen_item:
                // Rows from the rank panel carry a RankBean; any other item is cast to StaffBean.
                if (object instanceof RankBean) {
                    rankId = ((RankBean) object).getId();
                    tv1.setText(((RankBean) object).getRank());
                    // A null or empty rank id also drops the staff filter and resets its label, so
                    // both filters end up cleared.
                    if (rankId == null || rankId.equals("")) {
                        personnelId = "";
                        tv2.setText("员工列表");
                    }
                    rlScreen.setVisibility(View.GONE);
                    // callOnClick runs the arrow's listener, and because flagLeft is false while
                    // the panel is open, this closes the rank panel and turns its arrow back.
                    llArrowLeft.callOnClick();
                } else {
                    tv2.setText(((StaffBean) object).getName());
                    personnelId = String.valueOf(((StaffBean) object).getId());
                    rlScreen.setVisibility(View.GONE);
                    llArrowRight.callOnClick();
                }
                // Refetches customers with the updated filters.
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Phone number from the last call or SMS tap; the dialogs read it when confirmed.
     */
    private String call;
    /**
     * 1 selects the call dialog; any other value selects the SMS dialog.
     */
    private int type = 1;

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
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
                List<CustomerBeanNew> infos;
                hideProgress();
                // datas is the adapter's own list, so it is emptied here and refilled in place.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                refresh.setRefreshing(false);
                infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    List<CustomerBeanNew> infosOther;
                    List<CustomerBeanNew> infosPingYing;
                    ArrayList<String> indexString = new ArrayList<String>();
                    infosPingYing = new ArrayList<>();
                    infosOther = new ArrayList<>();

                    // Files each customer under the first letter of its pinyin. For example,
                    // "wang" gives "W", while an empty pinyin, or one starting with a digit such
                    // as "8", lands under "#".
                    for (int i = 0; i < infos.size(); i++) {
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // The first customer seen with each letter, in reply order, gets
                            // showLetter true so its row can show the letter header.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosPingYing.add(infos.get(i));
                        } else {
                            infos.get(i).setSortLetters("#");
                            if (!indexString.contains("#")) {
                                indexString.add("#");
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            infosOther.add(infos.get(i));
                        }
                    }
                    // Gives the side bar the bound TextView named dialog.
                    sidrbar.setTextView(dialog);
                    // 排序
                    Collections.sort(infosPingYing, new PinyinComparator());

                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter2.setDataSource(datas);
                    mCustomerListAdapter2.notifyDataSetChanged();
                    if (mCustomerListAdapter2.getDataSource() == null || mCustomerListAdapter2.getDataSource().size() == 0) {
                        loadingView.showNoData();
                    } else {
                        // isFirstLoad is cleared only when the result has data.
                        isFirstLoad = false;
                        loadingView.hide();
                    }
                } else {
                    // datas was already cleared, so an empty reply leaves the list blank under the
                    // no-data state.
                    mCustomerListAdapter2.notifyDataSetChanged();
                    loadingView.showNoData();
                }
                break;
            case R.id.getStaffList:
                refresh.setRefreshing(false);
                // The extra object must be a non-null list here, because its size is read
                // directly.
                ArrayList<StaffBean> infoStaff = (ArrayList<StaffBean>) infoResult.getExtraObj();
                if (infoStaff.size() == 0) {
                    showToast("暂无员工");
                }
                // Refilled in place; the staff adapter holds staffList.
                if (staffList.size() > 0) {
                    staffList.clear();
                }
                staffList.addAll(infoStaff);
                screenRightAdapter.setDataSource(staffList);
                screenRightAdapter.notifyDataSetChanged();
                break;
            case R.id.getrRankList:
                refresh.setRefreshing(false);
                ArrayList<RankBean> infoRank = (ArrayList<RankBean>) infoResult.getExtraObj();
                if (infoRank.size() == 0) {
                    showToast("无分类");
                }
                if (rankBeanListInfos.size() > 0) {
                    rankBeanListInfos.clear();
                }
                rankBeanListInfos.addAll(infoRank);
                screenleftAdapter.setDataSource(rankBeanListInfos);
                screenleftAdapter.notifyDataSetChanged();
                // Starts the five-second timer whose handler message reopens reloadData. Only a
                // successful rank reply starts it.
                new Thread(new MyThread()).start();
                break;

        }
    }
    /**
     * Sleeps five seconds off the main thread, then sends handler a message; the what value 1 is
     * not read.
     */
    public class MyThread implements  Runnable{
        @Override
        public void run() {
            try {
                Thread.sleep(5000);
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Created at field initialisation, this handler is bound to the looper of the thread that
     * builds the fragment. Any message reopens reloadData and stops the pull indicator if the view
     * still exists.
     */
    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isOverConnect = true;
            if (refresh != null) {
                refresh.setRefreshing(false);
            }
        }
    };

    @Override
    public void onFail(Message msg) {
        // For a customer-list failure, the progress dialog is hidden, the no-data state is shown
        // and the reply's description is toasted. refresh is null-checked because the view may
        // already be unbound.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                hideProgress();
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
                loadingView.showNoData();
                showToast(infoResult.getDesc());
                break;
            case R.id.getStaffList:
                // Only staff and rank failures reopen reloadData; a customer-list failure leaves
                // isOverConnect as it is.
                isOverConnect = true;
                break;
            case R.id.getrRankList:
                isOverConnect = true;
                break;
        }
    }

    /**
     * Y runs from minus one to zero of the view's own height, so the panel slides down into place.
     */
    TranslateAnimation showAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF,
            -1, Animation.RELATIVE_TO_SELF,
            0);


    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlag();
        if (flag.equals("47")) {
            reloadData();
        } else if (flag.equals("45")) {
            reloadData();
        } else if (flag.equals("46")) {
            reloadData();
        } else if (flag.equals("48")) {
            if (!flagLeft) {
                hiddenAnimation.setDuration(500);
                recyclerScreen.setAnimation(hiddenAnimation);
                recyclerScreen.startAnimation(hiddenAnimation);
                recyclerScreen.setVisibility(View.GONE);
                RotateUtils.rotateArrow(ivArrowLeft, flagLeft);
                flagLeft = true;
            } else if (!flagRight) {
                RotateUtils.rotateArrow(ivArrowRight, flagRight);
                flagRight = true;
                hiddenAnimation.setDuration(500);
                recyclerScreen.setAnimation(hiddenAnimation);
                recyclerScreen.startAnimation(hiddenAnimation);
                recyclerScreen.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Y runs from zero to minus one of the view's own height, so the panel slides up out of sight.
     */
    TranslateAnimation hiddenAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF,
            0, Animation.RELATIVE_TO_SELF,
            -1);


    /**
     * The argument is ignored; customers are refetched with the current filters.
     */
    public void dataChange(RankBean rankBean) {
        loadData();
    }

    /**
     * Reached only through doSomething after CALL_PHONE is granted. ACTION_CALL dials the stored
     * number directly once it is confirmed.
     */
    protected void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认呼叫？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call));
                startActivity(intent);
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

    /**
     * Reached after SEND_SMS is granted. ACTION_VIEW with an smsto URI opens a message composer
     * addressed to the stored number.
     */
    protected void dialogMessage() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri = Uri.parse("smsto:" + call);
                Intent intentMessage = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentMessage);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Empties the three lists in place and refreshes all three adapters; init must have run, since
     * the adapters are created there.
     */
    public void clearData() {
        if (datas != null && datas.size() > 0) {
            datas.clear();
        }
        if (staffList != null && staffList.size() > 0) {
            staffList.clear();
        }
        if (rankBeanListInfos != null && rankBeanListInfos.size() > 0) {
            rankBeanListInfos.clear();
        }
        screenleftAdapter.setDataSource(rankBeanListInfos);
        screenleftAdapter.notifyDataSetChanged();
        screenRightAdapter.setDataSource(staffList);
        screenRightAdapter.notifyDataSetChanged();
        mCustomerListAdapter2.setDataSource(datas);
        mCustomerListAdapter2.notifyDataSetChanged();

    }
}
