// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkGo.get/post/put<T>(url),
// OkGo.getInstance().init(app).setOkHttpClient(client).setRetryCount(n).setCacheMode(mode)
// .addCommonHeaders(headers), setCacheTime(t), getOkHttpClient(), OkGo.cancelAll(client),
// OkGo.DEFAULT_MILLISECONDS. Requests run on the OkHttpClient given here (see request.base.Request for
// the okgo.server setting). Cache mode and time are stored only: nothing is cached.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkGo {
    /** The default timeout, 60 s. */
    public static final long DEFAULT_MILLISECONDS = 60_000L;

    private static final OkGo INSTANCE = new OkGo();

    private volatile Application context;
    private volatile OkHttpClient okHttpClient;
    private volatile int retryCount;
    private volatile CacheMode cacheMode = CacheMode.NO_CACHE;
    private volatile long cacheTime = -1L;
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /** The application given to init; null before. */
    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("okHttpClient is null");
        }
        okHttpClient = client;
        return this;
    }

    /** The client given to setOkHttpClient, or a default one with 60 s timeouts. */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient c = okHttpClient;
        if (c == null) {
            synchronized (this) {
                c = okHttpClient;
                if (c == null) {
                    c = new OkHttpClient.Builder()
                            .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .build();
                    okHttpClient = c;
                }
            }
        }
        return c;
    }

    /** How often a request whose connection failed is tried again. */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** Headers sent with every request (a request's own headers win); later ones replace earlier ones. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (headers != null) {
            for (String name : headers.getNames()) {
                commonHeaders.put(name, headers.get(name));
            }
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Cancels every queued and running call of the client. */
    public static void cancelAll(OkHttpClient client) {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }
}
