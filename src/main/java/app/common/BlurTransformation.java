/*
 * Draws the source into a pooled bitmap shrunk by SAMPLING and blurs its pixel array in place. The
 * blur alternates between the pixels array and buffer, so each pass ends back in pixels. It then
 * draws the result back up into a second pooled bitmap of the source size and returns the small
 * bitmap to the pool. equals, hashCode and the disk cache key all derive from the constant ID
 * alone, so every instance shares one cache identity.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that blurs the image: it is scaled down by {@link #SAMPLING}, blurred with
 * three box-blur passes of radius {@link #RADIUS} (close to a Gaussian blur) and scaled back to its
 * size.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Glide caches results under this key. Changing RADIUS or SAMPLING without changing ID would
     * let old cached blurs be reused.
     */
    private static final String ID = "app.common.BlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static final int RADIUS = 10;
    private static final int SAMPLING = 4;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The size is kept at 1 or more, since integer division can reach 0. For example, 1080x3
        // becomes 270x1.
        int smallWidth = Math.max(1, width / SAMPLING);
        int smallHeight = Math.max(1, height / SAMPLING);

        Bitmap small = pool.get(smallWidth, smallHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // For example, 1080x720 shrinks to 270x180, which is a scale of 0.25 on each axis.
        canvas.scale(smallWidth / (float) width, smallHeight / (float) height);
        // Bilinear filtering for both the shrink and the enlargement, which softens the blur
        // further.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[smallWidth * smallHeight];
        small.getPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlurHorizontal(pixels, buffer, smallWidth, smallHeight, RADIUS);
            boxBlurVertical(buffer, pixels, smallWidth, smallHeight, RADIUS);
        }
        small.setPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight);

        // The result has the source size, not outWidth and outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas out = new Canvas(result);
        out.scale(width / (float) smallWidth, height / (float) smallHeight);
        out.drawBitmap(small, 0, 0, paint);
        // Only the small bitmap goes back to the pool; result is handed on to Glide.
        pool.put(small);
        return result;
    }

    /** Mean of each pixel's row neighbours within radius (edges clamped), src to dst. */
    private static void boxBlurHorizontal(int[] src, int[] dst, int width, int height, int radius) {
        // With RADIUS 10 the window is 21. Edge samples are clamped, so every sum has exactly 21
        // terms and dividing by window is always right.
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the sum for x = 0. Indices -10 to -1 clamp to 0, so the first pixel counts 11
            // times.
            for (int i = -radius; i <= radius; i++) {
                int p = src[row + clamp(i, width)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Alpha uses >>> because >> would sign-extend it. Each channel sum is at most 255
                // × 21 = 5355, so it fits easily.
                dst[row + x] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window: the sample leaving at x - radius is subtracted and x + radius
                // + 1 is added, giving the sum for x + 1.
                int out = src[row + clamp(x - radius, width)];
                int in = src[row + clamp(x + radius + 1, width)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    /** Mean of each pixel's column neighbours within radius (edges clamped), src to dst. */
    private static void boxBlurVertical(int[] src, int[] dst, int width, int height, int radius) {
        int window = radius * 2 + 1;
        for (int x = 0; x < width; x++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // The same sliding sum as the horizontal pass, stepping by width to move down a
                // column.
                int p = src[clamp(i, height) * width + x];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int y = 0; y < height; y++) {
                dst[y * width + x] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[clamp(y - radius, height) * width + x];
                int in = src[clamp(y + radius + 1, height) * width + x];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches hashCode from the shared ID.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
