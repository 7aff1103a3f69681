/*
 * Checks a remote endpoint for a newer app version, offers an update dialog, and downloads and
 * installs the APK while showing progress in a notification. checkUpdateVersion and checkVersion
 * both fetch an UpdateBean. The first passes it to a listener. The second compares it with the
 * installed version and either reports a boolean or opens the dialog through showUpdateDialog.
 * downloadApk drives OkDownload, whose listener calls initNotification on start, updateProgress on
 * each progress event and installApk on finish. The notification manager and builder live in the
 * companion object, so all instances share one notification with ID 10010.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.UpdateBean
import com.valdato.modulecommon.utils.update.UpdateProgressDialog
import com.valdato.modulenetwork.entity.BaseResponse

import app.util.Logger
import app.util.AppUtils
import app.util.FileUtils
import app.util.MemoryConstants
import app.util.StringUtils
import app.network.JsonCallback
import widget.popup.DialogUtils

import java.io.File

/**
 * mContext is used for toasts, resources, notifications and starting the installer; when the
 * instance comes from getInstance it is the context of the first call.
 */
class UpdateManager(var mContext: Context) {

    var mOnCallBackVersionListener: OnCallBackVersionListener? = null

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: UpdateManager? = null

        /**
         * Set by initNotification and read by updateProgress and installApk; it stays null until
         * the first download starts, so those calls do nothing before then.
         */
        private var notificationManager: NotificationManager? = null

        /**
         * Built in initNotification; updateProgress changes it in place and posts it again, so its
         * icon, channel and flags carry over between updates.
         */
        @SuppressLint("StaticFieldLeak")
        private var notificationBuilder: NotificationCompat.Builder? = null

        /**
         * Evaluated once, when the companion object is initialised: the external storage root
         * followed by a path separator.
         */
        val filePath: String =
            Environment.getExternalStorageDirectory().absolutePath + File.separator

