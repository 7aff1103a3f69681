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
    }

    private final List<Account> accounts = new ArrayList<Account>();

    Accounts() {
        add("zhangsan", "13800000001", "abc12345", "张三", "1", "3");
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
}
