/*
 * Shows an image from the launching Intent's data URI in one of two crop layouts and returns the
 * cropped result to the caller. initView reads the integer "type" extra and wires the back, cancel
 * and confirm buttons. onResume shows the layout that matches the type and loads the image into
 * it. cropAndSave clips that same layout, writes the bitmap as a JPEG into the cache directory and
 * returns its file URI with RESULT_OK.
 */
package com.valdato.modulemain.ui.fragment.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.widget.cropimage.view.ClipViewLayout
import com.valdato.modulemain.R
import app.util.clickN
import java.io.File
import java.io.IOException
import java.io.OutputStream

@Route(path = "/home/ClipImageActivity")
class ClipImageActivity : BaseActivity() {

    /**
     * A value of 1 selects clipViewLayout1; any other value selects clipViewLayout2. initView
     * overwrites it, defaulting to 1 when the extra is absent.
     */
    var clipType: Int = 0

    override fun getContentLayoutId(): Int = R.layout.clipimage_activity

    override fun getNaviteColor(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        clipType = intent.getIntExtra("type", 1)
        findViewById<ImageView>(R.id.iv_back).clickN { finish() }
        findViewById<TextView>(R.id.btn_cancel).clickN { finish() }
        findViewById<TextView>(R.id.bt_ok).clickN { cropAndSave() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the image is loaded from intent.data again each time the screen
        // returns to the foreground.
        if (clipType==1){
            (findViewById<View>(R.id.clipViewLayout1) as ClipViewLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.clipViewLayout2) as ClipViewLayout).visibility = View.GONE
            (findViewById<View>(R.id.clipViewLayout1) as ClipViewLayout).setImageSrc(intent.data)

        }else{
            (findViewById<View>(R.id.clipViewLayout2) as ClipViewLayout).visibility = View.VISIBLE
            (findViewById<View>(R.id.clipViewLayout1) as ClipViewLayout).visibility = View.GONE
            (findViewById<View>(R.id.clipViewLayout2) as ClipViewLayout).setImageSrc(intent.data)
        }
    }

    /**
     * 裁切图片后保存
     */
    fun cropAndSave() {

        // Uses the same clipType branch as onResume, so the layout that is clipped is the visible
        // one.
        val zoomedCropBitmap = if (clipType==1)(findViewById<View>(R.id.clipViewLayout1) as ClipViewLayout).clip() else (findViewById<View>(R.id.clipViewLayout2) as ClipViewLayout).clip()
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null")
            // No result is set and the screen stays open.
            return
        }

        // The millisecond timestamp in the name keeps successive crops from overwriting each
        // other.
        val uri = Uri.fromFile(File(cacheDir, "cropped_" + System.currentTimeMillis() + ".jpg"))
        if (uri != null) {
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
            } catch (ex: IOException) {
                Log.e("android", "Cannot open file: $uri", ex)
                // The finally block still closes the stream; no result is set and the activity
                // stays open.
                return
            } finally {
                outputStream?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
            // The caller reads the cropped file's URI from the result Intent's data.
            setResult(Activity.RESULT_OK,
                Intent().setData(uri))
            finish()
        }
    }
}
