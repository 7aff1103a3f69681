// Stand-in for MagicIndicator's API, written from this app's calls: the indicator that
// CommonNavigatorAdapter.getIndicator(Context) returns (the app's own LinePagerrGradientIndicator, a View,
// implements these four methods). CommonNavigator gives it the titles' positions and the pager's events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
