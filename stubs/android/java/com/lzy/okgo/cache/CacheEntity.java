// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: OkGo.getInstance().setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE).
package com.lzy.okgo.cache;

public final class CacheEntity {
    /** A cache time meaning "never expires". */
    public static final long CACHE_NEVER_EXPIRE = -1L;

    private CacheEntity() {
    }
}
