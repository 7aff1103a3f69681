/*
 * Holds one goods detail record together with a summary of the business offering it, with almost
 * every value kept as a String. collect_status and follow_status are booleans and price is an
 * Object, so their types differ from the rest. The outer class and BusinessBean both implement
 * Serializable, so the record, nested business included, can pass through Java serialization as
 * one object.
 */
package com.valdato.modulemain.entity;

import java.io.Serializable;

public class DetailBean implements Serializable {


    /**
     * area : 中国
     * business : {"collect_num":"0","credit_score":"1","id":"567","image_path":"/zhcx/user/567/20190218/15502480619247586.jpg","is_company":"1","is_real_name":"0","username":"超级管理员"}
     * category_id : 15
     * collect_num : 2
     * collect_status : true
     * country : null
     * declare_image_save_path :
     * desc :
     * factory_code :
     * follow_status : true
     * futures_date : null
     * good_id : 155
     * goods_status : 3
     * is_futures : 0
     * level : 0
     * like_num : 0
     * price : null
     * production_date : null
     * quarantine_image_save_path :
     * title : 电饭煲
     * view_num : 11
     * weight : 1234
     */

    public String area;
    /**
     * BusinessBean must stay Serializable; otherwise serializing a DetailBean with a non-null
     * business throws NotSerializableException.
     */
    public BusinessBean business;
    public String category_id;
    /**
     * collect_num is a String ("2" in the sample) while collect_status beside it is a boolean, so
     * the count needs parsing and the flag does not.
     */
    public String collect_num;
    public boolean collect_status;
    /**
     * country is a String with null in the sample, so check for null before using it.
     */
    public String country;
    public String declare_image_save_path;
    public String desc;
    public String factory_code;
    public boolean follow_status;
    /**
     * futures_date and production_date are null in the sample; as Strings they hold whatever date
     * text arrives, with no parsing here.
     */
    public String futures_date;  //期货时间
    public String good_id;
    public String goods_status;
    /**
     * is_futures is a String ("0" in the sample), so compare it as text rather than treating it as
     * a boolean.
     */
    public String is_futures;  //是否期货
    public String level;
    public String like_num;
    /**
     * Declared as Object because the sample gives only null; check its runtime type, for example
     * instanceof Number or String, before using it as a price.
     */
    public Object price;
    public String production_date;  //生产日期
    public String quarantine_image_save_path;  //检疫合格图片路径
    public String title;
    public String view_num;
    /**
     * weight is a String ("1234" in the sample), so parse it before any arithmetic.
     */
    public String weight;

    public String getArea() {
        return area;
    }

    /**
     * Returns the held BusinessBean reference itself, so changes made through it show up in this
     * record.
     */
    public BusinessBean getBusiness() {
        return business;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCollect_num() {
        return collect_num;
    }

    /**
     * Boolean fields use is-prefixed getters, so bean introspection names the properties
     * collect_status and follow_status.
     */
    public boolean isCollect_status() {
        return collect_status;
    }

    public String getCountry() {
        return country;
    }

    public String getDeclare_image_save_path() {
        return declare_image_save_path;
    }

    public String getDesc() {
        return desc;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public boolean isFollow_status() {
        return follow_status;
    }

    public String getFutures_date() {
        return futures_date;
    }

    public String getGood_id() {
        return good_id;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getIs_futures() {
        return is_futures;
    }

    public String getLevel() {
        return level;
    }

    public String getLike_num() {
        return like_num;
    }

    public Object getPrice() {
        return price;
    }

    public String getProduction_date() {
        return production_date;
    }

    public String getQuarantine_image_save_path() {
        return quarantine_image_save_path;
    }

    public String getTitle() {
        return title;
    }

    public String getView_num() {
        return view_num;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Setters store the value as given, with no null checks, trimming or format checks.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setCollect_status(boolean collect_status) {
        this.collect_status = collect_status;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeclare_image_save_path(String declare_image_save_path) {
        this.declare_image_save_path = declare_image_save_path;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public void setFollow_status(boolean follow_status) {
        this.follow_status = follow_status;
    }

    public void setFutures_date(String futures_date) {
        this.futures_date = futures_date;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    public void setIs_futures(String is_futures) {
        this.is_futures = is_futures;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public void setQuarantine_image_save_path(String quarantine_image_save_path) {
        this.quarantine_image_save_path = quarantine_image_save_path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Slim business summary without the sex, real_name or credit_time fields the other business
     * shapes carry; every value is a String, including credit_score ("1" in the sample).
     */
    public static class BusinessBean implements Serializable{
        /**
         * collect_num : 0
         * credit_score : 1
         * id : 567
         * image_path : /zhcx/user/567/20190218/15502480619247586.jpg
         * is_company : 1
         * is_real_name : 0
         * username : 超级管理员
         */

        public String collect_num;
        public String credit_score;
        public String id;
        public String image_path;
        public String is_company;
        public String is_real_name;
        /**
         * username is the only name field here; there is no real_name to fall back on.
         */
        public String username;

        public String getCollect_num() {
            return collect_num;
        }

        public String getCredit_score() {
            return credit_score;
        }

        public String getId() {
            return id;
        }

        /**
         * As in the sample, a path starting with a slash, with no scheme or host.
         */
        public String getImage_path() {
            return image_path;
        }

        public String getIs_company() {
            return is_company;
        }

        public String getIs_real_name() {
            return is_real_name;
        }

        public String getUsername() {
            return username;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public void setCredit_score(String credit_score) {
            this.credit_score = credit_score;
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

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
