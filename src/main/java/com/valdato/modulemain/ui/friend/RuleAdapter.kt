/*
 * Binds each rule string to a row with a running number and the rule text.
 */
package com.valdato.modulemain.ui.friend

import app.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R

class RuleAdapter: BaseQuickAdapter<String, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<String>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: String) {
        if (!StringUtils.isEmpty(item)) {
            // Rows are numbered from 1, so adapterPosition 0 shows "1". Blank rules are shown
            // empty.
            helper.setText(R.id.tvposition, "${helper.adapterPosition + 1}")
            helper.setText(R.id.tv_rule, item)
        } else {
            // Both views are cleared because row holders are reused and would otherwise keep an
            // earlier rule's number and text.
            helper.setText(R.id.tvposition, "")
            helper.setText(R.id.tv_rule, "")
        }
    }
}
