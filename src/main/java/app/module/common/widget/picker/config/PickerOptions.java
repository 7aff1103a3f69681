package app.module.common.widget.picker.config;

import java.util.ArrayList;

import app.module.common.widget.picker.loader.ImageLoader;

/**
 * The options of the image picker, shared by ImagePicker (which writes them) and the picker screen
 * (which reads them when it starts). They keep their values from one start to the next.
 */
public class PickerOptions {

    private static volatile PickerOptions instance;

    private ImageLoader imageLoader;
    private boolean showImage = true;
    private boolean showVideo = false;
    private String title;
    private boolean showCamera = false;
    private boolean singleType = true;
    private int maxCount = 1;
    private ArrayList<String> imagePaths = new ArrayList<>();

    public static PickerOptions getInstance() {
        if (instance == null) {
            synchronized (PickerOptions.class) {
                if (instance == null) {
                    instance = new PickerOptions();
                }
            }
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** true: one pick holds images only or videos only, never both. */
    public boolean isSingleType() {
        return singleType;
    }

    public void setSingleType(boolean singleType) {
        this.singleType = singleType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** The most items one pick may hold (at least 1). */
    public void setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
    }

    /** The paths chosen before; the picker starts with them ticked. A copy. */
    public ArrayList<String> getImagePaths() {
        return new ArrayList<>(imagePaths);
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths == null ? new ArrayList<String>() : new ArrayList<>(imagePaths);
    }
}
