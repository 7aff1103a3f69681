package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The articles the home banners (carousels) open, by carousel id. It starts with a few (plain seed
 * data); an unknown id is answered 404 in the envelope.
 */
public final class Information {
    private final Map<String, Map<String, Object>> articles = new LinkedHashMap<String, Map<String, Object>>();

    Information(StubServer server) {
        add("1", "新货到港", "<p>本周新到一批冷冻牛肉，欢迎询价。</p>");
        add("2", "平台公告", "<p>实名认证后即可联系货主。</p>");
        server.route("GET", "/v2.00/android/information/detail/", this::detail);
    }

    /** Adds (or replaces) the article of a carousel. */
    public synchronized Information add(String carousel, String title, String content) {
        Map<String, Object> a = new LinkedHashMap<String, Object>();
        a.put("id", carousel);
        a.put("title", title);
        a.put("content", content);
        articles.put(carousel, a);
        return this;
    }

    /** GET information/detail/?carousel=id: the carousel's article. */
    private synchronized StubServer.Response detail(Request req) {
        Map<String, Object> a = articles.get(req.param("carousel"));
        return a == null ? StubServer.fail(404, "资讯不存在") : StubServer.ok(a);
    }
}
