package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Logins and the sessions they open. A login answers with the session's access token (data) and
 * sets it as the cookie "sessionid"; later requests are the session's by that cookie or by the
 * header "Authorization: Bearer <token>".
 */
public final class Sessions {
    static final String COOKIE = "sessionid";

    private final Accounts accounts;
    private final SmsCodes smsCodes;
    private final SecureRandom random = new SecureRandom();
    /** access token -> account id */
    private final Map<String, String> tokens = new HashMap<String, String>();
    /** Where a login is recorded (set once the server has built it). */
    Operations operations;

    Sessions(StubServer server, Accounts accounts, SmsCodes smsCodes) {
        this.accounts = accounts;
        this.smsCodes = smsCodes;
        server.route("POST", "/v2.00/android/user/login/", this::login);
        server.route("GET", "/v2.00/android/user/base/information/", this::information);
    }

    /** Ends every session of the account (as logging out on every device would). */
    public synchronized void end(String accountId) {
        tokens.values().removeIf(accountId::equals);
    }

    /** The account whose session the request carries, or null. */
    public synchronized Accounts.Account account(Request req) {
        String token = null;
        String auth = req.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring("Bearer ".length()).trim();
        }
        String cookies = req.header("Cookie");
        if (token == null && cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) token = kv[1];
            }
        }
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.byId(id);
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
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), a.id);
        operations.record(a, Operations.LOG_IN, "登录");
        StubServer.log("login " + a.username + " from " + req.param("login_device") + " " + req.param("device_id"));
        return StubServer.ok(token.toString()).cookie(COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    /** GET user/base/information/: the session's user. */
    private StubServer.Response information(Request req) {
        Accounts.Account a = account(req);
        return a == null ? StubServer.fail(401, "请先登录") : StubServer.ok(a.user());
    }
}
