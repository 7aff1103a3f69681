package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users' message boxes: messages the server writes to a user (when it reviews an approval,
 * through {@link #send}), each unread until the user opens it. Starts empty.
 * The caller is the user of the request's session (Sessions).
 */
public final class Messages {

    /** One message. */
    public static final class Message {
        public String id;
        public String accountId;
        public String title;
        public String desc;
        public long addTime;
        public boolean read;
    }

    private final Sessions sessions;
    private final List<Message> messages = new ArrayList<Message>();

    Messages(StubServer server, Sessions sessions) {
        this.sessions = sessions;
        server.route("GET", "/v2.00/android/user/push/message/", this::list);
        server.route("POST", "/v2.00/android/user/push/message/", this::markRead);
    }

    /** Writes a message to the account's box, unread; the message. */
    public synchronized Message send(String accountId, String title, String desc) {
        Message m = new Message();
        m.id = String.valueOf(messages.size() + 1);
        m.accountId = accountId;
        m.title = title;
        m.desc = desc;
        m.addTime = System.currentTimeMillis() / 1000;
        messages.add(m);
        return m;
    }

    /** The account's messages, newest first. */
    public synchronized List<Message> of(String accountId) {
        List<Message> mine = new ArrayList<Message>();
        for (Message m : messages) {
            if (m.accountId.equals(accountId)) mine.add(0, m);
        }
        return mine;
    }

    /** GET user/push/message/ (page, limit). */
    private synchronized StubServer.Response list(Request req) {
        Accounts.Account me = sessions.account(req);
        if (me == null) return StubServer.fail(401, "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Message m : Goods.page(of(me.id), req)) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", m.id);
            row.put("message_title", m.title);
            row.put("message_desc", m.desc);
            row.put("add_time", String.valueOf(m.addTime));
            row.put("has_read", m.read ? "1" : "0");
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /** POST user/push/message/ (message_id): marks one of the caller's messages read. */
    private synchronized StubServer.Response markRead(Request req) {
        Accounts.Account me = sessions.account(req);
        if (me == null) return StubServer.fail(401, "请先登录");
        for (Message m : messages) {
            if (m.id.equals(req.param("message_id")) && m.accountId.equals(me.id)) {
                m.read = true;
                return StubServer.ok("success");
            }
        }
        return StubServer.fail(404, "消息不存在");
    }
}
