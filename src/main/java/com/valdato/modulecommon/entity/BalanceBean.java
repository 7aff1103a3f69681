package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * 账户余额. The data of the balance request, handed on in an event; money_balance is the amount as
 * text, shown as it comes.
 */
public class BalanceBean implements Serializable {

    public String money_balance;

    public String getMoney_balance() {
        return money_balance;
    }

    public void setMoney_balance(String money_balance) {
        this.money_balance = money_balance;
    }
}
