/*
 * Declares what a wheel picker must support: adapter and data, clickability, visible row count,
 * looping, and linking to another wheel. Default values are given as constants.
 */
package com.ixsanex.ui.home.view.wheelview.widget;

import com.ixsanex.ui.home.view.wheelview.adapter.BaseWheelAdapter;

import java.util.HashMap;
import java.util.List;

public interface IWheelView<T> {
	boolean CLICKABLE = false;
	boolean LOOP = false;
	int WHEEL_SIZE = 3;

	void setWheelAdapter(BaseWheelAdapter<T> adapter);

	void setWheelData(List<T> datas);

	void setWheelClickable(boolean isClickable);

	void setWheelSize(int wheelSize);

	void joinDatas(HashMap<String, List<T>> mList);
	void join(WheelView view);
	void setLoop(boolean isLoop);
}
