package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The contact records: one per buyer and seller pair, made when a buyer asks for a seller's phone
 * (buy/sellers/connect/) and moved to the goods and time of the latest call. Each side keeps its
 * own remark on the record. Starts empty.
 * The caller is the user of the request's session (Sessions).
 */
public final class Contacts {
    static final int REMARK_MAX = 46;

    /** One buyer and seller pair. */
    static final class Record {
        String id;
        String buyerId;
        String sellerId;
        String goodsId;
        long addTime;
        String buyerRemark = "";
        String sellerRemark = "";
    }

    private final Accounts accounts;
    private final Goods goods;
    private final Sessions sessions;
    private final List<Record> records = new ArrayList<Record>();

    Contacts(StubServer server, Accounts accounts, Goods goods, Sessions sessions) {
        this.accounts = accounts;
        this.goods = goods;
        this.sessions = sessions;
        server.route("GET", "/v2.00/android/buy/sellers/connect/", this::connect);
        server.route("GET", "/v2.00/android/sales/connect/buys/", req -> list(req, true));
        server.route("GET", "/v2.00/android/sales/connect/sellers/", req -> list(req, false));
        server.route("POST", "/v2.00/android/buy/sellers/add/record/", this::addRecord);
    }

    /** GET buy/sellers/connect/: the seller's mobile, top level (not in the envelope); records the call. */
    private synchronized StubServer.Response connect(Request req) {
        Accounts.Account buyer = caller(req);
        if (buyer == null) {
            return phone(401, "请先登录", null);
        }
        Goods.Item item = goods.byId(req.param("goods_id"));
        Accounts.Account seller = item == null ? null : accounts.byId(item.sellerId);
        if (item == null || "5".equals(item.status) || seller == null) {
            return phone(404, "商品不存在", null);
        }
        if (!seller.id.equals(buyer.id)) {
            Record r = find(buyer.id, seller.id);
            if (r == null) {
                r = new Record();
                r.id = String.valueOf(records.size() + 1);
                r.buyerId = buyer.id;
                r.sellerId = seller.id;
                records.add(r);
            }
            r.goodsId = item.id;
            r.addTime = System.currentTimeMillis() / 1000;
        }
        return phone(200, "success", seller.mobile);
    }

    /** sales/connect/buys/ (the buyers who called me, I the seller) or sales/connect/sellers/ (the sellers I called). */
    private synchronized StubServer.Response list(Request req, boolean asSeller) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        List<Record> mine = new ArrayList<Record>();
        for (Record r : records) {
            if (me.id.equals(asSeller ? r.sellerId : r.buyerId)) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(b.addTime, a.addTime));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Record r : Goods.page(mine, req)) {
            rows.add(row(r));
        }
        return StubServer.ok(rows);
    }

    /** POST buy/sellers/add/record/: role sellers or buys sets that side's remark on its own record. */
    private synchronized StubServer.Response addRecord(Request req) {
        Accounts.Account me = caller(req);
        if (me == null) {
            return StubServer.fail(401, "请先登录");
        }
        String role = req.param("role");
        if (!"sellers".equals(role) && !"buys".equals(role)) {
            return StubServer.fail(400, "角色错误");
        }
        Record r = byId(req.param("connect_id"));
        if (r == null || !me.id.equals("sellers".equals(role) ? r.sellerId : r.buyerId)) {
            return StubServer.fail(404, "联系记录不存在");
        }
        if (!r.goodsId.equals(req.param("goods_id"))) {
            return StubServer.fail(400, "商品与联系记录不符");
        }
        String remark = req.param("record_info") == null ? "" : req.param("record_info").trim();
        if (remark.isEmpty()) {
            return StubServer.fail(400, "请输入备注");
        }
        if (remark.codePointCount(0, remark.length()) > REMARK_MAX) {
            return StubServer.fail(400, "备注不能超过" + REMARK_MAX + "个字");
        }
        if ("sellers".equals(role)) {
            r.sellerRemark = remark;
        } else {
            r.buyerRemark = remark;
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        rows.add(row(r));
        return StubServer.ok(rows);
    }

    /** Whether a buyer's latest call to a seller was about these goods. */
    synchronized boolean contacted(String goodsId) {
        for (Record r : records) {
            if (r.goodsId.equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    private Record find(String buyerId, String sellerId) {
        for (Record r : records) {
            if (r.buyerId.equals(buyerId) && r.sellerId.equals(sellerId)) {
                return r;
            }
        }
        return null;
    }

    private Record byId(String id) {
        for (Record r : records) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** A record as CallBean reads it: the buyer as user_contact, the goods (with its seller) as connect_goods. */
    private Map<String, Object> row(Record r) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", r.id);
        m.put("user_contact_id", r.buyerId);
        m.put("user_contact", accounts.byId(r.buyerId).business());
        m.put("connect_goods_id", r.goodsId);
        Goods.Item item = goods.byId(r.goodsId);
        m.put("connect_goods", item == null ? null : goods.row(item));
        m.put("add_time", r.addTime);
        m.put("user_contact_record", r.buyerRemark);
        m.put("connect_goods_business_record", r.sellerRemark);
        return m;
    }

    private static StubServer.Response phone(int code, String msg, String mobile) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("responseCode", code);
        m.put("responseMsg", msg);
        m.put("mobile", mobile);
        return new StubServer.Response(200, StubServer.gson().toJson(m));
    }

    /** The account whose session the request carries, or null. */
    Accounts.Account caller(Request req) {
        return sessions.account(req);
    }
}
