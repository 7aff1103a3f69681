/*
 * Binds a draggable list of Module rows, each labelled by menuName with an icon from getAppItem
 * keyed by menu code. ivDelete shows only for modules that are both selected and frequent-used,
 * the opposite condition to FindSectionAdapter for the same pair of flags.
 */
package com.valdato.modulemain.ui.applicationcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.getAppItem
import com.valdato.modulemain.R
import com.valdato.moduledatabase.Module

class FrequentUsedAdapter : BaseQuickAdapter<Module, BaseViewHolder>, DraggableModule {

    constructor(layoutResId: Int, data: MutableList<Module>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Module) {
        holder.setText(R.id.text_menu_name, item.menuName)
        // An unselected module hides the badge whatever isFrequentUsed holds.
        if (item.isSelected) {
            if (item.isFrequentUsed) {
                holder.setVisible(R.id.ivDelete, true)
            } else {
                holder.setVisible(R.id.ivDelete, false)
            }
        } else {
            holder.setVisible(R.id.ivDelete, false)
        }

        val appItem = getAppItem(item.foundTypeMenuCode())
        holder.setImageResource(R.id.image_applogo, appItem.image)
    }
}
