package com.valdato.moduleuser.entity

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Header state comes from isHeaders; info carries the payload for header and item rows alike.
 */
class BalanceSection(var isHeaders: Boolean, var info: Any?) : SectionEntity {

    override val isHeader: Boolean
        get() = isHeaders
}
