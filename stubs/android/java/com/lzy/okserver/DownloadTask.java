// Stand-in for OkServer's API (over OkHttp 4.12), written from this app's calls: OkDownload.request(tag, request).folder(dir).save()
// .register(listener).start(). start() streams the response body into the folder (the file name from
// Content-Disposition, else the URL's last path segment) on OkHttp's thread, reporting onStart,
// onProgress (at most every 100 ms), onFinish or onError to the listeners on the main thread.
package com.lzy.okserver;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask {
    private static final String TAG = "OkDownload";

    private final String tag;
    @SuppressWarnings("rawtypes")
    private final Request<File, ? extends Request> request;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Progress progress = new Progress();
    private volatile String folder;
    private volatile Call call;
    private volatile boolean running;
    private volatile boolean removed;

    @SuppressWarnings("rawtypes")
    DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.tag = tag;
        this.request = request;
        progress.tag = tag;
    }

    /** The folder the file is written to (made if missing). */
    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    /** Keeps the task in OkDownload under its tag. */
    public DownloadTask save() {
        if (tag != null) {
            // The task is kept only in this in-memory map for the life of the process. OkServer's
            // save() instead writes the task to its database, so it survives a restart.
            OkDownload.getInstance().tasks.put(tag, this);
        }
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /** Starts the download unless it is running. */
    public void start() {
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
            removed = false;
        }
        // Each start resets currentSize to 0 and downloads the whole file again, since this stub
        // adds no Range header. OkServer instead resumes a paused or failed download from the
        // bytes already on disk.
        progress.currentSize = 0;
        progress.totalSize = -1;
        progress.fraction = 0;
        progress.exception = null;
        post(Event.START, null);
        try {
            call = request.getRawCall();
        } catch (Exception e) {
            fail(e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    File file = write(response);
                    synchronized (DownloadTask.this) {
                        running = false;
                    }
                    post(Event.FINISH, file);
                } catch (Throwable t) {
                    fail(t);
                } finally {
                    response.close();
                }
            }
        });
    }

    void remove() {
        removed = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        synchronized (this) {
            running = false;
        }
        post(Event.REMOVE, null);
    }

    private File write(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + " for "
                    + response.request().url());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("the response has no body");
        }
        File dir = new File(folder != null ? folder : defaultFolder());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make the folder " + dir);
        }
        File file = new File(dir, fileName(response));
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        long last = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                if (progress.totalSize > 0) {
                    progress.fraction = Math.min(1f, progress.currentSize / (float) progress.totalSize);
                }
                long now = System.currentTimeMillis();
                if (now - last >= 100) {
                    last = now;
                    post(Event.PROGRESS, null);
                }
            }
        } catch (IOException e) {
            if (!file.delete()) {
                Log.w(TAG, "cannot delete the partial file " + file);
            }
            throw e;
        }
        if (progress.totalSize < 0) {
            progress.totalSize = progress.currentSize;
        }
        progress.fraction = 1f;
        post(Event.PROGRESS, null);
        return file;
    }

    private String fileName(Response response) {
        String cd = response.header("Content-Disposition");
        if (cd != null) {
            for (String part : cd.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    String name = p.substring("filename=".length()).replace("\"", "").trim();
                    name = new File(name).getName();
                    if (!name.isEmpty()) {
                        return name;
                    }
                }
            }
        }
        List<String> segments = new ArrayList<>(response.request().url().pathSegments());
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!segments.get(i).isEmpty()) {
                return segments.get(i);
            }
        }
        return "download";
    }

    private static String defaultFolder() {
        Application app = OkGo.getInstance().getContext();
        if (app != null) {
            File d = app.getExternalFilesDir("download");
            return (d != null ? d : new File(app.getFilesDir(), "download")).getAbsolutePath();
        }
        return new File(System.getProperty("java.io.tmpdir"), "download").getAbsolutePath();
    }

    private void fail(Throwable t) {
        synchronized (this) {
            running = false;
        }
        if (removed) {
            return;
        }
        Log.w(TAG, "download " + tag + " failed: " + t);
        progress.exception = t;
        post(Event.ERROR, null);
    }

    private enum Event { START, PROGRESS, ERROR, FINISH, REMOVE }

    private void post(final Event event, final File file) {
        final Progress snapshot = progress.copy();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (removed && event != Event.REMOVE) {
                    return;
                }
                for (DownloadListener l : listeners) {
                    switch (event) {
                        case START:
                            l.onStart(snapshot);
                            break;
                        case PROGRESS:
                            l.onProgress(snapshot);
                            break;
                        case ERROR:
                            l.onError(snapshot);
                            break;
                        case FINISH:
                            l.onFinish(file, snapshot);
                            break;
                        case REMOVE:
                            l.onRemove(snapshot);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
