// Stand-in for MagicIndicator's API, written from this app's calls: the title type that
// CommonNavigatorAdapter.getTitleView(Context, int) returns (the app returns ColorTransitionPagerTitleView).
// CommonNavigator tells each title whether it is selected and, while the pager scrolls, how far it is being
// left or entered (0..1).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
