/*
 * Lets the user pick a start and an end day on a run of month calendars and posts the chosen pair
 * on the event bus. init binds the views, reads preset start and end days from the intent extras,
 * and adds one MyCalendar per month from getDateList, each reporting taps to onDaySelectListener.
 * That listener checks the tapped day against today, the other end of the range and a 30-day
 * limit, then updates inday, outday and the cell highlights. The current end cell is kept in the
 * oldOver fields so a later tap can unmark it. The confirm button requires both days before
 * sending them and closing.
 */
package com.ixsanex.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsanex.R;
import com.ixsanex.frame.model.MsgBean;
import com.ixsanex.frame.ui.activity.BaseActivity;
import com.ixsanex.ui.home.view.MyCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class SelectTimeActivity extends BaseActivity implements MyCalendar.OnDaySelectListener {
	@Bind(R.id.ll)
	LinearLayout ll;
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
	@Bind(R.id.btn)
	Button btn;
	
	/**
	 * Chosen start day as a yyyy-MM-dd string; null or "" means no start is set. outday follows
	 * the same rule for the end day.
	 */
	private String inday;
	private String outday;
	SimpleDateFormat simpleDateFormat;
	/**
	 * Millisecond differences between parsed days are divided by this to get whole days.
	 */
	long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
	String nowday;
	SimpleDateFormat sd1;
	SimpleDateFormat sd2;
	/**
	 * True until the first tap that passes validation; that tap clears the marks of the preset
	 * days and then sets this false.
	 */
	boolean flag = true;
	private String sp_inday;
	private String sp_outday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);// 解绑
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_select_time;
	}

	@OnClick({ R.id.btn, R.id.linear_back })
	public void OnClick(View v) {
		switch (v.getId()) {

		case R.id.linear_back:
			finish();
			break;
		// Start is checked first, so with neither day chosen only the start prompt is shown.
		case R.id.btn:
				if (TextUtils.isEmpty(inday)) {
					showToast("请选择开始时间");
				} else if (TextUtils.isEmpty(outday)) {
					showToast("请选择结束时间");
				} else {
					MsgBean msg = new MsgBean();
					// The start day goes in object and the end day in otherObject.
					msg.setFlag("80");
					msg.setObject(inday);
					msg.setOtherObject(outday);
					getEventBus().post(msg);
					finish();
				}
				break;
		}
	}

	@Override
	public void init() {
		// Must run before any bound field is used below.
		ButterKnife.bind(this);// 绑定
		linearBack.setVisibility(View.VISIBLE);
		tvTitle.setText("选择时间");
		sp_inday = super.getIntent().getStringExtra("sp_inday");
		sp_outday = super.getIntent().getStringExtra("sp_outday");
		// Every day string, from taps, presets or today, is parsed with this pattern, so
		// comparisons are made at day precision.
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		nowday = simpleDateFormat.format(new Date());
		sd1 = new SimpleDateFormat("yyyy");
		sd2 = new SimpleDateFormat("dd");
		List<String> listDate = getDateList();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One calendar per entry; the unpadded month and day in entries such as yyyy-3-1 still
		// parse, since numeric fields accept fewer digits than the pattern shows.
		for (int i = 0; i < listDate.size(); i++) {
			c1 = new MyCalendar(this);
			c1.setLayoutParams(layoutParams);
			Date date = null;
			try {
				Log.i("fdfdsfd", "init: "+listDate.get(i));
				date = simpleDateFormat.parse(listDate.get(i));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		
			// A preset other than "" is given to every calendar and copied into inday or outday,
			// so it counts as already selected.
			if(!"".equals(sp_inday)){
				c1.setInDay(sp_inday);
				inday = sp_inday;
			}
			if(!"".equals(sp_outday)){
				c1.setOutDay(sp_outday);
				outday = sp_outday;
			}
			Log.i("fdfdsfd", "init: "+date.getMonth());
			c1.setTheDay(date);
			c1.setOnDaySelectListener(this);
			ll.addView(c1);

		}

	}

	@Override
	public void loadData() {

	}

	/**
	 * After init this holds the last calendar added; the preset-clearing step in
	 * onDaySelectListener works through its viewIn and viewOut.
	 */
	MyCalendar c1;


	@Override
	public void onSuccess(Message msg) {

	}

	@Override
	public void onFail(Message msg) {

	}
	/**
	 * The end cell's background, day text and label are remembered so a later tap can unmark them;
	 * oldOverTextViewUP holds the upper label of a cell that is both start and end.
	 */
	TextView oldOverTextView;
	TextView oldOverDayTextView;
	View oldOverDayView;
	TextView oldOverTextViewUP;
	@Override
	public void onDaySelectListener(View v, String day) {
		// Any failed check shows a toast and returns before state or highlights change.
		try {
			if (inday != null && inday!="") {
				if (simpleDateFormat.parse(day).getTime() < simpleDateFormat
						.parse(inday).getTime()) {
					Toast.makeText(SelectTimeActivity.this, "结束日期不能小于开始日期",
							Toast.LENGTH_SHORT).show();
					return;
				} else if ((simpleDateFormat.parse(day).getTime() - simpleDateFormat
						.parse(inday).getTime()) / nd > 30) {

					Toast.makeText(SelectTimeActivity.this, "结束日期不能超过30天",
							Toast.LENGTH_SHORT).show();
					return;

				}
			}

			// With only an end set, a positive dayxc means the tap falls after the end, and below
			// -30 means more than 30 days before it.
			if ((inday == null || inday=="") && outday != null && outday!="") {
				long dayxc = (simpleDateFormat.parse(day).getTime() - simpleDateFormat
						.parse(outday).getTime()) / nd;
				if (dayxc > 0) {
					Toast.makeText(SelectTimeActivity.this, "开始日期不能小于结束日期",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (dayxc < -30) {
					Toast.makeText(SelectTimeActivity.this, "开始日期不能与结束日期相差超过30天",
							Toast.LENGTH_SHORT).show();
					return;

				}
			}

			// Days before today are rejected whatever is already chosen.
			if (simpleDateFormat.parse(day).getTime() < simpleDateFormat.parse(
					nowday).getTime()) {
				Toast.makeText(SelectTimeActivity.this, "开始日期不能小于当天日期",
						Toast.LENGTH_SHORT).show();
				return;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The cells of the preset days are repainted white with empty labels and their values
		// emptied, so the tap that follows starts a fresh selection.
		if (flag) {
			if(!"".equals(sp_inday)){
				c1.viewIn.setBackgroundColor(Color.WHITE);
				((TextView) c1.viewIn.findViewById(R.id.tv_calendar_day)).setTextColor(Color.BLACK);
				((TextView) c1.viewIn.findViewById(R.id.tv_calendar)).setText("");
				((TextView) c1.viewIn.findViewById(R.id.tv_up)).setText("");
				inday = "";
			}
			if(!"".equals(sp_outday)){
				c1.viewOut.setBackgroundColor(Color.WHITE);
				((TextView) c1.viewOut.findViewById(R.id.tv_calendar_day)).setTextColor(Color.BLACK);
				((TextView) c1.viewOut.findViewById(R.id.tv_calendar)).setText("");
				((TextView) c1.viewOut.findViewById(R.id.tv_up)).setText("");
				outday = "";
			}
			flag = false;
		}
		String dd ="";
		// Drops the leading zero of the day part, "05" becoming "5"; only days below 10 reach the
		// replace, so "10", "20" and "30" keep their zero.
		if(Integer.parseInt(day.split("-")[2]) < 10){
			dd = day.split("-")[2].replace("0", "");
		}else{
			dd = day.split("-")[2];
		}
		TextView tvCalendarDay = (TextView) v.findViewById(R.id.tv_calendar_day);//显示日期
		TextView tvCalendar = (TextView) v.findViewById(R.id.tv_calendar);//显示值 开始 结束
		TextView tvUp = (TextView) v.findViewById(R.id.tv_up);//显示值 开始 上
		// The tapped cell is highlighted first; the branches that deselect repaint it white.
		v.setBackgroundColor(Color.parseColor("#FF4B5E"));
		tvCalendarDay.setTextColor(Color.WHITE);
		if (inday == null || "".equals(inday)) {
			// Tapping the existing end when no start is set makes that day both start and end.
			if (day.equals(outday) && outday != null && outday != "") {
				tvCalendarDay.setText(dd);
				tvUp.setText("开始");
				inday = day;
				tvCalendar.setText("结束");
				oldOverTextViewUP = tvUp;
			} else {
				tvCalendarDay.setText(dd);
				tvCalendar.setText("开始");
				inday = day;
			}
		} else {
			// The start day was tapped again.
			if (day.equals(inday)) {// 重新赋值 会跟这这个判断
				// With no end, the start day doubles as a one-day range and becomes the remembered
				// end cell.
				if (outday == null || outday == "") {
					tvCalendarDay.setText(dd);
					tvUp.setText("开始");
					outday = day;
					tvCalendar.setText("结束");
					oldOverDayView = v;
					oldOverDayTextView = tvCalendarDay;
					oldOverTextView = tvCalendar;
					oldOverTextViewUP = tvUp;
				} else if (inday.equals(outday)) {
					v.setBackgroundColor(Color.WHITE);
					v.setBackgroundColor(Color.WHITE);
					tvCalendarDay.setTextColor(Color.BLACK);
					tvCalendarDay.setText(dd);
					tvCalendar.setText("");
					tvUp.setText("");
					inday = "";
					outday = "";
					oldOverDayView = null;
					oldOverDayTextView = null;
					oldOverTextView = null;
				} else {
					// Start and end differ: only the start is cleared and the end stays marked.
					v.setBackgroundColor(Color.WHITE);
					v.setBackgroundColor(Color.WHITE);
					tvCalendarDay.setTextColor(Color.BLACK);
					tvCalendarDay.setText(dd);
					tvCalendar.setText("");
					inday = "";
				}
			} else if (outday != null && outday != "" && day.equals(outday)) {
				// Tapping the end clears it and forgets the end cell.
				v.setBackgroundColor(Color.WHITE);
				v.setBackgroundColor(Color.WHITE);
				tvCalendarDay.setTextColor(Color.BLACK);
				tvCalendarDay.setText(dd);
				tvCalendar.setText("");
				outday = "";
				oldOverDayView = null;
				oldOverDayTextView = null;
				oldOverTextView = null;
			} else if (!day.equals(inday) && !day.equals(outday)
					&& inday != null && inday != "") {
				// A new end replaces the old one: the previous end cell is unmarked, and if it was
				// also the start it is repainted as start only.
				if (outday != null && outday != "") {
					oldOverDayView.setBackgroundColor(Color.WHITE);
					oldOverDayTextView.setTextColor(Color.BLACK);
					oldOverTextView.setText("");
					if(outday.equals(inday)){
						oldOverDayView.setBackgroundColor(Color.parseColor("#FF4B5E"));
						oldOverDayTextView.setTextColor(Color.WHITE);
						oldOverTextView.setText("开始");
						oldOverTextViewUP.setText("");
					}
				}
				// The tapped day becomes the end and its cell the new remembered end cell.
				tvCalendarDay.setText(dd);
				tvCalendar.setText("结束");
				outday = day;
				oldOverDayView = v;
				oldOverDayTextView = tvCalendarDay;
				oldOverTextView = tvCalendar;
				
			}
		}
		
	}

	/**
	 * Returns the first day of the current month and of the next two months as yyyy-M-1 strings,
	 * moving to the next year when needed; for month 11 it gives 11 and 12 of this year and 1 of
	 * next year.
	 */
	@SuppressLint("SimpleDateFormat")
	public List<String> getDateList() {

		List<String> arrayListDate = new ArrayList<String>();
		Calendar d = Calendar.getInstance();
		int nowMon = d.get(Calendar.MONTH) + 1;// 月
		int nowDay = d.get(Calendar.DAY_OF_MONTH);// 日
		int nowYear = d.get(Calendar.YEAR);// 年
		Log.i("fdfdsfd", "getDateList: "+d.get(Calendar.DAY_OF_MONTH));
		String DD = "1";
		String yyyy = String.valueOf(nowYear);
		if (nowMon == 12) {
			arrayListDate.add(yyyy + "-12-" + DD);
			yyyy = String.valueOf(nowYear + 1);
			arrayListDate.add(yyyy + "-1-" + DD);
			arrayListDate.add(yyyy + "-2-" + DD);
		} else if (nowMon == 11) {
			arrayListDate.add(yyyy + "-11-" + DD);
			arrayListDate.add(yyyy + "-12-" + DD);
			yyyy = String.valueOf(nowYear + 1);
			arrayListDate.add(yyyy + "-1-" + DD);
		} else if (nowMon == 10) {
			arrayListDate.add(yyyy + "-10-" + DD);
			arrayListDate.add(yyyy + "-11-" + DD);
			arrayListDate.add(yyyy + "-12-" + DD);
		} else if (nowMon == 9) {
			arrayListDate.add(yyyy + "-9-" + DD);
			arrayListDate.add(yyyy + "-10-" + DD);
			arrayListDate.add(yyyy + "-11-" + DD);
		} else if (nowMon == 8) {
			arrayListDate.add(yyyy + "-8-" + DD);
			arrayListDate.add(yyyy + "-9-" + DD);
			arrayListDate.add(yyyy + "-10-" + DD);
		} else if (nowMon == 7) {
			arrayListDate.add(yyyy + "-7-" + DD);
			arrayListDate.add(yyyy + "-8-" + DD);
			arrayListDate.add(yyyy + "-9-" + DD);
		} else if (nowMon == 6) {
			arrayListDate.add(yyyy + "-6-" + DD);
			arrayListDate.add(yyyy + "-7-" + DD);
			arrayListDate.add(yyyy + "-8-" + DD);
		} else if (nowMon == 5) {
			arrayListDate.add(yyyy + "-5-" + DD);
			arrayListDate.add(yyyy + "-6-" + DD);
			arrayListDate.add(yyyy + "-7-" + DD);
		} else if (nowMon == 4) {
			arrayListDate.add(yyyy + "-4-" + DD);
			arrayListDate.add(yyyy + "-5-" + DD);
			arrayListDate.add(yyyy + "-6-" + DD);
		} else if (nowMon == 3) {
			arrayListDate.add(yyyy + "-3-" + DD);
			arrayListDate.add(yyyy + "-4-" + DD);
			arrayListDate.add(yyyy + "-5-" + DD);
		} else if (nowMon == 2) {
			arrayListDate.add(yyyy + "-2-" + DD);
			arrayListDate.add(yyyy + "-3-" + DD);
			arrayListDate.add(yyyy + "-4-" + DD);
		} else if (nowMon == 1) {
			arrayListDate.add(yyyy + "-1-" + DD);
			arrayListDate.add(yyyy + "-2-" + DD);
			arrayListDate.add(yyyy + "-3-" + DD);
		}
		return arrayListDate;
	}
}
