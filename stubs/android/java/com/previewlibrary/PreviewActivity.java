// Stand-in for previewlibrary's API, written from this app's calls: the screen GPreviewBuilder.start() opens
// (manifest: <activity android:name="com.previewlibrary.PreviewActivity" />). It shows the given image urls
// full screen on black, one PhotoView per page of an androidx ViewPager, loaded with Glide, starting at the
// given index, with an "n/total" counter at the bottom (hidden for a single image when singleShowType).
// A tap closes it when singleFling is on; with drag on, a vertical drag longer than height / factor closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends Activity {

    private List<String> urls = new ArrayList<>();
    private ViewPager pager;
    private TextView counter;
    private boolean singleFling;
    private boolean drag;
    private float dragFactor;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(GPreviewBuilder.EXTRA_URLS);
        if (given != null) {
            urls = given;
        }
        int index = getIntent().getIntExtra(GPreviewBuilder.EXTRA_INDEX, 0);
        boolean singleShowType = getIntent().getBooleanExtra(GPreviewBuilder.EXTRA_SINGLE_SHOW, false);
        singleFling = getIntent().getBooleanExtra(GPreviewBuilder.EXTRA_SINGLE_FLING, false);
        drag = getIntent().getBooleanExtra(GPreviewBuilder.EXTRA_DRAG, false);
        dragFactor = getIntent().getFloatExtra(GPreviewBuilder.EXTRA_DRAG_FACTOR, 0f);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = margin;
        root.addView(counter, counterParams);
        boolean numberType = GPreviewBuilder.IndicatorType.Number.name()
                .equals(getIntent().getStringExtra(GPreviewBuilder.EXTRA_TYPE));
        if (!numberType || urls.isEmpty() || (singleShowType && urls.size() == 1)) {
            counter.setVisibility(View.GONE);
        }
        setContentView(root);

        pager.setAdapter(new ImagesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
        int start = Math.max(0, Math.min(index, urls.size() - 1));
        pager.setCurrentItem(start, false);
        showCounter(start);
    }

    private void showCounter(int position) {
        counter.setText((position + 1) + "/" + urls.size());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (drag && dragFactor > 0f) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                View decor = getWindow().getDecorView();
                if (decor.getHeight() > 0 && Math.abs(ev.getY() - downY) > decor.getHeight() / dragFactor) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private final class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView image = new PhotoView(container.getContext());
            image.setContentDescription(urls.get(position));
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PreviewActivity.this).load(urls.get(position)).into(image);
            if (singleFling) {
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
