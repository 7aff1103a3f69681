package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The media files the app downloads (GET /media/<name>), as a CDN would serve them: the bytes put in
 * before, with a content type from the name's suffix; 404 for a name never put.
 */
public final class Media {
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

    Media(HttpServer http) {
        http.createContext("/media/", this::serve);
    }

    /** Stores a file under /media/<name>. */
    public Media put(String name, byte[] bytes) {
        files.put(name, bytes.clone());
        return this;
    }

    private void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        StubServer.log(ex.getRequestMethod() + " /media/" + name);
        byte[] bytes = "GET".equalsIgnoreCase(ex.getRequestMethod()) ? files.get(name) : null;
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String lower = name.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".gif") ? "image/gif" : "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
