/*
 * Carries one goods record's editable values as strings. Each public field is mirrored by a getter
 * and setter that read or write it directly, so code using the fields and code using the accessors
 * see the same state. Because the class is Serializable, an instance can travel in an Intent or
 * Bundle as one extra. Nothing is checked or converted: each value is stored and returned exactly
 * as set, and null is kept as null.
 */
package com.valdato.modulemain.entity;

import java.io.Serializable;

/**
 * The goods being edited, handed to the publish screen to prefill its form. All values are text;
 * production_date and futures_date are in seconds; is_futures is "1" futures, "2" spot, "3" other;
 * the two image paths are relative to the media host.
 */
public class PutEditBean implements Serializable {

    /**
     * Every field starts as null, so any value never set reads back as null.
     */
    public String id;
    public String title;
    public String categoryname;
    public String country;
    public String area;
    public String desc;
    public String factory_code;
    public String level;
    public String weight;
    /**
     * Kept as text, so a value outside "1" to "3" is stored unchanged.
     */
    public String is_futures;
    /**
     * Seconds as text. Turning it into a millisecond time needs a parse and a multiply by 1000, so
     * "1500" gives 1500000.
     */
    public String production_date;
    public String futures_date;
    /**
     * Relative path: it has to be joined to the media host before it can be loaded.
     */
    public String quarantine_image_save_path;
    public String declare_image_save_path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIs_futures() {
        return is_futures;
    }

    public void setIs_futures(String is_futures) {
        this.is_futures = is_futures;
    }

    public String getProduction_date() {
        return production_date;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public String getFutures_date() {
        return futures_date;
    }

    public void setFutures_date(String futures_date) {
        this.futures_date = futures_date;
    }

    public String getQuarantine_image_save_path() {
        return quarantine_image_save_path;
    }

    public void setQuarantine_image_save_path(String quarantine_image_save_path) {
        this.quarantine_image_save_path = quarantine_image_save_path;
    }

    public String getDeclare_image_save_path() {
        return declare_image_save_path;
    }

    public void setDeclare_image_save_path(String declare_image_save_path) {
        this.declare_image_save_path = declare_image_save_path;
    }
}
