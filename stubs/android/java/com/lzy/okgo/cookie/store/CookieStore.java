// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: builder.cookieJar(CookieJarImpl(DBCookieStore(context))).
// What CookieJarImpl keeps its cookies in.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    /** Keeps the cookies a response to url set (an expired one removes the kept cookie). */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The kept, unexpired cookies that match url. */
    List<Cookie> loadCookie(HttpUrl url);
}
