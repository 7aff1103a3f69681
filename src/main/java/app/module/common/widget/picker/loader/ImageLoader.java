package app.module.common.widget.picker.loader;

import android.widget.ImageView;

/**
 * How the image picker shows the thumbnails of its grid (the app passes a Glide-backed one).
 */
public interface ImageLoader {

    /** Shows the image or video frame at imagePath in imageView. */
    void loadImage(ImageView imageView, String imagePath);

    /** Frees the thumbnails held in memory; called when the picker closes. */
    void clearMemoryCache();
}
