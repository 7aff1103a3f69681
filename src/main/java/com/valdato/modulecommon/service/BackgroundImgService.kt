/*
 * Downloads the image whose URL arrives in the "ImgUrlExtra" extra into the shared public Pictures
 * directory, naming the file with FileNameUtils.getDownfileName. If the download reports success,
 * it shows a long toast with the saved path. A missing or empty URL does nothing, and any
 * exception while saving is swallowed.
 */
package com.valdato.modulecommon.service

import android.app.IntentService
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.util.FileNameUtils
import app.common.ImageLoader
import app.util.StringUtils
import java.io.File

class BackgroundImgService : IntentService("BackgroundImgService") {

    override fun onHandleIntent(intent: Intent?) {
        val url = intent?.getStringExtra("ImgUrlExtra")
        if (!StringUtils.isEmpty(url)) {
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + File.separator + FileNameUtils.getDownfileName(url)
            val inputStream = ImageLoader.getImageInputStream(url)
            try {
                if (inputStream != null) {
                    val flag = ImageLoader.downloadImage(this, url!!, path, inputStream)
                    if (flag) {
                        // onHandleIntent runs on the service's worker thread, so the toast is
                        // posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(applicationContext, "已保存在文件夹：$path", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // saving is best-effort, failures are ignored
            }
        }
    }
}
