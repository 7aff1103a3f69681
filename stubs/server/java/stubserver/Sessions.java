package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Logins and the sessions they open. A login answers with an OAuth token (data: access_token,
 * token_type, refresh_token, expires_in, scope) and sets the access token as the cookie
 * "sessionid"; later requests are the session's by the header "Authorization: Bearer <token>" or by
 * that cookie. An access token lasts stub.tokenSeconds (default 7200), a refresh token
 * stub.refreshSeconds (30 days); POST oauth/token/ with grant_type=refresh_token gives a new access
 * token for a refresh token that is live, which stays so until its own lifetime ends.
 */
public final class Sessions {
    static final String COOKIE = "sessionid";

    private final Accounts accounts;
    private final SmsCodes smsCodes;
    private final SecureRandom random = new SecureRandom();
    private final long accessMillis = Long.getLong("stub.tokenSeconds", 7200) * 1000;
    private final long refreshMillis = Long.getLong("stub.refreshSeconds", 30L * 24 * 3600) * 1000;
    /** How far the server's clock has been moved on (see {@link #advance}). */
    private long skewMillis;
    /** access token -> its grant; refresh token -> its grant */
    private final Map<String, Grant> tokens = new HashMap<String, Grant>();
    private final Map<String, Grant> refreshTokens = new HashMap<String, Grant>();

    /** Whose a token is, and until when it holds. */
    private static final class Grant {
        final String accountId;
        final long expiresAt;

        Grant(String accountId, long expiresAt) {
            this.accountId = accountId;
            this.expiresAt = expiresAt;
        }
    }

    /** Thrown by {@link #account} for an expired access token: the server answers HTTP 401. */
    static final class Expired extends RuntimeException {
        Expired() {
            super("登录已过期");
        }
    }
    /** Where a login is recorded (set once the server has built it). */
    Operations operations;

    Sessions(StubServer server, Accounts accounts, SmsCodes smsCodes) {
        this.accounts = accounts;
        this.smsCodes = smsCodes;
        server.route("POST", "/v2.00/android/user/login/", this::login);
        server.route("GET", "/v2.00/android/user/base/information/", this::information);
        server.route("POST", "/v2.00/android/oauth/token/", this::refresh);
    }

    /** Ends every session of the account (as logging out on every device would). */
    public synchronized void end(String accountId) {
        tokens.values().removeIf(g -> g.accountId.equals(accountId));
        refreshTokens.values().removeIf(g -> g.accountId.equals(accountId));
    }

    /** Moves the server's clock on, so that tokens expire. */
    public synchronized void advance(long seconds) {
        skewMillis += seconds * 1000;
    }

    private long now() {
        return System.currentTimeMillis() + skewMillis;
    }

    /**
     * The account whose session the request carries (the Authorization header first, then the
     * cookie), or null; an expired access token and no live one throws {@link Expired}.
     */
    public synchronized Accounts.Account account(Request req) {
        List<String> carried = new ArrayList<String>();
        String auth = req.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            carried.add(auth.substring("Bearer ".length()).trim());
        }
        String cookies = req.header("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) carried.add(kv[1]);
            }
        }
        boolean expired = false;
        for (String token : carried) {
            Grant g = tokens.get(token);
            if (g == null) continue;
            if (g.expiresAt > now()) return accounts.byId(g.accountId);
            expired = true;
        }
        if (expired) throw new Expired();
        return null;
    }

    /** A new access token for the account, and refresh (a new one if null), as the OAuth token answer. */
    private Map<String, Object> issue(String accountId, String refresh) {
        String access = newToken();
        tokens.put(access, new Grant(accountId, now() + accessMillis));
        if (refresh == null) {
            refresh = newToken();
            refreshTokens.put(refresh, new Grant(accountId, now() + refreshMillis));
        }
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        t.put("access_token", access);
        t.put("token_type", "Bearer");
        t.put("refresh_token", refresh);
        t.put("expires_in", accessMillis / 1000);
        t.put("scope", "app");
        return t;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    /**
     * POST oauth/token/ (refresh_token, grant_type=refresh_token, client_id, client_secret): the
     * OAuth answer itself (no envelope: a new access token, the same refresh token) for a live
     * refresh token; else HTTP 400 with error invalid_grant.
     */
    private synchronized StubServer.Response refresh(Request req) {
        String refresh = req.param("refresh_token");
        Grant g = refresh == null ? null : refreshTokens.get(refresh);
        if (!"refresh_token".equals(req.param("grant_type")) || g == null || g.expiresAt <= now()) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            e.put("error", "invalid_grant");
            e.put("error_description", "refresh token invalid or expired");
            e.put("code", 400);
            return new StubServer.Response(400, StubServer.gson().toJson(e));
        }
        StubServer.log("token refreshed for account " + g.accountId);
        return new StubServer.Response(200, StubServer.gson().toJson(issue(g.accountId, refresh)));
    }

    /**
     * POST user/login/ (username, password, login_type, login_device, device_id, login_ip):
     * login_type "username" takes a user name or mobile and the password; "mobile" takes the mobile
     * and the SMS code sent for send_type=login, in password.
     */
    private synchronized StubServer.Response login(Request req) {
        String name = req.param("username");
        String secret = req.param("password");
        String type = req.param("login_type");
        if (name == null || name.isEmpty() || secret == null || secret.isEmpty()) {
            return StubServer.fail(400, "账号和密码不能为空");
        }
        Accounts.Account a;
        if ("username".equals(type)) {
            a = accounts.byName(name);
            if (a == null) return StubServer.fail(400, "用户不存在");
            if (!a.password.equals(secret)) return StubServer.fail(400, "用户名或密码错误");
        } else if ("mobile".equals(type)) {
            a = accounts.byMobile(name);
            if (a == null) return StubServer.fail(400, "该手机号未注册");
            String wrong = smsCodes.use("login", name, secret);
            if (wrong != null) return StubServer.fail(400, wrong);
        } else {
            return StubServer.fail(400, "不支持的登录方式");
        }
        Map<String, Object> token = issue(a.id, null);
        operations.record(a, Operations.LOG_IN, "登录");
        StubServer.log("login " + a.username + " from " + req.param("login_device") + " " + req.param("device_id"));
        return StubServer.ok(token).cookie(COOKIE + "=" + token.get("access_token") + "; Path=/; HttpOnly");
    }

    /** GET user/base/information/: the session's user. */
    private StubServer.Response information(Request req) {
        Accounts.Account a = account(req);
        return a == null ? StubServer.fail(401, "请先登录") : StubServer.ok(a.user());
    }
}
