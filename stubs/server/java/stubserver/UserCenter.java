package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Changing an account's mobile: the password check, a captcha image per device (the server keeps
 * its text), an SMS code to the new mobile against that captcha, and the change itself.
 *
 * The app encrypts the password with a fixed 1024-bit RSA public key it holds; its private half is
 * nobody's, so this server cannot read the password. It takes what the app really sends: the
 * identifier must be an account's mobile and the credential one RSA block of that key's size
 * (128 bytes, Base64).
 */
public final class UserCenter {
    private final Accounts accounts;
    private final SmsCodes smsCodes;
    private final SecureRandom random = new SecureRandom();
    /** deviceId -> captcha text */
    private final Map<String, String> captchas = new HashMap<String, String>();

    UserCenter(StubServer server, Accounts accounts, SmsCodes smsCodes) {
        this.accounts = accounts;
        this.smsCodes = smsCodes;
        server.route("GET", "/user-center/user/updateMobileVerify", this::verify);
        server.route("GET", "/captcha/image", this::captcha);
        server.route("GET", "/user/sent/msg/forgetpassword/", this::sendCode);
        server.route("PUT", "/user-center/user/updateMobile", this::updateMobile);
    }

    /** The text of the captcha last drawn for deviceId, or null: what the user reads off the image. */
    public synchronized String captchaText(String deviceId) {
        return captchas.get(deviceId == null ? "" : deviceId);
    }

    /** The envelope with resultDesc, which these endpoints' callers read. */
    private static StubServer.Response answer(boolean ok, String desc) {
        return StubServer.described(ok ? 200 : 400, desc);
    }

    /** GET updateMobileVerify (identifier, credential = RSA(password)). */
    private StubServer.Response verify(Request req) {
        if (accounts.byMobile(String.valueOf(req.param("identifier"))) == null) return answer(false, "账号不存在");
        byte[] block;
        try {
            block = Base64.getMimeDecoder().decode(String.valueOf(req.param("credential")));
        } catch (IllegalArgumentException e) {
            block = new byte[0];
        }
        return block.length == 128 ? answer(true, "验证成功") : answer(false, "账号验证失败");
    }

    /** GET captcha/image?deviceId=: a PNG of four new digits, kept for that device. */
    private synchronized StubServer.Response captcha(Request req) throws IOException {
        String deviceId = req.param("deviceId") == null ? "" : req.param("deviceId");
        String text = String.format("%04d", random.nextInt(10_000));
        captchas.put(deviceId, text);
        StubServer.log("captcha for device '" + deviceId + "': " + text);
        return StubServer.png(draw(text));
    }

    /** 3x5 digit shapes, a row of three bits per line, top first. */
    private static final int[] DIGITS = {
        0b111101101101111, 0b010110010010111, 0b111001111100111, 0b111001111001111, 0b101101111001001,
        0b111100111001111, 0b111100111101111, 0b111001001001001, 0b111101111101111, 0b111101111001111,
    };

    private static byte[] draw(String text) throws IOException {
        int scale = 6;
        BufferedImage img = new BufferedImage((text.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < text.length(); i++) {
            int shape = DIGITS[text.charAt(i) - '0'];
            for (int bit = 0; bit < 15; bit++) {
                if ((shape >> (14 - bit) & 1) == 0) continue;
                int x0 = (1 + i * 4 + bit % 3) * scale, y0 = (1 + bit / 3) * scale;
                for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) img.setRGB(x0 + dx, y0 + dy, 0x334488);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** GET user/sent/msg/forgetpassword/ (deviceId, mobile, imageCaptcha): a code to the new mobile. */
    private synchronized StubServer.Response sendCode(Request req) {
        String deviceId = req.param("deviceId") == null ? "" : req.param("deviceId");
        String mobile = req.param("mobile");
        String text = captchas.remove(deviceId);
        if (text == null || !text.equals(req.param("imageCaptcha"))) return answer(false, "图形码错误");
        if (mobile == null || !mobile.matches("1\\d{10}")) return answer(false, "请输入正确的手机号");
        if (accounts.byName(mobile) != null) return answer(false, "该手机号已注册");
        String wrong = smsCodes.issue("changephone", mobile);
        return wrong == null ? answer(true, "获取验证码成功") : answer(false, wrong);
    }

    /** PUT updateMobile (header deviceId; identifier, newIdentifier, smsCaptcha). */
    private synchronized StubServer.Response updateMobile(Request req) {
        Accounts.Account a = accounts.byMobile(String.valueOf(req.param("identifier")));
        String mobile = req.param("newIdentifier");
        if (a == null) return answer(false, "账号不存在");
        if (mobile == null || !mobile.matches("1\\d{10}")) return answer(false, "请输入正确的手机号");
        if (accounts.byName(mobile) != null) return answer(false, "该手机号已注册");
        String wrong = smsCodes.use("changephone", mobile, req.param("smsCaptcha"));
        if (wrong != null) return answer(false, wrong);
        StubServer.log("mobile of " + a.username + " changed from " + a.mobile + " to " + mobile);
        a.mobile = mobile;
        return answer(true, "修改成功");
    }
}
