// Stand-in for the MagicIndicator library, which no registry here serves: a tab title that
// CommonNavigator tells when its page is selected or not. Implementations are Views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
