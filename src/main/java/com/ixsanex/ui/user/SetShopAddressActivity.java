/*
 * Edits a shop address and hands it back over the event bus rather than as an activity result.
 * init pre-fills the field from the "address" extra and shows the save row. Saving trims the text
 * and rejects an empty value with a toast. Otherwise it posts a MsgBean with flag "52" carrying
 * the trimmed address and finishes.
 */
package com.ixsanex.ui.user;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;

public class SetShopAddressActivity extends BaseActivity {
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.et_name)
    EditText etName;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_shop_address;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺地址");
        tvRight.setText("保存");
        String address = super.getIntent().getStringExtra("address");
        // Only a non-empty extra replaces the field, so a missing or empty address leaves the
        // layout's initial text in place.
        if(!TextUtils.isEmpty(address)){
            etName.setText(address);
        }

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                // Trimming first makes whitespace-only input count as empty, and the early return
                // keeps the screen open so the user can try again.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    showToast("请输入店铺地址");
                    return;
                }
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("52");
                // The object is the same trimmed String that passed the check, posted to
                // subscribers before this screen finishes.
                msgBean.setObject(etName.getText().toString().trim());
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }
}
