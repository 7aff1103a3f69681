/*
 * Holds one goods record as a plain data carrier: each field is public, and each getter or setter
 * only reads or writes one field, with no checks, conversion or defaults beyond Java's own. Nearly
 * all values, including price, weight and the counts, are kept as Strings, so any parsing or
 * formatting falls to the caller. The record nests one category object and one business object,
 * both static inner classes. All three classes implement Serializable, so the whole object graph
 * can go through Java serialization together.
 */
package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * The fields are public and also reached through accessors, so code may bypass the setters; both
 * paths touch the same storage, neither validates, and null is accepted everywhere.
 */
public class GoodListBean implements Serializable {

    public String id;
    public String title;
    /**
     * price is text, not a number: a value such as "12.50" stays exactly as given, and arithmetic
     * needs an explicit parse that can fail on empty or malformed text.
     */
    public String price;
    public String desc;
    public String category_id;
    public String business_id;
    public String quarantine;
    public String others;
    /**
     * is_delete is the only primitive among the top-level fields, so a record where it was never
     * set reads false rather than null; its getter is named isIs_delete, following the is-prefix
     * pattern for booleans.
     */
    public boolean is_delete;
    public String add_time;
    public String up_time;
    public String down_time;
    public String delete_time;
    public String turnover_status;
    public String level;
    public String futures_date;
    public String goods_status;
    public String quarantine_image_save_path;
    public String declare_image_save_path;
    /**
     * category and business stay null until set, so chained reads such as
     * getBusiness().getUsername() need a null check first.
     */
    public CategoryBean category;
    public BusinessBean business;
    public String declare;
    public String production_date;
    public String factory_code;
    public String weight;
    public String area;
    public String country;
    public String country_s_id;
    public String province_s_id;
    public String city_s_id;
    /**
     * view_num and collect_num here are separate from the same-named fields in BusinessBean;
     * setting one leaves the other unchanged.
     */
    public String view_num;
    public String collect_num;
    public String is_futures;

    public String getAdd_time() {
        return add_time;
    }

    public String getArea() {
        return area;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCity_s_id() {
        return city_s_id;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_s_id() {
        return country_s_id;
    }

    public String getDeclare() {
        return declare;
    }

    public String getDeclare_image_save_path() {
        return declare_image_save_path;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getDown_time() {
        return down_time;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public String getFutures_date() {
        return futures_date;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getId() {
        return id;
    }

    public String getIs_futures() {
        return is_futures;
    }

    public String getLevel() {
        return level;
    }

    public String getOthers() {
        return others;
    }

    public String getPrice() {
        return price;
    }

    public String getProduction_date() {
        return production_date;
    }

    public String getProvince_s_id() {
        return province_s_id;
    }

    public String getQuarantine() {
        return quarantine;
    }

    public String getQuarantine_image_save_path() {
        return quarantine_image_save_path;
    }

    /**
     * Reads success_time, which is declared further down; Java resolves instance fields wherever
     * they appear in the class, so that order has no effect here.
     */
    public String getSuccess_time() {
        return success_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTurnover_status() {
        return turnover_status;
    }

    public String getUp_time() {
        return up_time;
    }

    public String getView_num() {
        return view_num;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isIs_delete() {
        return is_delete;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCity_s_id(String city_s_id) {
        this.city_s_id = city_s_id;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_s_id(String country_s_id) {
        this.country_s_id = country_s_id;
    }

    public void setDeclare(String declare) {
        this.declare = declare;
    }

    public void setDeclare_image_save_path(String declare_image_save_path) {
        this.declare_image_save_path = declare_image_save_path;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDown_time(String down_time) {
        this.down_time = down_time;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public void setFutures_date(String futures_date) {
        this.futures_date = futures_date;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_futures(String is_futures) {
        this.is_futures = is_futures;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public void setProvince_s_id(String province_s_id) {
        this.province_s_id = province_s_id;
    }

    public void setQuarantine(String quarantine) {
        this.quarantine = quarantine;
    }

    public void setQuarantine_image_save_path(String quarantine_image_save_path) {
        this.quarantine_image_save_path = quarantine_image_save_path;
    }

    public void setSuccess_time(String success_time) {
        this.success_time = success_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurnover_status(String turnover_status) {
        this.turnover_status = turnover_status;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Declared after the accessors but otherwise an ordinary public String field, serialized with
     * the rest and null until set.
     */
    public String success_time;

    /**
     * Static nested class, so it needs no enclosing GoodListBean instance and can be created on
     * its own; being Serializable lets it travel inside a serialized parent.
     */
    public static class CategoryBean implements Serializable {

        public String id;
        public String name;
        public String desc;
        public String add_time;

        public String getAdd_time() {
            return add_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Also static and Serializable; every field is a String except nation.
     */
    public static class BusinessBean implements Serializable {

        public String id;
        public String image_path;
        public String sex;
        public String real_name;
        public String username;
        public String is_company;
        public String certificate_image;
        public String collect_num;
        public String view_num;
        /**
         * nation is typed Object, so it can hold any value; Java serialization of the parent
         * succeeds only if the object stored here is null or itself serializable, otherwise
         * writing throws NotSerializableException.
         */
        public Object nation;

        public String getCertificate_image() {
            return certificate_image;
        }

        public String getCollect_num() {
            return collect_num;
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

        public Object getNation() {
            return nation;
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

        public void setCertificate_image(String certificate_image) {
            this.certificate_image = certificate_image;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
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

        /**
         * Stores whatever object is passed without a type check; code reading it back must cast to
         * the type it expects.
         */
        public void setNation(Object nation) {
            this.nation = nation;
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
}
