package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The SMS codes the server issues, one a mobile and purpose (send_type), and checks. A code is
 * "delivered" by printing it, as an SMS gateway would send it: StubServer.log("SMS to <mobile>: <code>").
 */
public final class SmsCodes {
    /** A new code for the same mobile and purpose not before this much time since the last one. */
    static final long RESEND_MILLIS = 60_000L;

    private static final class Issued {
        final String code;
        final long at;

        Issued(String code, long at) {
            this.code = code;
            this.at = at;
        }
    }

    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Issued> issued = new HashMap<String, Issued>();
    private final Map<String, String> lastByMobile = new HashMap<String, String>();
    private long validMillis = 5 * 60_000L;

    SmsCodes(StubServer server, Accounts accounts) {
        this.accounts = accounts;
        server.route("POST", "/v2.00/android/user/sent/msg/", this::send);
    }

    /** The last code sent to mobile, or null: what the user reads off the phone. */
    public synchronized String lastCode(String mobile) {
        return lastByMobile.get(mobile);
    }

    /** How long a code stays valid (5 minutes unless set). */
    public synchronized SmsCodes validFor(long millis) {
        validMillis = millis;
        return this;
    }

    /** POST user/sent/msg/ (mobile, send_type): sends a 6-digit code. */
    private synchronized StubServer.Response send(Request req) {
        String mobile = req.param("mobile");
        String type = req.param("send_type");
        if (mobile == null || mobile.isEmpty()) {
            return StubServer.fail(400, "手机号不能为空");
        }
        if (!mobile.matches("1\\d{10}")) {
            return StubServer.fail(400, "请输入正确的手机号");
        }
        boolean known = accounts.byMobile(mobile) != null;
        if ("register".equals(type)) {
            if (known) return StubServer.fail(400, "该手机号已注册");
        } else if ("login".equals(type) || "forgetpwd".equals(type)) {
            if (!known) return StubServer.fail(400, "该手机号未注册");
        } else {
            return StubServer.fail(400, "不支持的短信类型");
        }
        long now = System.currentTimeMillis();
        Issued last = issued.get(type + ":" + mobile);
        if (last != null && now - last.at < RESEND_MILLIS) {
            return StubServer.fail(400, "验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        issued.put(type + ":" + mobile, new Issued(code, now));
        lastByMobile.put(mobile, code);
        StubServer.log("SMS to " + mobile + ": " + code);
        return StubServer.ok(null);
    }

    /**
     * Checks code for mobile and purpose: null when right (the code is then used up), else the
     * message to answer.
     */
    synchronized String use(String type, String mobile, String code) {
        Issued i = issued.get(type + ":" + mobile);
        if (i == null || code == null || !i.code.equals(code)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - i.at >= validMillis) {
            return "验证码已过期，请重新获取";
        }
        issued.remove(type + ":" + mobile);
        return null;
    }
    /** Checks code for mobile and purpose without using it up: null when right, else the message. */
    synchronized String check(String type, String mobile, String code) {
        Issued i = issued.get(type + ":" + mobile);
        if (i == null || code == null || !i.code.equals(code)) {
            return "验证码错误";
        }
        return System.currentTimeMillis() - i.at >= validMillis ? "验证码已过期，请重新获取" : null;
    }

    /** Issues and "delivers" a code for a purpose whose own rules the caller has checked: null, or the message. */
    synchronized String issue(String type, String mobile) {
        long now = System.currentTimeMillis();
        Issued last = issued.get(type + ":" + mobile);
        if (last != null && now - last.at < RESEND_MILLIS) {
            return "验证码发送过于频繁，请稍后再试";
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        issued.put(type + ":" + mobile, new Issued(code, now));
        lastByMobile.put(mobile, code);
        StubServer.log("SMS to " + mobile + ": " + code);
        return null;
    }
}
