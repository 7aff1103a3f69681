// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkServer's DownloadListener gets a Progress and reads its public fields fraction and totalSize.
package com.lzy.okgo.model;

public final class Progress {
    /** The task's tag. */
    public String tag;
    /** Where the file is written; null until known. */
    public String filePath;
    /** Bytes written so far. */
    public long currentSize;
    /** Bytes in all; -1 when the server does not say. */
    public long totalSize = -1;
    /** currentSize / totalSize, from 0 to 1 (1 when finished). */
    public float fraction;
    /** Why the download failed; null otherwise. */
    public Throwable exception;

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.filePath = filePath;
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        p.fraction = fraction;
        p.exception = exception;
        return p;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", " + currentSize + "/" + totalSize + ", fraction=" + fraction
                + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
