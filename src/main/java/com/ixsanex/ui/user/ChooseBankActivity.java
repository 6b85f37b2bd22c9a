/*
 * Shows a bank picker: an indexed list of banks fetched through UserLogic, a letter side bar that
 * jumps within it, and a search box that filters a second list. init binds the views and wires
 * both RecyclerViews, the side bar and the search listeners. loadData requests the banks, and
 * onSuccess builds the display list (five hot banks, the 其它银行 entry, then banks grouped by first
 * pinyin letter) plus a search copy without the hot section. Typing calls
 * reSetSearchRecyclerViewData, which filters that copy; tapping a bank posts its value on the
 * event bus and closes the activity.
 */
package com.ixsanex.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.user.logic.UserLogic;
import com.ixsanex.logic.user.model.BankBean;
import com.ixsanex.ui.user.adapter.BankListAdapter;
import com.ixsanex.ui.user.adapter.SearchListAdapter;
import com.ixsanex.ui.user.view.PinyinComparator;
import com.ixsanex.ui.user.view.SideBar;
import com.ixsanex.util.GsonUtils;
import com.ixsanex.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择银行--搜索
 */
public class ChooseBankActivity extends BaseActivity implements OptListener {

    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.sidrbar)
    SideBar sidrbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_delete_text)
    ImageView ivDeleteText;
    @Bind(R.id.search_recycler_view)
    RecyclerView searchRecyclerView;
    @Bind(R.id.ll_search_body)
    LinearLayout llSearchBody;
    @Bind(R.id.ll_body)
    LinearLayout llBody;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;

    private LinearLayoutManager linearLayoutManager;
    private BankListAdapter bankListAdapter;
    /**
     * Display list: hot rows, then the 其它银行 row, then letter groups; it is the data source of
     * bankListAdapter and the list whose positions moveToPosition scrolls to.
     */
    private List<BankBean> bankBeanList;

    private LinearLayoutManager linearLayoutManagerSearch;
    private SearchListAdapter searchListAdapter;
    /**
     * Search source: the letter-grouped banks without the hot section, so a search result does not
     * repeat a bank from the hot rows.
     */
    private List<BankBean> bankBeanListSearch;

    private UserLogic userLogic;
    /**
     * Current search results shown by searchListAdapter; rebuilt in place on every text change.
     */
    private List<BankBean> searchList;
    /**
     * Reused placeholder row whose name is set to the no-data text when a search finds nothing.
     */
    BankBean bankBean = new BankBean();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_bank;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        userLogic = new UserLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择银行");
        bankBeanList = new ArrayList<>();
        bankBeanListSearch = new ArrayList<>();
        // Both adapters receive this activity as their OptListener, so row taps from either list
        // arrive in onOptClick.
        bankListAdapter = new BankListAdapter(this, bankBeanList, R.layout.activity_choose_bank_item, this);
        //实例化Linearlayoutmanager
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(bankListAdapter);

        //实例化Linearlayoutmanager
        searchList = new ArrayList<>();
        searchListAdapter = new SearchListAdapter(this, searchList, R.layout.activity_choose_bank_item, this);
        linearLayoutManagerSearch = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(linearLayoutManagerSearch);
        searchRecyclerView.setAdapter(searchListAdapter);
        //字母
        sidrbar.setTextView(tvCenter);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = bankListAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row belongs to the touched letter, and the list then stays where it
                // is.
                if (position != -1) {
                    moveToPosition(position);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field again rather than using s, so each change refilters with the
                // full current text.
                reSetSearchRecyclerViewData(etSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus shows the search overlay but keeps the results list hidden until
                // typed text produces rows.
                if (b) {//获得焦点
                    llSearchBody.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                } else {//失去焦点
                    llSearchBody.setVisibility(View.GONE);
                    // Focus is handed to rlSearch so the edit text does not keep it after the
                    // overlay closes.
                    rlSearch.setFocusable(true);
                    rlSearch.setFocusableInTouchMode(true);
                    rlSearch.requestFocus();//获取焦点
                    rlSearch.requestFocusFromTouch();
                }
            }
        });

        llSearchBody.setClickable(true);
        // Tapping the overlay itself closes search the same way losing focus does and also hides
        // the soft keyboard; getCurrentFocus is read after focus has moved to rlSearch.
        llSearchBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearchBody.setVisibility(View.GONE);
                rlSearch.setFocusable(true);
                rlSearch.setFocusableInTouchMode(true);
                rlSearch.requestFocus();//获取焦点
                rlSearch.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().
                        getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    @Override
    public void loadData() {
        // The response comes back through onSuccess or onFail with msg.what set to R.id.bankList.
        userLogic.getBankList(R.id.bankList);
    }

    @OnClick({R.id.linear_back, R.id.tv_search, R.id.iv_delete_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
        }

    }

    @Override
    public void onOptClick(View v, Object o) {
        switch (v.getId()) {
            case R.id.ll_bank:
                // For ll_bank rows the adapter passes a String, which is forwarded unchanged
                // inside a MsgBean to event bus subscribers before the activity closes.
                String str = (String) o;
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag("66");
                msgBean.setObject(str);
                getEventBus().post(msgBean);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.bankList:
                List<BankBean> info = (List<BankBean>) infoResult.getExtraObj();

                // Both lists are cleared first so a repeated response replaces the rows instead of
                // appending to them.
                if (bankBeanList != null) {
                    bankBeanList.clear();
                }
                if (bankBeanListSearch != null) {
                    bankBeanListSearch.clear();
                }
                List<BankBean> hotBank = new ArrayList<BankBean>();
                // Reads info.get(0) through info.get(4), so the response must hold at least five
                // banks; only the first hot bank carries the 热门 header.
                for (int i = 0; i < 5; i++) {
                    hotBank.add(info.get(i));
                    if (i == 0) {
                        hotBank.get(i).setShowLetter(true);
                        hotBank.get(i).setSortLetters("热门");
                    } else {
                        hotBank.get(i).setShowLetter(false);
                        hotBank.get(i).setSortLetters("热门");
                    }

                }
                // editor.clear empties the whole hotBank preferences file before the hot list is
                // written, so the other key stored below is rewritten on every response.
                SharedPreferences pref = getSharedPreferences("hotBank", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.clear();
                String hotBankJson = GsonUtils.getInstance().toJson(hotBank);
                editor.putString("hotBank", hotBankJson);
                editor.commit();
                // Reading back and parsing yields new BankBean objects, separate from the info
                // entries, so the letter values the loop below assigns to info do not reach these
                // hot rows.
                String jsonBank = pref.getString("hotBank", null);
                if (jsonBank != null) {
                    List<BankBean> bankBeans = JSON.parseObject(jsonBank, new TypeReference<ArrayList<BankBean>>() {
                    });
                    bankBeanList.addAll(bankBeans);
                }

                ArrayList<String> seenLetters = new ArrayList<String>();
                List<BankBean> infosPingYing = new ArrayList<>();
                List<BankBean> infosOther = new ArrayList<>();
                for (int i = 0; i < info.size(); i++) {
                    // The 其它银行 entry is appended right after the hot rows as soon as the loop
                    // meets it, and it still falls through to be placed in its letter group too.
                    if ("其它银行".equals(info.get(i).getName())) {
                        SharedPreferences.Editor otherBankEd = pref.edit();
                        String otherBankJson = GsonUtils.getInstance().toJson(info.get(i));
                        otherBankEd.putString("other", otherBankJson);
                        otherBankEd.commit();
                        String otherJson = pref.getString("other", null);
                        if (otherJson != null) {
                            BankBean otherBeans = JSON.parseObject(otherJson, new TypeReference<BankBean>() {
                            });
                            otherBeans.setShowLetter(false);
                            otherBeans.setSortLetters("热门");
                            bankBeanList.add(otherBeans);
                        }
                    }
                    // Takes the first character of the first-spell string and upper-cases it, so g
                    // becomes G; anything outside A to Z, such as a digit, is grouped under #.
                    String pinyin = PinyinUtils.converterToFirstSpell(info.get(i).getName()).substring(0, 1).toUpperCase();
                    // seenLetters records the letters already seen, so only the first bank met for each
                    // letter gets showLetter true.
                    if (pinyin.matches("[A-Z]")) {
                        info.get(i).setSortLetters(pinyin);
                        if (!seenLetters.contains(pinyin)) {
                            info.get(i).setShowLetter(true);
                            seenLetters.add(pinyin);
                        } else {
                            info.get(i).setShowLetter(false);
                        }
                        infosPingYing.add(info.get(i));
                    } else {
                        info.get(i).setSortLetters("#");
                        if (!seenLetters.contains("#")) {
                            seenLetters.add("#");
                            info.get(i).setShowLetter(true);
                        } else {
                            info.get(i).setShowLetter(false);
                        }
                        infosOther.add(info.get(i));
                    }
                }
                // Only the lettered banks are sorted; the # group keeps server order and always
                // comes after them.
                Collections.sort(infosPingYing, new PinyinComparator());
                bankBeanList.addAll(infosPingYing);
                bankBeanList.addAll(infosOther);

                bankBeanListSearch.addAll(infosPingYing);
                bankBeanListSearch.addAll(infosOther);
                // setDataSource receives the same list instance the adapter was built with in
                // init.
                bankListAdapter.setDataSource(bankBeanList);
                bankListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.bankList:
                // The failure description from InfoResult is shown as a toast, and both lists keep
                // whatever they held before.
                showToast(infoResult.getDesc());
                break;
        }

    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    private void moveToPosition(int n) {
        // n is a position in bankListAdapter. A row at or above the first visible one, or below
        // the last visible one, is reached with scrollToPosition; a row already on screen is
        // scrolled up by its child's top offset so it lands at the top. Example: first 3, last 10,
        // n 6 reads child 3 and scrolls by its top.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 重新设置搜索的内容
     *
     * @param key
     */
    private void reSetSearchRecyclerViewData(String key) {
        // Results are cleared first, so an empty or null key leaves the list empty and the check
        // below hides the results view.
        searchList.clear();
        if (!"".equals(key) && key != null) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            // Pattern.quote turns the key into a literal, so input such as ( or * is matched as
            // text, not regex; matching ignores case and may hit anywhere. Example: key a matches
            // a bank under letter A or any bank whose name contains a.
            Pattern patternName = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            Pattern patternLetters = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
            for (int i = 0; i < bankBeanListSearch.size(); i++) {
                Matcher matcherName = patternName.matcher(bankBeanListSearch.get(i).getName());
                Matcher matcherLetters = patternLetters.matcher(bankBeanListSearch.get(i).getSortLetters());
                if (matcherName.find() || matcherLetters.find()) {
                    searchList.add(bankBeanListSearch.get(i));
                }
            }
            // With no match the shared placeholder row is shown, so a non-empty key always leaves
            // the results list visible.
            if (searchList.size() == 0) {
                bankBean.setName("没有数据");
                searchList.add(bankBean);
            }
        }
        // The list can only be empty here when the key was empty or null.
        if (searchList.size() == 0) {
            searchRecyclerView.setVisibility(View.GONE);
        }
        searchListAdapter.setDataSource(searchList);
        searchListAdapter.notifyDataSetChanged();
    }
}
