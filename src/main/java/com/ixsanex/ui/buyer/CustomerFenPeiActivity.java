/*
 * Lets a shop assign selected customers to chosen staff members. init builds three lists: a
 * horizontal strip of chosen staff, a dropdown shared by a rank filter and a staff filter, and the
 * customer list. It then requests ranks and staff; loadData and reloadData request customers
 * filtered by rankId and personnelId. onSuccess groups customers by the first pinyin letter of
 * their name for the side bar. onSelected tracks the ticked count shown on the confirm label.
 * Confirm sends the ticked ids as comma-joined strings. isOverConnect throttles pull-to-refresh:
 * it is cleared when requests go out and set again five seconds after ranks arrive, or when a
 * staff or rank request fails.
 */
package com.ixsanex.ui.buyer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.adapter.CustomerFenPeiAdapter;
import com.ixsanex.ui.buyer.adapter.ScreenLeftAdapter;
import com.ixsanex.ui.buyer.adapter.ScreenRightAdapter;
import com.ixsanex.ui.buyer.adapter.StaffFeiPeiAdapter;
import com.ixsanex.ui.buyer.utils.PinyinComparator;
import com.ixsanex.ui.buyer.utils.RotateUtils;
import com.ixsanex.ui.buyer.view.SideBar;
import com.ixsanex.util.PinyinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 顾客分配
 */

