/*
 * Describes one followed-store record: its own id and time, the followed store as
 * FollowBusinessBean and the following user as UserFollowBusinessBean, each also named by a flat
 * int id. The outer class and both nested classes implement Serializable, so the whole record can
 * go through Java serialization as one object. The two nested classes share nearly the same keys
 * but use different field types, so values from one cannot be assigned to the other without
 * conversion.
 */
package com.valdato.modulemain.entity;

import java.io.Serializable;

/**
 * 关注店铺实体类
 */
public class AttentionStoreBean implements Serializable {


    /**
     * add_time : 1557651582
     * follow_business : {"collect_status":"0","collect_num":"0","credit_score":"0","credit_time":null,"id":"611","image_path":"","is_company":"0","is_real_name":"0","real_name":"","sex":""}
     * follow_business_id : 611
     * id : 3
     * user_follow_business : {"collect_num":2,"credit_score":0,"credit_time":0,"id":2,"image_path":"\/zhcx\/user\/603\/20190528\/15590067474100857.jpg","is_company":"0","is_real_name":"0","real_name":null,"sex":null,"username":"修改两下"}
     * user_follow_business_id : 2
     */

    public long add_time;
    public FollowBusinessBean follow_business;
    public int follow_business_id;
    public int id;
    public UserFollowBusinessBean user_follow_business;
    public int user_follow_business_id;

    /**
     * add_time here is a long, while the followed-goods record uses a double for the same key, so
     * code handling both must treat them differently.
     */
    public long getAdd_time() {
        return add_time;
    }

    public FollowBusinessBean getFollow_business() {
        return follow_business;
    }

    public int getFollow_business_id() {
        return follow_business_id;
    }

    public int getId() {
        return id;
    }

    public UserFollowBusinessBean getUser_follow_business() {
        return user_follow_business;
    }

    public int getUser_follow_business_id() {
        return user_follow_business_id;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setFollow_business(FollowBusinessBean follow_business) {
        this.follow_business = follow_business;
    }

    public void setFollow_business_id(int follow_business_id) {
        this.follow_business_id = follow_business_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_follow_business(UserFollowBusinessBean user_follow_business) {
        this.user_follow_business = user_follow_business;
    }

    public void setUser_follow_business_id(int user_follow_business_id) {
        this.user_follow_business_id = user_follow_business_id;
    }

    /**
     * Must stay Serializable: the outer class holds a reference to it, and serializing the outer
     * object throws NotSerializableException if this field is non-null and its class is not
     * serializable.
     */
    public static class FollowBusinessBean implements Serializable {
        /**
         * collect_status : 0
         * collect_num : 0
         * credit_score : 0
         * credit_time : null
         * id : 611
         * image_path :
         * is_company : 0
         * is_real_name : 0
         * real_name :
         * sex :
         */

        public String collect_num;
        /**
         * Numbers are kept as Strings in this class, such as credit_score "0" in the sample, so
         * parse them before comparing or summing.
         */
        public String credit_score;
        /**
         * A primitive long, so it reads 0 until something sets it and can never be null.
         */
        public long credit_time;
        /**
         * id is a String here ("611" in the sample) but an int in UserFollowBusinessBean, so
         * comparing ids across the two needs conversion, e.g. String.valueOf(2) against "2".
         */
        public String id;
        public String image_path;
        public String is_company;
        public String is_real_name;
        public String real_name;
        public String sex;
        /**
         * username and view_num are not in the sample for this object and stay null unless set;
         * the sample's collect_status key has no field in this class.
         */
        public String username;
        public String view_num;

        public String getCollect_num() {
            return collect_num;
        }

        public String getCredit_score() {
            return credit_score;
        }

        public long getCredit_time() {
            return credit_time;
        }

        public String getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getIs_company() {
            return is_company;
        }

        public String getIs_real_name() {
            return is_real_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public String getView_num() {
            return view_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public void setCredit_score(String credit_score) {
            this.credit_score = credit_score;
        }

        public void setCredit_time(long credit_time) {
            this.credit_time = credit_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setIs_company(String is_company) {
            this.is_company = is_company;
        }

        public void setIs_real_name(String is_real_name) {
            this.is_real_name = is_real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }
    }

    /**
     * The same Serializable rule as FollowBusinessBean applies, since the outer record holds this
     * object too.
     */
    public static class UserFollowBusinessBean implements Serializable {
        /**
         * collect_num : 2
         * credit_score : 0
         * credit_time : 0
         * id : 2
         * image_path : /zhcx/user/603/20190528/15590067474100857.jpg
         * is_company : 0
         * is_real_name : 0
         * real_name : null
         * sex : null
         * username : 修改两下
         */

        public int collect_num;
        /**
         * Counts and score are ints here, unlike the String versions in FollowBusinessBean; the
         * sample gives collect_num 2 and credit_score 0.
         */
        public int credit_score;
        public long credit_time;
        public int id;
        /**
         * Per the sample, a path beginning with a slash and holding no scheme or host.
         */
        public String image_path;
        public String is_company;
        public String is_real_name;
        /**
         * real_name and sex are null in the sample, so check them before calling methods on them.
         */
        public String real_name;
        public String sex;
        public String username;
        /**
         * view_num is not in the sample, so it stays 0 unless set.
         */
        public int view_num;

        /**
         * Accessors here only read and write the public fields, with no conversion.
         */
        public int getCollect_num() {
            return collect_num;
        }

        public int getCredit_score() {
            return credit_score;
        }

        public long getCredit_time() {
            return credit_time;
        }

        public int getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getIs_company() {
            return is_company;
        }

        public String getIs_real_name() {
            return is_real_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSex() {
            return sex;
        }

        public String getUsername() {
            return username;
        }

        public int getView_num() {
            return view_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public void setCredit_score(int credit_score) {
            this.credit_score = credit_score;
        }

        public void setCredit_time(long credit_time) {
            this.credit_time = credit_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setIs_company(String is_company) {
            this.is_company = is_company;
        }

        public void setIs_real_name(String is_real_name) {
            this.is_real_name = is_real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }
    }
}
