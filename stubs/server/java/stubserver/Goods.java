/*
 * Serves the goods endpoints from memory: the constructor seeds three items and registers each
 * handler with StubServer.route, and most handlers run synchronized on this object, so the shared
 * item list and the seller-to-followers map change under one lock. Handlers that need a user get
 * the caller from the request's session and answer 401 without one. List handlers build rows with
 * row and cut them with page, where page and limit default to 1 and 10 and are raised to at least
 * 1. Publishing checks the caller's real-name state and each field before it adds or edits an
 * item, and it stores any uploaded quarantine or declare photo in the server's media.
 * dealsToConfirm picks the caller's unanswered goods on sale under the lock, then asks Contacts
 * outside it whether any buyer called about them, and it answers code 201 only when at least one
 * is found.
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The goods the sellers offer, with their states: 2 on sale, 3 off sale, 4 sold, 5 deleted.
 * It starts with a few goods (plain seed data); more come by publishing (sales/sellers/goods/publish/),
 * where the server reviews them at once: a real-name approved seller's complete goods go on sale.
 * The owner moves them between states; buyers follow them (counted per goods).
 * The caller is the user of the request's session (Sessions).
 */
public final class Goods {
    public static final String ON_SALE = "2";
    public static final String OFF_SALE = "3";
    public static final String SOLD = "4";
    public static final String DELETED = "5";
    /** The categories, id and name. */
    static final String[][] CATEGORIES = {{"1", "牛肉"}, {"2", "羊肉"}, {"3", "猪肉"}, {"4", "禽类"}};

    /** One goods, with the fields a list row shows. */
    public static final class Item {
        public String id;
        public String sellerId;
        public String categoryId;
        public String title;
        public String desc = "";
        public String country;
        public String factoryCode;
        public String weight;
        public String level;
        /** "1" futures, "2" spot. */
        public String isFutures;
        public String status = ON_SALE;
        public long addTime = System.currentTimeMillis() / 1000;
        public String area = "";
        /** "yyyy-MM-dd" as sent (the detail answers it so); the rows answer it in seconds. */
        public String productionDate = "";
        /** Seconds; "0" when none. */
        public String futuresDate = "0";
        public String quarantineImage = "";
        public String declareImage = "";
        public int views;
        /** The users who follow these goods. */
        public final Set<String> followers = new HashSet<String>();
        /** Whether the seller answered the deal question for these goods (user/trade/confirmation/). */
        public boolean dealAnswered;
    }

    private final Accounts accounts;
    private final List<Item> items = new ArrayList<Item>();

    private final StubServer server;
    /** Seller id to the ids of the users following that seller. */
    private final Map<String, Set<String>> sellerFollowers = new LinkedHashMap<String, Set<String>>();

    Goods(StubServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
        add("1", "1", "巴西冻牛肉", "巴西", "SIF 1234", "25", "A", "2");
        add("1", "2", "阿根廷牛腱", "阿根廷", "SIF 2077", "12", "B", "1");
        add("2", "1", "乌拉圭牛腩", "乌拉圭", "SIF 3310", "8", "A", "2");
        server.route("GET", "/v2.00/android/buy/goods/all/", this::all);
        server.route("GET", "/v2.00/android/sales/sellers/goods/", this::ofSeller);
        server.route("GET", "/v2.00/android/goods/search/", this::search);
        server.route("GET", "/v2.00/android/goods/detail/", this::detail);
        server.route("GET", "/v2.00/android/base/info/category/", this::categories);
        server.route("POST", "/v2.00/android/sales/sellers/goods/publish/", this::publish);
        server.route("GET", "/v2.00/android/sales/sellers/goods/operations/", this::mine);
        server.route("POST", "/v2.00/android/sales/sellers/goods/operations/", this::operate);
        server.route("POST", "/v2.00/android/buy/follow/goods/", this::followGoods);
        server.route("POST", "/v2.00/android/buy/follow/sellers/", this::followSeller);
        server.route("GET", "/v2.00/android/buy/follow/goods/", this::followedGoods);
        server.route("GET", "/v2.00/android/buy/follow/sellers/", this::followedSellers);
        server.route("GET", "/v2.00/android/sales/center/", this::center);
        server.route("GET", "/v2.00/android/user/trade/confirmation/", this::dealsToConfirm);
        server.route("POST", "/v2.00/android/user/trade/confirmation/", this::confirmDeal);
    }

