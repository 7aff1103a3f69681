package com.valdato.moduleuser.entity

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Header state comes from isHeaders; Info carries the payload for header and item rows alike.
 */
class BalanceSection(var isHeaders: Boolean, var Info: Any?) : SectionEntity {

    override fun isHeader(): Boolean {
        return isHeaders
    }
}
