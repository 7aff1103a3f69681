// Stand-in for MagicIndicator's API, written from this app's calls: the navigator type MagicIndicator holds
// (the app sets a CommonNavigator). MagicIndicator tells it when it is attached or detached and passes the
// pager's scroll events on to it.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