    synchronized Item add(String sellerId, String categoryId, String title, String country, String factoryCode,
                          String weight, String level, String isFutures) {
        Item g = new Item();
        g.id = String.valueOf(items.size() + 1);
        g.sellerId = sellerId;
        g.categoryId = categoryId;
        g.title = title;
        g.country = country;
        g.factoryCode = factoryCode;
        g.weight = weight;
        g.level = level;
        g.isFutures = isFutures;
        if ("1".equals(isFutures)) {
            g.futuresDate = String.valueOf(g.addTime + 30L * 24 * 3600);
        }
        items.add(g);
        return g;
    }

    /** The goods with this id, or null. */
    public synchronized Item byId(String id) {
        for (Item g : items) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** GET buy/goods/all/: the goods on sale, newest first, in pages of limit; category narrows them. */
    private synchronized StubServer.Response all(Request req) {
        String category = req.param("category");
        return StubServer.ok(page(onSale(g -> inCategory(g, category)), req));
    }

    private Accounts.Account caller(Request req) {
        return server.sessions.account(req);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The rows of the goods on sale that pass the filter, newest first. */
    private List<Map<String, Object>> onSale(java.util.function.Predicate<Item> filter) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item g = items.get(i);
            if (ON_SALE.equals(g.status) && filter.test(g)) {
                rows.add(row(g));
            }
        }
        return rows;
    }

    private static boolean inCategory(Item g, String category) {
        return empty(category) || category.equals(g.categoryId);
    }

    /** GET sales/sellers/goods/: one seller's goods on sale, by category, in pages. */
    private synchronized StubServer.Response ofSeller(Request req) {
        String seller = req.param("sellers");
        String category = req.param("category");
        return StubServer.ok(page(onSale(g -> g.sellerId.equals(seller) && inCategory(g, category)), req));
    }

    /** GET goods/search/: the goods on sale whose title or description holds the keyword. */
    private synchronized StubServer.Response search(Request req) {
        String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim();
        if (keyword.isEmpty()) {
            return StubServer.fail(400, "请输入关键字");
        }
        return StubServer.ok(page(onSale(g -> g.title.contains(keyword) || g.desc.contains(keyword)), req));
    }

