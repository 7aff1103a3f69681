// Stand-in for PhotoView 2.x's API, written from this app's calls: PhotoView(Context, AttributeSet), inflated
// as R.id.photoView and used only through ImageView's API (setImageResource, Glide's into(...),
// setOnLongClickListener). A plain ImageView that fits its picture inside (FIT_CENTER); no zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }
}
