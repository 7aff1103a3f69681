/*
 * Groups image helpers built on HttpURLConnection, BitmapFactory, MediaStore and Glide.
 * downloadImage streams a URL into a file, then hands that file and a caller-supplied bitmap to
 * saveImageToGallery, which registers it with MediaStore by one of two paths depending on the
 * Android version. getSmallBitmap runs calculateInSampleSize between a bounds-only decode and a
 * real decode. The load methods are Glide wrappers that differ in placeholders, disk caching and
 * transforms. The object keeps no state, and downloadImage and getImageInputStream do their
 * network I/O synchronously on the caller's thread.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.common.BlurTransformation
import com.valdato.modulecommon.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import kotlin.math.roundToInt
import app.common.RoundedCornersTransform

object ImageLoader {

    /**
     * 下载图片并保存到系统相册。
     * - 下载为原始图片字节
     * - 写入后通过 MediaStore 登记到系统相册
     * 返回 true 表示下载并保存成功（或文件已存在），false 表示无法获取图片数据
     */
    fun downloadImage(context: Context, imageUrl: String, savePath: String, bitmap: Bitmap): Boolean {
        // 检查 URL 合法性
        val url = URL(imageUrl)
        // A malformed imageUrl has already thrown from the URL constructor before this point, and
        // an existing file at savePath counts as success, skipping both the download and the
        // gallery step.
        val destFile = File(savePath)

        // 如果文件已存在，直接返回 true
        if (destFile.exists()) return true

        // 确保目标目录存在
        destFile.parentFile.mkdirs()

        // 打开 HTTP 连接并写文件（确保关闭流）
        FileOutputStream(destFile).use { outputStream ->
            val bufferSize = 16 * 1024
            // One 16 KB buffer is reused for every read; only the first bytesRead bytes are
            // written, so a short final read copies no stale data.
            val buffer = ByteArray(bufferSize)
            val connection = url.openConnection() as HttpURLConnection
            try {
                // The early returns below leave through the finally, which disconnects, and
                // through use, which closes the output stream, so both are released when the
                // partial file is deleted.
                val inputStream = try {
                    connection.inputStream
                } catch (e: IOException) {
                    // 下载失败，删除不完整文件
                    destFile.delete()
                    e.printStackTrace()
                    return false
                }
                try {
                    inputStream.use { input ->
                        var bytesRead: Int
                        while (input.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                } catch (e: IOException) {
                    // 下载中断，删除不完整文件
                    destFile.delete()
                    e.printStackTrace()
                    return false
                }
            } finally {
                connection.disconnect()
            }
        }

        // The caller's bitmap, not the downloaded bytes, supplies the dimensions recorded on
        // Android Q and above. The result of this call does not change the return value.
        saveImageToGallery(context, destFile, bitmap)

        return true
    }

    /**
     * decode with inSampleSize
     * 计算展示在View上的inSampleSize
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Expects options already filled by an inJustDecodeBounds pass. It rounds the width and
        // height ratios and keeps the smaller one, so the side needing less reduction decides; an
        // image within both limits keeps 1.
        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()

            // Example: 4000x3000 against 480x800 gives widthRatio 8 (8.33 rounded) and heightRatio
            // 4 (3.75 rounded), so 4 is returned; 500x700 exceeds only on width, and both ratios
            // round to 1.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        return inSampleSize
    }

    /**
     * decode with inSampleSize
     * 压缩图片
     */
    fun getSmallBitmap(filePath: String): Bitmap? {
        val options = BitmapFactory.Options()
        // This first decode only fills outWidth and outHeight and returns no bitmap; the sample
        // size is then chosen against a 480x800 target.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize =
            calculateInSampleSize(options, 480, 800)
        // Bounds mode must be switched off, or the second decode would also return null instead of
        // pixels.
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 加载网络图片
     */
    fun getImageInputStream(url: String?): Bitmap? {
        val imgUrl: URL
        var bitmap: Bitmap? = null
        // Every failure, including a null or malformed url, a connect timeout or an error status
        // that makes getInputStream throw, is printed and leaves bitmap null.
        try {
            imgUrl = URL(url)
            val conn = imgUrl
                .openConnection() as HttpURLConnection
            // The 6000 ms limit applies to connecting only; reading uses the connection's default
            // read timeout.
            conn.connectTimeout = 6000
            conn.doInput = true
            conn.useCaches = false
            val inputStream = conn.getInputStream()
            bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * 圆形图片加载背景
     */
    fun loadCircleImage(imageView: ImageView, picUrl: String?, size: Int) {
        // A null or empty URL returns before Glide is called, so the view keeps its current
        // content and gets no placeholder; every other URL loader here except loadImageBlur does
        // the same.
        if (TextUtils.isEmpty(picUrl)) return
        // centerCrop runs before RoundedCornersTransform(size); DiskCacheStrategy.NONE keeps this
        // image out of Glide's disk cache, while the memory cache still applies.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_banner) //占位图
            .error(R.mipmap.ic_banner) //错误图
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(RoundedCornersTransform(size))  //圆角变换
        Glide.with(imageView.context)
            .load(picUrl)
            .apply(options)
            .into(imageView)
    }

    /**
     * 圆形图片加载背景（带缓存）
     */
    fun loadCircleImageHasCache(imageView: ImageView, picUrl: String?, size: Int) {
        if (TextUtils.isEmpty(picUrl)) return
        // Unlike loadCircleImage, DiskCacheStrategy.ALL caches both the fetched data and the
        // transformed result on disk, and the placeholder and error are a flat #f7f7f7 color
        // rather than ic_banner.
        val options = RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(Color.parseColor("#f7f7f7"))) //占位图
            .error(ColorDrawable(Color.parseColor("#f7f7f7"))) //错误图
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCornersTransform(size))
        Glide.with(imageView.context)
            .load(picUrl)
            .apply(options)
            .into(imageView)
    }

    /**
     * 圆形图片加载背景
     */
    fun loadCircleImageNoCache(imageView: ImageView, picUrl: String?, size: Int) {
        if (TextUtils.isEmpty(picUrl)) return
        val options = RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(RoundedCornersTransform(size))
        Glide.with(imageView.context)
            .load(picUrl)
            .apply(options)
            .into(imageView)
    }

    /**
     * 圆形图片加载背景
     */
    fun loadCircleImageSource(imageView: ImageView, picId: Int?, size: Int) {
        // Takes a resource id instead of a URL and has no empty check, so a null picId is passed
        // to Glide as is.
        val options = RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(RoundedCornersTransform(size))
        Glide.with(imageView.context)
            .load(picId)
            .apply(options)
            .into(imageView)
    }

    /**
     * 圆形图片加载背景
     */
    fun loadImageCircle(imageView: ImageView, picUrl: String?) {
        if (TextUtils.isEmpty(picUrl)) return
        // circleCropTransform does the cropping; on error the view shows plain white, and the red
        // fallback is the drawable Glide uses for a null model.
        Glide.with(imageView.context)
            .load(picUrl)
            .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_header_default)
                .error(ColorDrawable(Color.WHITE)).fallback(ColorDrawable(Color.RED)))
            .into(imageView)
    }

    /**
     * 加载网络图片(带默认值)
     */
    fun loadImage(imageView: ImageView, picUrl: String?) {
        if (TextUtils.isEmpty(picUrl)) return
        Glide.with(imageView.context)
            .load(picUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.icon_header_default)
                    .error(R.mipmap.icon_header_default)
                    .fallback(R.mipmap.icon_header_default)
            )
            .into(imageView)
    }

    /**
     * 加载网络图片
     */
    fun loadImageSmall(imageView: ImageView, picUrl: String?) {
        if (TextUtils.isEmpty(picUrl)) return
        Glide.with(imageView.context)
            .load(picUrl)
            .apply(RequestOptions())
            .into(imageView)
    }

    /**
     *非动图加载图片
     */
    fun loadImg(imageView: ImageView, url: String?) {
        if (TextUtils.isEmpty(url)) return
        // asBitmap decodes a single frame, so an animated GIF shows as a still image.
        Glide.with(imageView.context).asBitmap().load(url).into(imageView)
    }

    /**
     * 加载图片的模糊效果
     */
    fun loadImageBlur(imageView: ImageView, url: String?) {
        // Has no empty check, and Glide.with(imageView) binds the request to the view's host
        // rather than to its context as the other loaders do; the transformation is a
        // BlurTransformation built from the view's context.
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(imageView.context)))
            .into(imageView)
    }

    /**
     * 保存文件到系统相册
     * - Android Q 以下插入 MediaStore 并发送 NEW_PICTURE 广播
     * - Android Q 及以上使用 MediaStore + RELATIVE_PATH
     */
    fun saveImageToGallery(context: Context, imageFile: File?, bitmap: Bitmap) {
        // A null file is ignored; the bitmap is read only on Android Q and above.
        if (imageFile == null) return
        // Below Q, the entry is keyed by absolute path in DATA and announced by broadcast. A null
        // insert result is broadcast as well.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                // 添加所有图片信息字段
                put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                put(MediaStore.Images.Media.MIME_TYPE, getMimeType(imageFile.absolutePath))
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            context.sendBroadcast(Intent("com.android.camera.NEW_PICTURE", uri))
        } else {
            // On Q and above the stored bytes are a fresh JPEG encoding of bitmap at quality 100,
            // not the downloaded file, which supplies only the display name and the MIME type.
            val values = ContentValues()
            val contentResolver = context.contentResolver

            // 添加所有图片信息字段 (from Android 10 the media store refuses a written DATA path: the name instead)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(imageFile.absolutePath))

            // This number is only the starting capacity of the in-memory buffer, which grows if
            // the JPEG is larger.
            val imgSize = 3686400
            val out = ByteArrayOutputStream(imgSize)
            val long = System.currentTimeMillis()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            // SIZE is measured on the re-encoded JPEG, so it matches the bytes written after the
            // insert; the one timestamp fills all three date columns.
            val size = out.size().toLong()
            values.put(MediaStore.Images.Media.DATE_ADDED, long)
            values.put(MediaStore.Images.Media.DATE_MODIFIED, long)
            values.put(MediaStore.Images.Media.DATE_TAKEN, long)
            values.put(MediaStore.Images.Media.SIZE, size)
            values.put(MediaStore.Images.Media.WIDTH, bitmap.width)
            values.put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
            // 保存图片
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null insert result skips the write, and nothing reports this to the caller.
            if (uri != null) {
                contentResolver.openOutputStream(uri)?.use { it.write(out.toByteArray()) }
            }
        }
    }

    /**
     * Looks only at the end of the lowercased path, so "photo.PNG" gives image/png and even a
     * dotless "xpng" counts; null, blank or any other ending, such as webp, falls back to
     * image/jpeg.
     */
    fun getMimeType(filePath: String?): String {
        val lowercaseName = filePath?.lowercase(Locale.getDefault())
        if (lowercaseName.isNullOrBlank()) {
            return "image/jpeg"
        }
        if (lowercaseName.endsWith("png")) {
            return "image/png"
        }
        if (lowercaseName.endsWith("jpg") || lowercaseName.endsWith("jpeg")) {
            return "image/jpeg"
        }
        if (lowercaseName.endsWith("gif")) {
            return "image/gif"
        }
        return "image/jpeg"
    }

}
