/*
 * Looks up each view the order-details screen needs in the given source, casts it to the type of
 * the matching field on the target activity and stores it there. It also attaches debounced click
 * listeners that send taps on the back row and the phone row to the target's OnClick. unbind sets
 * those same fields back to null so the activity no longer holds its views, but it leaves the
 * click listeners in place. bind must run before any code reads the fields. Every lookup is
 * required, so a layout lacking one of these ids makes bind throw.
 */
package com.ixsanex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The type parameter lets one binder fill any subclass of OrderDetailsActivity, because it only
 * writes fields declared on that class.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the exception message when the id is missing or the
    // cast fails. The local view is reused for each id in turn.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This description names both the field and the method because this view gets a listener as
    // well as a field assignment.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The listener is attached to the view found for linear_back; reassigning the local view
    // afterwards does not move it. The debouncing base drops further clicks until the current one
    // has been dispatched, so a quick double tap on back calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_pro_price, "field 'tvProPrice'");
    target.tvProPrice = finder.castView(view, R.id.tv_pro_price, "field 'tvProPrice'");
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tvPro'");
    target.tvPro = finder.castView(view, R.id.tv_pro, "field 'tvPro'");
    view = finder.findRequiredView(source, R.id.tv_pro_count, "field 'tvProCount'");
    target.tvProCount = finder.castView(view, R.id.tv_pro_count, "field 'tvProCount'");
    view = finder.findRequiredView(source, R.id.tv_xiaofei, "field 'tvXiaofei'");
    target.tvXiaofei = finder.castView(view, R.id.tv_xiaofei, "field 'tvXiaofei'");
    view = finder.findRequiredView(source, R.id.tv_shiji_price, "field 'tvShijiPrice'");
    target.tvShijiPrice = finder.castView(view, R.id.tv_shiji_price, "field 'tvShijiPrice'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    // The phone row shares the same OnClick method as the back row; that method tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'OnClick'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    // Debounced like the back row, so a double tap starts at most one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yueyeu_time, "field 'tvYueyeuTime'");
    target.tvYueyeuTime = finder.castView(view, R.id.tv_yueyeu_time, "field 'tvYueyeuTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
    target.tvXiadanTime = finder.castView(view, R.id.tv_xiadan_time, "field 'tvXiadanTime'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
    target.tvPayMode = finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
    view = finder.findRequiredView(source, R.id.ll_order_belong, "field 'llOrderBelong'");
    target.llOrderBelong = finder.castView(view, R.id.ll_order_belong, "field 'llOrderBelong'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared. The listeners set in bind stay on the views, and any read
    // of these fields after unbind sees null.
    target.ivBack = null;
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.imageview = null;
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvPro = null;
    target.tvProCount = null;
    target.tvXiaofei = null;
    target.tvShijiPrice = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.llPhone = null;
    target.tvYueyeuTime = null;
    target.tvOrderNum = null;
    target.tvXiadanTime = null;
    target.ivPay = null;
    target.tvPayMode = null;
    target.llOrderBelong = null;
  }
}
