// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkGo.put<T>(url). A PUT with a body (see BodyRequest).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super("PUT", url);
    }
}
