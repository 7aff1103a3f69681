/*
 * Binds each SerchLineBean search result to a row by writing its lineName into tv_name, with no
 * selection state or other styling.
 */
package com.valdato.modulecommon.ui.levelpop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.SerchLineBean

class LevelSearchAdapter(layoutResId: Int, list: MutableList<SerchLineBean>?) :
    BaseQuickAdapter<SerchLineBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: SerchLineBean) {
        helper.setText(R.id.tv_name, item.lineName)
    }
}
