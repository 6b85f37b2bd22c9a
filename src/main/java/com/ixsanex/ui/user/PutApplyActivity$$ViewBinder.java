/*
 * Connects the activity's layout views to its fields and sends clicks from six of them to one
 * handler. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. For linear_back, tv_total_now, btn_action,
 * bt_pay_baby, bt_bank and iv_choose_bank it also attaches a debouncing listener that forwards to
 * the target's OnClick. unbind sets the same thirty fields back to null, so it belongs after bind,
 * once the views are no longer used.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;
import com.ixsanex.frame.ui.view.checkbox.SmoothCheckBox;

/**  
 * Description: 接口类，通过去实现接口的方法,来实现注解的控件的赋值.
 */
public class PutApplyActivity$$ViewBinder<T extends PutApplyActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Runs the lookups one after another on a single reused local, so each listener has to be
   * attached before the next lookup overwrites view. findRequiredView fails when the id is absent
   * from the source, and the description string (field name, plus the method where one is bound)
   * is what that error names. castView likewise names the field if the view is not of the declared
   * type. Binding stops at the first failure, so later fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 获取ID为linear_back的视图控件.转为 LinearLayout 类型对象.
     View view = (View) finder.findRequiredView(source, R.id.linear_back , "field 'linearBack' and method 'OnClick'");
     // 把获取到的view赋值给target的属性,finder.castView是转换为控件的意思.
     target.linearBack= (LinearLayout) finder.castView(view,R.id.linear_back , "field 'linearBack'");
     // 给获取的view对象添加[点击事件]
     view.setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
      // handled the current one, so a quick double tap on the back area reaches OnClick once.
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so OnClick tells the six sources apart by view.getId()
        // alone.
        target.OnClick(p0);
      }
     });
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_title , "field 'tvTitle'");
     // Views bound without a method, like this title, get only the lookup and cast and no listener
     // from this binder.
     target.tvTitle= (TextView) finder.castView(view,R.id.tv_title , "field 'tvTitle'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_right , "field 'tvRight'");
     target.tvRight= (TextView) finder.castView(view,R.id.tv_right , "field 'tvRight'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.linear_right , "field 'linearRight'");
     target.linearRight= (LinearLayout) finder.castView(view,R.id.linear_right , "field 'linearRight'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.smoothCheckBox1 , "field 'smoothCheckBox1'");
     target.smoothCheckBox1= (SmoothCheckBox) finder.castView(view,R.id.smoothCheckBox1 , "field 'smoothCheckBox1'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.smoothCheckBox2 , "field 'smoothCheckBox2'");
     target.smoothCheckBox2= (SmoothCheckBox) finder.castView(view,R.id.smoothCheckBox2 , "field 'smoothCheckBox2'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.et_money , "field 'etMoney'");
     target.etMoney= (EditText) finder.castView(view,R.id.et_money , "field 'etMoney'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_total , "field 'tvTotal'");
     target.tvTotal= (TextView) finder.castView(view,R.id.tv_total , "field 'tvTotal'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_total_now , "field 'tvTotalNow' and method 'OnClick'");
     target.tvTotalNow= (TextView) finder.castView(view,R.id.tv_total_now , "field 'tvTotalNow'");
     //和上面的一样
     view.setOnClickListener(new DebouncingOnClickListener() {
      // Tapping the total text calls OnClick, which copies the whole balance into the amount
      // field.
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
     });
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.btn_action , "field 'btnAction' and method 'OnClick'");
     target.btnAction= (Button) finder.castView(view,R.id.btn_action , "field 'btnAction'");
     //和上面的一样
     view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Leads to the full validation chain in OnClick and, if it passes, to the withdrawal
        // request.
        target.OnClick(p0);
      }
     });
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.smoothCheckBox3 , "field 'smoothCheckBox3'");
     target.smoothCheckBox3= (SmoothCheckBox) finder.castView(view,R.id.smoothCheckBox3 , "field 'smoothCheckBox3'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.iv_back , "field 'ivBack'");
     target.ivBack= (ImageView) finder.castView(view,R.id.iv_back , "field 'ivBack'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.linear_bg , "field 'linearBg'");
     target.linearBg= (LinearLayout) finder.castView(view,R.id.linear_bg , "field 'linearBg'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.iv_one , "field 'ivOne'");
     target.ivOne= (ImageView) finder.castView(view,R.id.iv_one , "field 'ivOne'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_one , "field 'tvOne'");
     target.tvOne= (TextView) finder.castView(view,R.id.tv_one , "field 'tvOne'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.iv_two , "field 'ivTwo'");
     target.ivTwo= (ImageView) finder.castView(view,R.id.iv_two , "field 'ivTwo'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_two , "field 'tvTwo'");
     target.tvTwo= (TextView) finder.castView(view,R.id.tv_two , "field 'tvTwo'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.iv_three , "field 'ivThree'");
     target.ivThree= (ImageView) finder.castView(view,R.id.iv_three , "field 'ivThree'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_three , "field 'tvThree'");
     target.tvThree= (TextView) finder.castView(view,R.id.tv_three , "field 'tvThree'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.et_pay_baby_account , "field 'etPayBabyAccount'");
     target.etPayBabyAccount= (EditText) finder.castView(view,R.id.et_pay_baby_account , "field 'etPayBabyAccount'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.bt_pay_baby , "field 'btPayBaby' and method 'OnClick'");
     target.btPayBaby= (Button) finder.castView(view,R.id.bt_pay_baby , "field 'btPayBaby'");
     //和上面的一样
     view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick reads this button's text as its state, toggling between confirming and editing
        // the pay account.
        target.OnClick(p0);
      }
     });
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.ll_pay_baby , "field 'llPayBaby'");
     target.llPayBaby= (LinearLayout) finder.castView(view,R.id.ll_pay_baby , "field 'llPayBaby'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.et_bank_card_name , "field 'etBankCardName'");
     target.etBankCardName= (EditText) finder.castView(view,R.id.et_bank_card_name , "field 'etBankCardName'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.et_bank_card_number , "field 'etBankCardNumber'");
     target.etBankCardNumber= (EditText) finder.castView(view,R.id.et_bank_card_number , "field 'etBankCardNumber'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_bank , "field 'tvBank'");
     target.tvBank= (TextView) finder.castView(view,R.id.tv_bank , "field 'tvBank'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.ll_bank_card , "field 'llBankCard'");
     target.llBankCard= (LinearLayout) finder.castView(view,R.id.ll_bank_card , "field 'llBankCard'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.bt_bank , "field 'btBank' and method 'OnClick'");
     target.btBank= (Button) finder.castView(view,R.id.bt_bank , "field 'btBank'");
     //和上面的一样
     view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same confirm/edit toggle as the pay button, but for the bank-card name and number.
        target.OnClick(p0);
      }
     });
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.iv_choose_bank , "field 'ivChooseBank' and method 'OnClick'");
     target.ivChooseBank= (ImageView) finder.castView(view,R.id.iv_choose_bank , "field 'ivChooseBank'");
     //和上面的一样
     view.setOnClickListener(new DebouncingOnClickListener() {
      // OnClick makes this view unclickable while details are confirmed, which stops touch clicks
      // from reaching this listener.
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
     });
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.rl_toolbar , "field 'rlToolbar'");
     // The order of lookups only decides which missing view is reported first.
     target.rlToolbar= (RelativeLayout) finder.castView(view,R.id.rl_toolbar , "field 'rlToolbar'");
     //和上面的一样
     view = (View) finder.findRequiredView(source, R.id.tv_money , "field 'tvMoney'");
     target.tvMoney= (TextView) finder.castView(view,R.id.tv_money , "field 'tvMoney'");
  }

  /**
   * Nulls exactly the fields assigned in bind, so the activity stops referencing its views; the
   * click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.smoothCheckBox1 = null;
    target.smoothCheckBox2 = null;
    target.etMoney = null;
    target.tvTotal = null;
    target.tvTotalNow = null;
    target.btnAction = null;
    target.smoothCheckBox3 = null;
    target.ivBack = null;
    target.linearBg = null;
    target.ivOne = null;
    target.tvOne = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.ivThree = null;
    target.tvThree = null;
    target.etPayBabyAccount = null;
    target.btPayBaby = null;
    target.llPayBaby = null;
    target.etBankCardName = null;
    target.etBankCardNumber = null;
    target.tvBank = null;
    target.llBankCard = null;
    target.btBank = null;
    target.ivChooseBank = null;
    target.rlToolbar = null;
    target.tvMoney = null;
  }
}