public class CustomerFenPeiActivity extends BaseActivity implements OptListener {
    /**
     * Fields marked with Bind are filled by the generated binder during ButterKnife.bind and
     * nulled in onDestroy, so they cannot be private.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //确定按钮
    @Bind(R.id.tv_right)
    TextView tvRight;
    //确定按钮的外层容器
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;


    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.recycler1)
    RecyclerView recycler1;
    /**
     * Backs the horizontal strip of chosen staff; its list is staffBeanList, including the
     * trailing empty entry.
     */
    private StaffFeiPeiAdapter staffFeiPeiAdapter;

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
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.dialog)
    TextView dialog;
    /**
     * Letter index beside the customer list; touching a letter scrolls to that group, and dialog
     * is attached to it as its letter popup once customers load.
     */
    @Bind(R.id.sidrbar)
    SideBar sidrbar;

    @Bind(R.id.recycler_screen)
    RecyclerView recyclerScreen;

    @Bind(R.id.rl_screen)
    RelativeLayout rlScreen;
    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;


    private CustomerFenPeiAdapter customerFenPeiAdapter;
    private LinearLayoutManager screenManager;
    /**
     * Chosen staff shown in the strip, kept with one extra empty StaffBean at the end, so a size
     * of 1 means nobody has been chosen.
     */
    private List<StaffBean> staffBeanList = new ArrayList<>();
    private BuyerLogic customerLogic;
    private StaffLogic staffLogic;
    private UserInfo userInfo;
    private List<CustomerBeanNew> datas = new ArrayList<>();
    /**
     * Staff offered in the right-hand filter dropdown, refilled in place on each staff response so
     * the adapter keeps the same list.
     */
    private ArrayList<StaffBean> staffList = new ArrayList<>();
    private ScreenLeftAdapter screenleftAdapter;
    private ScreenRightAdapter screenRightAdapter;
    /**
     * true means the matching dropdown is closed and its arrow is at rest; only one of flagLeft
     * and flagRight is left false at a time.
     */
    private boolean flagLeft = true;
    private boolean flagRight = true;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Ranks offered in the left-hand filter dropdown, refilled in place like staffList.
     */
    private List<RankBean> rankBeanListInfos = new ArrayList<>();
    /**
     * Current filters sent with every customer request; both start empty and are set by picking an
     * entry in a dropdown.
     */
    private String rankId = "";
    private String personnelId = "";
    /**
     * Guards reloadData so a new batch of requests goes out only after the previous one has been
     * released by the handler or a failure.
     */
    private boolean isOverConnect = true;
    private String personnelIds = "";
    private String customerIds = "";
    /**
     * Number of ticked customers; changed by each tick toggle and by selectAll, and reset to 0
     * whenever the customer list is replaced.
     */
    private int onSelected = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_fenpei;
    }

    @Override
    public void loadData() {
        // Fetches customers with the current rank and staff filters; the result arrives in
        // onSuccess under R.id.getCustomerList.
        customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), rankId, personnelId, "");
    }

    @Override
    public void init() {
        // Views must be bound before any of the field accesses below.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("顾客分配");
        tvRight.setText("分配给员工(" + 0 + ")");

        customerLogic = new BuyerLogic(this);
        staffLogic = new StaffLogic(this);

        userInfo = AppDroid.getInstance().getUserInfo();
        // Appends the trailing empty entry that the confirm check and the strip click rely on.
        staffBeanList.add(new StaffBean());

        staffFeiPeiAdapter = new StaffFeiPeiAdapter(this, staffBeanList, R.layout.activity_customer_fenpei_item1, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler1.setLayoutManager(linearLayoutManager);
        recycler1.setAdapter(staffFeiPeiAdapter);

        screenManager = new LinearLayoutManager(this);
        recyclerScreen.setLayoutManager(screenManager);
        // Both filter adapters share recyclerScreen; the arrow handlers swap which one it shows.
        // The left one is set first as a default.
        screenleftAdapter = new ScreenLeftAdapter(this, rankBeanListInfos, R.layout.screen_item, this);
        screenRightAdapter = new ScreenRightAdapter(this, staffList, R.layout.screen_item, this);
        recyclerScreen.setAdapter(screenleftAdapter);
        // Both the dropdown and its overlay start hidden; flagLeft and flagRight both start true
        // to match.
        recyclerScreen.setVisibility(View.GONE);
        rlScreen.setVisibility(View.GONE);

        customerFenPeiAdapter = new CustomerFenPeiAdapter(this, datas, R.layout.activity_customer_select_item1, this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(customerFenPeiAdapter);


        customerLogic = new BuyerLogic(this);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A position of -1 means no customer sits under that letter, so the list is left
                // where it is.
                int position = customerFenPeiAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        //加载数据
        customerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID());
        // Ranks and staff are requested once here; customers come later through loadData.
        staffLogic.getStaffList3(R.id.getStaffList, AppDroid.getInstance().getShopID());
        // Hiding rlScreen is deferred to the end of the slide-up so the overlay stays visible
        // while the list animates away.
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

        // The list does not move with the pull, and the spinner starts off.
        refresh.setTargetScrollWithLayout(false);
        refresh.setRefreshing(false);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull goes through reloadData, which may decline to refetch and only stop the
                // spinner.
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

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_arrow_left, R.id.ll_arrow_right, R.id.tv_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            //确定按钮
            case R.id.linear_right:
                // A size of 1 means only the trailing placeholder is present, so no staff member
                // has been chosen.
                if (staffBeanList == null || staffBeanList.size() == 1) {
                    showToast("请选择优美师");
                    break;
                }
                if (!canConfirm()) {
                    showToast("请选择要分配的顾客");
                    break;
                }
                //顾客id
                StringBuffer stringBuffer = new StringBuffer();
                // Ticked customers with ids 3 and 7 give "3,7,", including a trailing comma; the
                // staff ids below are joined the same way from entries marked selected.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelected()) {
                        stringBuffer.append(datas.get(i).getId());
                        stringBuffer.append(",");
                    }
                }
                customerIds = stringBuffer.toString();
                StringBuffer stringBuffer2 = new StringBuffer();
                for (int i = 0; i < staffBeanList.size(); i++) {
                    if (staffBeanList.get(i).isSelected()) {
                        stringBuffer2.append(staffBeanList.get(i).getId());
                        stringBuffer2.append(",");
                    }
                }
                personnelIds = stringBuffer2.toString();
                showProgress("正在分配...");
                // On success the activity shows the server's message and closes; on failure it
                // stays open with the message shown.
                customerLogic.accreditPersonnel(R.id.accreditPersonnel, AppDroid.getInstance().getShopID(), personnelIds, customerIds);
                break;
            case R.id.ll_arrow_left:
                // The arrow is rotated according to the flag before it is flipped, so the same
                // call both opens and closes it.
                RotateUtils.rotateArrow(ivArrowLeft, flagLeft);
                if (flagLeft) {
                    // Opening the rank list: the shared dropdown gets the rank adapter, and an
                    // open staff list is marked closed with its arrow turned back.
                    recyclerScreen.setAdapter(screenleftAdapter);
                    flagLeft = false;
                    if (!flagRight) {
                        RotateUtils.rotateArrow(ivArrowRight, flagRight);
                        flagRight = true;
                    }

                    // showAnimation slides the dropdown down from one full height above its place.
                    showAnimation.setDuration(500);
                    recyclerScreen.setAnimation(showAnimation);
                    recyclerScreen.startAnimation(showAnimation);
                    recyclerScreen.setVisibility(View.VISIBLE);
                    rlScreen.setVisibility(View.VISIBLE);

                } else {
                    // Closing only hides recyclerScreen here; rlScreen is hidden by the animation
                    // listener when the slide-up ends.
                    hiddenAnimation.setDuration(500);
                    recyclerScreen.setAnimation(hiddenAnimation);
                    recyclerScreen.startAnimation(hiddenAnimation);
                    recyclerScreen.setVisibility(View.GONE);
                    flagLeft = true;
                }

                break;
            case R.id.ll_arrow_right:
                // Mirrors the left arrow with the staff adapter, closing the rank list if it is
                // open.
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
            case R.id.tv_select_all:
                // selectAll updates onSelected, so the confirm label is rewritten right after it.
                selectAll();
                tvRight.setText("分配给员工(" + onSelected + ")");
            default:
                break;
        }
    }

    /**
     * 判断所有的顾客是否都已经勾选
     */
    private boolean isSelectedAll() {
        // An empty list counts as all selected, since no entry fails the check.
        for (int i = 0; i < datas.size(); i++) {
            CustomerBeanNew info = datas.get(i);
            if (!info.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 全選操作
     */
    private void selectAll() {
        // With 5 customers and 2 ticked, the loop ticks the other 3, onSelected goes from 2 to 5
        // and the button reads "取消". Pressed again, nothing changes in the loop, so everything is
        // unticked and onSelected goes back to 0.
        boolean isSelectAll = true;
        for (int i = 0; i < datas.size(); i++) {
            CustomerBeanNew info = datas.get(i);
            if (info.isSelected() == false) {
                info.setSelected(true);
                isSelectAll = false;
                onSelected++;
            }
        }
        // isSelectAll stays true only when nothing needed ticking, including an empty list; that
        // case becomes "untick all".
        if (isSelectAll) {
            for (int i = 0; i < datas.size(); i++) {
                CustomerBeanNew info = datas.get(i);
                info.setSelected(false);
            }
            tvSelectAll.setText("全选");
            onSelected = 0;
        } else {
            tvSelectAll.setText("取消");
        }
        customerFenPeiAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlag();
        // Replaces the strip with the staff list carried in the message and re-appends the
        // trailing placeholder the strip depends on.
        if (flag.equals("33")) {
            if (staffBeanList != null && staffBeanList.size() > 0) {
                staffBeanList.clear();
            }
            staffBeanList = (List<StaffBean>) msgBean.getObject();
            staffBeanList.add(new StaffBean());
            if (staffBeanList != null && staffBeanList.size() > 0) {
                staffFeiPeiAdapter.setDataSource(staffBeanList);
                staffFeiPeiAdapter.notifyDataSetChanged();
            }
        } else if (flag.equals("47")) {
            //刷新顾客列表
            reloadData();
        } else if (flag.equals("45")) {
            // Flags 45, 46 and 47 all trigger a full reload, subject to the isOverConnect guard.
            reloadData();
        } else if (flag.equals("46")) {
            reloadData();
        } else if (flag.equals("48")) {
            // Flag 48 closes whichever dropdown is open, rotating its arrow back and resetting its
            // flag.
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

    @Override
    public void onSuccess(Message msg) {
        // Every response carries an InfoResult; msg.what is the request id passed when the call
        // was made.
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            //员工列表
            case R.id.getStaffList:
                refresh.setRefreshing(false);
                ArrayList<StaffBean> infoStaff = (ArrayList<StaffBean>) infoResult.getExtraObj();
                // An empty staff list is still applied so stale entries are cleared; the toast
                // only informs.
                if (infoStaff.size() == 0) {
                    showToast("暂无员工");
                }

                if (staffList.size() > 0) {
                    staffList.clear();
                }
                staffList.addAll(infoStaff);
                screenRightAdapter.setDataSource(staffList);
                screenRightAdapter.notifyDataSetChanged();

                break;
            //分类列表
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
                // Five seconds after ranks arrive, MyThread posts to handler, which reopens
                // reloadData.
                Thread myThread = new Thread(new MyThread());
                myThread.start();
                break;

            //分配
            case R.id.accreditPersonnel:
                hideProgress();
                showToast(infoResult.getDesc());
                finish();
                break;

            //顾客列表
            case R.id.getCustomerList:
                refresh.setRefreshing(false);
                hideProgress();
                // Old entries are cleared first so a reload never appends to the previous list.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList<>();

                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();
                    //遍历所有的顾客
                    for (int i = 0; i < infos.size(); i++) {
                        //进行汉字转码，获得客户的姓名，然后获取该姓名的首字母
                        //返回的是汉字对应的拼音
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // An empty pinyin goes to the "#" group. Otherwise its first character is
                        // upper-cased: a name whose pinyin is "zhang" files under "Z", one
                        // starting with a digit under "#".
                        String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }

                            infosPingYing.add(infos.get(i));
                        } else {
                            // Everything else shares "#", with the same first-gets-the-header
                            // rule, and is placed after all lettered customers.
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
                    sidrbar.setTextView(dialog);
                    // Only the lettered group is sorted by PinyinComparator; the "#" group keeps
                    // server order and is appended last.
                    Collections.sort(infosPingYing, new PinyinComparator());
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    customerFenPeiAdapter.setDataSource(datas);
                    customerFenPeiAdapter.notifyDataSetChanged();

                } else {
                    customerFenPeiAdapter.notifyDataSetChanged();
                }

                // The new list's ticks are not counted, so the counter and label restart at 0.
                onSelected = 0;
                tvRight.setText("分配给员工(" + onSelected + ")");
                break;

            default:
                break;
        }

    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        // Any failure stops the spinner; only staff and rank failures reopen reloadData.
        refresh.setRefreshing(false);
        switch (msg.what) {
            //员工列表
            case R.id.getStaffList:
                isOverConnect = true;
                break;
            case R.id.getrRankList:
                isOverConnect = true;
                break;

            case R.id.accreditPersonnel:
                hideProgress();
                showToast(infoResult.getDesc());
                break;

            case R.id.getCustomerList:
                hideProgress();
                showToast(infoResult.getDesc());
                break;
            default:
                break;
        }

    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            //跳转到员工列表
            case R.id.simpleDraweeView:
                Intent intent = new Intent(this, SelectStaffActivity.class);
                // Drops the trailing placeholder before the chosen staff are passed as a
                // Serializable extra.
                staffBeanList.remove(staffBeanList.size() - 1);
                intent.putExtra("infoList", (Serializable) staffBeanList);
                startActivity(intent);
                break;
            //顾客前面的复选框
            case R.id.ll_select_customer:
                //对应的顾客条目
                CustomerBeanNew customerBean = (CustomerBeanNew) object;
                // Toggles the tick and moves onSelected by one in the same direction so the count
                // stays in step.
                boolean checkBoxSelect = customerBean.isSelected();
                if (checkBoxSelect) {
                    customerBean.setSelected(false);
                    onSelected--;
                } else {
                    customerBean.setSelected(true);
                    onSelected++;
                }
                customerFenPeiAdapter.notifyDataSetChanged();
                boolean isSelectedAll = isSelectedAll();

                // After the toggle, the select-all button shows "取消" when every customer is ticked
                // and "全选" otherwise.
                if (isSelectedAll) {
                    tvSelectAll.setText("取消");
                } else {
                    tvSelectAll.setText("全选");
                }
                tvRight.setText("分配给员工(" + onSelected + ")");
                break;

            case R.id.ll_screen_item:
                // A RankBean came from the left dropdown and anything else from the right, so the
                // branch is picked by type.
                if (object instanceof RankBean) {
                    rankId = ((RankBean) object).getId();
                    tv1.setText(((RankBean) object).getRank());
                    // An empty rank id also drops the staff filter and resets its label, so both
                    // filters are cleared together.
                    if (rankId == null || rankId.isEmpty()) {
                        personnelId = "";
                        tv2.setText("员工列表");
                    }
                    rlScreen.setVisibility(View.GONE);
                    // callOnClick runs the arrow handler while flagLeft is false, which closes the
                    // dropdown and turns the arrow back.
                    llArrowLeft.callOnClick();
                } else {
                    tv2.setText(((StaffBean) object).getName());
                    personnelId = String.valueOf(((StaffBean) object).getId());
                    rlScreen.setVisibility(View.GONE);
                    llArrowRight.callOnClick();
                }
                // Refetches customers with the updated filter whichever side was picked.
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * 判断那个按钮是否可以被点击
     */
    private boolean canConfirm() {
        // Only returns true when at least one customer is ticked.
        if (datas == null || datas.size() == 0) {
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            CustomerBeanNew info = datas.get(i);
            if (info.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //下拉刷新重新设置数据
    public void reloadData() {

        // With the guard open, it closes the guard and refreshes ranks, customers and staff at
        // once.
        if (isOverConnect) {
            isOverConnect = false;
            customerLogic.getrRankList(R.id.getrRankList, AppDroid.getInstance().getShopID());
            customerLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), rankId, personnelId, "");
            staffLogic.getStaffList3(R.id.getStaffList, AppDroid.getInstance().getShopID());
        } else {
            // With the guard closed, it only waits one second on a background thread and then
            // stops the spinner on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (refresh != null) {
                                    refresh.setRefreshing(false);
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    //5秒后通知handler允许再次刷新
    public class MyThread implements Runnable {
        @Override
        public void run() {
            try {
                // Sleeps five seconds off the main thread and then signals handler; the message
                // content is not read.
                Thread.sleep(5 * 1000);
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Created during activity construction, so it handles messages on the main thread, where
     * touching refresh is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //标记请求已结束
            isOverConnect = true;

            if (refresh != null) {
                refresh.setRefreshing(false);
            }
        }
    };

    /**
     * 拼音搜索跳转到具体位置
     *
     * @param n
     */
    private void moveToPosition(int n) {
        // If n is at or above the first visible row, scrollToPosition brings it to the top. If it
        // is visible, the list scrolls by that row's offset: first 10, last 20 and n 14 read child
        // 4 and scroll by its top. A row further down is just scrolled into view.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * Both animations move only vertically and relative to the view's own height: show slides from
     * -100% to 0, hide from 0 to -100%. They are built with the instance, before init attaches the
     * listener.
     */
    TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
    TranslateAnimation hiddenAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);


}
