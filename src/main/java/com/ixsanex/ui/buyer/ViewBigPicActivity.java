/*
 * Shows a full-screen pager of zoomable photos, opened with a list of picture records and a start
 * index. onCreate builds one PhotoView per record up front and loads each image with Glide from
 * Constants.IP_PORT_DEFAULT_PICTURE plus the record's file path. It holds back the enter
 * transition until the picture at the start index has loaded or failed. The PagerAdapter reuses
 * the prebuilt views, a page listener keeps the "n/total" counter up to date, and both the back
 * key and a tap on a photo close the screen without an exit animation.
 */
package com.ixsanex.ui.buyer;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixsanex.R;
import com.ixsanex.frame.ui.view.recyclerview.listener.OptListener;
import com.ixsanex.logic.buy.model.FollowRecordBean;
import com.ixsanex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ViewBigPicActivity extends AppCompatActivity implements OptListener {
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Holds one view per picture, in the same order as picPathList.
     */
    private List<PhotoView> imageViewList;
    private RequestManager glideRequestManager;
    /**
     * The start index. The Glide listeners also read this field.
     */
    private int position;
    private List<FollowRecordBean.PicBean> picPathList;
    private TextView tv_zize;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_pic);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tv_zize = (TextView) findViewById(R.id.tv_size);
        // Keeps the enter transition from running before the first visible image is ready. The
        // listeners below resume it.
        postponeEnterTransition();

        picPathList = (List<FollowRecordBean.PicBean>) getIntent().getSerializableExtra("picPathList");

        position = getIntent().getIntExtra("position", 0);
        if (picPathList != null) {
            // Position plus one is added as a number before the string is joined, so index 2 of 5
            // pictures shows "3/5".
            tv_zize.setText(position+1+"/"+picPathList.size());
        }
        imageViewList = new ArrayList<>();
        glideRequestManager = Glide.with(this);

        for (int i = 0; i < picPathList.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.enable();
            // Every photo gets the same id, so onOptClick recognises a tap on any of them.
            imageView.setId(R.id.imageView);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            glideRequestManager
                    .load(Constants.IP_PORT_DEFAULT_PICTURE + picPathList.get(i).getFilePath())
                    .dontAnimate()
                    .placeholder(R.drawable.default_pic2).error(R.drawable.default_pic2)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // This compares against the start picture's URL (the field position,
                            // not the loop index). Only that image's result restarts the postponed
                            // transition, and loads of other pictures are ignored.
                            if ((Constants.IP_PORT_DEFAULT_PICTURE + picPathList.get(position).getFilePath()).equals(model)) {
                                startPostponedEnterTransition();
                            }
                            // Returning false lets Glide go on with its default handling, such as
                            // showing the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if ((Constants.IP_PORT_DEFAULT_PICTURE + picPathList.get(position).getFilePath()).equals(model)) {
                                startPostponedEnterTransition();
                            }
                            return false;
                        }
                    })
                    .into(imageView);
            imageViewList.add(imageView);
        }

        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the view but keeps it in imageViewList, so instantiateItem can add the
                // same view again later.
                container.removeView(imageViewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                PhotoView imageView = imageViewList.get(position);
                // The page index is passed as the object. onOptClick only checks the view id.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOptClick(view, position);
                    }
                });
                // Adding the prebuilt view works because destroyItem has already removed it from
                // the container before the page is created again.
                container.addView(imageView);
                return imageView;
            }
        };
        // Keeps up to three pages on each side attached, which cuts down on destroy and re-add
        // cycles.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the start index refers to an existing page.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (picPathList != null) {
                    tv_zize.setText(position+1+"/"+picPathList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting as true means the back key is marked as handled. Other keys use the result from
        // the superclass.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Called right after finish, this turns off the closing animation.
                overridePendingTransition(0, 0);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            case R.id.imageView:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }
}
