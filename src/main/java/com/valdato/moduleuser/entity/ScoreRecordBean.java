/*
 * Holds one score change entry in which the amount, resulting balance and add_time are all
 * doubles. DeppositRecordBean, by contrast, keeps the amount as a String. Accessors pass values
 * through with no checks.
 */
package com.valdato.moduleuser.entity;

public class ScoreRecordBean {

    public double add_time;
    public String change_type;
    /**
     * Reads 0.0 when unset, and no code here checks it against money_num.
     */
    public double end_balance;
    public int id;
    public double money_num;
    public int money_user_id;
    public String record;

    public double getAdd_time() {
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

    public double getMoney_num() {
        return money_num;
    }

    public int getMoney_user_id() {
        return money_user_id;
    }

    public String getRecord() {
        return record;
    }

    public void setAdd_time(double add_time) {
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

    public void setMoney_num(double money_num) {
        this.money_num = money_num;
    }

    public void setMoney_user_id(int money_user_id) {
        this.money_user_id = money_user_id;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
