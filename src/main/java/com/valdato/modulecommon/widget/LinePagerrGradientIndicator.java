/*
 * Draws a rounded bar under a tab strip that slides and resizes between tabs as a pager scrolls,
 * acting as an IPagerIndicator for the magicindicator navigator. onPositionDataProvide stores each
 * tab's bounds. Each onPageScrolled call blends the bar colour, interpolates the rect between the
 * current and next tab, and calls invalidate so onDraw paints that rect. Until position data
 * arrives, scroll callbacks do nothing and the rect stays empty.
 */
package com.valdato.modulecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 平移的直线（位置、宽度、颜色可发生变化）
 */
public class LinePagerrGradientIndicator extends View implements IPagerIndicator {
    /**
     * 0 tracks the tab's outer edges, 1 its content edges, and 2 a fixed-width bar centred on the
     * tab; the default is 0.
     */
    public int mode;
    /**
     * The start interpolator moves the left edge and the end interpolator moves the right edge, so
     * different curves make the bar stretch and then shrink during a swipe.
     */
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    public float roundRadius;
    /**
     * Gap between the bar's bottom and the view's bottom edge.
     */
    public float yOffset;
    /**
     * Inset from both sides in modes 0 and 1; ignored in mode 2.
     */
    public float xOffset;
    public float lineHeight;
    /**
     * Used only in mode 2.
     */
    public float lineWidth;
    public List<PositionData> positionDataList;
    /**
     * Cycled by page index; when set, it replaces the gradient shader.
     */
    public List<Integer> colors;
    public Paint paint;
    public RectF rect = new RectF();
    public LinearGradient gradient;

    public LinePagerrGradientIndicator(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // Defaults are 3dp tall and 10dp wide, converted to pixels for this context.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);

    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paints whatever rect the last scroll computed, with radius used for both x and y
        // corners.
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        if (colors != null && colors.size() > 0) {

            // Math.abs and modulo wrap the index into the list. With 3 colours, position 4 uses
            // colour 1 and the next page colour 2, and at offset 0.5 eval returns their ARGB
            // midpoint.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());

            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            paint.setColor(color);
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // The next tab is requested as position + 1 even on the last page.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mode == 0) {
            // follow the item's outer edges
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        } else if (mode == 1) {
            // follow the item's content edges
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else {
            // fixed line width, centred on the item
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }
        // For example, leftX 125, nextLeftX 225 and a linear offset of 0.4 give 125 + 100 × 0.4 =
        // 165.
        rect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        rect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // With height 40, lineHeight 6 and yOffset 2, the bar spans 32 to 38. Height is read only
        // here, so a resize shows after the next scroll.
        rect.top = getHeight() - lineHeight - yOffset;
        rect.bottom = getHeight() - yOffset;

        // This is rebuilt on every scroll callback so the shader spans the rect as it is now. It
        // paints only when no colours are set, so set colours show as blended above.
        gradient = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                new int[] {Color.parseColor("#FC8D43"), Color.parseColor("#FC8D43")}, new float[] {1f, 1f}, Shader.TileMode.CLAMP);
        // The shader is cleared when colours are set, because a shader would override the paint
        // colour chosen above.
        paint.setShader(colors != null && colors.size() > 0 ? null : gradient);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Kept by reference; later changes to the list show on the next scroll.
        positionDataList = dataList;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array as a fixed-size list.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // Null falls back to linear, so onPageScrolled never calls a null interpolator.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        // Through this setter only 0, 1 or 2 reach the field, so onPageScrolled's final branch
        // means mode 2.
        if (mode == 2 || mode == 0 || mode == 1) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
