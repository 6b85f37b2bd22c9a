/*
 * Shows a paged banner in a ViewPager, with a row of dot images laid over its bottom centre.
 * setPages copies the data and installs an adapter that asks the creator for a new holder for each
 * page it instantiates. showDots rebuilds the dots whenever the pages, the indicator images or the
 * selected page change. startTurning posts a runnable that moves to the next page and then reposts
 * itself, until the view is detached.
 */
package com.ixsanex.frame.ui.view.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixsanex.frame.ui.view.convenientbanner.holder.CBViewHolderCreator;
import com.ixsanex.frame.ui.view.convenientbanner.holder.Holder;
import com.ixsanex.frame.ui.view.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages made by holders, with dots for the current page, turning to the next page on
 * a timer; a tap reports the page.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private int[] indicatorIds;
    private long turningTime;
    /**
     * The runnable reposts itself after every run, so it repeats every turningTime milliseconds.
     * With one page or none it does not move the pager but keeps rescheduling.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                // With 3 pages, page 2 becomes (2 + 1) % 3 = 0, so the banner wraps back to the
                // first page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the dot row 8dp above the banner's bottom edge.
        dotsParams.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(dots, dotsParams);
        // Each page selection redraws the dots, so the highlighted dot follows swipes as well as
        // automatic turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        this.creator = creator;
        this.datas.clear();
        // The items are copied into the banner's own list, so later changes to the caller's list
        // do not reach the banner.
        this.datas.addAll(datas);
        // A new adapter is set each time, so the pager rebuilds its pages for the new data.
        pager.setAdapter(new BannerAdapter());
        showDots();
        return this;
    }

    /** The two dot images: a page not shown, and the page shown. */
    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        showDots();
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        // Removing any pending run first means calling this twice does not start two timers that
        // would turn pages twice as fast.
        removeCallbacks(turning);
        postDelayed(turning, turningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable so it does not keep running after the view leaves the
        // window.
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }

    private void showDots() {
        dots.removeAllViews();
        // Without indicator images the dot row stays empty.
        if (indicatorIds == null) {
            return;
        }
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Index 1 is the image for the current page and index 0 is the image for every other
            // page.
            dot.setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot is 8dp square with 4dp margins on both sides, so neighbouring dots are 8dp
            // apart.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dots.addView(dot, params);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object handed back by instantiateItem is the page view itself, so identity is
            // the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is captured when the page is built, so a tap reports the
                        // data index of that page.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
