package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's user accounts. It starts with a few accounts (plain seed data); later ones come
 * from registration.
 */
public final class Accounts {

    /** One account, with the fields the app reads of a user or a seller. */
    public static final class Account {
        public String id;
        public String username;
        public String mobile;
        public String password;
        public String realName = "";
        public String sex = "";
        /** "3" when the company is approved. */
        public String isCompany = "";
        public String imagePath = "";
        /** Real-name approval: "0" none, "1" again under review, "2" under review, "3" approved. */
        public String realState = "0";
        public long joined = System.currentTimeMillis() / 1000;
        /** Balance (yuan, kept by Money), VIP level and the code friends register with. */
        public String balance = "0.00";
        public String level = "";
        public String inviteCode = "";
        /** Credit score and the day it last changed (Scores keeps the records). */
        public int creditScore;
        public String creditTime = "";
        /** The account whose invite code this one registered with, or "". */
        public String inviterId = "";

        /** The seller as a goods row shows it. */
        Map<String, Object> business() {
            Map<String, Object> b = new LinkedHashMap<String, Object>();
            b.put("id", id);
            b.put("username", username);
            b.put("real_name", realName);
            b.put("sex", sex);
            b.put("is_company", isCompany);
            b.put("image_path", imagePath);
            return b;
        }

        /** The logged-in user as user/base/information/ gives it (the app's User). */
        Map<String, Object> user() {
            Map<String, Object> u = new LinkedHashMap<String, Object>();
            u.put("user_id", id);
            u.put("username", username);
            u.put("mobile", mobile);
            u.put("nick_name", username);
            u.put("nickname", username);
            u.put("image", imagePath);
            u.put("real_name", realState);
            u.put("company", isCompany.isEmpty() ? "0" : isCompany);
            u.put("date_joined", String.valueOf(joined));
            u.put("money_balance", balance);
            u.put("credit_score", String.valueOf(creditScore));
            u.put("credit_time", creditTime);
            u.put("vip_level", level);
            u.put("referee_num", inviteCode);
            return u;
        }
    }

    private final List<Account> accounts = new ArrayList<Account>();

    Accounts() {
        Account z = add("zhangsan", "13800000001", "abc12345", "张三", "1", "3");
        z.realState = "3";
        z.level = "VIP1";
        add("lisi", "13800000002", "abc12345", "李四", "2", "");
    }

    public synchronized Account add(String username, String mobile, String password, String realName, String sex, String isCompany) {
        Account a = new Account();
        a.id = String.valueOf(accounts.size() + 1);
        a.username = username;
        a.mobile = mobile;
        a.password = password;
        a.realName = realName;
        a.sex = sex;
        a.isCompany = isCompany;
        a.inviteCode = String.format("YQ%06d", accounts.size() + 1);
        accounts.add(a);
        return a;
    }

    public synchronized Account byId(String id) {
        for (Account a : accounts) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose invite code is code, or null. */
    public synchronized Account byInviteCode(String code) {
        for (Account a : accounts) {
            if (a.inviteCode.equals(code)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose user name or mobile is name (the account tab takes either), or null. */
    public synchronized Account byName(String name) {
        for (Account a : accounts) {
            if (a.username.equals(name) || a.mobile.equals(name)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }
}