    /** GET base/info/category/: the categories. */
    private StubServer.Response categories(Request req) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (String[] c : CATEGORIES) {
            rows.add(category(c[0]));
        }
        return StubServer.ok(rows);
    }

    /** The category with this id as base/info/category/ lists it (id, name), or null. */
    private static Map<String, Object> category(String id) {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(id)) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("id", c[0]);
                m.put("name", c[1]);
                return m;
            }
        }
        return null;
    }

    /** GET goods/detail/: one goods as the detail screen reads it; deleted goods only for their owner. Counts a view. */
    private synchronized StubServer.Response detail(Request req) {
        Accounts.Account me = caller(req);
        Item g = byId(req.param("good_id"));
        if (g == null || (DELETED.equals(g.status) && (me == null || !me.id.equals(g.sellerId)))) {
            return StubServer.fail(404, "商品不存在");
        }
        if (me == null || !me.id.equals(g.sellerId)) {
            g.views++;
        }
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("good_id", g.id);
        d.put("title", g.title);
        d.put("desc", g.desc);
        d.put("category_id", g.categoryId);
        d.put("country", g.country);
        d.put("area", g.area);
        d.put("factory_code", g.factoryCode);
        d.put("level", g.level);
        d.put("weight", g.weight);
        d.put("is_futures", g.isFutures);
        d.put("production_date", g.productionDate);
        d.put("futures_date", g.futuresDate);
        d.put("goods_status", g.status);
        d.put("quarantine_image_save_path", g.quarantineImage);
        d.put("declare_image_save_path", g.declareImage);
        d.put("collect_num", String.valueOf(g.followers.size()));
        d.put("view_num", String.valueOf(g.views));
        d.put("follow_status", me != null && g.followers.contains(me.id));
        Set<String> fans = sellerFollowers.get(g.sellerId);
        d.put("collect_status", me != null && fans != null && fans.contains(me.id));
        Accounts.Account seller = accounts.byId(g.sellerId);
        Map<String, Object> b = new LinkedHashMap<String, Object>();
        b.put("id", seller.id);
        b.put("username", seller.username);
        b.put("image_path", seller.imagePath);
        b.put("is_company", seller.isCompany);
        b.put("is_real_name", seller.realState);
        b.put("credit_score", "100");
        b.put("collect_num", String.valueOf(fans == null ? 0 : fans.size()));
        d.put("business", b);
        return StubServer.ok(d);
    }

    /**
     * POST sales/sellers/goods/publish/: new goods (no goods_id) or the owner's edit of its goods.
     * The review: the seller must be real-name approved and every field given; then the goods go on sale.
     * The quarantine and declare photos sent are kept as media under the names the detail answers.
     */
    private synchronized StubServer.Response publish(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        if (!"3".equals(me.realState)) {
            return StubServer.fail(403, "请先完成实名认证");
        }
        String categoryId = req.param("category_id");
        boolean known = false;
        for (String[] c : CATEGORIES) {
            known |= c[0].equals(categoryId);
        }
        if (!known) {
            return StubServer.fail(400, "请选择分类");
        }
        String level = req.param("goods_level");
        if (!"A".equals(level) && !"B".equals(level) && !"C".equals(level)) {
            return StubServer.fail(400, "请选择货物级别");
        }
        String[][] required = {{"goods_title", "标题不能为空"}, {"goods_desc", "产品的特点和特性不能为空"},
                {"goods_country", "请选择国家"}, {"goods_address", "发货地址不能为空"},
                {"goods_weight", "货物重量不能为空"}, {"goods_production_date", "请选择生产日期"}};
        for (String[] r : required) {
            if (empty(req.param(r[0]))) {
                return StubServer.fail(400, r[1]);
            }
        }
        if (req.param("goods_title").trim().length() > 80 || req.param("goods_desc").length() > 80) {
            return StubServer.fail(400, "标题或描述过长");
        }
        try {
            if (Double.parseDouble(req.param("goods_weight").trim()) <= 0) {
                return StubServer.fail(400, "货物重量不正确");
            }
        } catch (NumberFormatException e) {
            return StubServer.fail(400, "货物重量不正确");
        }
        String isFutures = "1".equals(req.param("goods_is_futures")) ? "1" : "2";
        String futures = "0";
        if ("1".equals(isFutures)) {
            futures = seconds(req.param("goods_futures_date"));
            if (futures.isEmpty()) {
                return StubServer.fail(400, "请选择预计到港日期");
            }
        }
        Item g;
        if (empty(req.param("goods_id"))) {
            g = add(me.id, categoryId, "", "", "", "", level, isFutures);
        } else {
            g = byId(req.param("goods_id"));
            if (g == null || !g.sellerId.equals(me.id) || DELETED.equals(g.status)) {
                return StubServer.fail(404, "商品不存在");
            }
            g.categoryId = categoryId;
            g.level = level;
            g.isFutures = isFutures;
            g.status = ON_SALE;
        }
        g.title = req.param("goods_title").trim();
        g.desc = req.param("goods_desc");
        g.country = req.param("goods_country");
        g.factoryCode = req.param("goods_factory_code") == null ? "" : req.param("goods_factory_code");
        g.area = req.param("goods_address");
        g.weight = req.param("goods_weight").trim();
        g.productionDate = req.param("goods_production_date");
        g.futuresDate = futures;
        if (req.files.containsKey("goods_quarantine")) {
            g.quarantineImage = "goods/" + g.id + "/quarantine.jpg";
            server.media.put(g.quarantineImage, req.files.get("goods_quarantine").bytes);
        }
        if (req.files.containsKey("goods_declare")) {
            g.declareImage = "goods/" + g.id + "/declare.jpg";
            server.media.put(g.declareImage, req.files.get("goods_declare").bytes);
        }
        return StubServer.ok("发布成功");
    }

    /** GET sales/sellers/goods/operations/: the caller's own goods in state types, newest first. */
    private synchronized StubServer.Response mine(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        String types = req.param("types");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item g = items.get(i);
            if (g.sellerId.equals(me.id) && g.status.equals(types)) {
                rows.add(row(g));
            }
        }
        return StubServer.ok(page(rows, req));
    }

    /** The states each state may move to: on sale and off sale to each other, sold or deleted; sold to deleted. */
    private static boolean mayMove(String from, String to) {
        switch (from) {
            case ON_SALE: return OFF_SALE.equals(to) || SOLD.equals(to) || DELETED.equals(to);
            case OFF_SALE: return ON_SALE.equals(to) || SOLD.equals(to) || DELETED.equals(to);
            case SOLD: return DELETED.equals(to);
            default: return false;
        }
    }

    /** POST sales/sellers/goods/operations/: the owner moves its goods from local_status to to_status. */
    private synchronized StubServer.Response operate(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        Item g = byId(req.param("goods_id"));
        if (g == null || !g.sellerId.equals(me.id)) {
            return StubServer.fail(404, "商品不存在");
        }
        if (!g.status.equals(req.param("local_status"))) {
            return StubServer.fail(409, "货物状态已变化，请刷新");
        }
        if (!mayMove(g.status, req.param("to_status"))) {
            return StubServer.fail(400, "不能进行该操作");
        }
        g.status = req.param("to_status");
        return StubServer.ok("操作成功");
    }

    /** POST buy/follow/goods/: follow_type "1" follows, "0" unfollows; not one's own goods. */
    private synchronized StubServer.Response followGoods(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        Item g = byId(req.param("follow_goods_id"));
        if (g == null || DELETED.equals(g.status)) {
            return StubServer.fail(404, "商品不存在");
        }
        if (g.sellerId.equals(me.id)) {
            return StubServer.fail(400, "不能关注自己的货物");
        }
        return follow(g.followers, me.id, req.param("follow_type"));
    }

    /** POST buy/follow/sellers/: follow_type "1" follows, "0" unfollows; not oneself. */
    private synchronized StubServer.Response followSeller(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        Accounts.Account seller = accounts.byId(req.param("follow_business_id"));
        if (seller == null) {
            return StubServer.fail(404, "货主不存在");
        }
        if (seller.id.equals(me.id)) {
            return StubServer.fail(400, "不能关注自己");
        }
        return follow(sellerFollowers.computeIfAbsent(seller.id, k -> new HashSet<String>()), me.id, req.param("follow_type"));
    }

    private static StubServer.Response follow(Set<String> followers, String me, String type) {
        if ("1".equals(type)) {
            // no data: the callers read the answer as BaseResponse<String> or <ImpressBean>
            return followers.add(me) ? StubServer.fail(200, "关注成功") : StubServer.fail(400, "已关注");
        }
        if ("0".equals(type)) {
            return followers.remove(me) ? StubServer.fail(200, "取消关注成功") : StubServer.fail(400, "未关注");
        }
        return StubServer.fail(400, "参数错误");
    }

    /** GET buy/follow/goods/: the goods the caller follows (not deleted), newest first, in pages. */
    private synchronized StubServer.Response followedGoods(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item g = items.get(i);
            if (!DELETED.equals(g.status) && g.followers.contains(me.id)) {
                Map<String, Object> r = new LinkedHashMap<String, Object>();
                r.put("id", rows.size() + 1);
                r.put("follow_goods_id", parseInt(g.id, 0));
                r.put("follow_goods", row(g));
                r.put("user_follow_g_id", parseInt(me.id, 0));
                rows.add(r);
            }
        }
        return StubServer.ok(page(rows, req));
    }

    /** GET buy/follow/sellers/: the sellers the caller follows, in pages. */
    private synchronized StubServer.Response followedSellers(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Set<String>> e : sellerFollowers.entrySet()) {
            Accounts.Account seller = accounts.byId(e.getKey());
            if (seller != null && e.getValue().contains(me.id)) {
                Map<String, Object> b = seller.business();
                b.put("is_real_name", seller.realState);
                b.put("credit_score", String.valueOf(seller.creditScore));
                b.put("collect_num", String.valueOf(e.getValue().size()));
                Map<String, Object> r = new LinkedHashMap<String, Object>();
                r.put("id", rows.size() + 1);
                r.put("follow_business_id", parseInt(seller.id, 0));
                r.put("follow_business", b);
                rows.add(r);
            }
        }
        return StubServer.ok(page(rows, req));
    }

    /** GET sales/center/: one seller's centre (the app's ImpressBean), with the caller's follow state. */
    private synchronized StubServer.Response center(Request req) {
        Accounts.Account me = caller(req);
        Accounts.Account seller = accounts.byId(req.param("sellers"));
        if (seller == null) {
            return StubServer.fail(404, "货主不存在");
        }
        int goods = 0;
        int views = 0;
        for (Item g : items) {
            if (g.sellerId.equals(seller.id) && ON_SALE.equals(g.status)) {
                goods++;
                views += g.views;
            }
        }
        Set<String> fans = sellerFollowers.getOrDefault(seller.id, new HashSet<String>());
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("id", seller.id);
        d.put("username", seller.username);
        d.put("real_name", seller.realState);
        d.put("company", seller.isCompany.isEmpty() ? "0" : seller.isCompany);
        d.put("credit_score", String.valueOf(seller.creditScore));
        d.put("image_path", seller.imagePath);
        d.put("join_date", String.valueOf(seller.joined));
        d.put("goods_count", String.valueOf(goods));
        d.put("view_count", String.valueOf(views));
        d.put("follow_count", String.valueOf(fans.size()));
        d.put("has_follow", me != null && fans.contains(me.id) ? "1" : "0");
        return StubServer.ok(d);
    }

    /**
     * GET user/trade/confirmation/: code 201 with the caller's goods on sale that a buyer called about
     * (Contacts) and whose deal is not answered yet; code 200 when there are none.
     */
    private StubServer.Response dealsToConfirm(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        List<Item> mine = new ArrayList<Item>();
        synchronized (this) {
            for (Item g : items) {
                if (g.sellerId.equals(me.id) && ON_SALE.equals(g.status) && !g.dealAnswered) {
                    mine.add(g);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Item g : mine) {
            if (server.contacts.contacted(g.id)) {
                Map<String, Object> r = row(g);
                r.put("goods_id", g.id);
                rows.add(r);
            }
        }
        if (rows.isEmpty()) {
            return StubServer.fail(200, "暂无待确认的交易");
        }
        Map<String, Object> env = new LinkedHashMap<String, Object>();
        env.put("responseCode", 201);
        env.put("responseMsg", "请确认交易状态");
        env.put("result", true);
        env.put("data", rows);
        return new StubServer.Response(200, StubServer.gson().toJson(env));
    }

    /** POST user/trade/confirmation/: goods_status "1" dealt (the goods are sold), "2" not dealt; owner only. */
    private synchronized StubServer.Response confirmDeal(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        Item g = byId(req.param("goods_id"));
        if (g == null || !g.sellerId.equals(me.id) || !ON_SALE.equals(g.status)) {
            return StubServer.fail(404, "商品不存在");
        }
        String answer = req.param("goods_status");
        if (!"1".equals(answer) && !"2".equals(answer)) {
            return StubServer.fail(400, "参数错误");
        }
        g.dealAnswered = true;
        if ("1".equals(answer)) {
            g.status = SOLD;
        }
        return StubServer.ok("操作成功");
    }

    /** The page of rows that page (from 1) and limit (default 10) ask for. */
    static <T> List<T> page(List<T> rows, Request req) {
        int page = Math.max(1, parseInt(req.param("page"), 1));
        int limit = Math.max(1, parseInt(req.param("limit"), 10));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    static int parseInt(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A "yyyy-MM-dd" date in seconds, as text; "" for none or no date. */
    private static String seconds(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    Map<String, Object> row(Item g) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", g.id);
        r.put("title", g.title);
        r.put("desc", g.desc);
        r.put("category_id", g.categoryId);
        r.put("category", category(g.categoryId));
        r.put("business_id", g.sellerId);
        r.put("country", g.country);
        r.put("factory_code", g.factoryCode);
        r.put("weight", g.weight);
        r.put("level", g.level);
        r.put("is_futures", g.isFutures);
        r.put("goods_status", g.status);
        r.put("add_time", String.valueOf(g.addTime));
        r.put("area", g.area);
        r.put("production_date", seconds(g.productionDate));
        r.put("futures_date", g.futuresDate);
        r.put("collect_num", String.valueOf(g.followers.size()));
        r.put("view_num", String.valueOf(g.views));
        Accounts.Account seller = accounts.byId(g.sellerId);
        r.put("business", seller == null ? null : seller.business());
        return r;
    }
}
