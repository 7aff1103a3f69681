/*
 * Binds a sectioned list in which header rows carry a String title and item rows carry a Module.
 * Each item's icon and label come from getAppItem, keyed by the module's menu code. A badge
 * appears only on modules that are selected but not yet frequent-used.
 */
package com.valdato.modulemain.ui.applicationcenter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.getAppItem
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.ModuleSection
import com.valdato.moduledatabase.Module

class FindSectionAdapter : BaseSectionQuickAdapter<ModuleSection, BaseViewHolder> {

    constructor(
        sectionHeadResId: Int,
        layoutResId: Int,
        data: MutableList<ModuleSection>
    ) : super(sectionHeadResId, layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: ModuleSection) {
        // The section's object must be a Module here; any other type throws a ClassCastException.
        val menu = item.`object` as Module
        val appItem = getAppItem(menu.foundTypeMenuCode())
        holder.setImageResource(R.id.image_applogo, appItem.image)
        holder.setText(R.id.text_menu_name, appItem.name)

        // A selected, non-frequent-used module shows ivDelete with the add image; every other
        // combination hides it.
        if (menu.isSelected) {
            if (menu.isFrequentUsed) {
                holder.setVisible(R.id.ivDelete, false)
            } else {
                holder.setVisible(R.id.ivDelete, true)
            }
            holder.setImageResource(R.id.ivDelete, R.mipmap.application_add)
        } else {
            holder.setVisible(R.id.ivDelete, false)
        }

    }

    override fun convertHeader(helper: BaseViewHolder, item: ModuleSection) {
        val text = helper.getView<TextView>(R.id.text_headername)
        text.visibility = View.VISIBLE
        helper.setText(R.id.text_headername, item.`object` as String)
    }
}
