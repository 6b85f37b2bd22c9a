/*
 * Shows one card's consumption records in a list loaded page by page through BuyerLogic, with
 * pull-to-refresh, push-to-load-more and a year/month filter dialog. Each request sets
 * operationType first, and onSuccess and onFail read it to decide between replacing the list
 * ("down") and appending to it ("up"). recordTime holds the chosen month as yyyy-MM and goes with
 * every later request. timestamp carries the last shown record's createDate as the paging cursor
 * for load more. The filter dialog is built once, and its year and month wheels are filled from
 * MyTime entries running from 2011 to the current month.
 */
package com.ixsanex.ui.buyer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.InfoResult;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.frame.ui.view.refresh.SuperSwipeRefreshLayout;
import com.ixsanex.frame.ui.view.wheelview.OnWheelChangedListener;
import com.ixsanex.frame.ui.view.wheelview.WheelView;
import com.ixsanex.frame.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.ixsanex.logic.buy.logic.BuyerLogic;
import com.ixsanex.logic.buy.model.ConsumptionDetailList;
import com.ixsanex.ui.buyer.adapter.ViewDetialListAdapter;
import com.ixsanex.util.Constants;
import com.ixsanex.util.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ViewDetialActivity extends BaseActivity implements OptListener {
    String cardTypeName;
    String cardId;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.ry_view_detail)
    RecyclerView ryViewDetail;
    /**
     * Either "down" or "up"; it is set just before a request and read when the result arrives, so
     * a second request started before the first returns changes how the first result is handled.
     */
    String operationType;
    BuyerLogic buyerLogic;
    ViewDetialListAdapter viewDetialListAdapter;
    Intent intent;
    List<ConsumptionDetailList> consumptionDetailses;
    /**
     * Empty until a month is confirmed in the filter dialog; after that, every request, including
     * pull refresh and load more, is limited to that month.
     */
    String recordTime = "";
    /**
     * Paging cursor: cleared for a fresh "down" load, and set from the last record's createDate
     * before load more.
     */
    String timestamp = "";
    @Bind(R.id.tv_month_top)
    TextView tvMonthTop;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;
    //自定义下拉刷新
    @Bind(R.id.refresh)
    SuperSwipeRefreshLayout refresh;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private Dialog dialogScreen;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;
    private TextView tvCancle;
    private TextView tvSure;
    /**
     * Captured once when the activity is created; getYearMonth and MyTime read the current year
     * and month from it.
     */
    private Calendar calendar = Calendar.getInstance();
    private String date;
    private List<MyTime> myTimes;
    String onDay = "";
    private List<String> years = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_view_detial;
    }

    @Override
    public void init() {
        // Binding has to come first, because every line below touches a bound field.
        ButterKnife.bind(this);
        buyerLogic = new BuyerLogic(this);
        linearBack.setVisibility(View.VISIBLE);
        linearRight.setVisibility(View.VISIBLE);
        intent = getIntent();
        cardTypeName = intent.getStringExtra("cardTypeName");
        cardId = intent.getStringExtra("cardId");
        tvRight.setText("筛选");
        tvTitle.setText(cardTypeName + "消费明细");
        ryViewDetail.setLayoutManager(new LinearLayoutManager(this));
        consumptionDetailses = new ArrayList<>();
        // The adapter gets the same list object that the result handlers clear and fill, so they
        // only need to change that list and notify.
        viewDetialListAdapter = new ViewDetialListAdapter(this, consumptionDetailses, R.layout.view_detail_item, cardTypeName);
        ryViewDetail.setAdapter(viewDetialListAdapter);
        //设置footerView
        refresh.setFooterView(createFooterView());
        // 设置可随布局滚动
        refresh.setTargetScrollWithLayout(true);
        refresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }

            @Override
            public void onRefresh() {
                // A pull starts over with a first-page "down" request and keeps any month filter
                // already stored in recordTime.
                loadData();
            }
        });
        refresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                operationType = "up";
                // If the list is empty, the timestamp stays as the last request left it, which is
                // "" after any down load.
                if (consumptionDetailses != null && consumptionDetailses.size() > 0) {
                    timestamp = String.valueOf(consumptionDetailses.get(consumptionDetailses.size() - 1).getCreateDate());
                }
                // recordTime holds the picked month, if any, and is sent here as the record time.
                buyerLogic.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, cardId, recordTime, timestamp, operationType, String.valueOf(Constants.PAGESIZE));
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    @Override
    public void loadData() {
        // Resets to a first-page request: "down" with an empty cursor, asking for
        // Constants.PAGESIZE records in the current month filter.
        operationType = "down";
        timestamp = "";
        buyerLogic.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, cardId, recordTime, timestamp, operationType, String.valueOf(Constants.PAGESIZE));
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }

    @Override
    public void onSuccess(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardConsumptionDetailsList:
                // msg.what tells which request finished; for this id, extraObj is cast to the list
                // of records.
                ArrayList<ConsumptionDetailList> infos = (ArrayList<ConsumptionDetailList>) infoResult.getExtraObj();
                // Clears the progress shown by a filter request; the pull and push indicators are
                // reset separately below.
                hideProgress();
                // A down result replaces the whole list: old records are cleared, the new page is
                // added, and the adapter is handed the same list and redrawn.
                if (operationType.equals("down")) {
                    refresh.setRefreshing(false);
                    if (consumptionDetailses != null && consumptionDetailses.size() > 0) {
                        consumptionDetailses.clear();
                    }
                    consumptionDetailses.addAll(infos);

                    viewDetialListAdapter.setDataSource(consumptionDetailses);
                    viewDetialListAdapter.notifyDataSetChanged();
                } else {
                    // An up result appends; a null or empty page only stops the load-more
                    // indicator and shows the no-more-data toast, leaving the list as it was.
                    refresh.setLoadMore(false);
                    if (infos == null || infos.size() == 0) {
                        showToast(getString(R.string.no_more_data));
                        return;
                    }
                    consumptionDetailses.addAll(infos);
                    viewDetialListAdapter.setDataSource(consumptionDetailses);
                    viewDetialListAdapter.notifyDataSetChanged();

                }
                break;
        }
    }

    @Override
    public void onFail(Message msg) {
        InfoResult infoResult = (InfoResult) msg.obj;
        switch (msg.what) {
            case R.id.getCardConsumptionDetailsList:
                hideProgress();
                // Stops whichever indicator the failed request started, chosen by operationType as
                // in onSuccess, then shows the result's description.
                if (operationType.equals("down")) {
                    refresh.setRefreshing(false);
                } else {
                    refresh.setLoadMore(false);
                }
                showToast(infoResult.getDesc());
                break;
        }
    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void onClick(View view) {
        // Back closes the screen; the right-hand filter button shows the filter dialog, which is
        // built on its first use.
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_right:
                createScreenDialog().show();
                break;
        }
    }

    /**
     * 自定义的FooterView
     */
    private View createFooterView() {
        // Inflated with the refresh layout's context and no parent; the footer starts with the
        // arrow shown and the spinner hidden.
        View footer = LayoutInflater.from(refresh.getContext()).inflate(R.layout.umei_refresh_footerview_item, null);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footer.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footer;
    }

    /**
     * 返回当前日期的 yyyy-MM-dd格式
     */
    private String getOnDay() {
        String day;
        Calendar calendar = Calendar.getInstance();
        day = "" + calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a value below 9 means a displayed month below 10 that
        // needs a leading zero; MONTH 8 gives "-09", and day 5 gives "-05".
        if (calendar.get(Calendar.MONTH) < 9) {
            day = day + "-0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            day = day + "-" + (calendar.get(Calendar.MONTH) + 1);
        }
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
            day = day + "-0" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            day = day + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        }
        return day;
    }

    /**
     * The one-element year and month arrays let the wheel and button listeners change the current
     * choice. Only the first call builds the dialog and its listeners, which keep the arrays from
     * that call; later calls refill myTimes and return the same dialog.
     */
    public Dialog createScreenDialog() {
        myTimes = getYearMonth();//定义目前可选的月份
        // Both choices start at the first entries: the earliest year and that year's first month.
        final String year[] = {years.get(0)};
        final String month[] = {myTimes.get(0).getMonths().get(0)};
        if (dialogScreen == null) {
            dialogScreen = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.activity_screen_day_dialog, null);
            tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
            tvSure = (TextView) view.findViewById(R.id.tv_sure);
            wheelYear = (WheelView) view.findViewById(R.id.wheel_year);
            wheelMonth = (WheelView) view.findViewById(R.id.wheel_month);
            wheelDay = (WheelView) view.findViewById(R.id.wheel_day);
            //年给出的值
            final ArrayWheelAdapter<Object> yearAdapter = new ArrayWheelAdapter<Object>(this, years.toArray());
            //月默认给出的值
            final ArrayWheelAdapter<Object> monthAdapter = new ArrayWheelAdapter<Object>(this, myTimes.get(0).getMonths().toArray());
            // Only a year and a month are picked, so the day wheel is hidden.
            wheelDay.setVisibility(View.GONE);
            wheelYear.setVisibleItems(5);
            wheelMonth.setVisibleItems(5);
            wheelYear.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Changing the year swaps the month wheel to that year's months. If the chosen
                    // month is not among them, for example "11" when the current year offers only
                    // 1 to 3, the month falls back to the first entry and the wheel moves to item
                    // 0.
                    year[0] = (String) yearAdapter.getItemText(newValue);
                    monthAdapter.SetData(myTimes.get(newValue).getMonths().toArray());
                    wheelMonth.setViewAdapter(monthAdapter);
                    if (!myTimes.get(newValue).getMonths().contains(month[0])) {
                        month[0] = myTimes.get(newValue).getMonths().get(0);
                        wheelMonth.setCurrentItem(0);
                    }
                }
            });

            wheelMonth.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // The month wheel's adapter is shared with the year listener, so the text read
                    // here always comes from the months of the year currently shown.
                    month[0] = (String) monthAdapter.getItemText(newValue);
                }
            });
            wheelYear.setViewAdapter(yearAdapter);
            wheelMonth.setViewAdapter(monthAdapter);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogScreen.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    date = "";
                    // Months are stored without padding, so a single digit gets a leading zero:
                    // month "3" gives "-03", and month "11" gives "-11" after the year.
                    if (month[0].length() > 1) {
                        date = year[0] + "-" + month[0];
                    } else {
                        date = year[0] + "-0" + month[0];
                    }
                    // Storing the month in recordTime keeps the filter for later pulls and
                    // load-more requests; this request itself is a fresh down load with an empty
                    // cursor.
                    recordTime = date;
                    dialogScreen.dismiss();
                    showProgress("正在筛选，请稍后...");
                    operationType = "down";
                    timestamp = "";
                    buyerLogic.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, cardId, date, timestamp, operationType, String.valueOf(Constants.PAGESIZE));
                }
            });
            dialogScreen.setContentView(view);

            Window dialogWindow = dialogScreen.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Places the dialog at the bottom of the screen and stretches it to the full screen
            // width.
            dialogWindow.setGravity(Gravity.BOTTOM);

            Rect frame = new Rect();
            View root = dialogWindow.getDecorView();
            root.getWindowVisibleDisplayFrame(frame);
            lp.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(lp);
        }
        return dialogScreen;
    }

    /**
     * Arrays of day numbers for months of 31, 30, 29 and 28 days, used by addDays. The getters
     * return the shared arrays themselves, so a setter call or a change to a returned array
     * affects every later caller.
     */
    static class Day {
        //大月
        public static String monthBig[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        //小月
        public static String monthSmall[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
        //二月闰年
        public static String monthTwoBig[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29"};
        //二月不闰年
        public static String monthTwoSmall[] = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28"};


        public static String[] getMonthBig() {
            return monthBig;
        }

        public static void setMonthBig(String[] monthBig) {
            Day.monthBig = monthBig;
        }

        public static String[] getMonthSmall() {
            return monthSmall;
        }

        public static void setMonthSmall(String[] monthSmall) {
            Day.monthSmall = monthSmall;
        }

        public static String[] getMonthTwoBig() {
            return monthTwoBig;
        }

        public static void setMonthTwoBig(String[] monthTwoBig) {
            Day.monthTwoBig = monthTwoBig;
        }

        public static String[] getMonthTwoSmall() {
            return monthTwoSmall;
        }

        public static void setMonthTwoSmall(String[] monthTwoSmall) {
            Day.monthTwoSmall = monthTwoSmall;
        }

        /**
         * 通过 年份 月份  判断有多少天；falge 为 true 时直接生成 1 到 day 的日期
         */
        public static String[] addDays(String year, String month, int day, boolean falge) {
            String days[] = null;
            if (!falge) {
                Calendar calendar = Calendar.getInstance();
                // The month string is one-based and is turned into Calendar's zero-based month; a
                // non-numeric year or month makes parseInt throw.
                calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Rolling day 1 back by one wraps to the last day of the same month, because roll
                // never changes the month. That last day, from 28 to 31, picks the array; month
                // "2" in a leap year gives 29 and so monthTwoBig.
                calendar.roll(Calendar.DAY_OF_MONTH, -1);
                if (calendar.get(Calendar.DAY_OF_MONTH) == 28) {
                    days = getMonthTwoSmall();
                } else if (calendar.get(Calendar.DAY_OF_MONTH) == 29) {
                    days = getMonthTwoBig();
                } else if (calendar.get(Calendar.DAY_OF_MONTH) == 30) {
                    days = getMonthSmall();
                } else if (calendar.get(Calendar.DAY_OF_MONTH) == 31) {
                    days = getMonthBig();
                }
            } else {
                // When falge is true, year and month are ignored and the list is "1" up to day;
                // for example, day 3 gives "1", "2", "3".
                days = new String[day];
                for (int i = 0; i < days.length; i++) {
                    days[i] = (i + 1) + "";
                }
            }
            return days;
        }
    }

    /**
     * 得到从2011年到当前月份的数据
     */
    private List<MyTime> getYearMonth() {
        List<MyTime> myTimes = new ArrayList<>();
        // Counts down from the current year to 2011 and inserts each year at index 0, so both
        // lists end up ascending from 2011 to the current year.
        for (int i = calendar.get(Calendar.YEAR); i > 2010; i--) {
            myTimes.add(0, new MyTime(String.valueOf(i)));
            years.add(0, String.valueOf(i));
        }
        return myTimes;
    }

    /**
     * One year's selectable months as unpadded strings: "1" to "12" for past years, and for the
     * current year only up to the current month.
     */
    class MyTime {
        String year;
        List<String> months;

        public MyTime(String year) {
            this.year = year;
            months = new ArrayList<>();
            if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)) {
                // The loop runs i from -1 to MONTH minus one and adds i + 2, so Calendar.MONTH 2
                // (March) adds "1", "2" and "3".
                for (int i = -1; i < calendar.get(Calendar.MONTH); i++) {
                    months.add((i + 2) + "");
                }
            } else {
                for (int i = 1; i < 13; i++) {
                    months.add(i + "");
                }
            }
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<String> getMonths() {
            return months;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }
    }
}
