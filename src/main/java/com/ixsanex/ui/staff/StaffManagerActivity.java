/*
 * Shows the user's staff list with pull-to-refresh and push-to-load-more paging, and lets the user
 * select staff and assign them to a shop. init binds the views, builds the staff and shop adapters
 * and requests the shop list. loadData requests the first page with direction "down" and an empty
 * cursor, while load-more sends "up" with the last item's createDate. Replies arrive in onSuccess
 * and onFail keyed by message.what, and operatorTexT decides whether a staff reply replaces or
 * extends the list. The isLoadingMore and isRefreshPending flags keep the two request kinds from
 * overlapping, and the bottom button drives selection mode and the shop dialog.
 */
package com.ixsanex.ui.staff;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.staff.model.StaffBean;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.staff.adapter.ShopMoveAdapter;
import com.ixsanex.ui.staff.adapter.StaffAdapter2;
import com.ixsanex.ui.user.StaffDetailsActivity2;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.DensityUtils;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理
 */
public class StaffManagerActivity extends BaseActivity implements OptListener {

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
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.tv_buttom)
    TextView tvButtom;

    private StaffLogic staffLogic;
    private StaffAdapter2 staffAdapter;
    /**
     * The same list instance is handed to staffAdapter. It is cleared and refilled on refresh and
     * appended to on load-more, and its items' selected flags decide whom the dialog assigns.
     */
    private List<StaffBean> stafInfos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Paging cursor sent with each staff request: empty for a fresh first page, otherwise the
     * createDate of the last loaded item as text.
     */
    private String timestamp = "";
    /**
     * Direction of the latest staff request, "down" for refresh and "up" for load-more. onSuccess
     * and onFail read it to decide how to treat the reply, so it must be set before the request is
     * sent.
     */
    private String operatorTexT = "down";
    private ImageView footerImageView;
    private TextView footerTextView;
    private ProgressBar footerProgressBar;
    private UserInfo userInfo;

    /**
     * Passed as a filter in every staff request. Nothing in this class changes it from empty.
     */
    private String customerId = "";
    private UserLogic userLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields that ButterKnife.bind filled in init.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_staff_manager;
    }

    @Override
    public void init() {
        // Must run before any view field is touched below, because this call fills all of them.
        ButterKnife.bind(this);
        //设置loadingView的高度
        int height = ScreenUtil.getInstance().getScreenHeight() - DensityUtils.getInstance().dpToPx(48);
        // Height is the screen height minus 48dp. With dpToPx(48) giving 144 px, a 1920 px screen
        // yields 1776. The cast requires loadingView's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        linearParams.height = height;
        loadingView.setLayoutParams(linearParams);
        // Taps on the loading view reach onOptClick, whose rl_no_net, rl_error and rl_no_data
        // cases reload.
        loadingView.setOptListener(this);


        tvRight.setText("添加");
        linearBack.setVisibility(View.VISIBLE);
        tvButtom.setVisibility(View.VISIBLE);
        userLogic = new UserLogic(StaffManagerActivity.this);

        staffLogic = new StaffLogic(this);
        userInfo = AppDroid.getInstance().getUserInfo();
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter shares stafInfos and uses this activity as its OptListener. Checkbox taps
        // come back to onOptClick with a position, and row taps come back with a StaffBean.
        staffAdapter = new StaffAdapter2(this, stafInfos, R.layout.fragment_staff_item2, getEventBus(), this);
        recyclerview.setAdapter(staffAdapter);

        refresh.setFooterView(createFooterView());
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down goes through loadData so that it respects a load-more that is still in
                // flight.
                loadData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before sending so that the reply is appended rather than replacing the list.
                operatorTexT = "up";
                if (stafInfos != null && stafInfos.size() > 0) {
                    // With an empty list the previous cursor is kept, which after loadData is the
                    // empty string.
                    timestamp = String.valueOf(stafInfos.get(stafInfos.size() - 1).getCreateDate());
                }
                // While this flag is set, loadData defers instead of overwriting operatorTexT and
                // timestamp, which this reply depends on.
                isLoadingMore = true;
                staffLogic.getStaffList(R.id.getStaffList, String.valueOf(userInfo.getId()), "", customerId, timestamp, operatorTexT, Constants.PAGESIZE);
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        glideRequestManager = Glide.with(StaffManagerActivity.this);
        // The dialog reuses this adapter. shopBeanList stays empty until the getShopList reply
        // replaces it.
        shopMoveAdapter = new ShopMoveAdapter(StaffManagerActivity.this, shopBeanList, R.layout.activity_shop_item_move, glideRequestManager, StaffManagerActivity.this);
        userInfo = AppDroid.getInstance().getUserInfo();
        if (userInfo != null) {
            // Fetches shops up front so they are ready when the assignment dialog opens.
            userLogic.getShopList(R.id.getShopList, String.valueOf(userInfo.getId()), "");
        }
    }

    @Override
    public void loadData() {
        // A refresh asked for while a load-more is pending is sent once that reply arrives.
        if (isLoadingMore) {
            isRefreshPending = true;
            return;
        }
        // The full-screen loading state is shown only until a non-empty page has arrived. Later
        // refreshes rely on the pull indicator instead.
        if (isFirstLoad) {
            loadingView.showLoading();
        }
        // Resetting the direction and cursor makes the reply replace the list with the newest
        // page.
        operatorTexT = "down";
        timestamp = "";
        staffLogic.getStaffList(R.id.getStaffList, String.valueOf(userInfo.getId()), "", customerId, timestamp, operatorTexT, Constants.PAGESIZE);
    }

    @OnClick({R.id.linear_back, R.id.linear_right, R.id.tv_buttom})
    public void OnClick(View view) {
        // Back, add and bottom-button taps arrive here through the view binder's debounced
        // listeners.
        switch (view.getId()) {
            case R.id.linear_back:
                this.finish();
                break;
            case R.id.linear_right:
                // Inviting needs a current shop id from the app instance. When it is empty, only a
                // toast is shown.
                if (TextUtils.isEmpty(AppDroid.getInstance().getShopID())) {
                    showToast("咱无店铺选择,无法邀请员工。");
                } else {
                    Intent intent = new Intent(this, InviteStaffActivity.class);
                    intent.putExtra("shopId", AppDroid.getInstance().getShopID());
                    startActivity(intent);
                }
                break;
            case R.id.tv_buttom:
                // The bottom button is a two-step toggle that needs both staff and shops. The
                // first tap (isShowShop false) turns selection mode on. The next tap opens the
                // shop dialog and leaves selection mode if at least one staff is selected, and
                // otherwise stays in selection mode with a toast.
                if (stafInfos != null && stafInfos.size() > 0) {
                    if (shopBeanList != null && shopBeanList.size() > 0) {
                        if (isShowShop) {
                            boolean isSelect = false;
                            for (int i = 0; i < stafInfos.size(); i++) {
                                if (stafInfos.get(i).isSelected()) {
                                    isSelect = true;
                                    break;
                                }
                            }
                            if (isSelect) {
                                isShowShop = false;
                                staffAdapter.setShowSide(false);
                                tvButtom.setText("分配员工到店");
                                showShopDialog();
                            } else {
                                showToast("请先选择员工");
                            }
                        } else {
                            isShowShop = true;
                            staffAdapter.setShowSide(true);
                            tvButtom.setText("分配员工到店");
                        }
                        // Redraws so that rows pick up the new setShowSide state.
                        staffAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        showToast("暂无店铺,无法分配");
                        break;
                    }
                } else {
                    showToast("暂无员工,无法分配");
                    break;
                }

        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        switch (view.getId()) {
            case R.id.smoothCheckBox:
                // For the checkbox, obj is the adapter position, and the flag is flipped in place
                // on the shared list item.
                int position = (int) obj;
                if (staffAdapter.getDataSource().get(position).isSelected()) {
                    staffAdapter.getDataSource().get(position).setSelected(false);
                } else {
                    staffAdapter.getDataSource().get(position).setSelected(true);
                }
                staffAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_staff_details:
                // Details open only outside selection mode, so tapping a row while choosing staff
                // does not navigate away.
                if(!staffAdapter.isShowSide()) {
                StaffBean staffBean = (StaffBean) obj;
                Intent intent = new Intent(this, StaffDetailsActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("staff", staffBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
                break;
            case R.id.rl_no_net:
                // Each of the three loading-view states retries the same way: show the spinner and
                // request the first page again.
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_error:
                loadingView.showLoading();
                loadData();
                break;
            case R.id.rl_no_data:
                loadingView.showLoading();
                loadData();
                break;

            case R.id.ll_move:
                // For a shop row, obj is its index. The shop's id is kept for the dialog's confirm
                // button, and the adapter is told which index to mark.
                int index = (int) obj;
                shopId = shopBeanList.get(index).getId();
                shopMoveAdapter.setIndex(index);
                shopMoveAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // flag "31" reloads the first page through loadData.
        String flag = msgBean.getFlag();
        if (flag.equals("32")) {
            boolean allSelected = true;
            for (int i = 0; i < stafInfos.size(); i++) {
                if (!stafInfos.get(i).isSelected()) {
                    allSelected = false;
                    return;
                }
            }
        } else if (flag.equals("31")) {
            loadData();
        }
    }

    @Override
    public void onSuccess(Message message) {
        InfoResult result = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getStaffList:
                ArrayList<StaffBean> staffes = (ArrayList<StaffBean>) result.getExtraObj();
                // Reads operatorTexT as it stands when the reply arrives. The deferral in loadData
                // keeps it from changing while a load-more is pending.
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // The list contents are replaced in place rather than the instance being
                    // swapped, so the adapter's reference stays the same list.
                    if (stafInfos != null && stafInfos.size() > 0) {
                        stafInfos.clear();
                    }
                    stafInfos.addAll(staffes);
                    staffAdapter.setDataSource(stafInfos);
                    staffAdapter.notifyDataSetChanged();

                    // An empty page shows the no-data state and leaves isFirstLoad true, so the
                    // next loadData shows the spinner again.
                    if (staffAdapter.getDataSource() != null && staffAdapter.getDataSource().size() != 0) {
                        isFirstLoad = false;
                        loadingView.hide();
                    } else {
                        loadingView.showNoData();
                    }
                } else {
                    refresh.setLoadMore(false);
                    // The in-flight flag is cleared before any deferred refresh runs, because
                    // otherwise loadData would defer once more.
                    isLoadingMore = false;
                    if (staffes != null && staffes.size() != 0) {
                        stafInfos.addAll(staffes);
                        staffAdapter.setDataSource(stafInfos);
                        staffAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page appends nothing and only tells the user there is no more
                        // data.
                        showToast(getString(R.string.no_more_data));
                    }
                    if (isRefreshPending) {
                        isRefreshPending = false;
                        loadData();
                    }
                }
                break;
            case R.id.getShopList:
                // The old list is cleared and then replaced by the reply's list object. The
                // adapter receives the new list only when it is non-empty.
                if (shopBeanList != null && shopBeanList.size() > 0) {
                    shopBeanList.clear();
                }
                shopBeanList = (ArrayList<ShopBean>) result.getExtraObj();
                if (shopBeanList != null && shopBeanList.size() > 0) {
                    shopMoveAdapter.setDataSource(shopBeanList);
                    shopMoveAdapter.notifyDataSetChanged();
                }
                break;
            // After a successful assignment all selection state is reset: the chosen shop, the id
            // string, selection mode, each staff's flag and the dialog's marked index.
            case R.id.allocationPersonnel:
                hideProgress();
                showToast(result.getDesc());
                shopId = "";
                personnalIds = "";
                isShowShop = false;
                staffAdapter.setShowSide(false);
                for (int i = 0; i < stafInfos.size(); i++) {
                    stafInfos.get(i).setSelected(false);
                }
                shopMoveAdapter.setIndex(-1);
                staffAdapter.notifyDataSetChanged();
                shopMoveAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message message) {
        InfoResult result = (InfoResult) message.obj;
        switch (message.what) {
            case R.id.getStaffList:
                if (operatorTexT.equals("down")) {
                    refresh.setRefreshing(false);
                    // When data is already showing, a failed refresh only stops the indicator and
                    // keeps the list. The error states appear only over an empty list.
                    if (staffAdapter.getDataSource() != null && staffAdapter.getDataSource().size() != 0) {

                    } else {
                        // "-5" shows the no-network view and "-1" the error view. Any other code
                        // leaves the loading view unchanged.
                        if (result.getStateResult().equals("-5")) {
                            loadingView.showNoNet();//无网络
                        }
                        if (result.getStateResult().equals("-1")) {
                            loadingView.showError();//加载出错
                        }
                    }
                } else {
                    refresh.setLoadMore(false);
                    // A failed load-more still clears the in-flight flag and runs a deferred
                    // refresh, so a refresh requested meanwhile is not lost.
                    isLoadingMore = false;
                    if (isRefreshPending) {
                        isRefreshPending = false;
                        loadData();
                    }
                }
                break;
            case R.id.allocationPersonnel:
                // Closes the progress shown when confirm sent the request, and shows the server's
                // description.
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * Inflates the load-more footer in its idle look, with the arrow shown and the progress bar
     * hidden. Its three child views are kept in fields, and nothing in this class changes them
     * after creation.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(StaffManagerActivity.this).inflate(
                R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

     /* 店铺移动 */
    private Dialog dialogShop;  //dialog弹出
    private TextView btnCancleShop;//Dialog取消按钮
    private TextView btnOkShop;   //Dialog确定按钮
    private RecyclerView recyclerViewShop;
    private RequestManager glideRequestManager;
    private ShopMoveAdapter shopMoveAdapter;
    /**
     * Replaced by the reply's list in onSuccess. It is used by index in onOptClick, so the adapter
     * must show this same list.
     */
    private List<ShopBean> shopBeanList = new ArrayList<>();
    /**
     * True while the staff list is in selection mode, meaning the adapter's side column is on.
     */
    private boolean isShowShop = false;
    /**
     * Id of the shop picked in the dialog. An empty value makes confirm refuse to send.
     */
    private String shopId = "";
    private String personnalIds = "";
    /**
     * Stays true until a non-empty first page arrives.
     */
    private boolean isFirstLoad = true;
    /**
     * True from a load-more request until its reply. While it is set, loadData only records
     * isRefreshPending.
     */
    private boolean isLoadingMore = false;
    private boolean isRefreshPending = false;

    /**
     * Opens the bottom shop-picker dialog. The dialog is built on first use, and later calls only
     * re-show it.
     */
    public void showShopDialog() {
        // Building once means the listeners and shopMoveAdapter are wired a single time, and later
        // shop-list updates appear through the same adapter.
        if (dialogShop == null) {
            dialogShop = new Dialog(StaffManagerActivity.this, R.style.ActionDialogEnter);

            //2. 得到当前窗口
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Window window = dialogShop.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = wm.getDefaultDisplay().getWidth();
            // Sizes the window to the full screen width and a third of the height, so a 1920 px
            // tall screen gives 640 px.
            lp.height = wm.getDefaultDisplay().getHeight() / 3;
            window.setAttributes(lp);
            //3. 用inflate 方法载入xml 布局
            View view = LayoutInflater.from(StaffManagerActivity.this).inflate(R.layout.fragment_rank_dialog, null);
            btnCancleShop = (TextView) view.findViewById(R.id.tv_cancel);
            btnOkShop = (TextView) view.findViewById(R.id.tv_sure);
            recyclerViewShop = (RecyclerView) view.findViewById(R.id.recycler_view_dialog);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StaffManagerActivity.this);
            recyclerViewShop.setLayoutManager(linearLayoutManager);
            recyclerViewShop.setAdapter(shopMoveAdapter);
            btnCancleShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShop.dismiss();
                }
            });

            btnOkShop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Confirm dismisses first and then checks its preconditions, so a failed check
                    // leaves the dialog closed with only a toast.
                    dialogShop.dismiss();
                    boolean isSelect = false;
                    // Requires at least one selected staff. That check also guarantees the joined
                    // string below is non-empty.
                    for (int i = 0; i < stafInfos.size(); i++) {
                        if (stafInfos.get(i).isSelected()) {
                            isSelect = true;
                            break;
                        }
                    }

                    if (isSelect) {
                        if (TextUtils.isEmpty(shopId)) {
                            showToast("请选择店铺");
                        } else {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < stafInfos.size(); i++) {
                                if (stafInfos.get(i).isSelected()) {
                                    stringBuffer.append(String.valueOf(stafInfos.get(i).getId()));
                                    stringBuffer.append(",");
                                }
                            }
                            // Drops the trailing comma, for example "12,15," becomes "12,15". This
                            // is safe because at least one id was appended.
                            String personnalIds = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                            showProgress("正在分派,请稍后...");
                            // The reply comes back under R.id.allocationPersonnel, and onSuccess
                            // then resets the selection state.
                            staffLogic.allocationPersonnel(R.id.allocationPersonnel, String.valueOf(userInfo.getId()), shopId, personnalIds);
                        }
                    } else {
                        showToast("请选择员工");
                    }
                }
            });
            dialogShop.setContentView(view);
            Window dialogWindow = dialogShop.getWindow();
            // Anchors the dialog to the bottom and re-applies the full screen width after the
            // content view is set.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();    //宽度设置为屏幕
            dialogWindow.setAttributes(p);
            dialogShop.show();
        } else {
            // A dialog that is already open is not shown a second time.
            if (!dialogShop.isShowing()) {
                dialogShop.show();
            }
        }
    }
}
