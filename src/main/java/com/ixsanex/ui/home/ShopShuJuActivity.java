/*
 * Shows one shop's figures for a chosen month. init fills the header, the selected month and the
 * year/month picker data. loadData then sends four requests for that month, and each result comes
 * back through onSuccess or onFail under the same request id. The operation-case reply feeds two
 * parallel lists, performance and expenditure, into the xiaohao chart; the ll_qiehuan row swaps
 * which list is drawn, and flag remembers which one is showing. The sales reply becomes five
 * values summing to 360 plus labels for the guke view, and the last two replies fill text1 to
 * text6. Picking a new month in the bottom dialog resets the lists, labels and flag before
 * loadData runs again.
 */
package com.ixsanex.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.NewCusBean;
import com.ixsanex.logic.home.model.NewProBean;
import com.ixsanex.logic.home.model.Statistics;
import com.ixsanex.logic.home.model.YeJIBean3;
import com.ixsanex.logic.home.model.YeJiBean;
import com.ixsanex.ui.home.view.CustomerView;
import com.ixsanex.ui.home.view.XiaoHaoView;
import com.ixsanex.ui.home.view.wheelview.adapter.ArrayWheelAdapter;
import com.ixsanex.ui.home.view.wheelview.widget.WheelView;
import com.ixsanex.util.screen.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 店数据页面
 */

