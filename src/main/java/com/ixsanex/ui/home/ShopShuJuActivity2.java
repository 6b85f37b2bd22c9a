/*
 * Shows one shop's figures for a single month: three summary values and a line chart of
 * performance per period, both fetched through HomeLogic for the text held in month. init builds
 * the starting month from the current calendar and styles the chart. loadData sends both requests,
 * and onSuccess or onFail routes each reply by its msg.what id. Tapping the date row opens a month
 * selector; its result replaces month and repeats the same two requests. The three rows open
 * detail screens.
 */
package com.ixsanex.ui.home;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.util.FormattingUtils;
import com.ixsanex.frame.date.SelectTimeActivity2;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.logic.home.logic.HomeLogic;
import com.ixsanex.logic.home.model.ShopCardBasicsDataBean;
import com.ixsanex.logic.home.model.YeJIBean3;
import com.ixsanex.ui.home.shuju.MonthShopDetailsActivity;
import com.ixsanex.ui.home.shuju.MonthShuJuActivity;
import com.ixsanex.ui.home.shuju.YeJiActivity;
import com.ixsanex.ui.home.widget.XmonthValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShopShuJuActivity2 extends BaseActivity {
    /**
     * Created in init. Each request passes an R.id value first, and the switches in onSuccess and
     * onFail expect msg.what to carry that same id.
     */
    private HomeLogic homeLogic;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.linear_back)
    LinearLayout mLinearBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.linear_right)
    LinearLayout mLinearRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.linear_bg)
    LinearLayout mLinearBg;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.linear_date)
    LinearLayout mLinearDate;
    @Bind(R.id.tv_one)
    TextView mTvOne;
    @Bind(R.id.line1)
    LinearLayout mLine1;
    @Bind(R.id.tv_two)
    TextView mTvTwo;
    @Bind(R.id.line2)
    LinearLayout mLine2;
    @Bind(R.id.tv_three)
    TextView mTvThree;
    @Bind(R.id.line3)
    LinearLayout mLine3;
    @Bind(R.id.chart1)
    LineChart chart1;

    /**
     * Year and month joined by "-", with the month zero-padded. For example, month index 2 gives
     * the year followed by "-03". It is sent with every request and passed on to the selector and
     * to two of the detail screens.
     */
    private String month;
    /**
     * Replaced by the list in each trend reply before it is plotted.
     */
    private List<YeJIBean3> infos = new ArrayList<>();
    /**
     * Result code the selector must return for onActivityResult to accept its answer. It is paired
     * with request code 1.
     */
    private int SELECTED_TIME_RESULT=4321;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_shop_shuju2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        mLinearBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("店铺数据");
        homeLogic=new HomeLogic(this);
        // Calendar.MONTH is zero-based, so indexes 9 to 11 are the two-digit months 10 to 12.
        // Earlier months get a leading zero: index 2 becomes "03" in month.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        if (c.get(Calendar.MONTH) >= 9){
            mTvDate.setText(mYear+"年"+(c.get(Calendar.MONTH) + 1)+"月");
            month=mYear+"-"+(c.get(Calendar.MONTH) + 1);
        }else{
            mTvDate.setText(mYear+"年"+"0"+(c.get(Calendar.MONTH) + 1)+"月");
            month=mYear+"-0"+(c.get(Calendar.MONTH) + 1);
        }
        mTvDate.setText(mYear+"年"+(c.get(Calendar.MONTH) + 1)+"月");
        initChart();
    }

    /**
     * Turns off every touch, drag, zoom and highlight gesture, so the chart is display-only. The x
     * range of 0 to 5 leaves room for six points. The left-axis maximum set here is replaced by
     * setData once data arrives.
     */
    private void initChart() {
        chart1.setTouchEnabled(false);
        chart1.setDragEnabled(false);
        chart1.setScaleEnabled(false);
        chart1.setScaleXEnabled(false);
        chart1.setScaleYEnabled(false);
        chart1.setPinchZoom(false);
        chart1.setDoubleTapToZoomEnabled(false);
        chart1.setHighlightPerDragEnabled(false);

        // no description text
        Description description = new Description();
        description.setText("");
        chart1.setDescription(description);

        XAxis xAxis = chart1.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(getColor(this,R.color.black_word));
        xAxis.setAxisMaximum(5f);
        xAxis.setAxisMinimum(0f);
        xAxis.setEnabled(true);  //设置X轴是否可用
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart1.getAxisLeft();
        leftAxis.setTextColor(getColor(this,R.color.black_word));
        leftAxis.setAxisMaximum(90000f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        // Both y axes draw their labels in a transparent colour, so no values show while the axes
        // keep their outside position and offset.
        leftAxis.setTextColor(Color.TRANSPARENT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(5f);

        YAxis rightAxis = chart1.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(5f);
    }

    /**
     * Walks the list from the last item to the first, so the last item is plotted at x 0 and the
     * first at the highest x. Month labels are collected in that same order, so
     * XmonthValueFormatter can match each x position to its month. A blank total counts as 0; a
     * non-numeric one makes Float.parseFloat throw NumberFormatException.
     */
    private void setData(List<YeJIBean3> infos) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        List<String> monthlist = new ArrayList<>();
        float maxPrice = 0;
        int index=0;
        for(int i=infos.size()-1;i>=0;i--){
            String price = infos.get(i).getTotalPerformance();
            float val = 0;
            if (!TextUtils.isEmpty(price)) {
                val = Float.parseFloat(price);
            }
            maxPrice = Math.max(maxPrice,val);
            yVals1.add(new Entry(index, val));
            index++;

            monthlist.add(infos.get(i).getMonth());
        }

        XmonthValueFormatter xmonthValueFormatter = new XmonthValueFormatter(monthlist);
        chart1.getXAxis().setValueFormatter(xmonthValueFormatter);

        // Chooses a rounded top for the left axis just above the largest value, so the peak keeps
        // some headroom. For example, a maximum of 7200 falls in the up-to-10000 step and gives
        // 12000. A maximum of 260000 is past every step and gives 260000 + 100000 = 360000.
        if(maxPrice<=1000f){
            chart1.getAxisLeft().setAxisMaximum(1500f);
        }else if(maxPrice<=5000f){
            chart1.getAxisLeft().setAxisMaximum(6000f);
        }else if(maxPrice<=10000f){
            chart1.getAxisLeft().setAxisMaximum(12000f);
        }else if(maxPrice<=15000f){
            chart1.getAxisLeft().setAxisMaximum(18000f);
        }else if(maxPrice<=20000f){
            chart1.getAxisLeft().setAxisMaximum(25000f);
        }else if(maxPrice<=50000f){
            chart1.getAxisLeft().setAxisMaximum(60000f);
        }else if(maxPrice<=100000f){
            chart1.getAxisLeft().setAxisMaximum(130000f);
        }else if(maxPrice<=150000f){
            chart1.getAxisLeft().setAxisMaximum(200000f);
        }else if(maxPrice<=200000f){
            chart1.getAxisLeft().setAxisMaximum(250000f);
        }else{
            chart1.getAxisLeft().setAxisMaximum(maxPrice+100000f);
        }

        // 建立图表数据集—>即曲线1的数据集
        if (chart1.getData() != null &&
                chart1.getData().getDataSetCount() > 0) {
            // When the chart already holds a data set, it keeps that set's styling and only takes
            // the new points. On the first call, a styled yellow set tied to the left axis is
            // created and installed instead.
            LineDataSet set1 = (LineDataSet) chart1.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
        } else {
            LineDataSet set1 = new LineDataSet(yVals1, "业绩趋势");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getColor(this,R.color.yellow_word));
            set1.setCircleColor(getColor(this,R.color.yellow_word));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(getColor(this,R.color.yellow_word));
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setValueTextColor(getColor(this,R.color.black_word));
            data.setValueTextSize(9f);
            chart1.setData(data);
        }
    }

    @Override
    public void loadData() {
        homeLogic.getStorePerformanceTrend(R.id.getoperationCaseList, AppDroid.getInstance().getShopID(), month);
        homeLogic.getShopCardBasicsData(R.id.getShopCardBasicsData, AppDroid.getInstance().getShopID(), month);
    }
    /**
     * Fetches the trend and the summary figures again for the newly chosen month.
     */
    private void reLoadData(){
        homeLogic.getStorePerformanceTrend(R.id.getoperationCaseList, AppDroid.getInstance().getShopID(), month);
        homeLogic.getShopCardBasicsData(R.id.getShopCardBasicsData, AppDroid.getInstance().getShopID(), month);
    }

    /**
     * RequiresApi matches ActivityOptions.makeSceneTransitionAnimation, which needs Lollipop. The
     * date row is the shared element, under the transition name shareNames.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.linear_back, R.id.linear_date,R.id.line2,R.id.line1,R.id.line3})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_date:
                // Request code 1 is the value onActivityResult checks for. The current month goes
                // over as monthTime, and the two day-range extras are sent blank.
                intent = new Intent(this, SelectTimeActivity2.class);
                intent.putExtra("isChange", false);
                intent.putExtra("monthTime", month);
                intent.putExtra("startDayTime", "");
                intent.putExtra("endDayTime", "");
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(ShopShuJuActivity2.this, mLinearDate, "shareNames");
                startActivityForResult(intent, 1,options.toBundle());
                break;
            case R.id.line2:
                // YeJiActivity is opened without a month. The line1 and line3 branches below pass
                // month as an extra.
                switchTo(this,YeJiActivity.class);
                break;
            case R.id.line1:
                intent = new Intent(this, MonthShuJuActivity.class);
                intent.putExtra("month",month);
                startActivity(intent);
                break;
            case R.id.line3:
                intent = new Intent(this, MonthShopDetailsActivity.class);
                intent.putExtra("month",month);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 1 with result 4321 and a non-null intent is used. Any other
        // result, such as the selector being closed with back, leaves month and the label
        // unchanged.
        if (requestCode == 1 && resultCode == SELECTED_TIME_RESULT) {
            if (data != null) {
                // month becomes whatever solveDateType returns. The label is rewritten only when
                // that text splits on "-" into exactly two parts, but the reload below runs either
                // way.
                month= FormattingUtils.solveDateType(data.getStringExtra("monthTime"));
                if(!TextUtils.isEmpty(month)){
                    String[] d = month.split("-");
                    if(d.length==2){
                        mTvDate.setText(d[0]+"年"+d[1]+"月");
                    }
                }
                showProgress("正在请求,请稍后...");
                reLoadData();
            }
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // The InfoResult's extra object depends on the request: a ShopCardBasicsDataBean for the
        // summary, or a list of YeJIBean3 for the trend.
        InfoResult infoResult = (InfoResult) msg.obj;
        hideProgress();
        switch (msg.what) {
            // A null bean sets all three texts to the no-data placeholder. Otherwise each blank
            // field gets the placeholder alone, and filled ones get their suffix: 元, 张 or 次/天.
            case R.id.getShopCardBasicsData:
                ShopCardBasicsDataBean bean = (ShopCardBasicsDataBean)infoResult.getExtraObj();
                if(bean!=null){
                    if(!TextUtils.isEmpty(bean.getTotalPerformance())){
                        mTvOne.setText(bean.getTotalPerformance()+"元");
                    }else{
                        mTvOne.setText("暂无数据");
                    }
                    if(!TextUtils.isEmpty(bean.getUnexpired())){
                        mTvTwo.setText(bean.getUnexpired()+"张");
                    }else{
                        mTvTwo.setText("暂无数据");
                    }
                    if(!TextUtils.isEmpty(bean.getMonthAverage())){
                        mTvThree.setText(bean.getMonthAverage()+"次/天");
                    }else{
                        mTvThree.setText("暂无数据");
                    }
                }else{
                    mTvOne.setText("暂无数据");
                    mTvTwo.setText("暂无数据");
                    mTvThree.setText("暂无数据");
                }
                break;

            case R.id.getoperationCaseList:
                // A null or empty list leaves the earlier chart as it was. Otherwise the points
                // are replaced and the line animates along x over 1000 ms.
                infos = (List<YeJIBean3>) infoResult.getExtraObj();
                if(infos!=null&&infos.size()>0){
                    setData(infos);
                    chart1.animateX(1000);
                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult obj = (InfoResult) msg.obj;
        hideProgress();
        switch (msg.what) {
            case R.id.getShopCardBasicsData:
                hideProgress();
                mTvOne.setText("暂无数据");
                mTvTwo.setText("暂无数据");
                mTvThree.setText("暂无数据");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Captured when the activity object is built, and read only by selectMonthTime to preset the
     * picker's year, month and day.
     */
    Calendar calendar = Calendar.getInstance();

    // Date picker that hides the day column so only year and month can be chosen
    public class MonPickerDialog extends DatePickerDialog {
        /**
         * The day column is found by its position in the picker's own view tree, so hiding it
         * relies on how that tree is laid out.
         */
        public MonPickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        public MonPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, theme, listener, year, monthOfYear, dayOfMonth);
            ((ViewGroup) ((ViewGroup) getDatePicker().getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            super.onDateChanged(view, year, month, day);
            setTitle(year + "年");
        }
    }

    /**
     * Opens the year-month picker on the holo light theme. On confirm it applies the same
     * zero-padding rule as init, updates the label and month, shows progress, and sends one
     * request through getShopCardBasicsData.
     */
    private void selectMonthTime() {
        new MonPickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear >= 9){
                    mTvDate.setText(year+"年"+(monthOfYear + 1)+"月");
                    month=year+"-"+(monthOfYear + 1);
                }else{
                    mTvDate.setText(year+"年"+"0"+(monthOfYear + 1)+"月");
                    month=year+"-0"+(monthOfYear + 1);
                }
                showProgress("正在请求,请稍后...");
                homeLogic.getShopCardBasicsData(R.id.getoperationCaseList, AppDroid.getInstance().getShopID(), month);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

}
