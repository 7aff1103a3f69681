/*
 * Bundles a Children value, a list of them, a DbTier and a line flag into one mutable holder,
 * built through either of two constructors.
 */
package com.valdato.modulecommon.entity;

import com.valdato.moduledatabase.DbTier;

import java.util.List;

public class Level {
    public List<Children> childrenList;
    public DbTier dbTier;
    public Children children;

    public boolean isLine;



    public Level(boolean isLine, List<Children> childrenList, DbTier dbTier,Children children) {
        this.isLine = isLine;
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show up here.
        this.childrenList = childrenList;
        this.dbTier = dbTier;
        this.children = children;
    }

    public Children getChildren() {
        return children;
    }

    public List<Children> getChildrenList() {
        return childrenList;
    }

    public DbTier getDbTier() {
        return dbTier;
    }

    public boolean isLine() {
        return isLine;
    }

    public void setChildren(Children children) {
        this.children = children;
    }

    public void setChildrenList(List<Children> childrenList) {
        this.childrenList = childrenList;
    }

    public void setDbTier(DbTier dbTier) {
        this.dbTier = dbTier;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    /**
     * This constructor leaves dbTier null and isLine false.
     */
    public Level(Children children, List<Children> childrenList) {
        this.childrenList = childrenList;
        this.children = children;
    }
}
