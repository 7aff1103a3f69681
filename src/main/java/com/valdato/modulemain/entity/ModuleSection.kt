package com.valdato.modulemain.entity

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row of a module section list: a header row carries its title (String) in `object`, an item row
 * carries its Module.
 */
class ModuleSection(var isHeaders: Boolean, var `object`: Any?) : SectionEntity {

    override val isHeader: Boolean
        get() = isHeaders
}
