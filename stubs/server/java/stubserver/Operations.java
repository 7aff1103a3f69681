package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Operation records the server writes as a user acts (change_type as the app labels them: 3 log
 * in, 4 real-name approval, 5 company approval, 9 publish goods, ...; 12 log out), newest first.
 * It also answers user/logout/, which ends the caller's sessions.
 */
public final class Operations {
    public static final String LOG_IN = "3";
    public static final String LOG_OUT = "12";

    private final Sessions sessions;
    private final Map<String, List<Map<String, Object>>> records = new HashMap<String, List<Map<String, Object>>>();
    private int nextId = 1;

    Operations(StubServer server, Sessions sessions) {
        this.sessions = sessions;
        server.route("GET", "/v2.00/android/user/operation/record/", this::list);
        server.route("GET", "/v2.00/android/user/logout/", this::logout);
    }

    /** Writes an operation record for the account. */
    public synchronized void record(Accounts.Account a, String type, String record) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", nextId++);
        r.put("add_time", System.currentTimeMillis() / 1000);
        r.put("change_type", type);
        r.put("operate_user_id", Integer.parseInt(a.id));
        Map<String, Object> user = new LinkedHashMap<String, Object>();
        user.put("id", Integer.parseInt(a.id));
        user.put("username", a.username);
        r.put("operate_user", user);
        r.put("record", record);
        records.computeIfAbsent(a.id, k -> new ArrayList<Map<String, Object>>()).add(0, r);
    }

    private synchronized StubServer.Response list(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        return StubServer.ok(page(records.get(a.id), req));
    }

    private StubServer.Response logout(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        record(a, LOG_OUT, "退出登录");
        sessions.end(a.id);
        return StubServer.ok("");
    }

    /** The page (1-based "page", "limit" rows) of the list. */
    static <T> List<T> page(List<T> all, Request req) {
        if (all == null) return Collections.emptyList();
        int page = Math.max(1, Integer.parseInt(req.param("page") == null ? "1" : req.param("page")));
        int limit = Math.max(1, Integer.parseInt(req.param("limit") == null ? "10" : req.param("limit")));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