public class ShopShuJuActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in init and cleared by ButterKnife.unbind in onDestroy, so none
     * of these fields may be read before init or after onDestroy.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_bg)
    LinearLayout linearBg;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_txt)
    TextView tvTxt;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.xiaohao)
    XiaoHaoView xiaohao;
    @Bind(R.id.ll_qiehuan)
    LinearLayout llQiehuan;
    @Bind(R.id.guke)
    CustomerView guke;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.text4)
    TextView text4;
    @Bind(R.id.text5)
    TextView text5;
    @Bind(R.id.text6)
    TextView text6;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.ll_xiangm)
    LinearLayout llXiangm;

    /**
     * loadData dereferences this, so loadData must only run after init has created it.
     */
    private HomeLogic homeLogic;
    /**
     * Selected period as the year, a dash and the month without zero padding (for month 3, the
     * year then "-3"). The confirm handler compares it with the picker text, and getMyDate pads it
     * before every request.
     */
    private String month;
    /**
     * Holds the last operation-case reply: onSuccess replaces it with the reply list, and the
     * confirm handler empties it.
     */
    private List<YeJIBean3> infos=new ArrayList<>();
    /**
     * 1 while xiaohao shows performance and 2 while it shows expenditure; ll_qiehuan toggles it,
     * and a new month resets it to 1.
     */
    private int flag=1;

    /**
     * Performance and expenditure values are built in the same order, so index i in both lists
     * refers to the same month. onSuccess only appends, so both must be cleared before a new load.
     * onFail sets them to null, which is why the confirm handler checks for null first and
     * recreates them.
     */
    private List<YeJiBean> yeJiBeanList=new ArrayList<>();
    private List<YeJiBean> xiaohaoBeanList=new ArrayList<>();

    /**
     * Last sales-statistics reply; onSuccess reads entries 0 to 4 from it.
     */
    private List<Statistics> statisticses=new ArrayList<>();

    /**
     * Built once by getTimeDialog and reused afterwards; the views declared below belong to its
     * inflated layout.
     */
    private Dialog dialogDate;
    private View inflate;
    private TextView tv_cancel, tv_sure;
    private WheelView wheelView1;
    private WheelView wheelView2;

    /**
     * Year strings for the first wheel, newest first, filled by initData; map sends each year to
     * the month strings shown on the second wheel.
     */
    private List<String> mainStrings = new ArrayList<>();
    private HashMap<String, List<String>> map = new HashMap();
    /**
     * Latest values reported by the two wheels' selection listeners; the confirm handler joins
     * them as time1, a dash, then time2.
     */
    private String time1, time2;

    /**
     * Releases the bound view fields after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ahop_shuju;
    }

    @Override
    public void init() {
        // bind must come first because the lines below, and initData's writes to tvTxt, tvDate and
        // tvNum, all use the bound views.
        ButterKnife.bind(this);
        linearBack.setVisibility(View.VISIBLE);
        tvTitle.setText("店数据");
        linearRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        initData();
        homeLogic = new HomeLogic(this);
    }

    @Override
    public void loadData() {
        // All four requests use the same shop id and the zero-padded month. Each passes its own
        // resource id, which comes back as msg.what, so onSuccess and onFail can tell the replies
        // apart.
        homeLogic.getoperationCaseList(R.id.getoperationCaseList, AppDroid.getInstance().getShopID(),getMyDate(month));
        homeLogic.getsaleStatistics(R.id.getsaleStatistics,AppDroid.getInstance().getShopID(),getMyDate(month));
        homeLogic.getnewCustomerStatistics(R.id.getnewCustomerStatistics,AppDroid.getInstance().getShopID(),getMyDate(month));
        homeLogic.getprojectSaleStatistics(R.id.getprojectSaleStatistics,AppDroid.getInstance().getShopID(),getMyDate(month));
    }
    /**
     * Lists the four views whose taps the binder routes to this method.
     */
    @OnClick({R.id.linear_back, R.id.linear_right, R.id.ll_qiehuan, R.id.ll_xiangm})
    public void OnClick(View v) {
        // Dispatches on the clicked view id; every branch except back also reports an analytics
        // event through MobclickAgent.
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                MobclickAgent.onEvent(this, "select_time");
                getTimeDialog().show();
                break;
            case R.id.ll_qiehuan:
                // Each switch builds the heading from the month part of month, padded to two
                // digits: month part "3" gives "03" plus the suffix, while "11" is used as it is.
                if (flag==1){
                    flag=2;
                    if (month.split("-")[1].length()<2){
                        tvTxt.setText("0"+month.split("-")[1] + "月消耗情况");
                    }  else{
                        tvTxt.setText(month.split("-")[1] + "月消耗情况");
                    }

                    // The expenditure list was built in the same index order as performance, so
                    // after the switch each chart point still belongs to the same month.
                    xiaohao.setYeJiBeanList(xiaohaoBeanList);
                    tvChange.setText("切换业绩情况");
                    MobclickAgent.onEvent(this, "switch_cost");
                }else if (flag==2){
                    flag=1;
                    if (month.split("-")[1].length()<2){
                        tvTxt.setText("0"+month.split("-")[1] + "月业绩情况");
                    }  else{
                        tvTxt.setText(month.split("-")[1] + "月业绩情况");
                    }

                    // Returns to performance with flag 1, the same state the confirm handler
                    // restores.
                    xiaohao.setYeJiBeanList(yeJiBeanList);
                    tvChange.setText("切换消耗情况");
                    MobclickAgent.onEvent(this, "switch_consumption");
                }

                break;
            case R.id.ll_xiangm:
                //项目数据详情
                Intent intent=new Intent(this,XiangMuListActivity.class);
                // Passes the zero-padded month, the same form the four requests use.
                intent.putExtra("month",getMyDate(month));
                startActivity(intent);
                MobclickAgent.onEvent(this, "project_statistics");
                break;

        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every reply carries an InfoResult, and its extra object is cast to the type expected for
        // msg.what.
        InfoResult o = (InfoResult) msg.obj;
        switch (msg.what){
            case R.id.getoperationCaseList:
                // Replaces infos with the reply list. The branches below only append to the two
                // bean lists and cover sizes 1 to 6, so a reply that is empty or longer than 6
                // leaves the chart and the labels unchanged.
                infos= (List<YeJIBean3>) o.getExtraObj();
                if (infos != null) {
                    if (infos.size()>0) {
                        // With one month, tv1 gets the reply's month string whole, without
                        // splitting on the dash, and the other four labels are blanked.
                        if (infos.size()==1){
                            YeJiBean bean=new YeJiBean();
                            bean.setCode(infos.get(0).getTotalPerformance());

                            tv1.setText(infos.get(0).getMonth());
                            tv2.setText("");
                            tv3.setText("");
                            tv4.setText("");
                            tv5.setText("");

                            // setFirstDot gets false for sizes 1 to 5 and true only for size 6.
                            xiaohao.setFirstDot(false);
                            yeJiBeanList.add(bean);

                            YeJiBean b=new YeJiBean();
                            b.setCode(infos.get(0).getTotalExpend());

                            xiaohaoBeanList.add(b);

                            xiaohao.setYeJiBeanList(yeJiBeanList);
                        }else if (infos.size()==2){
                            YeJiBean bean1=new YeJiBean();
                            bean1.setCode(infos.get(1).getTotalPerformance());
                            YeJiBean bean2=new YeJiBean();
                            bean2.setCode(infos.get(0).getTotalPerformance());


                            YeJiBean bb1=new YeJiBean();
                            bb1.setCode(infos.get(1).getTotalExpend());
                            YeJiBean bb2=new YeJiBean();
                            bb2.setCode(infos.get(0).getTotalExpend());


                            tv1.setText(infos.get(1).getMonth().split("-")[1] + "月");
                            tv2.setText(infos.get(0).getMonth().split("-")[1] + "月");
                            tv3.setText("");
                            tv4.setText("");
                            tv5.setText("");

                            xiaohao.setFirstDot(false);
                            yeJiBeanList.add(bean1);
                            yeJiBeanList.add(bean2);

                            xiaohaoBeanList.add(bb1);
                            xiaohaoBeanList.add(bb2);

                            xiaohao.setYeJiBeanList(yeJiBeanList);
                        }else if (infos.size()==3){
                            YeJiBean bean1=new YeJiBean();
                            bean1.setCode(infos.get(2).getTotalPerformance());
                            YeJiBean bean2=new YeJiBean();
                            bean2.setCode(infos.get(1).getTotalPerformance());
                            YeJiBean bean3=new YeJiBean();
                            bean3.setCode(infos.get(0).getTotalPerformance());

                            YeJiBean bb1=new YeJiBean();
                            bb1.setCode(infos.get(2).getTotalExpend());
                            YeJiBean bb2=new YeJiBean();
                            bb2.setCode(infos.get(1).getTotalExpend());
                            YeJiBean bb3=new YeJiBean();
                            bb3.setCode(infos.get(0).getTotalExpend());



                            tv1.setText(infos.get(2).getMonth().split("-")[1] + "月");
                            tv2.setText(infos.get(1).getMonth().split("-")[1] + "月");
                            tv3.setText(infos.get(0).getMonth().split("-")[1] + "月");
                            tv4.setText("");
                            tv5.setText("");

                            xiaohao.setFirstDot(false);
                            yeJiBeanList.add(bean1);
                            yeJiBeanList.add(bean2);
                            yeJiBeanList.add(bean3);

                            xiaohaoBeanList.add(bb1);
                            xiaohaoBeanList.add(bb2);
                            xiaohaoBeanList.add(bb3);

                            xiaohao.setYeJiBeanList(yeJiBeanList);
                        }else if (infos.size()==4){
                            YeJiBean bean1=new YeJiBean();
                            bean1.setCode(infos.get(3).getTotalPerformance());
                            YeJiBean bean2=new YeJiBean();
                            bean2.setCode(infos.get(2).getTotalPerformance());
                            YeJiBean bean3=new YeJiBean();
                            bean3.setCode(infos.get(1).getTotalPerformance());
                            YeJiBean bean4=new YeJiBean();
                            bean4.setCode(infos.get(0).getTotalPerformance());

                            YeJiBean bb1=new YeJiBean();
                            bb1.setCode(infos.get(3).getTotalExpend());
                            YeJiBean bb2=new YeJiBean();
                            bb2.setCode(infos.get(2).getTotalExpend());
                            YeJiBean bb3=new YeJiBean();
                            bb3.setCode(infos.get(1).getTotalExpend());
                            YeJiBean bb4=new YeJiBean();
                            bb4.setCode(infos.get(0).getTotalExpend());


                            tv1.setText(infos.get(3).getMonth().split("-")[1] + "月");
                            tv2.setText(infos.get(2).getMonth().split("-")[1] + "月");
                            tv3.setText(infos.get(1).getMonth().split("-")[1] + "月");
                            tv4.setText(infos.get(0).getMonth().split("-")[1] + "月");
                            tv5.setText("");

                            xiaohao.setFirstDot(false);
                            yeJiBeanList.add(bean1);
                            yeJiBeanList.add(bean2);
                            yeJiBeanList.add(bean3);
                            yeJiBeanList.add(bean4);

                            xiaohaoBeanList.add(bb1);
                            xiaohaoBeanList.add(bb2);
                            xiaohaoBeanList.add(bb3);
                            xiaohaoBeanList.add(bb4);

                            xiaohao.setYeJiBeanList(yeJiBeanList);
                        }else if (infos.size()==5){
                            YeJiBean bean1=new YeJiBean();
                            bean1.setCode(infos.get(4).getTotalPerformance());
                            YeJiBean bean2=new YeJiBean();
                            bean2.setCode(infos.get(3).getTotalPerformance());
                            YeJiBean bean3=new YeJiBean();
                            bean3.setCode(infos.get(2).getTotalPerformance());
                            YeJiBean bean4=new YeJiBean();
                            bean4.setCode(infos.get(1).getTotalPerformance());
                            YeJiBean bean5=new YeJiBean();
                            bean5.setCode(infos.get(0).getTotalPerformance());

                            YeJiBean bb1=new YeJiBean();
                            bb1.setCode(infos.get(4).getTotalExpend());
                            YeJiBean bb2=new YeJiBean();
                            bb2.setCode(infos.get(3).getTotalExpend());
                            YeJiBean bb3=new YeJiBean();
                            bb3.setCode(infos.get(2).getTotalExpend());
                            YeJiBean bb4=new YeJiBean();
                            bb4.setCode(infos.get(1).getTotalExpend());
                            YeJiBean bb5=new YeJiBean();
                            bb5.setCode(infos.get(0).getTotalExpend());



                            tv1.setText(infos.get(4).getMonth().split("-")[1] + "月");
                            tv2.setText(infos.get(3).getMonth().split("-")[1] + "月");
                            tv3.setText(infos.get(2).getMonth().split("-")[1] + "月");
                            tv4.setText(infos.get(1).getMonth().split("-")[1] + "月");
                            tv5.setText(infos.get(0).getMonth().split("-")[1] + "月");

                            xiaohao.setFirstDot(false);
                            yeJiBeanList.add(bean1);
                            yeJiBeanList.add(bean2);
                            yeJiBeanList.add(bean3);
                            yeJiBeanList.add(bean4);
                            yeJiBeanList.add(bean5);

                            xiaohaoBeanList.add(bb1);
                            xiaohaoBeanList.add(bb2);
                            xiaohaoBeanList.add(bb3);
                            xiaohaoBeanList.add(bb4);
                            xiaohaoBeanList.add(bb5);

                            xiaohao.setYeJiBeanList(yeJiBeanList);
                        }else if (infos.size()==6){
                            YeJiBean bean1=new YeJiBean();
                            bean1.setCode(infos.get(4).getTotalPerformance());
                            YeJiBean bean2=new YeJiBean();
                            bean2.setCode(infos.get(3).getTotalPerformance());
                            YeJiBean bean3=new YeJiBean();
                            bean3.setCode(infos.get(2).getTotalPerformance());
                            YeJiBean bean4=new YeJiBean();
                            bean4.setCode(infos.get(1).getTotalPerformance());
                            YeJiBean bean5=new YeJiBean();
                            bean5.setCode(infos.get(0).getTotalPerformance());

                            YeJiBean bb1=new YeJiBean();
                            bb1.setCode(infos.get(4).getTotalExpend());
                            YeJiBean bb2=new YeJiBean();
                            bb2.setCode(infos.get(3).getTotalExpend());
                            YeJiBean bb3=new YeJiBean();
                            bb3.setCode(infos.get(2).getTotalExpend());
                            YeJiBean bb4=new YeJiBean();
                            bb4.setCode(infos.get(1).getTotalExpend());
                            YeJiBean bb5=new YeJiBean();
                            bb5.setCode(infos.get(0).getTotalExpend());


                            tv1.setText(infos.get(4).getMonth().split("-")[1] + "月");
                            tv2.setText(infos.get(3).getMonth().split("-")[1] + "月");
                            tv3.setText(infos.get(2).getMonth().split("-")[1] + "月");
                            tv4.setText(infos.get(1).getMonth().split("-")[1] + "月");
                            tv5.setText(infos.get(0).getMonth().split("-")[1] + "月");

                            xiaohao.setFirstDot(true);
                            yeJiBeanList.add(bean1);
                            yeJiBeanList.add(bean2);
                            yeJiBeanList.add(bean3);
                            yeJiBeanList.add(bean4);
                            yeJiBeanList.add(bean5);

                            xiaohaoBeanList.add(bb1);
                            xiaohaoBeanList.add(bb2);
                            xiaohaoBeanList.add(bb3);
                            xiaohaoBeanList.add(bb4);
                            xiaohaoBeanList.add(bb5);

                            xiaohao.setYeJiBeanList(yeJiBeanList);
                        }

                    }

                }
                break;
            case R.id.getsaleStatistics:
                // Needs at least five entries, indices 0 to 4, each holding a count string that
                // Integer.valueOf parses.
                statisticses= (List<Statistics>) o.getExtraObj();
                if (statisticses!=null){
                    if (statisticses.size()>0){
                        // Each of the five values starts at 35, so the five minimums use 175 of
                        // 360, and num holds the 185 left to share in proportion to the counts.
                        int zan=35,hui=35,huang=35,fen=35;
                        String t4=statisticses.get(4).getValue(),t3=statisticses.get(3).getValue(),t2=statisticses.get(2).getValue(),t1=statisticses.get(1).getValue(),t0=statisticses.get(0).getValue();
                        int te4=Integer.valueOf(t4);
                        int te3=Integer.valueOf(t3);
                        int te2=Integer.valueOf(t2);
                        int te1=Integer.valueOf(t1);
                        int te0=Integer.valueOf(t0);
                        int num=360-175;
                        // With no counts at all the ratio below would divide by zero, so a fixed
                        // split of 75 each is shown with zero labels instead.
                        if(te4+te3+te2+te1+te0==0){
                            guke.setDadaTxT("0人","0人","0人","0人","0人");
                            guke.setDada(75,75,75,75,75);
                        }else {
                            // Example: counts 4, 0, 0, 0, 1 for indices 4 to 0 give r = 185 / 5 =
                            // 37, zan = 35 + 148 = 183, fen = 35 + 37 = 72, the other two stay 35,
                            // and xx = 360 - 325 = 35. fen and xx draw the slices labelled t0 and t1.
                            double r=Double.valueOf(num)/Double.valueOf(te4+te3+te2+te1+te0);
                            // Each compound assignment casts its double product back to int and
                            // drops the fraction, and the lost remainder ends up in xx. Counts 1,
                            // 1, 1, 0, 0 at indices 4 to 0 give r = 61.67, so zan, hui and huang
                            // each become 96, fen stays 35 and xx = 360 - 323 = 37.
                            hui+=te3*r;
                            huang+=te2*r;
                            zan+=te4*r;
                            fen+=te0*r;
                            int xx=360-(hui+huang+fen+zan);
                            guke.setDadaTxT(t4+"人",t3+"人",t2+"人",t0+"人",t1+"人");
                            guke.setDada(zan,hui,huang,fen,xx);
                        }

                    }else {
                        guke.setDadaTxT("0人","0人","0人","0人","0人");
                        guke.setDada(75,75,75,75,75);
                    }

                }else {
                    guke.setDadaTxT("0人","0人","0人","0人","0人");
                    guke.setDada(75,75,75,75,75);
                }
                break;
            case R.id.getnewCustomerStatistics:
                // The new-customer reply fills text1 to text4; a null extra object leaves their
                // previous text in place.
                NewCusBean newCusBean= (NewCusBean) o.getExtraObj();
                if (newCusBean!=null){
                    text1.setText(newCusBean.getNewExperienceIntroduce());
                    text2.setText(newCusBean.getNewExperienceDevelop());
                    text3.setText(newCusBean.getNewTransactionIntroduce());
                    text4.setText(newCusBean.getNewTransactionDevelop());
                }
                break;
            case R.id.getprojectSaleStatistics:
                // The project reply fills text5 and text6; a null extra object leaves them
                // unchanged.
                NewProBean newProBean= (NewProBean) o.getExtraObj();
                if (newProBean!=null){
                    text5.setText(newProBean.getOrderCount());
                    text6.setText(newProBean.getProjectCount());
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult o = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getoperationCaseList:
                // After a failed load both lists are null, and the next confirm creates them
                // anew.
                yeJiBeanList=null;
                xiaohaoBeanList=null;
                xiaohao.setYeJiBeanList(yeJiBeanList);
                break;
            case R.id.getsaleStatistics:
                guke.setDadaTxT("0人","0人","0人","0人","0人");
                guke.setDada(75,75,75,75,75);
                break;
            case R.id.getnewCustomerStatistics:
                text1.setText("0");
                text2.setText("0");
                text3.setText("0");
                text4.setText("0");
                break;
            case R.id.getprojectSaleStatistics:
                text5.setText("0");
                text6.setText("0");
                break;
        }

    }

    /**
     * 获取dialog
     */
    private Dialog getTimeDialog() {
        // Built only on the first call and cached afterwards, so initData must already have filled
        // mainStrings and map when this first runs.
        if (dialogDate == null) {
            dialogDate = new Dialog(this, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(this).inflate(R.layout.time_select_layout, null);

            tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
            tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
            wheelView1 = (WheelView) inflate.findViewById(R.id.wheelview1);
            wheelView2 = (WheelView) inflate.findViewById(R.id.wheelview2);
            wheelView1.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            wheelView1.setSkin(WheelView.Skin.Holo); // holo皮肤
            wheelView1.setWheelData(mainStrings);  // 数据集合
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.selectedTextSize = 14;
            style.textSize = 14;
            wheelView1.setStyle(style);


            wheelView2.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
            wheelView2.setSkin(WheelView.Skin.Holo); // holo皮肤
            // The second wheel starts with the month list for whichever year the first wheel has
            // selected; every year shares the same twelve-entry list.
            wheelView2.setWheelData(map.get(mainStrings.get(wheelView1.getSelection())));  // 数据集合
            wheelView2.setStyle(style);

            // join and joinDatas hand the first wheel both the second wheel and the year-to-months
            // map.
            wheelView1.join(wheelView2);
            wheelView1.joinDatas(map);

            wheelView1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    time1 = (String) o;
                }
            });

            wheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    time2 = (String) o;
                }
            });


            /**
             * 确定
             */
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wheel values are unpadded, so picking month 3 gives the year then "-3", the
                    // same form month uses; choosing the period already loaded just closes the
                    // dialog.
                    tvDate.setText(time1 + "-" + time2);
                    if (month.equals(tvDate.getText().toString())) {
                        dialogDate.dismiss();
                    } else {
                        dialogDate.dismiss();
                        //请求数据
                        flag=1;
                        // flag was reset to 1 because the reloaded chart draws performance first,
                        // and the switch label set below describes that state.
                        if (yeJiBeanList!=null){
                            yeJiBeanList.clear();
                        }else{
                            yeJiBeanList=new ArrayList<>();
                        }
                        if (xiaohaoBeanList!=null){
                            xiaohaoBeanList.clear();
                        }else{
                            xiaohaoBeanList=new ArrayList<>();
                        }
                        // month is updated before loadData so that all four requests use the new
                        // period.
                        month = tvDate.getText().toString();
                        if (infos!=null){
                            infos.clear();
                        }
                        // Both headings use the chosen month padded to two digits, as initData
                        // does.
                        if (month.split("-")[1].length()<2){
                            tvTxt.setText("0"+month.split("-")[1] + "月业绩情况");
                            tvNum.setText("0"+month.split("-")[1] + "月进店顾客数量");
                        }else{
                            tvTxt.setText(month.split("-")[1] + "月业绩情况");
                            tvNum.setText(month.split("-")[1] + "月进店顾客数量");
                        }

                        tvChange.setText("切换消耗情况");

                        loadData();
                    }
                }
            });
            /**
             * 消失
             */
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogDate.dismiss();
                }
            });

            dialogDate.setContentView(inflate);

            // Docks the dialog at the bottom of the screen and stretches it to the full screen
            // width from ScreenUtil.
            Window dialogWindow = dialogDate.getWindow();
            WindowManager.LayoutParams windowparams = dialogWindow.getAttributes();
            //设为底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            windowparams.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(windowparams);
        }

        return dialogDate;
    }

    /**
     * Sets month from the current calendar; Calendar.MONTH is zero-based, hence the +1. For month
     * 3, month ends in "-3" while tvDate shows "-03".
     */
    public void initData() {
        //获取当前系统的日期
        Calendar c = Calendar.getInstance();
        //年
        int mYear = c.get(Calendar.YEAR);
        //月份
        month=mYear+"-"+(c.get(Calendar.MONTH) + 1);

        if (month.split("-")[1].length()<2){
            tvTxt.setText("0"+month.split("-")[1] + "月业绩情况");
            tvDate.setText(month.split("-")[0]+"-0"+month.split("-")[1]);
            tvNum.setText("0"+month.split("-")[1] + "月进店顾客数量");

        }  else{
            tvTxt.setText(month.split("-")[1] + "月业绩情况");
            tvDate.setText(month.split("-")[0]+"-"+month.split("-")[1]);
            tvNum.setText(month.split("-")[1] + "月进店顾客数量");
        }


        // Builds 21 years, the current one followed by the 20 before it, newest first, which is
        // the order the first wheel lists them in.
        mainStrings.add(String.valueOf(mYear));
        for (int i = 0; i < 20; i++) {
            mainStrings.add(String.valueOf(--mYear));
        }

        List<String> leaf = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            leaf.add(String.valueOf(i));
        }

        // Every year maps to the same leaf list instance holding "1" to "12", so a change made to
        // it for one year applies to all of them.
        for (int k = 0; k < mainStrings.size(); k++) {
            map.put(mainStrings.get(k), leaf);
        }
    }

    /**
     * 把展示的时间转换为接口请求的时间
     */
    public String getMyDate(String month){
        // Round-trips through Date to pad the month to two digits, so the year then "-3" becomes
        // the year then "-03"; SimpleDateFormat parsing accepts a single-digit month even with the
        // MM pattern.
        return StringToDate(month,"yyyy-MM","yyyy-MM");
    }

    /**
     * 时间转换
     */
    public String StringToDate(String dateStr, String dateFormatStr, String formatStr) {
        // Creates new formatters on every call, so no formatter state is shared between calls; a
        // parse failure only prints the stack trace.
        DateFormat sdf = new SimpleDateFormat(dateFormatStr);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat s = new SimpleDateFormat(formatStr);
        return s.format(date);
    }
}
