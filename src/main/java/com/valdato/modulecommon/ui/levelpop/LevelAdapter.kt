/*
 * Binds each Children item to a row by writing its label into tv_name; it keeps no state of its
 * own beyond the list it is given.
 */
package com.valdato.modulecommon.ui.levelpop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.Children

class LevelAdapter(layoutResId: Int, list: MutableList<Children>?) :
    BaseQuickAdapter<Children, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: Children) {
        helper.setText(R.id.tv_name, item.label)
    }

}
