/*
 * Binds each MessageBean to a list row: title, description and formatted time, a red dot for
 * unread items, and the description shown only while the item is checked.
 */
package com.valdato.modulemessage.message.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulemessage.R
import com.valdato.modulemessage.entity.MessageBean
import app.util.emptyLineValue

class MessageQueAdapter(layoutResId: Int, data: MutableList<MessageBean>) :
        BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.tv_title, String.emptyLineValue(item.message_title))
        holder.setText(R.id.tv_info, String.emptyLineValue(item.message_desc))
        // add_time is taken as seconds; multiplying by 1000 gives milliseconds, e.g. "90" is
        // formatted as 90000 ms.
        holder.setText(R.id.tv_time, DateUtils.dateMinuteFormat.format(item.add_time.toLong() * 1000))


        val readStatus = item.isHas_read
        // Only exactly "0" shows the red dot; any other value, null included, hides it.
        when(readStatus){
            "0"->{
                holder.setVisible(R.id.msgRed, true)
            }
            else->{
                holder.setGone(R.id.msgRed, true)
            }
        }
        if (item.isCheck) {
            holder.setVisible(R.id.tv_info, true)
        } else {
            holder.setGone(R.id.tv_info, true)
        }

    }

}
