package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * One country of the bundled country list; name is shown, searched and sent as the goods country.
 */
public class SortBean implements Serializable {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
