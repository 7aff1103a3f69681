/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then paints
 * it into a same-sized ARGB_8888 bitmap through a clamped shader with rounded corners. The radius
 * is given in dp and converted to pixels using the system display density. Each constructor also
 * writes that pixel value into a shared static, which the public static roundBitmap overload
 * reads.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
	/**
	 * Shared by every instance. It starts at 4 pixels, not density-scaled, and is replaced by the
	 * scaled radius of whichever instance was constructed most recently.
	 */
	public static float radius = 4.0f;
	private final float cornerRadius;

	public RoundedCornersTransform() {
		this(4);
	}

	public RoundedCornersTransform(int radius) {
		// Converts dp to pixels. For example, the default 4 dp on a screen with density 3.0 gives
		// 12 pixels.
		this.cornerRadius = radius * Resources.getSystem().getDisplayMetrics().density;
		RoundedCornersTransform.radius = this.cornerRadius;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
	}

	@Override
	public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), cornerRadius);
	}

	public static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
		// Uses the shared static radius, not the radius of any particular instance.
		return roundBitmap(pool, source, radius);
	}

	private static Bitmap roundBitmap(BitmapPool pool, Bitmap source, float cornerRadius) {

		// A null source yields null without touching the pool.
		if (source == null) return null;
		// Reuses a pooled bitmap of the exact source size when the pool has one; otherwise a new
		// bitmap is allocated.
		Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

		RectF rectFx = new RectF(0f, 100f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectFx, cornerRadius, cornerRadius, paint);
		return bitmap;
	}
}
