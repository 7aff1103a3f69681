/*
 * Holds one image for a preview library: its url, an optional video url, and the bounds of its
 * thumbnail once setBounds is called. It implements Parcelable so it can be passed between
 * screens. writeToParcel and the Parcel constructor must handle the same fields in the same order:
 * url, bounds, videoUrl. Changing one without the other scrambles the rebuilt values.
 */
package com.valdato.modulecommon.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the preview screen: its url and, once measured, the bounds of its thumbnail on
 * screen (the preview grows from there). videoUrl stays null for a still image.
 */
public class ImageViewInfo implements IThumbViewInfo, Parcelable {

    private String url;
    private Rect bounds;
    private String videoUrl;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public ImageViewInfo(String url, String videoUrl) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    /**
     * Reads in the same order that writeToParcel writes; Rect's class loader is needed to rebuild
     * the bounds.
     */
    protected ImageViewInfo(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // Rect is itself Parcelable; a null bounds is written as null and read back as null.
        dest.writeParcelable(bounds, flags);
        dest.writeString(videoUrl);
    }

    /**
     * Android rebuilds this class from a Parcel through this field, which must be public, static
     * and named CREATOR.
     */
    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            return new ImageViewInfo(in);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
