/*
 * List adapter that fills each row's tv_name with the SortBean's name, passed through
 * String.emptyLineValue before it is shown.
 */
package com.valdato.modulecommon.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.SortBean
import app.util.emptyLineValue

class CountryAdapter(layoutResId: Int, data: MutableList<SortBean>) : BaseQuickAdapter<SortBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SortBean) {
        helper.setText(R.id.tv_name, String.emptyLineValue(item.name))
    }
}
