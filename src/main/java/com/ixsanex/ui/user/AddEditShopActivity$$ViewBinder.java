/*
 * Connects the shop add/edit screen's layout views to the activity's fields and sends their clicks
 * to the activity's one OnClick handler. bind looks up each view by resource id through the
 * finder, casts it to the field's type and stores it on the target. Views declared with the
 * 'OnClick' method also get a DebouncingOnClickListener that passes the tapped view to
 * target.OnClick, where the activity branches on the view id. unbind sets the same fields back to
 * null. bind has to run before the activity reads any of these fields.
 */
package com.ixsanex.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

/**
 * The type bound T extends AddEditShopActivity lets the same binder fill the fields of that
 * activity or of any subclass of it.
 */
public class AddEditShopActivity$$ViewBinder<T extends AddEditShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup assigns the field first and only then
    // attaches a listener to that same view.
    View view;
    // findRequiredView throws if the id is missing from the inflated layout. The description
    // string names the field and the click method so the error says which binding failed.
    view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // being handled. A double tap therefore cannot open two editor screens or send two save
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvTitle is display-only and gets no listener. Only views whose description mentions method
    // 'OnClick' are wired for clicks: fourteen of the twenty-six bound here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'OnClick'");
    target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_pro, "field 'llAddPro' and method 'OnClick'");
    target.llAddPro = finder.castView(view, R.id.ll_add_pro, "field 'llAddPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'OnClick'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The ll1 to ll5 containers are bound as fields only. Taps go to the tv1 to tv5 text views
    // inside them, which carry the listeners.
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'OnClick'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'OnClick'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'OnClick'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    // edittextContent is bound and clicked like the other text rows. The activity opens a separate
    // editor for it instead of letting the user type in place.
    view = finder.findRequiredView(source, R.id.edittext_content, "field 'edittextContent' and method 'OnClick'");
    target.edittextContent = finder.castView(view, R.id.edittext_content, "field 'edittextContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'OnClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivAddPro gets no listener of its own. Taps on the header image reach the activity through
    // the clickable llAddPro container above.
    view = finder.findRequiredView(source, R.id.iv_add_pro, "field 'ivAddPro'");
    target.ivAddPro = finder.castView(view, R.id.iv_add_pro, "field 'ivAddPro'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'OnClick'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "field 'll5'");
    target.ll5 = finder.castView(view, R.id.ll5, "field 'll5'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'OnClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivBack is bound without a listener. Back navigation from the title bar goes through
    // linearBack.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The three document images (licence, ID front, ID back) each get their own listener. The
    // activity uses the id to decide which image slot the next photo fills.
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'OnClick'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_province_card_positive, "field 'ivProvinceCardPositive' and method 'OnClick'");
    target.ivProvinceCardPositive = finder.castView(view, R.id.iv_province_card_positive, "field 'ivProvinceCardPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_province_card_negative, "field 'ivProvinceCardNegative' and method 'OnClick'");
    target.ivProvinceCardNegative = finder.castView(view, R.id.iv_province_card_negative, "field 'ivProvinceCardNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two audit labels and the picture row are bound for visibility and layout changes only.
    view = finder.findRequiredView(source, R.id.tv_audit_text, "field 'tvAuditText'");
    target.tvAuditText = finder.castView(view, R.id.tv_audit_text, "field 'tvAuditText'");
    view = finder.findRequiredView(source, R.id.tv_audit_fail_text, "field 'tvAuditFailText'");
    target.tvAuditFailText = finder.castView(view, R.id.tv_audit_fail_text, "field 'tvAuditFailText'");
    view = finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
    target.llPicture = finder.castView(view, R.id.ll_picture, "field 'llPicture'");
  }

  /**
   * Clears every field that bind assigned, in the same order. The listeners stay attached to the
   * views themselves; only the activity's references to the views are dropped.
   */
  @Override
  public void unbind(T target) {
    target.linearBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.linearRight = null;
    target.llAddPro = null;
    target.tv1 = null;
    target.ll1 = null;
    target.tv2 = null;
    target.ll2 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.tv4 = null;
    target.ll4 = null;
    target.edittextContent = null;
    target.btnSave = null;
    target.ivAddPro = null;
    target.tv5 = null;
    target.ll5 = null;
    target.btnSubmit = null;
    target.ivBack = null;
    target.ivBusinessLicense = null;
    target.ivProvinceCardPositive = null;
    target.ivProvinceCardNegative = null;
    target.tvAuditText = null;
    target.tvAuditFailText = null;
    target.llPicture = null;
  }
}
