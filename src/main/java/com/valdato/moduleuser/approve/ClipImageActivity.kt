/*
 * Crops an image passed in as the launching intent's data URI and returns the crop as a JPEG file
 * URI in the activity result. The "type" extra, defaulting to 1, picks one of two clip layouts.
 * onResume shows that layout, hides the other and loads the image into it, and saveCroppedImage
 * later clips from the same layout. The crop is written to the cache directory, and the screen
 * then finishes with RESULT_OK.
 */
package com.valdato.moduleuser.approve

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.moduleuser.R
import kotlinx.android.synthetic.main.clipimage_activity.*

import app.util.clickN

import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * 类描述：截取图片界面
 */
@Route(path = "/mine/ClipImageActivity")
class ClipImageActivity: BaseActivity() {
    private var clipType: Int = 0
    override fun getNaviteColor(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.clipimage_activity
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Any value other than 1 selects clipViewLayout2, both here and in saveCroppedImage.
        clipType = intent.getIntExtra("type",1)


        iv_back.clickN {finish()}
        btn_cancel.clickN {finish()}
        bt_ok.clickN { saveCroppedImage() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the image source is set again each time the screen returns to
        // the foreground.
        if(clipType==1){
            clipViewLayout1.visibility = View.VISIBLE
            clipViewLayout2.visibility = View.GONE
            clipViewLayout1.setImageSrc(intent.data)
        }else{
            clipViewLayout2.visibility = View.VISIBLE
            clipViewLayout1.visibility = View.GONE
            clipViewLayout2.setImageSrc(intent.data)
        }
    }

    fun saveCroppedImage() {
        val zoomedCropBitmap: Bitmap?
        if(clipType==1){
            zoomedCropBitmap =  clipViewLayout1.clip()
        }else{
            zoomedCropBitmap =  clipViewLayout2.clip()
        }

        // A null crop returns without setting a result or finishing, so the user stays on this
        // screen.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null")
            return
        }
        // The name is "cropped_" followed by the current milliseconds, so repeated saves get
        // distinct files in cacheDir.
        val mSaveUri = Uri.fromFile(File(this.cacheDir, ("cropped_" + System.currentTimeMillis()).toString() + ".jpg"))
        if (mSaveUri != null) {
            var outputStream: OutputStream? = null
            try {
                outputStream = this.contentResolver.openOutputStream(mSaveUri)
                if (outputStream != null) {
                    // JPEG quality is 90 on the 0 to 100 scale. If the stream is null, nothing is
                    // written, but the URI is still returned as the result.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
            } catch (ex: IOException) {
                Log.e("android", "Cannot open file: $mSaveUri", ex)
                // The finally block still closes any opened stream before this return, and no
                // result is set.
                return
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val intent = Intent()
            intent.data = mSaveUri
            this.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
