package com.valdato.modulemain.entity;

import java.io.Serializable;

/**
 * 店铺印象: a seller's shop summary. All values are text as the server sends them: join_date is in
 * seconds; goods_count, view_count and follow_count are whole numbers; has_follow is "1" when the
 * user follows the shop, "0" otherwise; real_name and company are approval states "0" to "3";
 * credit_score is the shop's credit score; image_path is relative to the media host.
 */
public class ImpressBean implements Serializable {

    public String id;
    public String username;
    public String real_name;
    public String company;
    public String credit_score;
    public String image_path;
    public String join_date;
    public String goods_count;
    public String view_count;
    public String follow_count;
    public String has_follow;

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

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getHas_follow() {
        return has_follow;
    }

    public void setHas_follow(String has_follow) {
        this.has_follow = has_follow;
    }
}
