/*
 * OrgModel drives it through setTabs, select and onPageScrolled, which store position and
 * positionOffset; applyTransition, scrollToPosition and dispatchDraw all read those two fields, so
 * tab styling, scroll and bar stay in step. onMeasure decides on each pass whether tabs share the
 * width by weight or keep their natural width, and onLayout re-centres the selected tab once
 * widths are known. The bar is drawn after the children, so it lies over the tabs.
 */
package com.app.common.widget.indicator.view.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.common.widget.indicator.view.slidebar.ColorBar;

/**
 * A row of text tabs that scrolls sideways, with a bar under the selected tab; driven by an
 * {@link OrgModel}. With split-auto on, tabs that fit share the width equally; otherwise each tab
 * takes its text's width and the row scrolls to keep the selected tab in the middle.
 */
public class TabIndicatorView extends HorizontalScrollView {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout tabsLayout;
    /**
     * Starts with default looks so applyTransition never meets null; the setter swaps null for a
     * new default too.
     */
    private TransitionColorBuilder transition = new TransitionColorBuilder();
    /**
     * While null, dispatchDraw draws no bar.
     */
    private ColorBar scrollBar;
    private boolean splitAuto;
    private OnTabClickListener onTabClickListener;
    /**
     * The page at the left of the current scroll, and the fraction 0..1 moved toward the next
     * page; an offset of 0 means resting on position.
     */
    private int position;
    private float positionOffset;

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds one direct child; the row wraps its content so it can grow
        // wider than the view and scroll.
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(TransitionColorBuilder transition) {
        this.transition = transition == null ? new TransitionColorBuilder() : transition;
        // Restyles the existing tabs at once with the new looks.
        applyTransition();
    }

    public void setSplitAuto(boolean splitAuto) {
        this.splitAuto = splitAuto;
        // Whether tabs are split is decided in onMeasure, so a new layout pass applies it.
        requestLayout();
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    void setTabs(String[] titles) {
        tabsLayout.removeAllViews();
        // 12 dp in pixels, e.g. 24 px at density 2.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // Each tab's listener captures its own index to report.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(titles[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null) onTabClickListener.onTabClick(index);
                }
            });
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The selection goes back to the first tab; OrgModel.setAdapter then selects the pager's
        // page.
        position = 0;
        positionOffset = 0;
        applyTransition();
        // New tabs have no size yet; the layout pass lets onLayout centre the selected one.
        requestLayout();
        invalidate();
    }

    void select(int item) {
        position = item;
        positionOffset = 0;
        applyTransition();
        scrollToPosition();
        invalidate();
    }

    void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        applyTransition();
        scrollToPosition();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width gives no width to share, so the layout params from the last pass
        // are kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            int total = 0;
            for (int i = 0; i < tabsLayout.getChildCount(); i++) {
                View tab = tabsLayout.getChildAt(i);
                // Each tab is measured at its natural width to sum what the row needs.
                tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                total += tab.getMeasuredWidth();
            }
            // E.g. tabs of 80, 100 and 90 px in 360 px split to 120 px each; 400 px of tabs do not
            // fit, so they keep their widths and the row scrolls.
            boolean split = splitAuto && total <= available;
            for (int i = 0; i < tabsLayout.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsLayout.getChildAt(i).getLayoutParams();
                // Width 0 with weight 1 makes the LinearLayout share its width equally among the
                // tabs.
                lp.width = split ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.weight = split ? 1f : 0f;
            }
            // Stretches the row to the viewport width so the weights have room to share.
            setFillViewport(split);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions are known only after layout, so the selected tab is centred here.
        scrollToPosition();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabsLayout.getChildCount();
        // Nothing to draw without a bar or tabs, or when position lies outside the tabs.
        if (scrollBar == null || count == 0 || position < 0 || position >= count) return;
        View tab = tabsLayout.getChildAt(position);
        float center = tabCenter(tab);
        float width = tab.getWidth();
        // Centre and width move from this tab toward the next by the offset, e.g. centres 60 and
        // 180 at offset 0.25 give 90.
        if (positionOffset > 0 && position + 1 < count) {
            View next = tabsLayout.getChildAt(position + 1);
            center += (tabCenter(next) - center) * positionOffset;
            width += (next.getWidth() - width) * positionOffset;
        }
        // The bar's bottom sits on the inner bottom edge, above any bottom padding.
        scrollBar.draw(canvas, center, width, getHeight() - getPaddingBottom());
    }

    private float tabCenter(View tab) {
        // The centre in the scroll content's coordinates, which is where dispatchDraw draws and
        // what scrollTo takes.
        return tabsLayout.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
    }

    private void applyTransition() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            float selected = 0f;
            // E.g. at offset 0.3 the tab at position gets 0.7, the next 0.3, and every other tab
            // 0.
            if (i == position) selected = 1f - positionOffset;
            else if (i == position + 1) selected = positionOffset;
            transition.apply((TextView) tabsLayout.getChildAt(i), selected);
        }
    }

    private void scrollToPosition() {
        int count = tabsLayout.getChildCount();
        if (count == 0 || position < 0 || position >= count) return;
        View tab = tabsLayout.getChildAt(position);
        float center = tabCenter(tab);
        if (positionOffset > 0 && position + 1 < count) {
            center += (tabCenter(tabsLayout.getChildAt(position + 1)) - center) * positionOffset;
        }
        // Puts the centre in the middle, e.g. centre 500 in a 360 px view gives scroll 320;
        // HorizontalScrollView clamps this to its range, so tabs near the ends stay off-centre.
        scrollTo(Math.round(center - getWidth() / 2f), 0);
    }
}
