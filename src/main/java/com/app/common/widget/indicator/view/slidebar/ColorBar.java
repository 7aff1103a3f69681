package com.app.common.widget.indicator.view.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The bar under the selected tab of a TabIndicatorView: a solid rectangle of the given colour and
 * height (px). Its width is {@link #setWidth(int)} px, or the tab's width while it is 0.
 */
public class ColorBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** Draws the bar centred on centerX, its bottom at bottom, under a tab tabWidth wide. */
    public void draw(Canvas canvas, float centerX, float tabWidth, float bottom) {
        float w = width > 0 ? width : tabWidth;
        canvas.drawRect(centerX - w / 2f, bottom - height, centerX + w / 2f, bottom, paint);
    }
}
