package com.valdato.modulemain.entity;

import java.io.Serializable;

/**
 * 商品分类: one entry of the category list. id is what a goods request sends as its category,
 * name is the tab or picker text.
 */
public class CategroyBean implements Serializable {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
