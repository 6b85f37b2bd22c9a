/*
 * Shows the signed-in owner's name, phone and avatar, the chosen shop's name and staff count, the
 * number of shops and the account balance, and sends the five menu rows to their screens. loadData
 * fills what it can from AppDroid's UserInfo and asks UserLogic for the account and the shop list.
 * The answers come back in onSuccess, told apart by msg.what, and failures come back in onFail as
 * a toast. setShopName and reloadData repeat parts of that load for callers outside the fragment.
 */
package com.ixsanex.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.fragment.BaseFragment;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.AcountMoneyBean;
import com.ixsanex.logic.user.model.ShopBean;
import com.ixsanex.logic.user.model.UserInfo;
import com.ixsanex.ui.home.MarketingActivitiesActivity;
import com.ixsanex.util.Constants;

import java.util.List;

/**
 * 我的: the owner, the current shop with its staff count, the number of shops and the balance;
 * opens the account screens and the marketing activities.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvShopName;
    private TextView tvBalance;
    private TextView tvShopCount;
    private TextView tvStaffCount;
    private SimpleDraweeView ivHeader;
    private UserLogic userLogic;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvShopCount = (TextView) view.findViewById(R.id.tv_shop_count);
        tvStaffCount = (TextView) view.findViewById(R.id.tv_staff_count);
        ivHeader = (SimpleDraweeView) view.findViewById(R.id.iv_header);
        // Each of these rows is handled in onClick by its id, so a row added here needs a case
        // there as well.
        int[] rows = {R.id.tv_me_info, R.id.tv_me_count, R.id.tv_me_marketing, R.id.tv_me_work_time,
                R.id.tv_me_password};
        for (int row : rows) {
            view.findViewById(row).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void init() {
        userLogic = new UserLogic(this);
    }

    /** The owner, the shop name, and the balance and shops from the backend. */
    @Override
    public void loadData() {
        UserInfo userInfo = AppDroid.getInstance().getUserInfo();
        // Returns early while no user is signed in, or before onCreateView has bound the views,
        // because the setText calls below need both.
        if (userInfo == null || tvName == null) {
            return;
        }
        tvName.setText(userInfo.getName());
        tvPhone.setText(userInfo.getPhone());
        if (!TextUtils.isEmpty(userInfo.getHeader())) {
            // The stored header is a path appended to the picture server prefix; when it is empty,
            // the image view keeps whatever it already showed.
            ivHeader.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE + userInfo.getHeader()));
        }
        setShopName();
        // The user id is sent as a string, and the balance comes back in onSuccess under
        // R.id.getAcount.
        userLogic.getAcount(R.id.getAcount, String.valueOf(userInfo.getId()));
    }

    /** Shows the shop chosen in the side menu, and asks for the shops to show its staff count. */
    public void setShopName() {
        UserInfo userInfo = AppDroid.getInstance().getUserInfo();
        if (tvShopName != null && userInfo != null) {
            String name = AppDroid.getInstance().getShopName();
            // Shows 暂无选择店铺 when no shop name is stored, but still requests the shop list so that
            // the shop count is refreshed.
            tvShopName.setText(TextUtils.isEmpty(name) ? "暂无选择店铺" : name);
            userLogic.getShopList(R.id.getShopList, String.valueOf(userInfo.getId()), "");
        }
    }

    /** A withdrawal, a deleted shop or an unbound staff member changed the figures. */
    public void reloadData() {
        loadData();
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult result = (InfoResult) msg.obj;
        if (msg.what == R.id.getAcount) {
            AcountMoneyBean bean = (AcountMoneyBean) result.getExtraObj();
            // A null payload shows 0.00 instead of leaving the old balance in place.
            tvBalance.setText(bean == null ? "0.00" : bean.getBalance());
        } else if (msg.what == R.id.getShopList) {
            List<ShopBean> shops = (List<ShopBean>) result.getExtraObj();
            int count = shops == null ? 0 : shops.size();
            tvShopCount.setText(String.valueOf(count));
            // The staff count is reset to 0, then takes the personnelCount of the shop whose id
            // equals AppDroid's current shop id. With shops A and B and B selected, B's count
            // shows; with no match it stays 0.
            tvStaffCount.setText("0");
            for (int i = 0; i < count; i++) {
                if (shops.get(i).getId().equals(AppDroid.getInstance().getShopID())) {
                    tvStaffCount.setText(shops.get(i).getPersonnelCount());
                }
            }
        }
    }

    @Override
    public void onFail(Message msg) {
        // Both requests report failure the same way, with the description from the InfoResult.
        showToast(((InfoResult) msg.obj).getDesc());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_me_info:
                switchTo(getActivity(), PerfectUserActivity.class);
                break;
            case R.id.tv_me_count:
                switchTo(getActivity(), MyCountActivity.class);
                break;
            case R.id.tv_me_marketing:
                // Unlike the other rows, this one builds its own Intent so that the marketing
                // screen receives from = MeFragment.
                Intent intent = new Intent(getActivity(), MarketingActivitiesActivity.class);
                intent.putExtra("from", "MeFragment");
                startActivity(intent);
                break;
            case R.id.tv_me_work_time:
                switchTo(getActivity(), WorkTimeActivity.class);
                break;
            case R.id.tv_me_password:
                switchTo(getActivity(), ModifyPasswordActivity.class);
                break;
            default:
                break;
        }
    }
}
