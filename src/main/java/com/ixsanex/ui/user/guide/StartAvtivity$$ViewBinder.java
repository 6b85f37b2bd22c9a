/*
 * A ButterKnife binder that finds the splash image by id, assigns it to the activity's image
 * field, and clears that field again in unbind.
 */
package com.ixsanex.ui.user.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class StartAvtivity$$ViewBinder<T extends com.ixsanex.ui.user.guide.StartAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with the field description, so the start layout must contain it.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
