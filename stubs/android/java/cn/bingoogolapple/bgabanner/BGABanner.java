// Stand-in for BGABanner 2.2's API, written from this app's calls (the guide pages): BGABanner(Context,
// AttributeSet) inflated from a layout, setData(BGALocalImageSize, ImageView.ScaleType, int... drawableIds),
// setEnterSkipViewIdAndDelegate(int enterId, int skipId, BGABanner.GuideDelegate) and the GuideDelegate
// interface with onClickEnterOrSkip(). A FrameLayout around an androidx ViewPager with one ImageView per
// drawable (decoded with a sample size bounded by the BGALocalImageSize). The enter view (found by id in
// the activity) is shown only on the last page and the skip view on every other page; a click on either
// calls the delegate. Banners with the same parent (the guide's background under its foreground) turn to
// the same page together.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    /** Told when the enter view (last page) or the skip view is clicked. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final List<ImageView> pages = new ArrayList<>();
    private View enterView;
    private View skipView;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip(position);
                followSiblings(position);
            }
        });
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        enterView = enterResId == 0 ? null : findInWindow(enterResId);
        skipView = skipResId == 0 ? null : findInWindow(skipResId);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateEnterSkip(viewPager.getCurrentItem());
    }

    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... drawableResIds) {
        pages.clear();
        if (drawableResIds != null) {
            for (int resId : drawableResIds) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(scaleType == null ? ImageView.ScaleType.CENTER_CROP : scaleType);
                Bitmap bitmap = decode(resId, localImageSize);
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                } else {
                    image.setImageResource(resId); // not a bitmap file (e.g. an XML drawable)
                }
                pages.add(image);
            }
        }
        viewPager.setAdapter(new ImagesAdapter());
        viewPager.setCurrentItem(0, false);
        updateEnterSkip(0);
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resId, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = size == null ? 1 : size.sampleSizeFor(bounds.outWidth, bounds.outHeight);
            return BitmapFactory.decodeResource(getResources(), resId, options);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void updateEnterSkip(int position) {
        boolean last = !pages.isEmpty() && position == pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? View.VISIBLE : View.GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }

    /** Other banners in the same parent (a background under a foreground) turn to the same page. */
    private void followSiblings(int position) {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child instanceof BGABanner) {
                ViewPager other = ((BGABanner) child).viewPager;
                if (other.getAdapter() != null && position < other.getAdapter().getCount()
                        && other.getCurrentItem() != position) {
                    other.setCurrentItem(position, true);
                }
            }
        }
    }

    private View findInWindow(int id) {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View found = null;
        if (context instanceof Activity) {
            found = ((Activity) context).findViewById(id);
        }
        if (found == null) {
            found = getRootView().findViewById(id);
        }
        return found;
    }

    private final class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = pages.get(position);
            if (image.getParent() instanceof ViewGroup) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
