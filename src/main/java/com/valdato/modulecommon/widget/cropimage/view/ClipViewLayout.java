/*
 * Stacks an ImageView driven by a shared Matrix under a ClipView overlay, and lets drag and pinch
 * gestures move and zoom the image. setImageSrc decodes a downsampled, EXIF-rotated bitmap, and
 * waits for the view to have a size. resetMatrix then applies the smallest scale that covers the
 * frame and centres the image on it. Every gesture edits the matrix, calls keepFrameCovered and
 * then pushes the matrix to the ImageView. clip inverts the matrix to map the frame back into
 * bitmap pixels and copies that region.
 */
package com.valdato.modulecommon.widget.cropimage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.valdato.modulecommon.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crop view: shows an image under a frame ({@link ClipView}) that the user positions it in by
 * dragging and pinching; {@link #clip()} returns the part of the image inside the frame.
 * The image always covers the frame. Attributes: {@code clipShape} circle (default) or rectangle,
 * {@code clipHorizontalPadding} (space left and right of the frame, default 30dp) and
 * {@code clipAspectRatio} (frame width / height, default 1).
 */
public class ClipViewLayout extends FrameLayout {

    private static final String TAG = "ClipViewLayout";
    /**
     * The zoom is capped at four times minScale, which is the covering scale that resetMatrix
     * sets.
     */
    private static final float MAX_SCALE_FACTOR = 4f;

    private final ImageView imageView;
    private final ClipView clipView;
    /**
     * Maps bitmap pixels to view coordinates. It only ever receives uniform scales and
     * translations, so MSCALE_X alone gives the zoom.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    /**
     * Holds a uri until the view has a non-zero size; onLayout uses it up.
     */
    private Uri pendingUri;
    private float minScale = 1f;
    /**
     * Last position of the pointer that drives panning. It is tracked by pointer id, so when a
     * finger lifts the remaining finger can take over.
     */
    private float lastX;
    private float lastY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int shape = ClipView.SHAPE_CIRCLE;
        float padding = 30 * getResources().getDisplayMetrics().density;
        float ratio = 1f;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout);
            shape = a.getInt(R.styleable.ClipViewLayout_clipShape, shape);
            padding = a.getDimension(R.styleable.ClipViewLayout_clipHorizontalPadding, padding);
            ratio = a.getFloat(R.styleable.ClipViewLayout_clipAspectRatio, ratio);
            a.recycle();
        }
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A non-positive ratio falls back to 1, because ClipView divides by the ratio.
        clipView = new ClipView(context, shape, padding, ratio <= 0 ? 1f : ratio);
        addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (bitmap == null) return false;
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The resulting scale is clamped to between minScale and 4×minScale and then
                // turned back into a relative factor. For example, current 2, minScale 1 and pinch
                // factor 3 give a target of min(4, 6) = 4 and a factor of 2.
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_FACTOR, current * factor));
                factor = target / current;
                // Scaling about the pinch focus keeps the point under the fingers in place.
                // keepFrameCovered then shifts the image back if an edge has entered the frame.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Shows the image at {@code uri} (file or content), turned upright from its EXIF orientation,
     * scaled to cover the frame and centred on it. Loading waits for the first layout.
     */
    public void setImageSrc(Uri uri) {
        if (uri == null) return;
        // Before the first layout the frame size is unknown, so the uri is stored and
        // requestLayout makes onLayout retry.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingUri = uri;
            requestLayout();
            return;
        }
        pendingUri = null;
        // Decodes to about twice the view's longer side, which leaves spare pixels for zooming in.
        Bitmap loaded = decode(uri, Math.max(getWidth(), getHeight()) * 2);
        // If decoding fails, the previous bitmap and matrix stay as they were.
        if (loaded == null) {
            Log.e(TAG, "cannot decode " + uri);
            return;
        }
        bitmap = loaded;
        imageView.setImageBitmap(bitmap);
        resetMatrix();
    }

    /** The part of the image inside the frame, at the image's resolution; null when no image is shown. */
    public Bitmap clip() {
        if (bitmap == null) return null;
        RectF frame = clipView.getFrame(getWidth(), getHeight());
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with zero scale, gives null.
        if (!matrix.invert(inverse)) return null;
        RectF inImage = new RectF(frame);
        inverse.mapRect(inImage);
        // Rounded frame bounds in bitmap pixels are clamped to the bitmap. For example, a frame
        // spanning 90..990 under scale 0.5 with no translation maps to 180..1980.
        int left = Math.max(0, Math.round(inImage.left));
        int top = Math.max(0, Math.round(inImage.top));
        int right = Math.min(bitmap.getWidth(), Math.round(inImage.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(inImage.bottom));
        // A region with no area, for example when the frame lies outside the bitmap, gives null
        // instead of an exception from createBitmap.
        if (right - left <= 0 || bottom - top <= 0) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The stored uri is posted rather than loaded here, so setImageSrc runs after this layout
        // pass, when getWidth and getHeight hold the laid-out size.
        if (pendingUri != null && getWidth() > 0 && getHeight() > 0) {
            final Uri uri = pendingUri;
            pendingUri = null;
            post(new Runnable() {
                @Override
                public void run() {
                    setImageSrc(uri);
                }
            });
        } else if (changed && bitmap != null) {
            resetMatrix();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means the child views never receive touches; this layout
        // handles all gestures itself.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, events are not consumed, so they fall through to other views.
        if (bitmap == null) return false;
        // The scale detector sees every event before the pan logic below, so it can track pinches
        // alongside panning.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                // When the panning finger lifts, another pointer takes over and its position
                // becomes the new origin, so the image does not jump. Lifting index 0 hands over
                // to index 1; lifting any other index hands over to index 0.
                if (event.getPointerId(index) == activePointerId) {
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) break;
                float x = event.getX(index);
                float y = event.getY(index);
                // Panning is skipped during a pinch, but lastX and lastY still update, so the next
                // pan starts from where the finger is now.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepFrameCovered();
                    imageView.setImageMatrix(matrix);
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    private void resetMatrix() {
        RectF frame = clipView.getFrame(getWidth(), getHeight());
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // The larger ratio makes the bitmap cover the frame on both axes. For example, a 900x900
        // frame and a 3000x2000 bitmap give max(0.3, 0.45) = 0.45, so the image shows at 1350x900
        // and overflows only sideways.
        minScale = Math.max(frame.width() / bw, frame.height() / bh);
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // The translation puts the scaled bitmap's centre on the frame's centre.
        matrix.postTranslate(frame.centerX() - bw * minScale / 2f, frame.centerY() - bh * minScale / 2f);
        imageView.setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it covers the whole frame. */
    private void keepFrameCovered() {
        RectF frame = clipView.getFrame(getWidth(), getHeight());
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // The scale stays at or above minScale, so the image is at least as large as the frame.
        // That leaves at most one gap per axis, and the shift moves the exposed image edge onto
        // the frame edge.
        if (image.left > frame.left) dx = frame.left - image.left;
        else if (image.right < frame.right) dx = frame.right - image.right;
        if (image.top > frame.top) dy = frame.top - image.top;
        else if (image.bottom < frame.bottom) dy = frame.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
    }

    /** Decodes the image sampled down to about maxSide pixels on its longer side, turned upright. */
    private Bitmap decode(Uri uri, int maxSide) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The first pass reads only the image dimensions and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            // The power-of-two sample doubles while the halved size still reaches maxSide, so the
            // longer side stays at least maxSide. For example, 8000 px with maxSide 2160 stops at
            // sample 2, giving 4000 px.
            while (maxSide > 0 && longest / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap decoded;
            // Each pass opens a new stream, because a stream that has already been decoded is
            // consumed.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) return null;
            int degrees = 0;
            // Orientation is read from a third stream. Any failure here leaves the image unrotated
            // instead of failing the load.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    degrees = new ExifInterface(in).getRotationDegrees();
                }
            } catch (IOException | RuntimeException e) {
                degrees = 0;
            }
            if (degrees == 0) return decoded;
            Matrix rotate = new Matrix();
            rotate.postRotate(degrees);
            // Passing true filters the rotated copy so it is smoothed.
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
        } catch (IOException | SecurityException e) {
            // Failures to open or read the uri, including permission denial, are logged and give
            // null.
            Log.e(TAG, "cannot open " + uri, e);
            return null;
        }
    }
}
