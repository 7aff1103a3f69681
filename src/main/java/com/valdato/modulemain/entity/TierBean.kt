/*
 * SectionEntity item whose isHeader reads the mutable isHeaders, so changing isHeaders later
 * changes how the item reports itself.
 */
package com.valdato.modulemain.entity

import com.chad.library.adapter.base.entity.SectionEntity

class TierBean(isHeader: Boolean, linkManBean: Any?) : SectionEntity {
    var isHeaders: Boolean = isHeader
    var t: Any? = null

    init {
        this.t = linkManBean
    }

    override val isHeader: Boolean
        get() = isHeaders

}
