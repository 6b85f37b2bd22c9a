package com.ixsanex.ui.home.shuju;

import android.text.TextUtils;

/**
 * 功能：月业绩
 * The shop's performance of the month in extra month ("yyyy-MM"), one tab per card type: time
 * card, count card and stored-value card, each listing that type's transactions and their total.
 */
public class MonthShuJuActivity extends TabsActivity {

    @Override
    public void init() {
        String month = getIntent().getStringExtra("month");
        String[] d = TextUtils.isEmpty(month) ? new String[0] : month.split("-");
        showTabs(d.length == 2 ? d[0] + "年" + d[1] + "月业绩" : "月业绩", new String[]{"时间卡", "次卡", "储值卡"},
                TimeCardFragment.newInstance(month), CiCardFragment.newInstance(month), ChuZhiCardFragment.newInstance(month));
    }
}
