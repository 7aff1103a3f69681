/*
 * Serializable entry for a filter grid. Each instance is built either as a typed, titled entry or
 * as an id/name option. Every constructor sets only its own fields and leaves the rest at their
 * defaults.
 */
package com.valdato.modulecommon.entity

import java.io.Serializable

open class FilterGridItemBean : Serializable {
    var type: Int = 0
    var title: String? = null
    var id: String? = null
    var name: String? = null
    var isChoice: Boolean = false//选中
    var isMultiChoice: Boolean = false//是多选类型或编辑
    var isAllChoice: Boolean = false//列表全中为true


    /**
     * id and name stay null here, and all three flags keep false.
     */
    constructor(type: Int, title: String?) {
        this.type = type
        this.title = title
    }

    constructor(type: Int, title: String?, isMulti: Boolean) {
        this.type = type
        this.title = title
        this.isMultiChoice = isMulti
    }

    constructor(id: String?, name: String?) {
        this.id = id
        this.name = name
    }

    constructor(id: String?, name: String?, isAllChoice: Boolean) {
        this.id = id
        this.name = name
        this.isAllChoice = isAllChoice
    }

    /**
     * Returns only the id, so a null id gives the text "null" instead of throwing.
     */
    override fun toString(): String {
        return id.toString()
    }
}
