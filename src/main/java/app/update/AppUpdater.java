/*
 * Downloads an APK into the app's external cache, shows its progress in an ongoing notification,
 * and opens the system installer when the download finishes. It serves as ApkDownloader's
 * listener. Those callbacks arrive on the caller's thread or an OkHttp thread, so each one only
 * posts a code to handler (0x01 start, 0x02 success, 0x03 progress, 0x04 failure). The handler
 * then drives the UpdateListener, the notification and installation. startDownload prepares the
 * target file first and does nothing if that step fails.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.update.ApkDownloader.DownloadListener2;
import com.valdato.modulecommon.R;

import java.io.File;
import java.io.IOException;

public class AppUpdater implements DownloadListener2 {

	public UpdateListener listener;
	public String apkPath = "";
	public String apkName = "app_release_latest.apk";
	/**
	 * The last percent shown. Case 0x03 compares against it to skip repeated values, and it is not
	 * reset between downloads.
	 */
	public int progress = 0;

	public AppUpdater(Context context, UpdateListener listener) {
		this.context = context.getApplicationContext();
		this.listener = listener;
		this.downloader = new ApkDownloader(this);
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onDownloadStart() {
		handler.sendEmptyMessage(0x01);
		Log.d("yyy", "开始更新");
	}

	@Override
	public void onDownloadProgress(long total, long progress) {
		// Skips the update when the length is unknown (-1) or zero, which also avoids dividing by
		// zero.
		if (total <= 0) return;
		// Multiplies before dividing so integer division keeps precision. For example, 512000 of
		// 2048000 bytes gives 51200000 / 2048000 = 25.
		int p = (int) (progress * 100 / total);
		handler.sendMessage(handler.obtainMessage(0x03, p, p));
		Log.d("yyy", "下载中");
	}

	@Override
	public void onDownloadSuccess(String url, String savePath) {
		handler.sendEmptyMessage(0x02);
		Log.d("yyy", "下载成功");
	}

	@Override
	public void onDownloadFailure() {
		handler.sendEmptyMessage(0x04);
		Log.d("yyy", "下载失败");
	}

	public void startDownload(final String url) {
		if (prepareApkFile()) {
			downloader.startDownload(url, apkPath);
		}
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// onDownloadStart posts 0x01 synchronously before the request is enqueued. This
				// guarantees that showNotification creates notification before any 0x03 message
				// reads it.
				case 0x01:
					listener.onUpdateStart();
					showNotification();
					break;
				case 0x02:
					listener.onUpdateEnd();
					// Cancels the notification under the same id that showNotification and case
					// 0x03 post it with.
					notificationManager.cancel(101030);
					installApk();
					break;
				case 0x03:
					int p = msg.arg1;
					if (p != progress) {
						listener.onUpdateProgress(p);
						progress = p;
						// update Notification Bar
						RemoteViews contentView = notification.contentView;
						// At 100 percent the status text switches to the completion string instead
						// of a percentage.
						contentView.setTextViewText(R.id.status, p < 100 ? p + "%" : context.getString(R.string.update_complete));
						contentView.setProgressBar(R.id.progressbar, 100, p, false);
						notificationManager.notify(101030, notification);
					}
					break;
				case 0x04:
					listener.onUpdateEnd();
					notificationManager.cancel(101030);
					Toast.makeText(context, R.string.update_fail, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	public final void installApk() {
		Intent i;
		// From Android N on, a file URI cannot be passed to another app. The APK is shared through
		// a FileProvider content URI with a read grant, and the authority must match a provider
		// declared in the manifest. Older versions use a plain file URI.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri apkUri = FileProvider.getUriForFile(context, "com.tty.fish.fileprovider", new File(apkPath));
			i = new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive");
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(i);
		} else {
			i = new Intent(Intent.ACTION_VIEW);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}

	public final void showNotification() {

		int icon = R.mipmap.ic_notification_launcher;
		String tickerText = context.getString(R.string.app_name) + context.getString(R.string.update_start );
		long when = System.currentTimeMillis();
		notification = new Notification(icon, tickerText, when);
		// Ongoing, so the user cannot swipe it away. It is removed only by the cancel calls in
		// 0x02 and 0x04.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.update_download_notification_layout);
		contentView.setTextViewText(R.id.status, tickerText);
		// Starts the bar at the stored progress, which is 0 on a fresh instance.
		contentView.setProgressBar(R.id.progressbar, 100, progress, false);
		notification.contentView = contentView;
		final Intent intent = new Intent();
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		notificationManager.notify(101030, notification);
	}

	public final boolean prepareApkFile() {
		// apkPath holds the directory at first and becomes the full path only on success, for
		// example <external cache>/apk/app_release_latest.apk.
		apkPath = context.getExternalCacheDir().getAbsolutePath()+"/apk/";
		Log.d("apkupdate", "apk path ="+apkPath);
		File dir = new File(apkPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(apkPath + apkName);
		// Deletes any earlier download so that each run starts from a new empty file. If creating
		// the file fails, this returns false and no download starts.
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			Log.e("apkupdate", "init file error", e);
			return false;
		}
		apkPath = apkPath + apkName;
		return true;
	}

	public interface UpdateListener {
		void onUpdateStart();

		void onUpdateProgress(int progress);

		void onUpdateEnd();
	}

	public Context context;
	public ApkDownloader downloader;
	public Notification notification;
	public NotificationManager notificationManager;
}
