/*
 * Hands a ViewPager a fixed set of page views, reusing the same view object each time a page is
 * shown. Titles are matched to pages by index, and a page with no title gets an empty one.
 */
package com.app.common.widget.indicator.view.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of an {@link OrgModel}: one ready-made view per page, and one tab title per page.
 */
public class OrgPagerAdapter extends PagerAdapter {

    private final String[] titles;
    private final List<View> pages;

    public OrgPagerAdapter(Activity activity, String[] titles, List<? extends View> pages) {
        this.titles = titles == null ? new String[0] : titles;
        // Copied, so later changes to the caller's list do not alter the page count the pager was
        // given.
        this.pages = pages == null ? new ArrayList<View>() : new ArrayList<View>(pages);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the titles, e.g. page 2 with two titles, gets an empty tab.
        return position < titles.length ? titles[position] : "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent, so addView would throw for a page still attached
        // elsewhere.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in the list, so the same view is added again when the pager next needs
        // that page.
        container.removeView((View) object);
    }
}
