// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: the callbacks' onSuccess/onError receive a Response<T> and read body() and getException().
// success/error are how the stand-in's requests make one.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    /** The converted body; null on an error. */
    public T body() {
        return body;
    }

    /** Why the request failed; null on success. */
    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return exception == null ? "Response{body=" + body + "}" : "Response{exception=" + exception + "}";
    }
}
