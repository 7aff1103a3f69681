/*
 * Renders breadcrumb entries, each showing its longName, with the row's position choosing its
 * style. The final entry, the unit being shown, hides the ivNext arrow and uses gray text. Earlier
 * entries show the arrow and blue text.
 */
package com.valdato.modulemain.ui.bookChild

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.GroupData
import com.valdato.modulemain.R

public class GroupHierarchyAdapter(layoutResId: Int, data: MutableList<GroupData>) :
    BaseQuickAdapter<GroupData, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, data: GroupData) {

        // Compares against the current list size, so after the trail grows the former last row
        // needs a rebind to regain its arrow.
        if (holder.adapterPosition == this.data.size -1){
            holder.setVisible(R.id.ivNext,false)
            holder.setTextColor(R.id.tvGroupName, Color.parseColor("#666666"))
        }else{
            holder.setVisible(R.id.ivNext,true)
            holder.setTextColor(R.id.tvGroupName, Color.parseColor("#3386EF"))
        }
        
        holder.setText(R.id.tvGroupName,data.longName)
    }
}
