package stubserver;

/**
 * Registration and the forgotten-password reset: the user-name check, the SMS code check, new
 * accounts (user name and mobile each once), and a new password against a forgetpwd code.
 */
public final class Registration {
    private final Accounts accounts;
    private final SmsCodes smsCodes;
    private final StubServer server;

    Registration(StubServer server, Accounts accounts, SmsCodes smsCodes) {
        this.accounts = accounts;
        this.smsCodes = smsCodes;
        this.server = server;
        server.route("POST", "/v2.00/android/user/check/username/", this::checkUsername);
        server.route("POST", "/v2.00/android/user/verify/msg/code/", this::verifyCode);
        server.route("POST", "/v2.00/android/user/register/", this::register);
        server.route("POST", "/v2.00/android/user/change/password/", this::changePassword);
    }

    private boolean nameTaken(String username) {
        Accounts.Account a = accounts.byName(username);
        return a != null;
    }

    /** POST user/check/username/ (username): 200 while the name is free. */
    private StubServer.Response checkUsername(Request req) {
        String name = req.param("username");
        if (name == null || name.isEmpty()) return StubServer.fail(400, "用户名不能为空");
        return nameTaken(name) ? StubServer.fail(400, "用户名已存在，请重新输入") : StubServer.ok(null);
    }

    /** POST user/verify/msg/code/ (mobile, code, send_type): is the code the one sent? (not used up) */
    private StubServer.Response verifyCode(Request req) {
        String wrong = smsCodes.check(req.param("send_type"), req.param("mobile"), req.param("code"));
        return wrong == null ? StubServer.ok(null) : StubServer.fail(400, wrong);
    }

    /** POST user/register/ (mobile, username, password, invite, login_device, device_id, login_ip). */
    private synchronized StubServer.Response register(Request req) {
        String mobile = req.param("mobile");
        String name = req.param("username");
        String password = req.param("password");
        if (mobile == null || !mobile.matches("1\\d{10}")) return StubServer.fail(400, "请输入正确的手机号");
        if (name == null || name.isEmpty()) return StubServer.fail(400, "用户名不能为空");
        if (password == null || password.isEmpty()) return StubServer.fail(400, "请输入密码");
        if (nameTaken(name)) return StubServer.fail(400, "用户名已存在，请重新输入");
        if (accounts.byName(mobile) != null) return StubServer.fail(400, "该手机号已注册");
        Accounts.Account a = accounts.add(name, mobile, password, "", "", "");
        Accounts.Account inviter = accounts.byInviteCode(req.param("invite"));
        if (inviter != null) {
            // the inviter is credited for the new user, and again when the user is approved (Approvals)
            a.inviterId = inviter.id;
            server.money.credit(inviter.id, "20.00", "1", "邀请好友 " + a.username + " 注册");
        }
        StubServer.log("registered " + a.username + " / " + a.mobile + " (id " + a.id + ")");
        return StubServer.ok(null);
    }

    /** POST user/change/password/ (send_type=forgetpwd, mobile, code, new_password). */
    private synchronized StubServer.Response changePassword(Request req) {
        String mobile = req.param("mobile");
        String password = req.param("new_password");
        Accounts.Account a = mobile == null ? null : accounts.byMobile(mobile);
        if (a == null) return StubServer.fail(400, "该手机号未注册");
        if (password == null || password.length() < 6 || password.length() > 20) {
            return StubServer.fail(400, "密码长度为6-20位");
        }
        String wrong = smsCodes.use("forgetpwd", mobile, req.param("code"));
        if (wrong != null) return StubServer.fail(400, wrong);
        a.password = password;
        StubServer.log("password of " + a.username + " changed");
        return StubServer.ok(null);
    }
}
