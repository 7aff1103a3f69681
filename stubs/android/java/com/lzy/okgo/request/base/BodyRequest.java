// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: the base of PostRequest/PutRequest: params(String, File),
// isMultipart(boolean), upJson(String). The body is: the JSON of upJson (params then go into the query);
// else multipart/form-data when a file was given or isMultipart(true) (string params as parts, then the
// files, several under one key as repeated parts); else a url-encoded form of the params.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected final List<Map.Entry<String, File>> files = new ArrayList<>();
    protected boolean multipart;
    protected String json;

    protected BodyRequest(String method, String url) {
        super(method, url);
    }

    /** Adds a file part; several under one key are sent as repeated parts. A null file is ignored. */
    public R params(String key, File file) {
        if (key != null && file != null) {
            files.add(new java.util.AbstractMap.SimpleImmutableEntry<>(key, file));
        }
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return (R) this;
    }

    /** Sends the string as an application/json body. */
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @Override
    protected boolean paramsInQuery() {
        return json != null;
    }

    @Override
    protected RequestBody generateBody() {
        if (json != null) {
            return RequestBody.create(json, JSON);
        }
        if ((multipart || !files.isEmpty()) && !(params.isEmpty() && files.isEmpty())) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mt = MediaType.parse(type == null ? "application/octet-stream" : type);
                b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, mt));
            }
            return b.build();
        }
        // a url-encoded form (also when a multipart body would have no part at all)
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b.build();
    }
}
