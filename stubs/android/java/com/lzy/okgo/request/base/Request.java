// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: the shared, self-typed base of GetRequest/PostRequest/PutRequest:
// params(String, String|int), tag(Object), headers(String, String), execute(Callback).
// execute calls callback.onStart(this), then enqueues on OkGo's OkHttpClient; the callback's convertResponse runs on OkHttp's thread for a
// 2xx response, then onSuccess (or onError, for a failure, a non-2xx status or a throwing
// convertResponse) and onFinish run on the main thread. Connection failures are retried up to
// OkGo's retry count.
// The setting: the system property "okgo.server" (e.g. http://127.0.0.1:8080). When set, each URL's
// scheme, host and port are replaced by the setting's, keeping path and query, and host-less URLs such
// as " /captcha/image" are trimmed and resolved against it. Without it, URLs go out as written (a
// host-less one then fails in onError).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    /** The system property naming the server every request goes to. */
    private static final String SERVER_PROPERTY = "okgo.server";

    protected final String method;
    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Sets a parameter (a later call with the same key replaces it); a null key or value is ignored. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** Tags the OkHttp call. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A header for this request only (over OkGo's common headers); null is ignored. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** The request body; null for a request without one. */
    protected abstract RequestBody generateBody() throws IOException;

    /** Whether params go into the URL's query rather than the body. */
    protected abstract boolean paramsInQuery();

    /** The URL this request goes to, after the okgo.server setting. */
    protected static HttpUrl resolveUrl(String url) {
        String raw = url == null ? "" : url.trim();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.trim().isEmpty()) {
            HttpUrl base = HttpUrl.parse(server.trim());
            if (base == null) {
                throw new IllegalArgumentException("the setting " + SERVER_PROPERTY + "=" + server
                        + " is no http(s) URL");
            }
            HttpUrl u = HttpUrl.parse(raw);
            if (u == null) {
                u = base.resolve(raw);
                if (u == null) {
                    throw new IllegalArgumentException("cannot resolve '" + url + "' against " + base);
                }
                return u;
            }
            return u.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        HttpUrl u = HttpUrl.parse(raw);
        if (u == null) {
            throw new IllegalArgumentException("'" + url + "' is no absolute http(s) URL (and the setting "
                    + SERVER_PROPERTY + " is not set)");
        }
        return u;
    }

    /** The OkHttp call for this request, on OkGo's client. */
    public Call getRawCall() throws IOException {
        HttpUrl u = resolveUrl(url);
        if (paramsInQuery() && !params.isEmpty()) {
            HttpUrl.Builder b = u.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            u = b.build();
        }
        Map<String, String> all = new LinkedHashMap<>();
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        for (String name : common.getNames()) {
            String v = common.get(name);
            if (v != null) {
                all.put(name, v);
            }
        }
        all.putAll(headers);
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            hb.addUnsafeNonAscii(e.getKey(), e.getValue());
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(u)
                .headers(hb.build())
                .method(method, generateBody())
                .tag(tag)
                .build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    public void execute(final Callback<T> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }
        callback.onStart(this);
        Call call;
        try {
            call = getRawCall();
        } catch (Exception e) {
            Log.w("OkGo", method + " " + url + ": " + e);
            deliver(callback, Response.<T>error(e), false);
            return;
        }
        enqueue(call, callback, 0);
    }

    private void enqueue(final Call call, final Callback<T> callback, final int attempt) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && isConnectFailure(e) && attempt < OkGo.getInstance().getRetryCount()) {
                    Log.i("OkGo", "retry " + (attempt + 1) + " of " + c.request().url() + " after " + e);
                    enqueue(c.clone(), callback, attempt + 1);
                    return;
                }
                deliver(callback, Response.<T>error(e), false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.<T>error(new IOException("HTTP " + response.code() + " "
                                + response.message() + " for " + response.request().url())), false);
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body), true);
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static boolean isConnectFailure(IOException e) {
        return e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof NoRouteToHostException;
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
