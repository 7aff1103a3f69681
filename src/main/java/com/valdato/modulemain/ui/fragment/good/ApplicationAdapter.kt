/*
 * Binds each Module to a menu cell, putting menuName in the label and choosing the logo image item
 * by item.
 */
package com.valdato.modulemain.ui.fragment.good

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.getAppItem
import com.valdato.moduledatabase.Module
import com.valdato.modulemain.R

class ApplicationAdapter(layoutResId: Int,data:MutableList<Module>):BaseQuickAdapter<Module,BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: Module) {
        helper.setText(R.id.text_menu_name,item.menuName)
        // A uuid of "-1" gets the fixed more icon; a null or any other uuid gets the image of the
        // app item found by its menu code.
        if(item.uuid!=null&& item.uuid == "-1"){
            helper.setImageResource(R.id.image_applogo,R.mipmap.icon_app_more)
        }else{
            val appItem = getAppItem(item.foundTypeMenuCode())
            helper.setImageResource(R.id.image_applogo,appItem.image)
        }
    }




}
