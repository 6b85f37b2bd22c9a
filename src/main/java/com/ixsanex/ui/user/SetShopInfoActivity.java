/*
 * Edits the shop introduction text. init fills the field from the "info" intent extra and limits
 * what can be typed. Save posts the trimmed text on the event bus under flag "53" and closes the
 * screen, while back closes without posting anything. Every edit passes the emoji filter and then
 * a 150-character limit.
 */
package com.ixsanex.ui.user;

import android.content.Context;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetShopInfoActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    /**
     * Obtained in init and used only to hide the keyboard as the screen closes.
     */
    private InputMethodManager imm;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_shop_info;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        tvTitle.setText("门店介绍");
        tvRight.setText("保存");


        // A null or empty extra leaves the field as the layout defines it.
        String name = super.getIntent().getStringExtra("info");
        if(!TextUtils.isEmpty(name)){
            etName.setText(name);
        }
        // Filters run in array order and each one sees the output of the one before it. An
        // insertion holding a blocked character is dropped whole. Whatever survives is then cut to
        // fit 150 characters, so pasting 200 plain characters into an empty field keeps the first
        // 150.
        etName.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(150)});
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }
    // Rejects any input chunk that contains an emoji or symbol character
    private InputFilter emojiFilter = new InputFilter(){
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        // Returning an empty string replaces the inserted text with nothing, and returning null
        // accepts it unchanged, so one blocked character anywhere in a paste rejects the whole
        // paste.
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View v){

        switch (v.getId()){
            case R.id.linear_back:
                finish();
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.linear_right:
                // Because of the trim, a field holding only spaces counts as empty and only shows
                // the toast. The text that gets posted is trimmed the same way.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    showToast("请输入店铺简介");
                }else{
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag("53");
                    msgBean.setObject(etName.getText().toString().trim());
                    getEventBus().post(msgBean);
                    finish();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
        }

    }

}
