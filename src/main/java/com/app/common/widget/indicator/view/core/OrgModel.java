/*
 * Connects pager and indicator both ways: page scroll offsets and selections go to the indicator,
 * and tab taps go back to the pager. currentItem is the one piece of shared state; setAdapter and
 * each selection set it, so the listener can be given the page left and the page reached. The
 * constructor only wires listeners and creates no tabs, so setAdapter has to be called before any
 * tab shows.
 */
package com.app.common.widget.indicator.view.core;

import androidx.viewpager.widget.ViewPager;

/**
 * Ties a {@link TabIndicatorView} to a ViewPager: the tabs follow the pages as they move, a tap on a
 * tab turns to its page, and the listener hears every change of page.
 */
public class OrgModel {

    /**
     * Receives the page index left and the page index now selected.
     */
    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    private final TabIndicatorView indicator;
    private final ViewPager viewPager;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;
    /**
     * The last selected page, kept so onPageSelected can report which page it came from.
     */
    private int currentItem;

    public OrgModel(TabIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fraction lets the indicator slide its bar and blend the look of the tabs at
                // position and position + 1.
                OrgModel.this.indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Read before overwriting, otherwise the listener would get the new page twice.
                int pre = currentItem;
                currentItem = position;
                OrgModel.this.indicator.select(position);
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(pre, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicator.setOnTabClickListener(new TabIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Scrolls smoothly; the pager's resulting onPageSelected moves the indicator and
                // notifies the listener.
                OrgModel.this.viewPager.setCurrentItem(position, true);
            }
        });
    }

    public OnIndicatorPageChangeListener getOnIndicatorPageChangeListener() {
        return onIndicatorPageChangeListener;
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        onIndicatorPageChangeListener = listener;
    }

    /** Shows the adapter's pages and one tab per page title. */
    public void setAdapter(OrgPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // A null adapter gives zero tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes "" so every page still gets a tab and tab indices match page
            // indices.
            titles[i] = title == null ? "" : title.toString();
        }
        indicator.setTabs(titles);
        // Read back from the pager so the tab shown as selected matches the page shown, and the
        // next change reports it as the previous page.
        currentItem = viewPager.getCurrentItem();
        indicator.select(currentItem);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        // Without smooth scrolling there are no scroll callbacks to move the bar, so it is placed
        // at once on the index the pager actually settled on.
        if (!smoothScroll) indicator.select(viewPager.getCurrentItem());
    }
}
