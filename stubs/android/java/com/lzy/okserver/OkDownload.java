// Stand-in for OkServer's API (over OkHttp 4.12), written from this app's calls: OkDownload.request(tag, OkGo.get(url)).folder(dir).save()
// .register(listener).start(), OkDownload.getInstance().removeTask(tag). Tasks are kept by tag while saved.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The saved task with this tag, or a new task downloading what the request fetches. */
    @SuppressWarnings("rawtypes")
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = INSTANCE.tasks.get(tag);
        return task != null ? task : new DownloadTask(tag, request);
    }

    /** Stops and forgets the task with this tag (the file written so far stays); null if none. */
    public DownloadTask removeTask(String tag) {
        DownloadTask task = tag == null ? null : tasks.remove(tag);
        if (task != null) {
            task.remove();
        }
        return task;
    }
}
