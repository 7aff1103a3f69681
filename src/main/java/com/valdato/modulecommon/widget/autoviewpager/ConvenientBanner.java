/*
 * Runs an image banner built from a ViewPager and an indicator row laid over its bottom edge.
 * setPages copies the data and installs BannerAdapter, whose pages come from the holder factory.
 * When looping, the adapter reports a long repeated list, and realPosition maps each pager
 * position back to a data index before it reaches the dots or the caller's listeners. Timed
 * turning is one Runnable on a main-looper Handler that re-posts itself while turning is true;
 * touches, attaching and detaching only cancel or re-post it.
 */
package com.valdato.modulecommon.widget.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.listener.ItemRenderer;
import app.ui.loading.listener.OnItemClickListener2;
import app.ui.loading.listener.ViewHolderFactory;

/**
 * A banner: a ViewPager of pages built by an {@link ItemRenderer} holder, a row of indicator dots,
 * optional endless looping and timed turning. Turning pauses while a finger is down and while the
 * banner is off the window. Positions given to listeners are positions in the data list.
 */
public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages offered on each side of the start when looping; the list repeats this many times. */
    private static final int LOOP_REPEAT = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> dots = new ArrayList<>();

    private ViewHolderFactory<?> holderFactory;
    private List<?> data = new ArrayList<>();
    private boolean canLoop = true;
    private boolean pointViewVisible = true;
    private int indicatorPaddingPx;
    private int[] indicatorIcons;
    private OnItemClickListener2 onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * turning records whether turning was asked for. The queued post is what actually runs, and it
     * is dropped and re-posted around touches and window detach without changing this flag.
     */
    private boolean turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // A task still queued after stopTurning ends here without re-posting.
            if (!turning) return;
            int count = data.size();
            if (count > 1) {
                int current = viewPager.getCurrentItem();
                // When looping, the next page always exists in the long list. Without looping, the
                // last page wraps back to 0, e.g. with 3 items 0, 1, 2, 0.
                if (isLooping() || current < count - 1) {
                    viewPager.setCurrentItem(current + 1, true);
                } else {
                    viewPager.setCurrentItem(0, true);
                }
            }
            // Re-posts even with 0 or 1 item, so turning goes on once setPages supplies more
            // pages.
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager gets a generated id of its own.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        // Added after the pager, so the dots are drawn over the pages, 10dp above the bottom and
        // centred until setPageIndicatorAlign moves them.
        addView(indicatorLayout, lp);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Listeners get data positions; with no data there is no real position to give, so
                // the calls are skipped.
                if (onPageChangeListener != null && !data.isEmpty()) {
                    onPageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                // The dots follow every selection, from swipes and timed turns alike.
                updateDots(real);
                if (onPageChangeListener != null && !data.isEmpty()) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) return;
        // The data index is read before canLoop changes, and the pager is then put back on that
        // index in the new layout. With 3 items at pager item 1502 (index 2), turning looping off
        // moves to item 2, and turning it back on moves to 1500 + 2 = 1502.
        int real = data.isEmpty() ? 0 : realPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            // The page count changes with the flag, so the adapter is told before the current item
            // is set.
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(startItem() + real, false);
        }
    }

    public void setPointViewVisible(boolean visible) {
        pointViewVisible = visible;
        indicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        // All three horizontal rules are cleared first, so the new alignment is the only one left
        // on the row.
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.addRule(ALIGN_PARENT_LEFT);
                lp.leftMargin = dp(10);
                break;
            case ALIGN_PARENT_RIGHT:
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.rightMargin = dp(10);
                break;
            default:
                lp.addRule(CENTER_HORIZONTAL);
                break;
        }
        indicatorLayout.setLayoutParams(lp);
    }

    /** Space in dp on each side of every indicator dot. */
    public void setIndicatorPadding(int paddingDp) {
        // Kept in pixels, so dots that buildDots makes later get the same padding.
        indicatorPaddingPx = dp(paddingDp);
        for (ImageView dot : dots) {
            dot.setPadding(indicatorPaddingPx, 0, indicatorPaddingPx, 0);
        }
    }

    /** @param icons [0] the dot of the other pages, [1] the dot of the shown page */
    public ConvenientBanner setPageIndicator(int[] icons) {
        indicatorIcons = icons;
        buildDots();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener2 listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public ConvenientBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /**
     * Shows one page per item of {@code data}. The factory's holders must be {@link ItemRenderer}s:
     * each page calls createHolder, then createView and UpdateUI on that holder, in that order.
     */
    public ConvenientBanner setPages(ViewHolderFactory<?> factory, List<?> data) {
        holderFactory = factory;
        // The list is copied, so later changes to the caller's list do not reach the banner; null
        // counts as empty.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        viewPager.setAdapter(new BannerAdapter());
        // Starts in the middle of the looping list, e.g. 4 items give 4000 pages and start at
        // 2000, which is data index 0.
        viewPager.setCurrentItem(startItem(), false);
        buildDots();
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    /** Turns to the next page every {@code autoTurningTime} ms until stopTurning. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Any pending turn is cancelled first, so repeated calls do not stack several turn chains.
        handler.removeCallbacks(turnTask);
        turning = true;
        turningTime = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn but leaves turning set.
            handler.removeCallbacks(turnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (turning) {
                handler.removeCallbacks(turnTask);
                // On lift the wait starts over, so the next timed turn comes a full turningTime
                // after the finger leaves.
                handler.postDelayed(turnTask, turningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after a detach, which only cancelled the post.
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the post, so no turn stays queued for a banner off the window; turning stays set
        // for a later attach.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    private int startItem() {
        return isLooping() ? data.size() * LOOP_REPEAT : 0;
    }

    private int realPosition(int position) {
        int count = data.size();
        // Pager position modulo the item count, e.g. 1502 with 3 items gives 2; without looping,
        // positions already equal indices.
        return count == 0 ? 0 : position % count;
    }

    private void buildDots() {
        indicatorLayout.removeAllViews();
        dots.clear();
        // Without both icons, no dots are shown.
        if (indicatorIcons == null || indicatorIcons.length < 2) return;
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(indicatorPaddingPx, 0, indicatorPaddingPx, 0);
            indicatorLayout.addView(dot);
            dots.add(dot);
        }
        indicatorLayout.setVisibility(pointViewVisible ? View.VISIBLE : View.GONE);
        // Marks the dot of the page now shown, using index 0 for empty data.
        updateDots(data.isEmpty() ? 0 : realPosition(viewPager.getCurrentItem()));
    }

    private void updateDots(int selected) {
        if (indicatorIcons == null || indicatorIcons.length < 2) return;
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == selected ? indicatorIcons[1] : indicatorIcons[0]);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds, e.g. 10 at density 2.75 gives 28.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping offers LOOP_REPEAT copies on each side of the start, e.g. 3 items give 3000
            // pages.
            return isLooping() ? data.size() * LOOP_REPEAT * 2 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Fixed when the page is made, so clicks report the data index the page was built for.
            final int real = realPosition(position);
            ItemRenderer holder = (ItemRenderer) holderFactory.createHolder();
            View page = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), real, data.get(real));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(real);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which
            // setCanLoop relies on.
            return POSITION_NONE;
        }
    }
}
