// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkGo.post<T>(url). A POST with a body (see BodyRequest).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super("POST", url);
    }
}
