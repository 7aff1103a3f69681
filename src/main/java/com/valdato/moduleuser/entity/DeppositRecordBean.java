/*
 * Holds one balance-change record with its own ids and amounts, plus an embedded MoneyUserBean
 * describing the user. Every member is a public field with pass-through getters and setters;
 * nothing computes or checks values. The amount money_num is a String while end_balance is a
 * double, so code comparing the two must convert one side first.
 */
package com.valdato.moduleuser.entity;

public class DeppositRecordBean {

    public String add_time;
    public String change_type;
    /**
     * A primitive double: it reads 0.0 when unset and is subject to binary floating-point
     * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double end_balance;
    public int id;
    public String money_num;
    /**
     * The embedded user and money_user_id are stored separately. Nothing here keeps money_user.id
     * equal to money_user_id, and money_user may be null.
     */
    public MoneyUserBean money_user;
    public int money_user_id;
    public String order_num;
    public String order_status;
    public String record;

    public String getAdd_time() {
        return add_time;
    }

    public String getChange_type() {
        return change_type;
    }

    public double getEnd_balance() {
        return end_balance;
    }

    public int getId() {
        return id;
    }

    public String getMoney_num() {
        return money_num;
    }

    public MoneyUserBean getMoney_user() {
        return money_user;
    }

    public int getMoney_user_id() {
        return money_user_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getRecord() {
        return record;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public void setEnd_balance(double end_balance) {
        this.end_balance = end_balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setMoney_user(MoneyUserBean money_user) {
        this.money_user = money_user;
    }

    public void setMoney_user_id(int money_user_id) {
        this.money_user_id = money_user_id;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    /**
     * Static nested holder for the user attached to a record. It has the same shape as
     * OperateBean.OperateUserBean but is a distinct type.
     */
    public static class MoneyUserBean {

        public String certificate_image;
        public int id;
        /**
         * Typed Object, so any value or null can be stored here. Callers must check the runtime
         * type before casting.
         */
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
