package com.ixsanex.ui.home.shuju;

/**
 * 功能：员工数据
 * The current shop's staff ranked for a month, in two tabs: by handwork (services done) and by
 * performance (amount sold). Each tab picks its own month.
 */
public class StaffShuJuActivity extends TabsActivity {

    @Override
    public void init() {
        showTabs("员工数据", new String[]{"手工量", "业绩额"},
                StaffShuFragment1.newInstance(), StaffShuFragment2.newInstance());
    }
}
