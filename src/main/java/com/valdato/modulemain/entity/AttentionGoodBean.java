/*
 * Models one followed-goods record: the record's own id and time, the followed goods as the common
 * GoodListBean, and the following user as the nested UserFollowGBean. Each nested object's id is
 * also kept as a flat int beside it, and nothing here keeps the flat ids and the nested objects in
 * step.
 */
package com.valdato.modulemain.entity;

import com.valdato.modulecommon.entity.GoodListBean;

/**
 * 关注商品
 */
public class AttentionGoodBean {


    /**
     * add_time : 1552350567
     * follow_goods : {"area":"中国","category_id":"6","country":false,"declare_image_save_path":"","desc":"阿萨德阿萨德萨德","factory_code":"","futures_date":"0000-00-00","good_id":"17","goods_status":"3","is_futures":"0","level":"0","like_num":"0","production_date":"0000-00-00","quarantine_image_save_path":"","title":"超级一流的瘟疫产品","user_id":"592","view_num":"34","weight":"867654324"}
     * follow_goods_id : 17
     * id : 1
     * user_follow_g : {"certificate_image":"zhcx/user/603/20190220/15504044687050374.jpg","id":1,"nation":null,"username":"修改一下"}
     * user_follow_g_id : 1
     */

    public double add_time;
    /**
     * Reuses the common goods type, so a change to GoodListBean changes what this record can hold;
     * the sample nests fields such as title, weight and view_num.
     */
    public GoodListBean follow_goods;
    /**
     * Matches the good_id inside follow_goods in the sample (17), but the two are stored and read
     * separately.
     */
    public int follow_goods_id;
    public int id;
    public UserFollowGBean user_follow_g;
    public int user_follow_g_id;

    /**
     * A double although the sample, 1552350567, is a whole number; String.valueOf(1552350567.0)
     * gives 1.552350567E9, so cast to long before showing it.
     */
    public double getAdd_time() {
        return add_time;
    }

    public GoodListBean getFollow_goods() {
        return follow_goods;
    }

    public int getFollow_goods_id() {
        return follow_goods_id;
    }

    public int getId() {
        return id;
    }

    public UserFollowGBean getUser_follow_g() {
        return user_follow_g;
    }

    public int getUser_follow_g_id() {
        return user_follow_g_id;
    }

    public void setAdd_time(double add_time) {
        this.add_time = add_time;
    }

    public void setFollow_goods(GoodListBean follow_goods) {
        this.follow_goods = follow_goods;
    }

    public void setFollow_goods_id(int follow_goods_id) {
        this.follow_goods_id = follow_goods_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_follow_g(UserFollowGBean user_follow_g) {
        this.user_follow_g = user_follow_g;
    }

    public void setUser_follow_g_id(int user_follow_g_id) {
        this.user_follow_g_id = user_follow_g_id;
    }

    /**
     * Plain holder for the following user; nation is an Object because the sample gives only null
     * for it, so its type is not fixed here.
     */
    public static class UserFollowGBean {
        /**
         * certificate_image : zhcx/user/603/20190220/15504044687050374.jpg
         * id : 1
         * nation : null
         * username : 修改一下
         */

        public String certificate_image;
        public int id;
        public Object nation;
        public String username;

        public String getCertificate_image() {
            return certificate_image;
        }

        public int getId() {
            return id;
        }

        public Object getNation() {
            return nation;
        }

        public String getUsername() {
            return username;
        }

        public void setCertificate_image(String certificate_image) {
            this.certificate_image = certificate_image;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
