// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: request.execute(callback). The order is: convertResponse on
// OkHttp's background thread, then onSuccess or onError, then onFinish, both on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** The caller's thread, before the request is built: the callback may add headers or params. */
    void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request);

    /** Turns the HTTP response (2xx) into the body; runs on a background thread. A throw means onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread: the request succeeded and convertResponse returned response.body(). */
    void onSuccess(Response<T> response);

    /** Main thread: the request failed; response.getException() says why. */
    void onError(Response<T> response);

    /** Main thread: after onSuccess or onError. */
    void onFinish();
}
