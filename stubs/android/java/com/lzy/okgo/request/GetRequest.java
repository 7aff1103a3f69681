// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkGo.get<T>(url). A GET; its params go into the URL's query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super("GET", url);
    }

    @Override
    protected RequestBody generateBody() {
        return null;
    }

    @Override
    protected boolean paramsInQuery() {
        return true;
    }
}
