/*
 * Wraps a header and a list of Aide entries as one row of a multi-type list. The int type, picked
 * from the three constants, is what the list adapter reads through getItemType to choose a row
 * layout.
 */
package com.valdato.modulemain.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 带标题的一组 Aide 列表项
 */
public class AideItem implements MultiItemEntity {
    /**
     * 偶尔更多
     */
    public static final int EVEN_MORE = 2;
    /**
     * 已经添加
     */
    public static final int HAVE_BEEN_ADDED = 1;
    /**
     * 一直存在
     */
    public static final int PERMANENT = 0;
    public int type;
    public String header;
    public List<Aide> aideList;

    public AideItem(int type, String header, List<Aide> aideList) {
        this.type = type;
        this.header = header;
        this.aideList = aideList;
    }

    public List<Aide> getAideList() {
        return aideList;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setAideList(List<Aide> aideList) {
        this.aideList = aideList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setType(int type) {
        this.type = type;
    }
}
