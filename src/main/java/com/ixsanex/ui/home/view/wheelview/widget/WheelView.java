package com.ixsanex.ui.home.view.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixsanex.ui.home.view.wheelview.adapter.BaseWheelAdapter;
import com.ixsanex.ui.home.view.wheelview.graphics.DrawableFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A picker wheel: a list showing WHEEL_SIZE rows with the chosen item in the middle one. After a
 * scroll it settles on the item nearest the middle and tells the listener; a wheel joined to
 * another gives that one the list that joinDatas holds under the chosen item (a year's months).
 */
public class WheelView<T> extends ListView {
    private static final int ITEM_HEIGHT_DP = 40;

    /** The look behind the rows: Common and Holo mark the middle row (see DrawableFactory). */
    public enum Skin {
        Common, Holo, None
    }

    /** Sizes in sp and colours of a wheel; -1 leaves the default. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    /** Hears the item in the middle row whenever it changes, and at once when set. */
    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final int mItemH;
    private List<T> mList = new ArrayList<>();
    private BaseWheelAdapter<T> mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mSelection;
    private WheelView<T> mJoinWheelView;
    private HashMap<String, List<T>> mJoinMap;
    private OnWheelItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemH = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics()));
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                View first = getChildAt(0);
                if (scrollState == SCROLL_STATE_IDLE && first != null) {
                    int position = getFirstVisiblePosition();
                    setSelection(-first.getTop() > mItemH / 2 ? position + 1 : position);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemH * IWheelView.WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setItemHeight(mItemH);
        adapter.setStyle(mStyle);
        adapter.setData(mList);
        adapter.setSelection(mSelection);
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        updateBackground();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        if (mAdapter != null) {
            mAdapter.setStyle(style);
        }
        updateBackground();
    }

    /** Shows these items, keeping the chosen index where the new list is long enough. */
    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        if (mAdapter != null) {
            mAdapter.setData(mList);
        }
        setSelection(mSelection);
    }

    /** The index of the item in the middle row. */
    public int getSelection() {
        return mSelection;
    }

    /** Brings the item at that index to the middle row. */
    @Override
    public void setSelection(int position) {
        if (mList.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(position, mList.size() - 1));
        super.setSelection(index);
        mSelection = index;
        if (mAdapter != null) {
            mAdapter.setSelection(index);
        }
        T item = mList.get(index);
        if (mJoinWheelView != null && mJoinMap != null && mJoinMap.get(String.valueOf(item)) != null) {
            mJoinWheelView.setWheelData(mJoinMap.get(String.valueOf(item)));
        }
        if (mListener != null) {
            mListener.onItemSelected(index, item);
        }
    }

    /** The wheel whose items follow this one's choice. */
    public void join(WheelView<T> view) {
        mJoinWheelView = view;
    }

    /** The joined wheel's items for each item of this one (by its text). */
    public void joinDatas(HashMap<String, List<T>> map) {
        mJoinMap = map;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
        if (listener != null && !mList.isEmpty()) {
            listener.onItemSelected(mSelection, mList.get(mSelection));
        }
    }

    private void updateBackground() {
        if (getWidth() > 0 && getHeight() > 0) {
            setBackground(DrawableFactory.createDrawable(mSkin, getWidth(), getHeight(), mStyle, IWheelView.WHEEL_SIZE, mItemH));
        }
    }
}
