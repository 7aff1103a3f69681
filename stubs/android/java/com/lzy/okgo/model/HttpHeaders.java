// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: HttpHeaders(), put(String, String), given to OkGo.addCommonHeaders.
// getNames/get are read by the stand-in's requests, which send these headers with every call.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class HttpHeaders {
    private final Map<String, String> values = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    /** Sets a header; a null key or value is ignored. */
    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized Set<String> getNames() {
        return new LinkedHashSet<>(values.keySet());
    }

    @Override
    public synchronized String toString() {
        return "HttpHeaders" + values;
    }
}
