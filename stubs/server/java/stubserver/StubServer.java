// Stand-in for the app's backend, for tests and the start command: in-memory state, real rules, no canned answers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-process HTTP server answering the app's API paths. Routes are keyed by "METHOD path";
 * to add an endpoint, write a method taking a {@link Request} and returning a {@link Response},
 * then register it in {@link #registerRoutes()}.
 */
public final class StubServer {

    /** One endpoint. */
    public interface Handler {
        Response handle(Request req) throws Exception;
    }

    /** HTTP status plus JSON body (always the envelope). */
    public static final class Response {
        public final int status;
        public final String body;
        /** A Set-Cookie header value, or null. */
        public final String cookie;
        /** A PNG body instead of the envelope, or null. */
        byte[] png;

        Response(int status, String body) {
            this(status, body, null);
        }

        Response(int status, String body, String cookie) {
            this.status = status;
            this.body = body;
            this.cookie = cookie;
        }

        public Response status(int newStatus) {
            return new Response(newStatus, body, cookie);
        }

        public Response cookie(String setCookie) {
            return new Response(status, body, setCookie);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Success envelope: responseCode 200, result true. */
    public static Response ok(Object data) {
        return envelope(200, "success", data);
    }

    /** Failure envelope (HTTP 200, as the API reports business errors in the body); result false. */
    public static Response fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** The envelope (code 200 a success, else a failure) with the message also in resultDesc, where some callers read it. */
    public static Response described(int code, String msg) {
        Map<String, Object> env = fields(code, msg, null);
        env.put("resultDesc", msg);
        return new Response(200, GSON.toJson(env));
    }

    private static Response envelope(int code, String msg, Object data) {
        return new Response(200, GSON.toJson(fields(code, msg, data)));
    }

    private static Map<String, Object> fields(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<String, Object>();
        env.put("responseCode", code);
        env.put("responseMsg", msg);
        env.put("result", code == 200);
        env.put("data", data);
        return env;
    }

    /** A PNG image as the body. */
    public static Response png(byte[] png) {
        Response r = new Response(200, "");
        r.png = png;
        return r;
    }

    public static Gson gson() {
        return GSON;
    }

    // ---- server plumbing ----

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers (or replaces) the handler for "METHOD path". */
    public StubServer route(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, handler);
        return this;
    }

    /** Prints a line to stdout the way requests are logged (also used for e.g. SMS codes). */
    public static void log(String line) {
        System.out.println("[stub] " + line);
        System.out.flush();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Response resp;
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            log(method + " " + path);
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                // tolerate a missing / extra trailing slash
                String alt = path.endsWith("/") ? path.substring(0, path.length() - 1) : path + "/";
                h = routes.get(method + " " + alt);
            }
            resp = h == null ? fail(404, "not found").status(404) : h.handle(Request.parse(ex));
        } catch (Sessions.Expired e) {
            resp = fail(401, e.getMessage()).status(401);
        } catch (Exception e) {
            e.printStackTrace();
            resp = fail(500, "server error: " + e.getMessage()).status(500);
        }
        byte[] out = resp.png != null ? resp.png : resp.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.png != null ? "image/png" : "application/json; charset=utf-8");
        if (resp.cookie != null) ex.getResponseHeaders().add("Set-Cookie", resp.cookie);
        ex.sendResponseHeaders(resp.status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    // ---- routes ----

    /** The domains, each in its own file, registering its routes when built. */
    public Accounts accounts;
    public Goods goods;
    public SmsCodes smsCodes;
    public Sessions sessions;
    public Contacts contacts;
    public Media media;
    public Information information;
    public Feedback feedback;
    public Messages messages;
    public Organisation organisation;
    public Registration registration;
    public UserCenter userCenter;
    public Profiles profiles;
    public Money money;
    public Scores scores;
    public Operations operations;
    public Approvals approvals;

    private void registerRoutes() {
        route("GET", "/v2.00/android/checkupdate/version/", this::checkUpdate);
        accounts = new Accounts();
        goods = new Goods(this, accounts);
        smsCodes = new SmsCodes(this, accounts);
        sessions = new Sessions(this, accounts, smsCodes);
        contacts = new Contacts(this, accounts, goods, sessions);
        media = new Media(http);
        information = new Information(this);
        feedback = new Feedback(this, sessions);
        messages = new Messages(this, sessions);
        organisation = new Organisation(this);
        registration = new Registration(this, accounts, smsCodes);
        userCenter = new UserCenter(this, accounts, smsCodes);
        profiles = new Profiles(this, sessions, media);
        money = new Money(this, sessions, accounts);
        scores = new Scores(this, accounts, sessions);
        operations = new Operations(this, sessions);
        sessions.operations = operations;
        approvals = new Approvals(this, accounts, sessions, money, scores, operations, media, messages);
    }

    // ---- state: update check ----

    private String version = "1.0";
    private int mustUpdate = 1;
    private String updateDesc = "";
    private String updateUrl = "";

    /** Sets what the update check answers. */
    public synchronized StubServer version(String version, int mustUpdate, String desc, String url) {
        this.version = version;
        this.mustUpdate = mustUpdate;
        this.updateDesc = desc == null ? "" : desc;
        this.updateUrl = url == null ? "" : url;
        return this;
    }

    private synchronized Response checkUpdate(Request req) {
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("version", version);
        d.put("name", version);
        d.put("must_update", mustUpdate);
        d.put("desc", updateDesc);
        d.put("url", updateUrl);
        d.put("app_file", updateUrl.isEmpty() ? "" : updateUrl.substring(updateUrl.lastIndexOf('/') + 1));
        return ok(d);
    }

    // ---- command line ----

    public static void main(String[] args) throws InterruptedException {
        int port = 0;
        String version = "1.0";
        int mustUpdate = 1;
        String desc = "";
        String url = "";
        for (int i = 0; i < args.length; i += 2) {
            if (i + 1 >= args.length) throw new IllegalArgumentException("missing value for " + args[i]);
            String v = args[i + 1];
            if ("--port".equals(args[i])) port = Integer.parseInt(v);
            else if ("--version".equals(args[i])) version = v;
            else if ("--must-update".equals(args[i])) mustUpdate = Integer.parseInt(v);
            else if ("--desc".equals(args[i])) desc = v;
            else if ("--url".equals(args[i])) url = v;
            else throw new IllegalArgumentException("unknown option " + args[i]);
        }
        StubServer s = start(port).version(version, mustUpdate, desc, url);
        System.out.println("stub server listening on " + s.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }
}
