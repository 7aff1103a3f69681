package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods the sellers offer, with their states: 2 on sale, 3 off sale, 4 sold, 5 deleted.
 * It starts with a few goods (plain seed data).
 */
public final class Goods {
    public static final String ON_SALE = "2";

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
        /** "1" futures, "0" spot. */
        public String isFutures;
        public String status = ON_SALE;
        public long addTime = System.currentTimeMillis() / 1000;
    }

    private final Accounts accounts;
    private final List<Item> items = new ArrayList<Item>();

    Goods(StubServer server, Accounts accounts) {
        this.accounts = accounts;
        add("1", "1", "巴西冻牛肉", "巴西", "SIF 1234", "25", "A", "0");
        add("1", "2", "阿根廷牛腱", "阿根廷", "SIF 2077", "12", "B", "1");
        add("2", "1", "乌拉圭牛腩", "乌拉圭", "SIF 3310", "8", "A", "0");
        server.route("GET", "/v2.00/android/buy/goods/all/", this::all);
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
        items.add(g);
        return g;
    }

    /** The goods with this id, or null. */
    synchronized Item byId(String id) {
        for (Item g : items) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** GET buy/goods/all/: the goods on sale, newest first, in pages of limit; category narrows them. */
    private synchronized StubServer.Response all(Request req) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item g = items.get(i);
            String category = req.param("category");
            if (ON_SALE.equals(g.status) && (category == null || category.isEmpty() || category.equals(g.categoryId))) {
                rows.add(row(g));
            }
        }
        return StubServer.ok(page(rows, req));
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

    Map<String, Object> row(Item g) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("id", g.id);
        r.put("title", g.title);
        r.put("desc", g.desc);
        r.put("category_id", g.categoryId);
        r.put("business_id", g.sellerId);
        r.put("country", g.country);
        r.put("factory_code", g.factoryCode);
        r.put("weight", g.weight);
        r.put("level", g.level);
        r.put("is_futures", g.isFutures);
        r.put("goods_status", g.status);
        r.put("add_time", String.valueOf(g.addTime));
        Accounts.Account seller = accounts.byId(g.sellerId);
        r.put("business", seller == null ? null : seller.business());
        return r;
    }
}
