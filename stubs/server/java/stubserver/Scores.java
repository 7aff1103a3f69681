package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Credit score: each account's score changes by records (change_type as the app labels them: 2
 * registration, 4 real-name approval, 5 company approval, ...), newest first; the user record
 * carries the score and the time of its last change.
 */
public final class Scores {
    private final Sessions sessions;
    private final Map<String, List<Map<String, Object>>> records = new HashMap<String, List<Map<String, Object>>>();
    private int nextId = 1;

    Scores(StubServer server, Accounts accounts, Sessions sessions) {
        this.sessions = sessions;
        add(accounts.byId("1"), 100, "2", "用户注册");
        add(accounts.byId("1"), 300, "4", "完成实名认证");
        add(accounts.byId("1"), 300, "5", "完成企业认证");
        add(accounts.byId("2"), 100, "2", "用户注册");
        server.route("GET", "/v2.00/android/user/credit/score/", this::list);
    }

    /** Changes the account's score by points with a record of the change. */
    public synchronized void add(Accounts.Account a, int points, String type, String record) {
        a.creditScore += points;
        a.creditTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", nextId++);
        r.put("add_time", System.currentTimeMillis() / 1000);
        r.put("change_type", type);
        r.put("money_num", points);
        r.put("end_balance", a.creditScore);
        r.put("money_user_id", Integer.parseInt(a.id));
        r.put("record", record);
        records.computeIfAbsent(a.id, k -> new ArrayList<Map<String, Object>>()).add(0, r);
    }

    /** GET credit/score/ (page, limit): one page of the caller's score records. */
    private synchronized StubServer.Response list(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        return StubServer.ok(Operations.page(records.get(a.id), req));
    }
}
