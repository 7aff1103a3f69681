/*
 * Departments and people are fixed lists, and both routes match on a longId prefix. children keeps
 * only those one level down: for "1-", "1-2-" qualifies (its first "-" after position 2 is its
 * last character) but "1-2-4-" does not. persons takes a department together with everything under
 * it, and matches a name containing the keyword (an empty keyword matches all) or a mobile number
 * containing a non-empty keyword. It then slices a page, which is empty past the end. An unknown
 * longId gives a 404 through described.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The organisation directory: a tree of departments and the people in them (plain seed data).
 * A department's longId and longCode are its path from the root, each part followed by "-"
 * ("1-2-", "01-02-"); a person belongs to one department.
 */
public final class Organisation {

    /** One department. */
    static final class Org {
        final String orgName;
        final String longId;
        final String longCode;
        final String longName;
        final int orderNum;

        Org(String orgName, String longId, String longCode, String longName, int orderNum) {
            this.orgName = orgName;
            this.longId = longId;
            this.longCode = longCode;
            this.longName = longName;
            this.orderNum = orderNum;
        }
    }

    /** One person. */
    static final class Person {
        final int id;
        final String name;
        final String mobile;
        final String workNo;
        final String post;
        final Org org;

        Person(int id, String name, String mobile, String workNo, String post, Org org) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.workNo = workNo;
            this.post = post;
            this.org = org;
        }
    }

    private final List<Org> orgs = new ArrayList<Org>();
    private final List<Person> people = new ArrayList<Person>();

    Organisation(StubServer server) {
        Org root = org("总公司", "1-", "01-", "总公司", 1);
        Org ops = org("运营部", "1-2-", "01-02-", "总公司/运营部", 2);
        Org tech = org("技术部", "1-3-", "01-01-", "总公司/技术部", 1);
        Org dispatch = org("调度组", "1-2-4-", "01-02-01-", "总公司/运营部/调度组", 1);
        people.add(new Person(1, "王总", "13900000001", "A001", "总经理", root));
        people.add(new Person(2, "李运营", "13900000002", "B001", "经理", ops));
        people.add(new Person(3, "赵调度", "13900000003", "B101", "调度员", dispatch));
        people.add(new Person(4, "钱技术", "", "C001", "工程师", tech));
        server.route("GET", "/business-org-api/corporg/queryChildrenOrg", this::children);
        server.route("GET", "/business-org-api/person/queryPersonByLongCode", this::persons);
    }

    private Org org(String name, String longId, String longCode, String longName, int orderNum) {
        Org o = new Org(name, longId, longCode, longName, orderNum);
        orgs.add(o);
        return o;
    }

    private Org byLongId(String longId) {
        for (Org o : orgs) {
            if (o.longId.equals(longId)) return o;
        }
        return null;
    }

    /** This API's failure: the envelope with the message also in resultDesc, where its callers read it. */
    private static StubServer.Response fail(int code, String msg) {
        return StubServer.described(code, msg);
    }

    /** GET corporg/queryChildrenOrg (longId): the departments right under that one. */
    private StubServer.Response children(Request req) {
        String longId = req.param("longId");
        if (byLongId(longId) == null) return fail(404, "机构不存在");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Org o : orgs) {
            if (o.longId.startsWith(longId) && o.longId.length() > longId.length()
                    && o.longId.indexOf('-', longId.length()) == o.longId.length() - 1) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("orgName", o.orgName);
                m.put("longId", o.longId);
                m.put("longCode", o.longCode);
                m.put("orderNum", o.orderNum);
                rows.add(m);
            }
        }
        return StubServer.ok(rows);
    }

    /**
     * GET person/queryPersonByLongCode (longId, pageNo, pageSize, keyword): the people of that
     * department and the ones under it (an empty longId: everyone; an unknown one fails), whose name or mobile holds the
     * keyword.
     */
    private StubServer.Response persons(Request req) {
        String longId = req.param("longId") == null ? "" : req.param("longId");
        String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim();
        if (!longId.isEmpty() && byLongId(longId) == null) return fail(404, "机构不存在");
        int pageNo = Math.max(1, Goods.parseInt(req.param("pageNo"), 1));
        int pageSize = Math.max(1, Goods.parseInt(req.param("pageSize"), 15));
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Person p : people) {
            if (p.org.longId.startsWith(longId) && (p.name.contains(keyword) || (!keyword.isEmpty() && p.mobile.contains(keyword)))) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("id", p.id);
                m.put("personId", p.id);
                m.put("personName", p.name);
                m.put("mobile", p.mobile);
                m.put("workNo", p.workNo);
                m.put("post", p.post);
                m.put("longId", p.org.longId);
                m.put("longCode", p.org.longCode);
                m.put("longName", p.org.longName);
                rows.add(m);
            }
        }
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        return StubServer.ok(new ArrayList<Map<String, Object>>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
    }
}
