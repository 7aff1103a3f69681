package com.app.common.widget.indicator.view.core;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * How the tabs of a TabIndicatorView look: the text colour and size (sp) of the selected tab and of
 * the others. While the pages move, the two tabs involved blend from one look to the other.
 */
public class TransitionColorBuilder {

    private int selectColor = 0xFF333333;
    private int unSelectColor = 0xFF999999;
    private float selectSize = 14f;
    private float unSelectSize = 14f;

    public TransitionColorBuilder setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public TransitionColorBuilder setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** @param selected 1 for the selected tab, 0 for the others, between while the pages move */
    void apply(TextView tab, float selected) {
        tab.setTextColor(blend(unSelectColor, selectColor, selected));
        float size = unSelectSize + (selectSize - unSelectSize) * selected;
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private static int blend(int from, int to, float fraction) {
        int a = Math.round(((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = Math.round(((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = Math.round(((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = Math.round((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
