/*
 * Supplies banner pages. createView inflates a page holding a Fresco image view, and UpdateUI
 * loads the given URI string into that view. UpdateUI writes to the view kept from the latest
 * createView call on this instance, so createView must run before UpdateUI.
 */
package com.ixsanex.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsanex.AppDroid;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.convenientbanner.holder.Holder;

public class ImageAdapter implements Holder<String> {

    /**
     * Inflates with the application context, not the context passed to createView.
     */
    private LayoutInflater inflater = LayoutInflater.from(AppDroid.getInstance());
    private SimpleDraweeView simpleDraweeView;

    @Override
    public View createView(Context context) {
        LinearLayout linearLayout= (LinearLayout) inflater.inflate(R.layout.fragment_home_av_view, null);
        simpleDraweeView = linearLayout.findViewById(R.id.simpleDraweeView);
        return linearLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Uri uri = Uri.parse(data);
        simpleDraweeView.setImageURI(uri);
    }
}
