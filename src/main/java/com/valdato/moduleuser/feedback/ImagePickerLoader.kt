package com.valdato.moduleuser.feedback

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.module.common.widget.picker.loader.ImageLoader
import com.bumptech.glide.Glide

/**
 * The image picker's thumbnails through Glide. Keeps only the application context, since the
 * picker options hold this loader after the activity is gone.
 */
class ImagePickerLoader(activity: Activity?) : ImageLoader {

    private val appContext = activity?.applicationContext

    override fun loadImage(imageView: ImageView, imagePath: String) {
        Glide.with(imageView)
            .load(imagePath)
            .centerCrop()
            .placeholder(ColorDrawable(Color.LTGRAY))
            .into(imageView)
    }

    override fun clearMemoryCache() {
        appContext?.let { Glide.get(it).clearMemory() }
    }
}
