/*
 * Backs a month calendar GridView in which each cell is a day label from data, and "0" marks a
 * blank padding cell. Cells whose day matches a follow-up record show that record's count and
 * become clickable. While isNowDate is true, today's cell gets a marker. Matching goes through
 * indexOfDay, which compares the day part of each record's time with the cell's day. setData,
 * setDayOrderBeens and setNowDate only replace state, so the grid shows a change only after
 * notifyDataSetChanged.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.home.model.FollowDataBean;

import java.util.List;

public class MyGridviewAdapter extends BaseAdapter{

private Context context;
private LayoutInflater inflater;
private List<String> data;
/**
 * May be null or empty; then no cell shows a count or responds to taps.
 */
private List<FollowDataBean> dayOrderBeens;
private OptListener optListener;
/**
 * Used together with daysOfFirstWeek only to place the today marker.
 */
private int nowDay;
private int daysOfFirstWeek;
private boolean isNowDate = true;
public MyGridviewAdapter(Context context, List<String> data, List<FollowDataBean> dayOrderBeens, OptListener optListener, int nowDay, int daysOfFirstWeek){
        this.context=context;
        this.data=data;
        this.dayOrderBeens=dayOrderBeens;
        this.optListener=optListener;
        this.nowDay=nowDay;
        this.daysOfFirstWeek=daysOfFirstWeek;
        inflater=LayoutInflater.from(context);
        }

public void setData(List<String> data){
        this.data=data;

        }

public void setDayOrderBeens(List<FollowDataBean> dayOrderBeens){
        this.dayOrderBeens=dayOrderBeens;
        }

@Override
public int getCount(){
        // One cell per entry in data, padding cells included.
        return data.size();
        }

@Override
public Object getItem(int post){
        return data.get(post);
        }

@Override
public long getItemId(int post){
        return post;
        }

@Override
public View getView(final int post,View convertView,ViewGroup parent){
final Holder holder;
        if(convertView==null){
        convertView=inflater.inflate(R.layout.activity_my_calender_item,null);
        // Holder caches the four child views once per inflated cell, so rebinding avoids repeated
        // findViewById calls.
        holder=new Holder(convertView.findViewById(R.id.tv_day),convertView.findViewById(R.id.tv_appointment_number),
        convertView.findViewById(R.id.ll_day),convertView.findViewById(R.id.iv_today));
        convertView.setTag(holder);
        }else{
        holder=(Holder)convertView.getTag();
        }
final TextView tv_day=(TextView)holder.getViewById(R.id.tv_day);
final TextView tv_appointment_number=(TextView)holder.getViewById(R.id.tv_appointment_number);
final LinearLayout ll_day=(LinearLayout)holder.getViewById(R.id.ll_day);
final ImageView iv_today=(ImageView)holder.getViewById(R.id.iv_today);
        // the cell of today is at nowDay + daysOfFirstWeek - 2
        if(isNowDate){
        // nowDay 10 and daysOfFirstWeek 3 put the marker on cell 11.
        if(nowDay+daysOfFirstWeek-2==post){
        iv_today.setVisibility(View.VISIBLE);
        }else{
        iv_today.setVisibility(View.INVISIBLE);
        }
        }else{
        iv_today.setVisibility(View.INVISIBLE);
        }
        // Cleared first because cells are recycled; otherwise a padding cell or a cell without a
        // count could keep the handler from the day it showed before.
        ll_day.setOnClickListener(null);
        // Padding cells hide both texts but keep their slot in the grid.
        if("0".equals(data.get(post))){
        tv_day.setVisibility(View.INVISIBLE);
        tv_appointment_number.setVisibility(View.INVISIBLE);
        }else{
        tv_day.setVisibility(View.VISIBLE);
        tv_day.setText(data.get(post));
        if(dayOrderBeens!=null&&dayOrderBeens.size()!=0){
// When several records fall on the same day, only the first match is used.
final int posion=indexOfDay(dayOrderBeens,data.get(post));
        if(posion!=-1){
        tv_appointment_number.setVisibility(View.VISIBLE);
        tv_appointment_number.setText(dayOrderBeens.get(posion).getTailRecordNum());
        ll_day.setOnClickListener(new View.OnClickListener(){
@Override
public void onClick(View v){
        // posion is captured as final, so the click reports the record matched in this bind.
        optListener.onOptClick(v,dayOrderBeens.get(posion));
        }
        });
        }else{
        tv_appointment_number.setVisibility(View.INVISIBLE);
        }
        }else{
        tv_appointment_number.setVisibility(View.INVISIBLE);
        }
        }
        return convertView;
        }

/**
 * Returns the index of the first record whose time, split on '-', has a third part equal to day as
 * an integer, or -1 if none matches. A time ending in -07 matches cell 7. Records with fewer than
 * three parts are skipped, and a non-numeric day or third part throws NumberFormatException.
 */
private int indexOfDay(List<FollowDataBean> dayOrderBeens,String day){
        int posion=-1;
        for(int i=0;i<dayOrderBeens.size();i++){
final String[] dayStrings=dayOrderBeens.get(i).getTailRecordTime().split("-");
        if(dayStrings.length>2){
        if(Integer.parseInt(day)==Integer.parseInt(dayStrings[2])){
        posion=i;
        break;
        }
        }
        }
        return posion;
        }

/**
 * false hides the today marker on every cell, whatever nowDay is.
 */
public void setNowDate(boolean nowDate){
        isNowDate=nowDate;
        }

class Holder{
private TextView textView1;
private TextView textView2;
private LinearLayout linearLayout;
private ImageView imageView;
public Holder(View tv1,View tv2,View ll,View iv){
        this.textView1=(TextView)tv1;
        this.textView2=(TextView)tv2;
        this.linearLayout=(LinearLayout)ll;
        this.imageView=(ImageView)iv;
        }

public TextView getTextView1(){
        return textView1;
        }

public TextView getTextView2(){
        return textView2;
        }

/**
 * Maps one of the four cell ids to its cached view; any other id returns null.
 */
private View getViewById(int id){
final View view;
        switch(id){
        case R.id.ll_day:
        view=linearLayout;
        break;
        case R.id.tv_appointment_number:
        view=textView2;
        break;
        case R.id.tv_day:
        view=textView1;
        break;
        case R.id.iv_today:
        view=imageView;
        break;
default:
        view=null;
        }
        return view;
        }
        }
        }
