/*
 * One edit screen serves four shop fields, chosen by the "flag" intent extra. init uses that value
 * to pick the title, length limit, hint and, for the phone, the input type, then preloads a
 * non-empty "name" extra. Save posts the trimmed text on the event bus with a message flag that
 * identifies the field, then closes. Back closes without posting.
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

public class SetShopNameActivity extends BaseActivity {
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
    private InputMethodManager imm;
    // 1: full name, 2: short name, 3: phone, 4: address
    private int flag = 1;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_shop_name;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);

        // The current value 1 is the fallback, so an intent without "flag" opens the first form.
        flag = super.getIntent().getIntExtra("flag", flag);
        // A flag outside 1 to 4 matches no branch, leaving the title, filters and hint as the
        // layout set them.
        if(flag == 1){
            tvTitle.setText("门店全称");
            // Here the length filter runs before the emoji filter, so a paste is first cut to the
            // limit and the rest is then checked for blocked characters. With limit 4 and an empty
            // field, pasting "abcdef" keeps "abcd".
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),emojiFilter});
        }else if(flag == 2){
            tvTitle.setText("门店简称");
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4),emojiFilter});
        }else if(flag == 3){
            tvTitle.setText("门店电话");
            etName.setInputType(3);
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11),emojiFilter});
        }else if(flag == 4){
            tvTitle.setText("门店地址");
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60),emojiFilter});
        }
        tvRight.setText("保存");


        // The hint is set only when no current value arrives, so the prompt matches the selected
        // field.
        String name = super.getIntent().getStringExtra("name");
        if(!TextUtils.isEmpty(name)){
            etName.setText(name);
        }else{
            if(flag == 1){
                etName.setHint("输入门店全称");
            }else if(flag == 2){
                etName.setHint("输入门店简称");
            }else if(flag == 3){
                etName.setHint("输入门店电话");
            }else if(flag == 4){
                etName.setHint("输入门店具体地址");
            }
        }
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
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // A single match anywhere in the inserted text returns an empty replacement and
            // cancels the whole insertion, while null keeps the input.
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
                // Back posts no message, so any edit in progress is discarded.
                finish();
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.linear_right:
                    // Whitespace-only input counts as empty. The toast repeats the hint text for
                    // the current flag, and nothing is posted.
                    if(TextUtils.isEmpty(etName.getText().toString().trim())){
                        if(flag == 1){
                            showToast("输入门店全称");
                        }else if(flag == 2){
                            showToast("输入门店简称");
                        }else if(flag == 3){
                            showToast("输入门店电话");
                        }else if(flag == 4){
                            showToast("输入门店具体地址");
                        }
                    }else{
                        // Each screen flag maps to its own bus flag: 1 to "51", 2 to "58", 3 to
                        // "59" and 4 to "62". This lets a listener tell which field the text
                        // belongs to. For any other screen flag, setFlag is never called.
                        MsgBean msgBean = new MsgBean();
                        if(flag == 1){
                            msgBean.setFlag("51");
                        }else if(flag == 2){
                            msgBean.setFlag("58");
                        }else if(flag == 3){
                            msgBean.setFlag("59");
                        }else if(flag == 4){
                            msgBean.setFlag("62");
                        }

                        msgBean.setObject(etName.getText().toString().trim());
                        getEventBus().post(msgBean);
                        finish();
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }


                break;
        }

    }
}
