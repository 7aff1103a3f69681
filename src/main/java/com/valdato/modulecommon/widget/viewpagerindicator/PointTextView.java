/*
 * Builds a view that shows a title next to a small dot image, such as a red badge on a tab. The
 * layout is inflated into this view and its two children are kept in public fields. The title
 * shows either text or a left icon: setIcon clears the text, and either setText clears the icons,
 * so the last call wins. The dot's visibility is toggled by showPoint and hidePoint, and
 * setPointIcon also shows it.
 */
package com.valdato.modulecommon.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdato.modulecommon.R;

public class PointTextView extends LinearLayout {

    public ImageView pointImage;
    public TextView titleView;

    public PointTextView(Context context) {
        this(context, null);
    }

    public PointTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_point_textview, this);
        pointImage = findViewById(R.id.redPoint);
        titleView = findViewById(R.id.title_icon);
        setGravity(Gravity.CENTER);
    }

    /**
     * 隐藏 红点提示
     */
    public void hidePoint() {
        pointImage.setVisibility(View.GONE);
    }

    public void setIcon(int iconResId) {
        titleView.setText("");
        // Only the left drawable is set; zero means no drawable for the other three sides.
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    /**
     * 设置 红点图标
     */
    public void setPointIcon(Bitmap bitmap) {
        pointImage.setImageBitmap(bitmap);
        // Setting a new dot image also makes the dot visible, even after hidePoint.
        showPoint();
    }

    /** 设置提示点的大小 **/
    public void setPointSize(int size) {
        // The cast expects the dot's parent to be a RelativeLayout. Existing params are edited in
        // place so their layout rules are kept, and the size is in pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointImage.getLayoutParams();
        if(params == null){
            params = new RelativeLayout.LayoutParams(size, size);
        }else{
            params.width = size;
            params.height = size;
        }
        pointImage.setLayoutParams(params);
    }

    public void setText(int titleResId) {
        // Goes through setText(String), so any icon is removed as well.
        setText(getContext().getString(titleResId));
    }

    public void setTextColor(int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setTextSize(int unit, float size) {
        titleView.setTextSize(unit, size);
    }

    /**显示 红点提示 **/
    public void showPoint() {
        pointImage.setVisibility(View.VISIBLE);
    }

    public void setText(String title) {
        titleView.setText(title);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void setTextSize(float size) {
        // The one-argument TextView overload reads the size as scaled sp units.
        titleView.setTextSize(size);
    }
}
