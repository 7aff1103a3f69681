// Stand-in for previewlibrary's API, written from this app's calls:
// GPreviewBuilder.from(Activity | androidx Fragment).setData(list).setCurrentIndex(int)
//     .setSingleShowType(boolean).setSingleFling(boolean).setDrag(boolean, float)
//     .setType(GPreviewBuilder.IndicatorType.Number).start()
// start() opens PreviewActivity (needs its <activity> entry in the manifest) with the items' urls: the
// images full screen in a ViewPager, starting at the current index. What the switches do there:
// IndicatorType.Number shows "n/total"; singleShowType hides that counter when there is only one image;
// singleFling closes the preview on a tap on an image; drag(true, f) closes it when the image is dragged
// vertically farther than the screen height / f.
package com.previewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import com.previewlibrary.enitity.IThumbViewInfo;

public final class GPreviewBuilder {

    /** How the preview shows which image is on screen. */
    public enum IndicatorType {
        /** A "n/total" counter. */
        Number
    }

    static final String EXTRA_URLS = "preview.urls";
    static final String EXTRA_INDEX = "preview.index";
    static final String EXTRA_TYPE = "preview.type";
    static final String EXTRA_SINGLE_SHOW = "preview.singleShowType";
    static final String EXTRA_SINGLE_FLING = "preview.singleFling";
    static final String EXTRA_DRAG = "preview.drag";
    static final String EXTRA_DRAG_FACTOR = "preview.dragFactor";

    private final Activity activity;
    private final Fragment fragment;
    private final ArrayList<String> urls = new ArrayList<>();
    private int currentIndex;
    private IndicatorType type = IndicatorType.Number;
    private boolean singleShowType;
    private boolean singleFling;
    private boolean drag;
    private float dragFactor;

    private GPreviewBuilder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity, null);
    }

    public static GPreviewBuilder from(Fragment fragment) {
        return new GPreviewBuilder(null, fragment);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        urls.clear();
        if (data != null) {
            for (T item : data) {
                urls.add(item == null ? null : item.getUrl());
            }
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type == null ? IndicatorType.Number : type;
        return this;
    }

    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        this.singleShowType = singleShowType;
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    public GPreviewBuilder setDrag(boolean drag, float factor) {
        this.drag = drag;
        this.dragFactor = factor;
        return this;
    }

    public void start() {
        Context context = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_INDEX, currentIndex);
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_SINGLE_SHOW, singleShowType);
        intent.putExtra(EXTRA_SINGLE_FLING, singleFling);
        intent.putExtra(EXTRA_DRAG, drag);
        intent.putExtra(EXTRA_DRAG_FACTOR, dragFactor);
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            fragment.startActivity(intent);
        }
    }
}
