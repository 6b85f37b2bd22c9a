/*
 * Binding code for ImageDetailFragment: bind looks up the image and loading views by id in the
 * source and assigns them to the fragment's fields, and unbind clears both fields.
 */
package com.ixsanex.ui.commen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ixsanex.R;

public class ImageDetailFragment$$ViewBinder<T extends ImageDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is not found.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.progressBar = null;
  }
}
