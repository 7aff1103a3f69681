/*
 * Fluent front end for an image and video picker: every setter writes one setting into the object
 * returned by PickerOptions.getInstance() and hands back the shared ImagePicker, so calls chain.
 * Nothing is stored on the picker itself; all settings go to PickerOptions. start then launches
 * ImagePickerImagePickerActivity for a result.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;

import com.valdato.modulecommon.widget.imagepicker.activity.ImagePickerImagePickerActivity;

import com.orhanobut.logger.Logger;
import app.module.common.widget.picker.config.PickerOptions;
import app.module.common.widget.picker.loader.ImageLoader;

import java.util.ArrayList;

public class ImagePicker {
    public static volatile ImagePicker instance;

    /**
     * Double-checked locking builds the single picker lazily; the field is volatile so a thread
     * that skips the lock still sees a fully built object.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    /**
     * 图片加载类
     */
    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        PickerOptions.getInstance().setImageLoader(imageLoader);
        // Returns the static instance rather than this, so a chain always continues on the shared
        // picker.
        return instance;
    }

    /**
     * 显示图片
     */
    public ImagePicker showImage(boolean IsShowImage) {
        PickerOptions.getInstance().setShowImage(IsShowImage);
        return instance;
    }

    /**
     * 显示视频
     */
    public ImagePicker showVideo(boolean IsShowImage) {
        // The flag, though named IsShowImage, is passed to setShowVideo and only controls videos.
        PickerOptions.getInstance().setShowVideo(IsShowImage);
        return instance;
    }

    /**
     * 标题
     */
    public ImagePicker setTitle(String title) {
        PickerOptions.getInstance().setTitle(title);
        return instance;
    }

    /**
     * 显示拍照
     */
    public ImagePicker showCamera(boolean isShowCamera) {
        PickerOptions.getInstance().setShowCamera(isShowCamera);
        return instance;
    }

    /**
     * 单选还是多选
     */
    public ImagePicker setSingleType(boolean isSingleType) {
        PickerOptions.getInstance().setSingleType(isSingleType);
        return instance;
    }

    /**
     * 最大可选数量
     */
    public ImagePicker setMaxCount(int count) {
        PickerOptions.getInstance().setMaxCount(count);
        return instance;
    }

    /**
     * 默认选择的图片可传进来
     */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        PickerOptions.getInstance().setImagePaths(imagePaths);
        // Logs the passed list at error level; string concatenation turns a null list into the
        // text "null" instead of throwing.
        Logger.e("" + imagePaths);
        return instance;
    }

    /**
     * 启动
     */
    public void start(Activity activity, final int REQUEST_CODE) {
        // The picker's result comes back through the calling activity's onActivityResult under the
        // same REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity, ImagePickerImagePickerActivity.class), REQUEST_CODE);
    }
}
