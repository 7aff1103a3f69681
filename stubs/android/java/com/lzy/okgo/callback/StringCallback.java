// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: StringCallback() (the app's LogoutCallback extends it).
// The body is the response text, decoded with the charset of its content type (UTF-8 by default).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    public StringCallback() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
