package com.valdato.modulecommon.entity;

import android.view.View;

import java.io.Serializable;

/**
 * A carrier for values that screens, adapters and popups hand to each other (event messages and
 * BackDataListener actions). Each sender fills only the fields its receiver reads:
 * phone and pwd refill the login form; str, goods_id, connect_id and id describe a contact
 * record remark (id matches the row's id); openisCheck and editorisCheck are a row's toggle
 * states; no and view are a clicked filter item and its check box.
 * <p>
 * The view is transient: a View is not Serializable and only lives on the main thread.
 */
public class Data implements Serializable {

    public String phone;
    public String pwd;
    public String str;
    public String goods_id;
    public String connect_id;
    public String id;
    public boolean openisCheck;
    public boolean editorisCheck;
    public Object no;
    public transient View view;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getConnect_id() {
        return connect_id;
    }

    public void setConnect_id(String connect_id) {
        this.connect_id = connect_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOpenisCheck() {
        return openisCheck;
    }

    public void setOpenisCheck(boolean openisCheck) {
        this.openisCheck = openisCheck;
    }

    public boolean isEditorisCheck() {
        return editorisCheck;
    }

    public void setEditorisCheck(boolean editorisCheck) {
        this.editorisCheck = editorisCheck;
    }

    public Object getNo() {
        return no;
    }

    public void setNo(Object no) {
        this.no = no;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
