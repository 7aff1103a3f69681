/*
 * List adapter that binds one field per row: each SerchLineBean's lineName goes into the
 * tv_department text view of the given item layout.
 */
package com.valdato.modulecommon.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.SerchLineBean

class SearchAdapter(layoutResId: Int, data: MutableList<SerchLineBean>) : BaseQuickAdapter<SerchLineBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SerchLineBean) {
        helper.setText(R.id.tv_department, item.lineName)
    }
}
