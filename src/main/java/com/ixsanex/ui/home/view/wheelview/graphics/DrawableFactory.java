package com.ixsanex.ui.home.view.wheelview.graphics;

import android.graphics.drawable.Drawable;

import com.ixsanex.ui.home.view.wheelview.widget.WheelView;

public class DrawableFactory {

	/**
	 * 生成效果drawable
	 * 
	 * @param skin
	 * @param w
	 * @param h
	 * @param wheelViewStyle
	 * @param wheelSize
	 * @param itemH
	 * @return
	 */
	public static Drawable createDrawable(WheelView.Skin skin, int w, int h, WheelView.WheelViewStyle wheelViewStyle, int wheelSize, int itemH) {
		// 默认的老版本滚轮
		if (skin.equals(WheelView.Skin.Common)) {
			return new CommonDrawable(w, h, wheelViewStyle, wheelSize, itemH);
		}
		else if (skin.equals(WheelView.Skin.Holo)) {
			return new HoloDrawable(w, h, wheelViewStyle, wheelSize, itemH);
		} else {
			return new WheelDrawable(w, h, wheelViewStyle);
		}
	}
}
