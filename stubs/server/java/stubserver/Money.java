/*
 * Balances are kept as BigDecimal per account id. Every change goes through add, which puts the
 * new record at the head of that account's list, so lists come back newest first, and also writes
 * the balance, at two decimals, onto the Accounts record. The seed leaves account "1" at 40.00 (20
 * + 30 − 10). Each route answers 401 without a session. detail matches only records with a
 * non-empty order number, and gives add_time as a number rather than a string.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Money: each account's balance and its money records, newest first. Credits come from invitations
 * (type 1 when the invited user registers, 6 when that user's real name is approved); a withdrawal
 * (type 2, with an order number) comes only from the start data, as no screen makes one.
 */
public final class Money {
    private final Sessions sessions;
    private final Accounts accounts;
    private final Map<String, BigDecimal> balances = new HashMap<String, BigDecimal>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<String, List<Map<String, Object>>>();
    private int nextId = 1;

    Money(StubServer server, Sessions sessions, Accounts accounts) {
        this.sessions = sessions;
        this.accounts = accounts;
        long now = System.currentTimeMillis() / 1000;
        add("1", "20.00", "1", "", "", "邀请好友 lisi 注册", now - 62L * 24 * 3600);
        add("1", "30.00", "6", "", "", "邀请好友 lisi 完成实名认证", now - 40L * 24 * 3600);
        add("1", "-10.00", "2", "1", "W" + now + "1", "提现到支付宝", now - 3L * 24 * 3600);
        server.route("GET", "/v2.00/android/user/money/balance/", this::balance);
        server.route("GET", "/v2.00/android/user/money/record/", this::list);
        server.route("POST", "/v2.00/android/user/money/record/", this::detail);
    }

    /** Credits an account for an invitation (type "1" or "6"). */
    public synchronized void credit(String accountId, String amount, String type, String record) {
        add(accountId, amount, type, "", "", record, System.currentTimeMillis() / 1000);
    }

    private void add(String accountId, String amount, String type, String status, String orderNum, String record, long time) {
        BigDecimal balance = balances.getOrDefault(accountId, BigDecimal.ZERO).add(new BigDecimal(amount));
        balances.put(accountId, balance);
        // the user record shows the same balance
        accounts.byId(accountId).balance = balance.setScale(2).toPlainString();
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", nextId++);
        r.put("add_time", String.valueOf(time));
        r.put("end_time", time + 3600);
        r.put("change_type", type);
        r.put("money_num", amount.replace("-", ""));
        r.put("end_balance", balance.toPlainString());
        r.put("money_user_id", Integer.parseInt(accountId));
        r.put("order_num", orderNum);
        r.put("order_status", status);
        r.put("record", record);
        r.put("pay_return_record", "");
        records.computeIfAbsent(accountId, k -> new ArrayList<Map<String, Object>>()).add(0, r);
    }

    private synchronized StubServer.Response balance(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("money_balance", balances.getOrDefault(a.id, BigDecimal.ZERO).setScale(2).toPlainString());
        return StubServer.ok(d);
    }

    private synchronized StubServer.Response list(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        return StubServer.ok(records.getOrDefault(a.id, new ArrayList<Map<String, Object>>()));
    }

    /** POST money/record/ (order_num): the caller's record with that order number. */
    private synchronized StubServer.Response detail(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        String orderNum = req.param("order_num");
        for (Map<String, Object> r : records.getOrDefault(a.id, new ArrayList<Map<String, Object>>())) {
            if (!"".equals(r.get("order_num")) && r.get("order_num").equals(orderNum)) {
                Map<String, Object> d = new LinkedHashMap<String, Object>(r);
                d.put("add_time", Long.parseLong((String) r.get("add_time")));
                return StubServer.ok(d);
            }
        }
        return StubServer.fail(404, "没有该提现记录");
    }
}
