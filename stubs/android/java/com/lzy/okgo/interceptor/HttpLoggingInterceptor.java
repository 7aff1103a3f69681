// Stand-in for OkGo's API (over OkHttp 4.12), written from this app's calls: HttpLoggingInterceptor("OkGo"), setPrintLevel(Level.BODY),
// setColorLevel(java.util.logging.Level.INFO), added to the OkHttpClient. An okhttp3.Interceptor that logs
// each request and response (line, headers, text bodies at BODY) to the java.util.logging logger named by
// the tag, at the colour level.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final long MAX_BODY = 64 * 1024;

    /**
     * Only NONE and BODY exist in this stub. OkGo's HttpLoggingInterceptor.Level also has BASIC
     * and HEADERS, which log less than the full body.
     */
    public enum Level {
        /** Logs nothing. */
        NONE,
        /** Logs the request and response lines, headers and text bodies. */
        BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag == null ? "OkGo" : tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level == null ? Level.NONE : level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level == null ? java.util.logging.Level.INFO : level;
    }

    private void log(String line) {
        logger.log(colorLevel, line);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        log("--> " + request.method() + " " + request.url()
                + (chain.connection() != null ? " " + chain.connection().protocol() : ""));
        if (body != null && body.contentType() != null) {
            log("Content-Type: " + body.contentType());
        }
        logHeaders(request.headers());
        if (body != null) {
            if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log(buffer.size() > MAX_BODY
                        ? buffer.readString(MAX_BODY, charset(body.contentType())) + "..."
                        : buffer.readString(charset(body.contentType())));
            } else {
                log("(body omitted: " + body.contentType() + ", " + body.contentLength() + " bytes)");
            }
        }
        log("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody rb = response.body();
        if (rb != null) {
            if (isText(rb.contentType())) {
                ResponseBody peek = response.peekBody(MAX_BODY);
                log(new String(peek.bytes(), charset(rb.contentType())));
            } else {
                log("(body omitted: " + rb.contentType() + ", " + rb.contentLength() + " bytes)");
            }
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String t = type.type();
        String s = type.subtype().toLowerCase();
        return "text".equals(t) || s.contains("json") || s.contains("xml") || s.contains("html")
                || s.contains("x-www-form-urlencoded") || s.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return c == null ? StandardCharsets.UTF_8 : c;
    }
}
