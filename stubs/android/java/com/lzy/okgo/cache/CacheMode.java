// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE).
// Stored only: this stand-in never caches.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
