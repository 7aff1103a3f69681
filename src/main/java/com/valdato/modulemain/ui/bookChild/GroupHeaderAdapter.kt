/*
 * Binds each sub-unit row by writing its orgName into tv_info; the rows come from the list the
 * adapter is given.
 */
package com.valdato.modulemain.ui.bookChild

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.GroupTree

class GroupHeaderAdapter(layoutResId: Int, data: MutableList<GroupTree>) :
    BaseQuickAdapter<GroupTree, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, data: GroupTree) {
        holder.setText(R.id.tv_info, data.orgName)

    }
}
