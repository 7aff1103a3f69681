// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: the base of the app's JsonCallback<T>, StringCallback and
// BitmapCallback. Subclasses give convertResponse and onSuccess; onError logs (the app calls super.onError).
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
    }

    @Override
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    @Override
    public abstract void onSuccess(Response<T> response);

    @Override
    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        Log.w("OkGo", "request failed: " + e, e);
    }

    @Override
    public void onFinish() {
    }
}
