package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users' feedback: each item with its text, the photos sent with it (their bytes kept, and served as
 * media under the names the list answers) and the replies written to it. Starts with one earlier item of
 * zhangsan's, answered by the service team (plain seed data); new items have no reply. The caller is the
 * user of the request's session (Sessions).
 */
public final class Feedback {
    static final int DESC_MAX = 100;
    static final int PHOTOS_MAX = 3;

    /** One feedback item. */
    public static final class Item {
        public int id;
        public String userId;
        public String title;
        public String desc;
        public long time;
        public final List<Request.Upload> photos = new ArrayList<Request.Upload>();
        public final List<String[]> replies = new ArrayList<String[]>();
    }

    private final Sessions sessions;
    private final Media media;
    private final List<Item> items = new ArrayList<Item>();

    Feedback(StubServer server, Sessions sessions) {
        this.sessions = sessions;
        this.media = server.media;
        server.route("POST", "/v2.00/android/user/feed/back/", this::submit);
        server.route("GET", "/v2.00/android/user/feed/back/", this::list);
        reply(add("1", "消息提醒", "收不到新消息的提醒", System.currentTimeMillis() - 86400000L * 3).id,
                "已修复，请更新到最新版本");
    }

    private Item add(String userId, String title, String desc, long time) {
        Item i = new Item();
        i.id = items.size() + 1;
        i.userId = userId;
        i.title = title;
        i.desc = desc;
        i.time = time;
        items.add(i);
        return i;
    }

    /** The feedback items of an account, newest first. */
    public synchronized List<Item> of(String accountId) {
        List<Item> mine = new ArrayList<Item>();
        for (Item i : items) {
            if (i.userId.equals(accountId)) mine.add(0, i);
        }
        return mine;
    }

    /** Writes a reply (as the service team would) to a feedback item. */
    public synchronized void reply(int id, String content) {
        for (Item i : items) {
            if (i.id == id) i.replies.add(new String[]{content, String.valueOf(System.currentTimeMillis())});
        }
    }

    /** POST user/feed/back/ (multipart title, desc, feedback_image...). */
    private synchronized StubServer.Response submit(Request req) {
        Accounts.Account me = sessions.account(req);
        if (me == null) return StubServer.fail(401, "请先登录");
        String desc = req.param("desc") == null ? "" : req.param("desc").trim();
        if (desc.isEmpty()) return StubServer.fail(400, "请输入反馈内容");
        if (desc.codePointCount(0, desc.length()) > DESC_MAX) return StubServer.fail(400, "最多输入" + DESC_MAX + "字");
        List<Request.Upload> photos = req.fileLists.getOrDefault("feedback_image", new ArrayList<Request.Upload>());
        if (photos.size() > PHOTOS_MAX) return StubServer.fail(400, "最多上传" + PHOTOS_MAX + "张图片");
        Item item = add(me.id, req.param("title") == null ? "" : req.param("title"), desc, System.currentTimeMillis());
        item.photos.addAll(photos);
        for (int n = 0; n < photos.size(); n++) media.put(photoName(item.id, n + 1), photos.get(n).bytes);
        return StubServer.ok("提交成功");
    }

    /** GET user/feed/back/ (pageNo, pageSize): the caller's feedback as FeedbackInfo rows. */
    private synchronized StubServer.Response list(Request req) {
        Accounts.Account me = sessions.account(req);
        if (me == null) return StubServer.fail(401, "请先登录");
        int pageNo = Math.max(1, Goods.parseInt(req.param("pageNo"), 1));
        int pageSize = Math.max(1, Goods.parseInt(req.param("pageSize"), 10));
        List<Item> mine = of(me.id);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int k = (pageNo - 1) * pageSize; k < Math.min(mine.size(), pageNo * pageSize); k++) {
            rows.add(row(mine.get(k)));
        }
        return StubServer.ok(rows);
    }

    /** The media name of a feedback item's n-th photo (from 1). */
    private static String photoName(int id, int n) {
        return "feedback_" + id + "_" + n + ".jpg";
    }

    private static Map<String, Object> row(Item i) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("uuid", i.id);
        m.put("userId", i.userId);
        m.put("appId", "com.example.busapp");
        m.put("title", i.title);
        m.put("content", i.desc);
        m.put("creatTime", String.valueOf(i.time));
        m.put("replyStatus", i.replies.isEmpty() ? 0 : 1);
        List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
        for (int n = 0; n < i.photos.size(); n++) {
            Map<String, Object> p = new LinkedHashMap<String, Object>();
            p.put("uuid", n + 1);
            p.put("feedbackId", i.id);
            p.put("creatTime", i.time);
            p.put("url", "https://cdn.service.example/media/" + photoName(i.id, n + 1));
            photos.add(p);
        }
        m.put("photoList", photos);
        List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
        for (String[] r : i.replies) {
            Map<String, Object> p = new LinkedHashMap<String, Object>();
            p.put("parentId", i.id);
            p.put("content", r[0]);
            p.put("creatTime", r[1]);
            replies.add(p);
        }
        m.put("feedBackInfoResp", replies);
        return m;
    }
}
