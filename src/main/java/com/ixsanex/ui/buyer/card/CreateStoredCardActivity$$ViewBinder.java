/*
 * Wires the card-opening screen's views into the activity's fields when bind runs, and releases
 * them in unbind. bind looks up each required view in source by resource id and casts it into the
 * matching target field. It gives the back, right-action and card-date containers a debounced
 * click listener that forwards taps to target.onClick. unbind nulls the same twelve fields, so it
 * belongs after the views are no longer needed.
 */
package com.ixsanex.ui.buyer.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixsanex.R;

public class CreateStoredCardActivity$$ViewBinder<T extends CreateStoredCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each view between lookup and cast. The description string on each
        // lookup is what the library reports if that id is absent from source, so binding fails at
        // once instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onClick'");
        target.linearBack = finder.castView(view, R.id.linear_back, "field 'linearBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.linear_right, "field 'linearRight' and method 'onClick'");
        target.linearRight = finder.castView(view, R.id.linear_right, "field 'linearRight'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_card_date, "field 'tvCardDate'");
        target.tvCardDate = finder.castView(view, R.id.tv_card_date, "field 'tvCardDate'");
        view = finder.findRequiredView(source, R.id.ll_card_date, "field 'llCardDate' and method 'onClick'");
        target.llCardDate = finder.castView(view, R.id.ll_card_date, "field 'llCardDate'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price inputs and their rows get no listeners; their text is read only when the
        // right-hand action is tapped.
        view = finder.findRequiredView(source, R.id.et_card_total_price, "field 'etCardTotalPrice'");
        target.etCardTotalPrice = finder.castView(view, R.id.et_card_total_price, "field 'etCardTotalPrice'");
        view = finder.findRequiredView(source, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
        target.llCardTotalPrice = finder.castView(view, R.id.ll_card_total_price, "field 'llCardTotalPrice'");
        view = finder.findRequiredView(source, R.id.et_card_surplus_price, "field 'etCardSurplusPrice'");
        target.etCardSurplusPrice = finder.castView(view, R.id.et_card_surplus_price, "field 'etCardSurplusPrice'");
        view = finder.findRequiredView(source, R.id.ll_card_surplus_price, "field 'llCardSurplusPrice'");
        target.llCardSurplusPrice = finder.castView(view, R.id.ll_card_surplus_price, "field 'llCardSurplusPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to the views; the click
        // listeners already set stay on the views themselves.
        target.ivBack = null;
        target.tvLeft = null;
        target.linearBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.linearRight = null;
        target.tvCardDate = null;
        target.llCardDate = null;
        target.etCardTotalPrice = null;
        target.llCardTotalPrice = null;
        target.etCardSurplusPrice = null;
        target.llCardSurplusPrice = null;
    }
}
