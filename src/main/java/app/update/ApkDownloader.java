/*
 * Downloads a file over HTTP with OkHttp and writes it to a local path, reporting start, progress,
 * success and failure to a DownloadListener2. startDownload builds a fresh client whose
 * interceptor wraps each response body in ProgressResponseBody. Its forwarding source counts bytes
 * as the body is read and calls a ProgressListener, which turns those counts into progress
 * callbacks and, at end of stream, into success. The call is enqueued, so onDownloadStart runs on
 * the caller's thread while every later callback runs on an OkHttp background thread.
 */
package app.update;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ApkDownloader {

	public String url;
	public String savePath;
	public DownloadListener2 listener;

	public ApkDownloader() {
	}

	public void startDownload(String url, String savePath) {
		// Uses the listener given to the constructor. If none was given, the download runs with no
		// callbacks.
		startDownload(url, savePath, listener);
	}

	public ApkDownloader(DownloadListener2 listener) {
		this.listener = listener;
	}

	/**
	 * The listener parameter shadows the field. url and savePath are stored in fields so that the
	 * progress lambda and onResponse can read them later.
	 */
	public void startDownload(String url, String savePath, final DownloadListener2 listener) {
		try {
			this.url = url;
			Log.d("yhf", "mApkUrl=="+this.url);
			this.savePath = savePath;
			Log.d("DownloadManager", "start download");
			if (listener != null) {
				listener.onDownloadStart();
			}
			// done becomes true only when the wrapped source returns -1, which happens inside the
			// copy loop in onResponse. Success is therefore reported from here, not from
			// onResponse. Length is passed first to match onDownloadProgress(total, progress).
			final ProgressListener progressListener = (read, length, done) -> {
				if (done) {
					Log.d("DownloadManager", "download compete");
					if (listener != null) {
						listener.onDownloadSuccess(this.url, this.savePath);
					}
				} else {
					if (listener != null) {
						listener.onDownloadProgress(length, read);
					}
				}
			};
			OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					Response originalResponse = chain.proceed(chain.request());
					return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
				}
			}).build();
			Request request;
			// Request.Builder.url throws for a malformed or non-HTTP URL. That case reports
			// failure and returns before anything is enqueued.
			try {
				request = new Request.Builder().url(url).build();
			} catch (Exception e1) {
				Log.e("DownloadManager", "x", e1);
				if (listener != null) {
					listener.onDownloadFailure();
				}
				return;
			}
			client.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Log.e("DownloadManager", "download fail", e);
					if (listener != null) {
						listener.onDownloadFailure();
					}
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// A non-2xx status closes the response without reading the body, so no
					// progress or success callbacks fire.
					if (!response.isSuccessful()) {
						Log.e("DownloadManager", "download fail, code=" + response.code());
						response.close();
						if (listener != null) {
							listener.onDownloadFailure();
						}
						return;
					}
					byte[] buffer = new byte[2048];
					int len;
					FileOutputStream output = null;
					try {
						InputStream input = response.body().byteStream();
						File file = new File(ApkDownloader.this.savePath);
						// FileOutputStream truncates an existing file, so earlier contents are
						// overwritten.
						if (!file.exists()) {
							file.createNewFile();
						}
						output = new FileOutputStream(file);
						while ((len = input.read(buffer)) != -1) {
							output.write(buffer, 0, len);
						}
						output.flush();
						output.close();
						input.close();
					} catch (IOException e) {
						Log.e("DownloadManager", "download fail", e);
						if (listener != null) {
							listener.onDownloadFailure();
						}
					} finally {
						// Closes the stream again in case the copy loop threw, then closes the
						// response to release the connection.
						if (output != null) {
							try {
								output.close();
							} catch (IOException ignored) {
							}
						}
						response.close();
					}
				}
			});
		} catch (Exception e) {
			Log.e("DownloadManager", "download fail", e);
			if (listener != null) {
				listener.onDownloadFailure();
			}
		}
	}

	public interface ProgressListener {
		void update(long read, long length, boolean done);
	}

	public interface DownloadListener2 {
		void onDownloadStart();

		void onDownloadProgress(long total, long progress);

		void onDownloadSuccess(String url, String savePath);

		void onDownloadFailure();
	}

	public static class ProgressResponseBody extends ResponseBody {

		public final ResponseBody responseBody;
		public final ProgressListener progressListener;
		public BufferedSource bufferedSource;

		public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
			this.responseBody = responseBody;
			this.progressListener = progressListener;
		}

		@Override public MediaType contentType() {
			return responseBody.contentType();
		}

		@Override public long contentLength() {
			return responseBody.contentLength();
		}

		@Override public BufferedSource source() {
			// Wraps the source once and caches it, so repeated source() calls share one byte
			// counter.
			if (bufferedSource == null) {
				bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
			}
			return bufferedSource;
		}

		public final Source wrapSource(Source source) {
			return new ForwardingSource(source) {
				public long totalBytesRead = 0L;

				@Override
				public long read(Buffer sink, long byteCount) throws IOException {
					long bytesRead = super.read(sink, byteCount);
					// read() returns the number of bytes read, or -1 if this source is exhausted.
					totalBytesRead += bytesRead != -1 ? bytesRead : 0;
					// The count is cumulative. With 2048-byte reads of a 10240-byte body, it
					// reports 2048, 4096 and so on up to 10240, then a final call with done true.
					// contentLength is -1 when the server does not give a length.
					progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
					return bytesRead;
				}
			};
		}
	}
}
