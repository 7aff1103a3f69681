package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Real-name (ID card) and company (licence) approvals, one record of each per account.
 * up_type=image stores the photos (their bytes as media, under the names it answers); reading the
 * fields off them is an outside recognition service, whose stand-in here recognises nothing (the
 * fields come back empty and the user types them).
 * up_type=info with every field puts the approval under review ("2"); the server's review approves
 * it ("3") reviewSeconds later, writes the user a message saying so, adds to the score and, for a
 * real name, credits the inviter (type 6). The account's realState / isCompany carry the state into
 * the user record.
 */
public final class Approvals {
    private static final String[] ID_FIELDS = {"real_name", "sex", "nation", "card_num", "address"};
    private static final String[] COMPANY_FIELDS = {"business_name", "xy_id", "business_type", "corporation",
            "scope", "registed_captital", "do_business_status", "address", "create_date", "end_date"};

    /** Seconds from a complete submission to the server's review approving it. */
    public volatile long reviewSeconds = 10;

    private final Sessions sessions;
    private final Money money;
    private final Scores scores;
    private final Operations operations;
    private final Media media;
    private final Messages messages;
    private final Map<String, Map<String, Object>> idCards = new HashMap<String, Map<String, Object>>();
    private final Map<String, Map<String, Object>> companies = new HashMap<String, Map<String, Object>>();
    private final ScheduledExecutorService reviewer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-review");
        t.setDaemon(true);
        return t;
    });

    Approvals(StubServer server, Accounts accounts, Sessions sessions, Money money, Scores scores, Operations operations,
              Media media, Messages messages) {
        this.sessions = sessions;
        this.money = money;
        this.scores = scores;
        this.operations = operations;
        this.media = media;
        this.messages = messages;
        Accounts.Account seed = accounts.byId("1");
        Map<String, Object> card = new LinkedHashMap<String, Object>();
        card.put("real_name", seed.realName);
        card.put("sex", seed.sex);
        idCards.put(seed.id, card);
        companies.put(seed.id, new LinkedHashMap<String, Object>());
        server.route("GET", "/v2.00/android/user/commit/ic/card/", req -> read(req, idCards));
        server.route("POST", "/v2.00/android/user/commit/ic/card/", req -> commit(req, true));
        server.route("GET", "/v2.00/android/user/commit/company/", req -> read(req, companies));
        server.route("POST", "/v2.00/android/user/commit/company/", req -> commit(req, false));
    }

    private synchronized StubServer.Response read(Request req, Map<String, Map<String, Object>> records) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        Map<String, Object> r = records.get(a.id);
        return r == null ? StubServer.fail(404, "暂无认证信息") : StubServer.ok(r);
    }

    private synchronized StubServer.Response commit(Request req, boolean idCard) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        Map<String, Map<String, Object>> records = idCard ? idCards : companies;
        Map<String, Object> r = records.get(a.id);
        if ("image".equals(req.param("up_type"))) {
            String[] photos = idCard ? new String[]{"ic_card_image", "ic_card_image_back"} : new String[]{"company_image"};
            for (String p : photos) {
                if (!req.files.containsKey(p)) return StubServer.fail(400, "请先上传照片");
            }
            String[] answered = idCard ? new String[]{"ic_card_image", "ic_card_back_image"} : new String[]{"certificate"};
            r = new LinkedHashMap<String, Object>();
            for (int i = 0; i < photos.length; i++) {
                Request.Upload photo = req.files.get(photos[i]);
                String name = a.id + "-" + photo.filename;
                media.put(name, photo.bytes);
                r.put(answered[i], name);
            }
            records.put(a.id, r);
            return StubServer.ok(r);
        }
        if (!"info".equals(req.param("up_type"))) return StubServer.fail(400, "up_type 错误");
        if (r == null) return StubServer.fail(400, "请先上传照片");
        for (String f : idCard ? ID_FIELDS : COMPANY_FIELDS) {
            String v = req.param(f);
            if (v == null || v.trim().isEmpty() || v.equals("- -")) return StubServer.fail(400, f + " 不能为空");
            r.put(f, v.trim());
        }
        for (String f : new String[]{"start_date", "end_date"}) {
            if (idCard && req.param(f) != null) r.put(f, req.param(f));
        }
        setState(a, idCard, "2");
        operations.record(a, idCard ? "4" : "5", idCard ? "提交实名认证" : "提交企业认证");
        reviewer.schedule(() -> approve(a, idCard), reviewSeconds, TimeUnit.SECONDS);
        StubServer.log((idCard ? "real-name" : "company") + " approval of " + a.id + " under review");
        return StubServer.ok(r);
    }

    private synchronized void approve(Accounts.Account a, boolean idCard) {
        setState(a, idCard, "3");
        String kind = idCard ? "实名认证" : "企业认证";
        messages.send(a.id, kind + "审核通过", "您的" + kind + "已通过审核");
        scores.add(a, 300, idCard ? "4" : "5", idCard ? "完成实名认证" : "完成企业认证");
        if (idCard && !a.inviterId.isEmpty()) {
            money.credit(a.inviterId, "30.00", "6", "邀请好友 " + a.username + " 完成实名认证");
        }
        StubServer.log((idCard ? "real-name" : "company") + " approval of " + a.id + " approved");
    }

    private static void setState(Accounts.Account a, boolean idCard, String state) {
        if (idCard) a.realState = state;
        else a.isCompany = state;
    }
}
