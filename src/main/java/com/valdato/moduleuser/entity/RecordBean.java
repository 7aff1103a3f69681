/*
 * Holds one payment or balance record as public fields with pass-through accessors. The two time
 * fields are ints, while the balance and amount are Strings, so any arithmetic on money needs
 * parsing first.
 */
package com.valdato.moduleuser.entity;

public class RecordBean {

    /**
     * An int caps at 2147483647, so a larger value cannot be stored. It reads 0 when unset.
     */
    public int add_time;
    public String change_type;
    public String end_balance;
    /**
     * Same int range and default as add_time.
     */
    public int end_time;
    public String money_num;
    public String order_num;
    public String order_status;
    /**
     * Stored separately from record; nothing here links or combines the two strings.
     */
    public String pay_return_record;
    public String record;

    public int getAdd_time() {
        return add_time;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getEnd_balance() {
        return end_balance;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getMoney_num() {
        return money_num;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPay_return_record() {
        return pay_return_record;
    }

    public String getRecord() {
        return record;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public void setEnd_balance(String end_balance) {
        this.end_balance = end_balance;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPay_return_record(String pay_return_record) {
        this.pay_return_record = pay_return_record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
