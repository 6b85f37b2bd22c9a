package com.ixsanex.ui.home.shuju;

/**
 * 功能：项目数据
 * The current shop's projects in two tabs: ranked by performance for a month, and their
 * popularity among the shop's customers.
 */
public class ProjectShuJuActivity extends TabsActivity {

    @Override
    public void init() {
        showTabs("项目数据", new String[]{"业绩排行", "普及率"},
                ProjectShuJuYeJiPaiHangFragment.newInstance(), ProjectShuJuPuJiLvFragment.newInstance());
    }
}
