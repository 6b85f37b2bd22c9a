/*
 * Shows a shop's customers for one staff member and rank as an alphabetized list, fetched through
 * StaffLogic and grouped by the first letter of each name's pinyin. init wires the adapter and
 * logic layer, loadData or reloadData send the request, and onSuccess or onFail receive the result
 * tagged with R.id.getCustomerList. Tapping a row opens customer details. The call and message
 * buttons store the phone number and action type, then request a permission with code 100. The
 * matching annotated callback shows a confirm dialog that reads those stored fields. Some
 * broadcast flags in handlerMeg trigger a refetch.
 */
package com.ixsanex.ui.staff.datastatistics;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.frame.ui.view.loadingview.LoadingView;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.CustomerBeanNew;
import com.ixsanex.logic.buy.model.RankBean;
import com.ixsanex.logic.staff.logic.StaffLogic;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.buyer.CustomerDetailsActivityNew2;
import com.ixsanex.ui.buyer.adapter.CategoryListAdapter;
import com.ixsanex.ui.buyer.adapter.CustomerListAdapter2;
import com.ixsanex.ui.buyer.utils.PinyinComparator;
import com.ixsanex.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CustomerFragmentTypeOrder extends BaseFragment implements OptListener {


    @Bind(R.id.loadingView)
    LoadingView mLoadingView;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerViewCommon;

    private GridLayoutManager gridLayoutManager;
    /**
     * Backing list handed to the adapter in init and again after each load; onSuccess clears and
     * refills it in place.
     */
    private List<CustomerBeanNew> datas = new ArrayList<>();
    private boolean flag = true;

    private CustomerListAdapter2 mCustomerListAdapter2;

    private LinearLayoutManager mLinearLayoutManager;

    private List<RankBean> rankBeanListInfos = new ArrayList<>();

    private String rankId = "";

    private CategoryListAdapter categoryListAdapter;
    /**
     * Stays true until a load returns at least one customer, so the loading view appears only
     * until the first non-empty list arrives; later refreshes keep the current list on screen.
     */
    private boolean isFirstLoad = true;

    private StaffLogic staffLogic;
    private UserInfo userInfo;
    /**
     * Gates the row, call and message taps; it is never reassigned in this class.
     */
    private boolean isOclick = true;
    private String personelId = "";
    /**
     * Selects which dialog the permission-granted callback opens: 1 for a phone call, 2 for an
     * SMS.
     */
    private int type=1;
    /**
     * Phone number of the last tapped customer, read later by the dialog buttons to build the tel:
     * or smsto: URI.
     */
    private String call;

    /**
     * Packs the staff id and rank id into the arguments bundle that onCreate reads back; null
     * values become empty strings there.
     */
    public static CustomerFragmentTypeOrder newInstance(String personelId, String rankId) {
        CustomerFragmentTypeOrder fragment = new CustomerFragmentTypeOrder();
        Bundle bundle = new Bundle();
        bundle.putString("personelId", personelId);
        bundle.putString("rankId", rankId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set as newInstance sets them; a fragment created without them gets
        // null from getArguments here.
        personelId = getArguments().getString("personelId");
        rankId = getArguments().getString("rankId");
        if (personelId == null) {
            personelId = "";
        }
        if (rankId == null) {
            rankId = "";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_type, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Sends the same request as loadData and is used by the retry views and matching broadcasts.
     * It needs init to have run first, because staffLogic is created there.
     */
    public void reloadData() {
        if(isFirstLoad) {
            mLoadingView.showLoading();
        }
        // The result arrives later in onSuccess or onFail, tagged with R.id.getCustomerList.
        staffLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), personelId, rankId);
    }

    @Override
    public void loadData() {
        if(isFirstLoad) {
            mLoadingView.showLoading();
        }
        staffLogic.getCustomerList2(R.id.getCustomerList, AppDroid.getInstance().getShopID(), personelId, rankId);
    }

    @Override
    public void init() {
        // Registers this fragment for loading-view clicks, which onOptClick handles by view id.
        mLoadingView.setOptListener(this);
        // 初始化逻辑层
        staffLogic = new StaffLogic(this);
        userInfo=AppDroid.getInstance().getUserInfo();

        // The adapter gets this fragment as its listener, so row, call and message taps also
        // arrive in onOptClick.
        mCustomerListAdapter2 = new CustomerListAdapter2(getActivity(), datas, R.layout
                .fragment_customer_item2,this);
        mRecyclerViewCommon.setAdapter(mCustomerListAdapter2);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewCommon.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * Scrolls so the item at position is in view, and moves it to the top edge when it is already
     * visible.
     */
    public void moveToPosition(int position) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition brings it in at the top.
        if (position <= firstItem) {
            mRecyclerViewCommon.scrollToPosition(position);
        } else if (position <= lastItem) {
            // getChildAt takes an index among the attached children, so the adapter position is
            // offset by the first visible one. For example, position 7 with first visible 4 is
            // child 3, and scrolling by its top moves it to the top edge.
            int top = mRecyclerViewCommon.getChildAt(position - firstItem).getTop();
            mRecyclerViewCommon.scrollBy(0, top);
        } else {
            // Below the visible range, scrollToPosition only brings the item into view; it is not
            // moved to the top.
            mRecyclerViewCommon.scrollToPosition(position);
        }
    }


    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.ll_buyer:
                if (isOclick) {
                    CustomerBeanNew bean = (CustomerBeanNew) object;
                    Intent intent = new Intent(getActivity(), CustomerDetailsActivityNew2.class);
                    // The customer id is sent as a string, together with the staff id taken from
                    // the arguments.
                    intent.putExtra("customerId", String.valueOf(bean.getId()));
                    intent.putExtra("personnelId", personelId);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_message:
                if (isOclick) {
                    // type and call are set before the permission request because the success
                    // callback reads them to choose and fill the dialog.
                    type=2;
                    CustomerBeanNew beanMessage = (CustomerBeanNew) object;
                    call = beanMessage.getCustomerPhone();
                    // A null or empty number shows a toast instead of requesting the permission.
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        // Request code 100 ties this request to doSomething and doFailSomething,
                        // which are annotated with the same code.
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.SEND_SMS});
                    }
                }
                break;
            case R.id.ll_call:
                if (isOclick) {
                    type=1;
                    CustomerBeanNew beanCall = (CustomerBeanNew) object;
                    call = beanCall.getCustomerPhone();
                    if (TextUtils.isEmpty(call)) {
                        showToast("该顾客暂无电话信息");
                    } else {
                        PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.CALL_PHONE});
                    }
                }
                break;
            // Each of the three retry states shows the spinner and refetches the list.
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
            default:
                break;
        }
    }

    /**
     * Runs once the requested permission is granted; any type other than 1 opens the SMS dialog.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething(){
          if(type==1){
              dialog();
          }else {
              dialogMessage();
          }
    }

    /**
     * Runs when the permission is refused and asks the user to grant it.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething(){
          showToast("请同意相关权限");
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:

                // Clearing first makes each response replace the list rather than append to it,
                // and an empty response leaves it empty.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }

                // The customers arrive as the result's extra object and are cast to a list of
                // CustomerBeanNew.
                List<CustomerBeanNew> infos = (ArrayList<CustomerBeanNew>) infoResult.getExtraObj();
                if (infos != null && infos.size() > 0) {
                    ArrayList<String> indexString = new ArrayList<String>();
                    List<CustomerBeanNew> infosPingYing = new ArrayList<>();
                    List<CustomerBeanNew> infosOther = new ArrayList<>();
                    for (int i = 0; i < infos.size(); i++) {
                        String pinyin = PinyinUtils.getPingYin(infos.get(i).getCustomerName());
                        // The sort key is the uppercase first pinyin letter, and an empty pinyin
                        // gives "#". For a name whose pinyin starts with "li" the key is "L". A
                        // name starting with a digit gives "1", which fails the A–Z test below and
                        // is filed under "#".
                        String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                        if (sortString.matches("[A-Z]")) {
                            infos.get(i).setSortLetters(sortString.toUpperCase());
                            // The first customer met with a given letter, in the order received,
                            // gets showLetter true and later ones get false, so each letter is
                            // flagged once.
                            if (!indexString.contains(sortString)) {
                                indexString.add(sortString);
                                infos.get(i).setShowLetter(true);
                            } else {
                                infos.get(i).setShowLetter(false);
                            }
                            // Lettered names and "#" names go into separate lists so the "#" group
                            // can follow the sorted A–Z group.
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

                    // 根据a-z进行排序
                    Collections.sort(infosPingYing, new PinyinComparator());
                    // Only the lettered group is sorted, and "#" entries keep their received order
                    // at the end.
                    datas.addAll(infosPingYing);
                    datas.addAll(infosOther);
                    mCustomerListAdapter2.setDataSource(datas);
                    mCustomerListAdapter2.notifyDataSetChanged();

                    // Chooses between the empty view and the list according to what the adapter
                    // reports after setDataSource.
                    if (mCustomerListAdapter2.getDataSource() == null || mCustomerListAdapter2.getDataSource().size() == 0) {
                        mLoadingView.showNoData();
                    } else {
                        isFirstLoad = false;
                        mLoadingView.hide();
                    }
                } else {
                    // With no customers, the list cleared above is redrawn empty and the no-data
                    // view is shown.
                    mCustomerListAdapter2.notifyDataSetChanged();
                    mLoadingView.showNoData();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCustomerList:
                // A failed request shows the no-data view, whose retry click refetches, plus a
                // toast with the result's description.
                mLoadingView.showNoData();
                showToast(infoResult.getDesc());
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        String flag = msgBean.getFlag();
        if (flag.equals("47")) {
            reloadData();
        } else if (flag.equals("45")) {
            reloadData();
        }else if(flag.equals("46")){
            reloadData();
        }
    }

    /**
     * Refresh entry point callable from outside; same as loadData.
     */
    public void dataChange() {
        loadData();
    }


    //打电话提示dialog
    protected void dialog() {
        // The positive button starts ACTION_CALL with the stored number, which places the call
        // directly and depends on the CALL_PHONE permission granted just before.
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
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    //发短信提示dialog
    protected void dialogMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认发送短信吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_VIEW with an smsto: URI opens a message composer addressed to the stored
                // number, so the user still sends the text there.
                Uri smsUri = Uri.parse("smsto:"+call);
                Intent intentMessage = new Intent(Intent.ACTION_VIEW,smsUri);
                startActivity(intentMessage);

            }
        });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Exposes the adapter created in init; it is null before init runs.
     */
    public CustomerListAdapter2 getmCustomerListAdapter2() {
        return mCustomerListAdapter2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the fragment's view is torn down.
        ButterKnife.unbind(this);
    }
}
