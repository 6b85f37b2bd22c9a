// Stand-in for the MagicIndicator library, which no registry here serves: the mark drawn over the
// row of titles. Implementations are Views laid over the row; CommonNavigator gives them each
// title's bounds (in the row's coordinates) after layout and the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onTitleBoundsChanged(List<Rect> titleBounds);

    void onPageSelected(int position);
}
