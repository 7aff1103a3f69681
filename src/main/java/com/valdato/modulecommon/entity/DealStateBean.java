package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * 购销确认: one of the user's goods waiting for a deal / no-deal answer. All values are text as the
 * server sends them. is_futures is "1" futures, "2" spot, "3" other; business.is_company "3" means
 * an enterprise-verified seller. The goods id is carried as id (goods_id is read too, for replies
 * that name it so); goodsId() gives whichever is present.
 */
public class DealStateBean implements Serializable {

    public String id;
    public String goods_id;
    public String title;
    public String country;
    public String factory_code;
    public String weight;
    public String level;
    public String is_futures;
    public BusinessBean business;

    /** The goods id: id, or goods_id when id is missing. */
    public String goodsId() {
        return id != null && !id.isEmpty() ? id : goods_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFactory_code() {
        return factory_code;
    }

    public void setFactory_code(String factory_code) {
        this.factory_code = factory_code;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_futures() {
        return is_futures;
    }

    public void setIs_futures(String is_futures) {
        this.is_futures = is_futures;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    /** The seller of the goods. */
    public static class BusinessBean implements Serializable {

        public String id;
        public String username;
        public String is_company;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIs_company() {
            return is_company;
        }

        public void setIs_company(String is_company) {
            this.is_company = is_company;
        }
    }
}
