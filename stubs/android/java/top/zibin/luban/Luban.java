// Stand-in for Luban's API, written from this app's calls: Luban.with(Context).load(List<String>).get(),
// run inside an RxJava map on the io scheduler, returning List<File> (one per path, in order; throws
// IOException). It really compresses: a file of at most 100 KB, or one that does not decode as an image, is
// returned as it is; any other image is decoded with a power-of-two inSampleSize, scaled so that its longer
// side is at most 1280 px, turned upright by its EXIF orientation and written as a JPEG at quality 60 to a
// new file under the context's cache dir ("compressed/"). If it needed neither scaling nor turning and the
// JPEG comes out no smaller than the original, the original is returned instead.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    static final long IGNORE_BYTES = 100 * 1024;
    static final int MAX_SIDE = 1280;
    static final int JPEG_QUALITY = 60;
    static final String DIR_NAME = "compressed";

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            if (list != null) {
                paths.addAll(list);
            }
            return this;
        }

        /** Compresses every loaded path, synchronously, and returns the resulting files in the same order. */
        public List<File> get() throws IOException {
            File dir = targetDir();
            List<File> result = new ArrayList<>(paths.size());
            for (String path : paths) {
                result.add(compress(path, dir));
            }
            return result;
        }

        private File targetDir() throws IOException {
            File base = context != null ? context.getCacheDir() : null;
            if (base == null) {
                base = new File(System.getProperty("java.io.tmpdir"));
            }
            File dir = new File(base, DIR_NAME);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return dir;
        }
    }

    static File compress(String path, File dir) throws IOException {
        if (path == null) {
            throw new FileNotFoundException("null path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException(path);
        }
        if (source.length() <= IGNORE_BYTES) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return source; // not an image
        }
        int longest = Math.max(width, height);
        int sample = 1;
        while (longest / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        Matrix matrix = new Matrix();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int bLongest = Math.max(bw, bh);
        if (bLongest > MAX_SIDE) {
            float scale = MAX_SIDE / (float) bLongest;
            matrix.postScale(scale, scale);
        }
        int degrees = exifDegrees(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        File target = File.createTempFile("img_", ".jpg", dir);
        boolean written;
        OutputStream out = new FileOutputStream(target);
        try {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        if (!written || target.length() == 0) {
            target.delete();
            throw new IOException("cannot write " + target);
        }
        boolean resized = sample > 1 || bLongest > MAX_SIDE;
        if (!resized && degrees == 0 && target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }

    private static int exifDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
