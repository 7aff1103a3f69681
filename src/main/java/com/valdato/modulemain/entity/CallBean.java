/*
 * Holds one call record that links a contacting user to a goods item: flat string ids for both,
 * nested UserContactBean and GoodListBean copies, and the record time. The two booleans
 * openisCheck and editorisCheck are not in the sample and start from fixed defaults, true and
 * false, read and written through is/set accessors. Every other value is a String except add_time,
 * which is a double.
 */
package com.valdato.modulemain.entity;

import com.valdato.modulecommon.entity.GoodListBean;

/**
 * 电话拨打
 */
public class CallBean {


    /**
     * id : 2
     * user_contact_id : 596
     * connect_goods_id : 1
     * add_time : 1555326677
     * user_contact : {"username":"上面","sex":"1","view_num":"38","collect_num":"0","is_company":"1","is_real_name":"0","real_name":"","credit_time":"0","id":"596","image_path":"/zhcx/user/agree/20190415/15552611509663188.jpg"}
     * connect_goods : {"area":"测试","category_id":"6","country":false,"declare_image_save_path":"","desc":"","factory_code":"","futures_date":"0000-00-00","good_id":"1","goods_status":"3","is_futures":"0","level":"0","like_num":"0","production_date":"0000-00-00","quarantine_image_save_path":"","title":"大冰柜","user_id":"446","view_num":"225","weight":"1000000"}
     */

    public String id;
    /**
     * Matches the id inside user_contact in the sample (596); both copies are stored separately
     * and nothing keeps them equal.
     */
    public String user_contact_id;
    /**
     * user_contact_record and connect_goods_business_record are absent from the sample, so they
     * stay null unless set.
     */
    public String user_contact_record;
    public String connect_goods_id;
    public String connect_goods_business_record;
    /**
     * A double for a whole-number time; String.valueOf(1555326677.0) gives 1.555326677E9, so cast
     * to long before showing or comparing it as text.
     */
    public double add_time;
    public UserContactBean user_contact;
    /**
     * Reuses the common goods type; in the sample its good_id matches connect_goods_id (1).
     */
    public GoodListBean connect_goods;
    /**
     * Starts true, so each new record has this flag set until setOpenisCheck(false) is called.
     */
    public boolean openisCheck = true;
    /**
     * Starts false; the getter is isEditorisCheck, so bean introspection sees a boolean property
     * named editorisCheck.
     */
    public boolean editorisCheck = false;

    public boolean isEditorisCheck() {
        return editorisCheck;
    }

    public void setEditorisCheck(boolean editorisCheck) {
        this.editorisCheck = editorisCheck;
    }

    public boolean isOpenisCheck() {
        return openisCheck;
    }

    public void setOpenisCheck(boolean openisCheck) {
        this.openisCheck = openisCheck;
    }

    public String getId() {
        return id;
    }

    public String getUser_contact_id() {
        return user_contact_id;
    }

    public String getUser_contact_record() {
        return user_contact_record;
    }

    public String getConnect_goods_id() {
        return connect_goods_id;
    }

    public String getConnect_goods_business_record() {
        return connect_goods_business_record;
    }

    public double getAdd_time() {
        return add_time;
    }

    public UserContactBean getUser_contact() {
        return user_contact;
    }

    public GoodListBean getConnect_goods() {
        return connect_goods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_contact_id(String user_contact_id) {
        this.user_contact_id = user_contact_id;
    }

    public void setUser_contact_record(String user_contact_record) {
        this.user_contact_record = user_contact_record;
    }

    public void setConnect_goods_id(String connect_goods_id) {
        this.connect_goods_id = connect_goods_id;
    }

    public void setConnect_goods_business_record(String connect_goods_business_record) {
        this.connect_goods_business_record = connect_goods_business_record;
    }

    public void setAdd_time(double add_time) {
        this.add_time = add_time;
    }

    public void setUser_contact(UserContactBean user_contact) {
        this.user_contact = user_contact;
    }

    public void setConnect_goods(GoodListBean connect_goods) {
        this.connect_goods = connect_goods;
    }

    /**
     * Plain holder for the contacting user with every value as a String, counts and credit_time
     * included; the sample has credit_time "0" and sex "1".
     */
    public static class UserContactBean {
        /**
         * username : 上面
         * sex : 1
         * view_num : 38
         * collect_num : 0
         * is_company : 1
         * is_real_name : 0
         * real_name :
         * credit_time : 0
         * id : 596
         * image_path : /zhcx/user/agree/20190415/15552611509663188.jpg
         */

        public String username;
        public String sex;
        public String view_num;
        public String collect_num;
        public String is_company;
        public String is_real_name;
        public String real_name;
        /**
         * credit_time is a String here but a long in both nested classes of AttentionStoreBean, so
         * logic shared across them needs conversion.
         */
        public String credit_time;
        public String id;
        /**
         * As in the sample, a path starting with a slash and no scheme or host.
         */
        public String image_path;

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getView_num() {
            return view_num;
        }

        public String getCollect_num() {
            return collect_num;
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

        public String getCredit_time() {
            return credit_time;
        }

        public String getId() {
            return id;
        }

        public String getImage_path() {
            return image_path;
        }

        /**
         * Setters store the value as given, with no trimming or validation.
         */
        public void setUsername(String username) {
            this.username = username;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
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

        public void setCredit_time(String credit_time) {
            this.credit_time = credit_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }


}
