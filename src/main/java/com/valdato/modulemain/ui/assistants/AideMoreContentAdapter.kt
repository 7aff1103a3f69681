/*
 * Binds the draggable list of assistants already added. Each card shows its title, its marker, the
 * delete icon on ivAdd and a visible drag handle, with the link icon chosen by title. AideAdapter
 * turns dragging on for this list and reports its taps as type 1.
 */
package com.valdato.modulemain.ui.assistants

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.Aide

class AideMoreContentAdapter(layoutResId: Int, data: MutableList<Aide>?) : BaseQuickAdapter<Aide, BaseViewHolder>(layoutResId, data),
    DraggableModule {
    override fun convert(helper: BaseViewHolder, item: Aide) {
        helper.setText(R.id.tvContentTitle, item.title)
        helper.setText(R.id.tvContentMarke, item.marker)
        // Unlike AideContentAdapter, this adapter never checks status, so every row here shows the
        // delete image.
        helper.setImageResource(R.id.ivAdd, R.mipmap.icon_assistant_delete)
        // iv_move stays visible to give a handle for the dragging that AideAdapter enables.
        helper.setVisible(R.id.iv_move, true)

        setAssistantIcon(helper, item)

    }

    /**
     * Uses the same title-to-icon table as AideContentAdapter.setAssistantIcon in a different
     * order; the titles are distinct, so the order changes nothing. A title outside the list
     * leaves iv_link with its current image.
     */
    fun setAssistantIcon(helper: BaseViewHolder, item: Aide) {
        when (item.title) {

            "当月日历" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_calendar)
                }
            }
            "今日任务" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_today)
                }
            }
            "昨日简报" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_news)
                }
            }
            "运营简报" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_news)
                }
            }
            "昨日里程统计" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_mileage)
                }
            }
            "昨日车次统计" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_trip)
                }
            }
            "昨日报警记录" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_alarm)
                }
            }
            "昨日违规记录" -> {

                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_violation)
                }
            }

        }
    }
}
