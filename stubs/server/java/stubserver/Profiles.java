package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The logged-in user's own profile: the avatar upload (stored here, its name written to the
 * account; or uploaded first and set by user/edit), the invite code screen and logging out
 * (which ends the caller's sessions).
 * The caller is the user of the request's session (Sessions).
 */
public final class Profiles {
    private final Sessions sessions;
    /** Uploaded avatars: image name -> JPEG bytes. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
    private int uploads;

    private final Media media;

    Profiles(StubServer server, Sessions sessions, Media media) {
        this.sessions = sessions;
        this.media = media;
        server.route("POST", "/v2.00/android/user/base/information/", this::avatar);
        server.route("GET", "/v2.00/android/user/invite/code/", this::inviteCode);
        server.route("POST", "/file-center/file/uploadImg", this::uploadImg);
        server.route("PUT", "/user-center/user/edit", this::edit);
    }

    /** The stored bytes of an uploaded image, or null. */
    public byte[] image(String name) {
        return images.get(name);
    }

    /** Keeps an uploaded image of the account (also as media) and answers its name; null when none came. */
    private String store(Accounts.Account a, Request.Upload file) {
        if (file == null || file.bytes.length == 0) return null;
        String name = "avatar/" + a.id + "_" + (++uploads) + ".jpg";
        images.put(name, file.bytes);
        media.put(name, file.bytes);
        return name;
    }

    /** POST user/base/information/ multipart image: the caller's new avatar. */
    private synchronized StubServer.Response avatar(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        String name = store(a, req.files.get("image"));
        if (name == null) return StubServer.fail(400, "请选择图片");
        a.imagePath = name;
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("image", name);
        return StubServer.ok(d);
    }

    /** POST /file-center/file/uploadImg multipart file: stores each file, answers its path. */
    private synchronized StubServer.Response uploadImg(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        String name = store(a, req.files.get("file"));
        if (name == null) return StubServer.fail(400, "请选择图片");
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("id", String.valueOf(uploads));
        d.put("imgFlag", true);
        d.put("path", name);
        d.put("domain", "http://cdn.appvendor.example/media/");
        return StubServer.ok(java.util.Collections.singletonList(d));
    }

    /** PUT /user-center/user/edit JSON {"avatar": path}: an uploaded image becomes the caller's avatar. */
    private synchronized StubServer.Response edit(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        com.google.gson.JsonElement body = req.json();
        com.google.gson.JsonElement avatar = body != null && body.isJsonObject() ? body.getAsJsonObject().get("avatar") : null;
        String path = avatar == null || avatar.isJsonNull() ? "" : avatar.getAsString();
        if (!images.containsKey(path)) return StubServer.fail(400, "图片不存在");
        a.imagePath = path;
        return StubServer.ok("修改成功");
    }

    /** GET user/invite/code/: the caller's invite code and the rules of inviting. */
    private StubServer.Response inviteCode(Request req) {
        Accounts.Account a = sessions.account(req);
        if (a == null) return StubServer.fail(401, "请先登录");
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("referee_num", a.inviteCode);
        d.put("code_image_url", "");
        d.put("title_1", "邀请好友得奖励");
        d.put("title_2", "好友注册时填写您的邀请码");
        d.put("invite_friend_get_money", "10");
        d.put("activated_rule", java.util.Arrays.asList("好友注册时填写您的邀请码", "好友完成实名认证后您获得奖励"));
        return StubServer.ok(d);
    }
}
