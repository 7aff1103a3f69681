/*
 * Holds the result of a personal identity approval as twelve public String fields, each with a
 * plain getter and setter that neither validates nor converts the value. Because the fields are
 * public, callers can skip the setters, and both routes leave the same state. The only derived
 * value is getSexStr, which maps the stored sex field to a display character.
 */
package com.valdato.moduleuser.entity;

import android.text.TextUtils;

public class ApproveNameBean {

    public String address;
    public String birth;
    public String card_num;
    public String end_date;
    public String ic_card_back_image;
    public String ic_card_image;
    public String issue;
    public String nation;
    public String real_name;
    public String real_status;
    /**
     * Kept exactly as given. getSexStr reads it on every call, so a later setSex changes what
     * getSexStr returns next.
     */
    public String sex;
    public String start_date;

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getIc_card_back_image() {
        return ic_card_back_image;
    }

    public String getIc_card_image() {
        return ic_card_image;
    }

    public String getIssue() {
        return issue;
    }

    public String getNation() {
        return nation;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getReal_status() {
        return real_status;
    }

    public String getSex() {
        return sex;
    }

    // Accepts either the numeric code or the text itself
    public String getSexStr() {
        // The default is a single space, not an empty string, so null, "", "3" or any other
        // unmatched value returns " ". TextUtils.equals accepts null, so a missing sex gives " "
        // instead of throwing. Example: "2" fails the first test and matches the second, giving
        // "女".
        String s = " ";
        if (TextUtils.equals(sex, "1") || TextUtils.equals(sex, "男")) {
            s = "男";
        } else if (TextUtils.equals(sex, "2") || TextUtils.equals(sex, "女")) {
            s = "女";
        }
        return s;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIc_card_back_image(String ic_card_back_image) {
        this.ic_card_back_image = ic_card_back_image;
    }

    public void setIc_card_image(String ic_card_image) {
        this.ic_card_image = ic_card_image;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReal_status(String real_status) {
        this.real_status = real_status;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
