/*
 * Draws the crop frame over the image: a translucent fill covers the whole view except a centred
 * circle or rectangle, and a white outline traces that hole. getFrame derives the frame from the
 * view size, the horizontal padding and the aspect ratio. onDraw and the enclosing layout both
 * call it with the same size, so the hole drawn here and the area that gets cropped stay the same.
 */
package com.valdato.modulecommon.widget.cropimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The frame of {@link ClipViewLayout}: dims everything outside a centred circle or rectangle and
 * outlines it.
 */
class ClipView extends View {

    static final int SHAPE_CIRCLE = 1;
    static final int SHAPE_RECTANGLE = 2;

    private final int shape;
    private final float horizontalPadding;
    private final float aspectRatio;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    ClipView(Context context, int shape, float horizontalPadding, float aspectRatio) {
        super(context);
        this.shape = shape;
        this.horizontalPadding = horizontalPadding;
        // A circle forces ratio 1, so the frame is square and frame.width() is a true diameter. A
        // rectangle keeps the caller's ratio, which getFrame divides by.
        this.aspectRatio = shape == SHAPE_CIRCLE ? 1f : aspectRatio;
        maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The outline is one density unit wide and never thinner than 1 px; for example, density 3
        // gives 3 px.
        borderPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /** The frame in a view of the given size. */
    RectF getFrame(int width, int height) {
        // The width fills the view less the padding on both sides, at least 1 px, and the height
        // follows from the ratio. For example, a 1080x1920 view with 90 px padding and ratio 1
        // gives a 900x900 frame at left 90, top 510.
        float frameWidth = Math.max(1f, width - 2 * horizontalPadding);
        float frameHeight = frameWidth / aspectRatio;
        // If the ratio makes the frame taller than the view, the height is clamped and the width
        // recomputed, so the frame always fits inside the view.
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = frameHeight * aspectRatio;
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        return new RectF(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF frame = getFrame(getWidth(), getHeight());
        maskPath.reset();
        // With EVEN_ODD, the frame shape added inside the full-view rectangle becomes a hole, so
        // the mask paint covers only the area outside it.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (shape == SHAPE_CIRCLE) {
            // The radius is half the frame width, so the circle touches all four frame edges.
            maskPath.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
        } else {
            maskPath.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
        if (shape == SHAPE_CIRCLE) {
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, borderPaint);
        } else {
            canvas.drawRect(frame, borderPaint);
        }
    }
}