        /**
         * Double-checked locking: the outer null check skips the lock once an instance exists, and
         * the inner check stops two threads from both creating one. Only the first caller's
         * context is kept; later contexts are ignored.
         */
        fun getInstance(context: Context): UpdateManager {
            if (instance == null) {
                synchronized(UpdateManager::class.java) {
                    if (instance == null) {
                        instance = UpdateManager(context)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Rewrites the shared notification. The title is the app name, two spaces, then totalSize to
     * two decimals plus "M", so 3.5 gives "3.50M". The bar runs out of 100 and the text is
     * "title:progress%", for example "正在下载:45%". Nothing happens until initNotification has set
     * the builder and manager.
     */
    @SuppressLint("RestrictedApi")
    private fun updateProgress(title: String, progress: Int, totalSize: Double) {
        notificationBuilder?.setContentTitle(
            mContext.resources.getString(
                R.string.app_name
            ) + "  " + String.format(
                "%.2f",
                totalSize
            ) + "M"
        )
        notificationBuilder?.setProgress(100, progress, false)
        notificationBuilder?.setContentText("$title:$progress%")
        // An IllegalArgumentException from notify is swallowed, so a failed refresh does not
        // propagate out of the download callback.
        try {
            notificationManager?.notify(10010, notificationBuilder?.build())
        } catch (e: IllegalArgumentException) {
            // 忽略通知失败
        }
    }

    /**
     * Reports to updateValueListener. It passes the UpdateBean when data is present and
     * responseCode is 200. In every other case it passes null: a network error, missing data, or
     * any other code, which is also logged.
     */
    fun checkUpdateVersion(
        context: Context,
        updateValueListener: UpdateValueListener?
    ) {
        val url = "https://update.example/v2.00/android/checkupdate/version/"
        OkGo.get<BaseResponse<UpdateBean?>>(url)
            .execute(
                object :
                    JsonCallback<BaseResponse<UpdateBean?>>(NotificationUtils.privteKey) {

                    override fun onError(response: Response<BaseResponse<UpdateBean?>>?) {
                        super.onError(response)
                        updateValueListener?.callUpdateValue(null)
                    }

                    override fun onSuccess(response: Response<BaseResponse<UpdateBean?>>?) {
                        if (response?.body()?.data != null) {
                            if (response.body()?.responseCode == 200) {
                                updateValueListener?.callUpdateValue(response.body()?.data)
                            } else {
                                Logger.e(response.body()?.responseMsg)
                                updateValueListener?.callUpdateValue(null)
                            }
                        } else {
                            updateValueListener?.callUpdateValue(null)
                        }
                    }
                }
            )
    }

    /**
     * Receives the fetched UpdateBean, or null on any failure.
     */
    interface UpdateValueListener{

        fun callUpdateValue(updateBean: UpdateBean?)
    }

    /**
     * Any network error, a non-200 code or missing data reports false to the listener.
     */
    fun checkVersion(
        context: Context,
        type: Int,
        onCallBackVersionListener: OnCallBackVersionListener?
    ) {
        val url = "https://update.example/v2.00/android/checkupdate/version/"
        OkGo.get<BaseResponse<UpdateBean?>>(url)
            .execute(
                object : JsonCallback<BaseResponse<UpdateBean?>>(NotificationUtils.privteKey) {
                    override fun onError(response: Response<BaseResponse<UpdateBean?>>?) {
                        super.onError(response)
                        onCallBackVersionListener?.callBackValue(false)
                    }

                    override fun onSuccess(response: Response<BaseResponse<UpdateBean?>>?) {
                        if (response != null) {
                            if (response.body().responseCode == 200) {
                                val updateBean = response.body()?.data
                                if (updateBean != null) {
                                    // The server's versionCode is compared with the installed
                                    // version name as plain strings, so any difference, older or
                                    // newer, counts as an update. "2.1.0" against "2.1.0" reports
                                    // false; "2.1.1" against "2.1.0" goes on.
                                    if (!TextUtils.equals(
                                            updateBean.getVersionCode(),
                                            AppUtils.getVersionName(context)
                                        )
                                    ) {
                                        // With type 1 the listener only learns that an update
                                        // exists. With any other type the dialog is shown and the
                                        // listener is not called at all.
                                        if (type == 1) {
                                            onCallBackVersionListener?.callBackValue(true)
                                        } else
                                            showUpdateDialog(
                                                context,
                                                updateBean.getUpgradeType(),
                                                updateBean.getUpdatedMessage(),
                                                updateBean.getDownAddress(),
                                                updateBean.getVersionCode()
                                            )
                                    } else {
                                        onCallBackVersionListener?.callBackValue(false)
                                    }
                                } else {
                                    onCallBackVersionListener?.callBackValue(false)
                                }
                            } else {
                                onCallBackVersionListener?.callBackValue(false)
                            }
                        } else {
                            onCallBackVersionListener?.callBackValue(false)
                        }
                    }
                })
    }

    /**
     * Handles the update dialog's buttons. An empty address shows a toast whatever the button.
     * UPDATE_NOW needs the address to contain "http" before starting UpdateProgressDialog. LATER
     * only logs. Any other button code starts the download without the "http" check.
     */
    private class UpdateDialogClickListener(
        private val downAddress: String,
        private val context: Context
    ) : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
            if (!StringUtils.isEmpty(downAddress)) {
                when (which) {
                    DialogUtils.UPDATE_NOW -> {
                        if (StringUtils.isEmpty(downAddress)) {
                            Toast.makeText(context, "无效的下载地址", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (!downAddress.contains("http")) {
                            Toast.makeText(context, "无效的下载地址", Toast.LENGTH_SHORT).show()
                            return
                        }

                        UpdateProgressDialog(context).start(downAddress)
                    }

                    DialogUtils.LATER -> Logger.e("取消下载")
                    else -> UpdateProgressDialog(context).start(downAddress)
                }
            } else {
                Toast.makeText(
                    context,
                    "暂时没有下载链接，请移步应用市场进行下载",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * An empty URL, or one without "http", is rejected with a toast before anything else. If
     * basePath cannot be created, nothing happens and no message is shown. Otherwise the download
     * is keyed by the URL, saved with OkDownload and observed by a listener tagged "appUpdate".
     */
    fun downloadApk(url: String?, basePath: String) {
        if (StringUtils.isEmpty(url)) {
            Toast.makeText(mContext, "无效的下载地址", Toast.LENGTH_SHORT).show()
            return
        }
        if (!url!!.contains("http")) {
            Toast.makeText(mContext, "无效的下载地址", Toast.LENGTH_SHORT).show()
            return
        }

        if (FileUtils.createOrExistsDir(basePath)) {
            OkDownload.request(url, OkGo.get(url))
                .folder(basePath)
                .save()
                .register(object :
                    DownloadListener("appUpdate") {
                    // This must run before any progress event, because updateProgress only acts
                    // once initNotification has set the shared manager and builder.
                    override fun onStart(progress: Progress?) {
                        initNotification()
                    }

                    override fun onProgress(progress: Progress?) {
                        if (progress != null) {
                            // fraction runs from 0 to 1 and is truncated to a whole percent, so
                            // 0.456 gives 45.
                            val pro = (progress.fraction * 100).toInt()
                            Logger.e(pro.toString())
                            updateProgress("正在下载",
                                pro,
                                FileUtils.byte2Size(progress.totalSize, MemoryConstants.MB)
                            )
                        }
                    }

                    // Only a toast is shown; the notification keeps its last progress and the
                    // saved task is not removed.
                    override fun onError(progress: Progress?) {
                        Toast.makeText(mContext, "下载错误", Toast.LENGTH_SHORT).show()
                    }

                    // Posts the final percentage, hands the file to the installer, then removes
                    // the saved task keyed by the URL. With a null progress none of this happens,
                    // so the file is not installed.
                    override fun onFinish(file: File?, progress: Progress?) {
                        if (progress != null) {
                            val pro = (progress.fraction * 100).toInt()
                            updateProgress("下载完成",
                                pro,
                                FileUtils.byte2Size(progress.totalSize, MemoryConstants.MB)
                            )
                            installApk(file)
                            OkDownload.getInstance().removeTask(url)
                        }
                    }

                    override fun onRemove(progress: Progress?) {

                    }

                })
                .start()
        }
    }

    /**
     * Returns the dialog built by DialogUtils with a click listener bound to downAddress, or null
     * if building it throws, so callers must cope with no dialog.
     */
    @SuppressLint("SetTextI18n")
    fun showUpdateDialog(context: Context, upgradeType: Int, updatedMessage: String,
                         downAddress: String, versionName: String): Dialog? {
        return try {
            DialogUtils.showUpdateVersionDialog(context,
                    upgradeType,
                    updatedMessage,
                    versionName,
                    UpdateDialogClickListener(downAddress, context))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun installApk(file:File?){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val contentUri: Uri? = file?.let{ FileProvider.getUriForFile(mContext, "com.tty.fish.fileprovider",
                    it) }
            var install = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(contentUri, "application/vnd.android.package-archive")
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(install)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive")
            mContext.startActivity(intent)
        }
        notificationManager?.cancel(10010)
    }

    /**
     * 初始化通知栏
     */
    fun initNotification(){
        // Replaces the shared manager and builder on every call; since onStart calls it, each
        // download begins with a fresh notification at 0%.
        notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. The channel ID "10010" must equal the one given to
        // the builder below, or the notification is not shown on O and later. Clearing the sound
        // keeps repeated progress posts silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "10010", "PUSH_NOTIFY_NAME",
                NotificationManager.IMPORTANCE_HIGH
            )
            if (notificationManager != null) {
                notificationChannel.setSound(null, null)
                notificationManager?.createNotificationChannel(notificationChannel)
            }
        }
        // A determinate bar out of 100 starting at 0. PRIORITY_MAX matters only before Android O,
        // where no channel sets the importance. Auto-cancel is off, so tapping does not dismiss
        // it.
        notificationBuilder =
            NotificationCompat.Builder(mContext, "10010")
                .setSmallIcon(R.mipmap.ic_notification_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        mContext.resources,
                        R.mipmap.ic_notification_launcher
                    )
                )
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)//设置该通知优先级
                .setAutoCancel(false)
                .setContentTitle(mContext.resources.getString(R.string.app_name))
                .setContentText("下载进度:" + 0 + "%")
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false)
        // Same guarded notify as in updateProgress; a failure is printed, not rethrown.
        try {
            notificationManager?.notify(10010, notificationBuilder?.build())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Receives checkVersion's result: true only when type is 1 and the versions differ.
     */
    interface OnCallBackVersionListener {

        fun callBackValue(isVersion: Boolean)
    }
}
