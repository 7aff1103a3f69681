/*
 * Binds read-only assistant cards with a title, marker text and an icon, and hides the drag
 * handle. An Aide whose status is "-1" gets the weather icon and no add button. Any other status
 * shows the add icon and picks the link icon from the title through setAssistantIcon.
 */
package com.valdato.modulemain.ui.assistants

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.Aide

class AideContentAdapter(layoutResId: Int, data: MutableList<Aide>) : BaseQuickAdapter<Aide, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Aide) {
        helper.setText(R.id.tvContentTitle, item.title)
        helper.setText(R.id.tvContentMarke, item.marker)
        // setGone removes the iv_move drag handle from the layout here, while
        // AideMoreContentAdapter shows it.
        helper.setGone(R.id.iv_move, true)

        // Only the exact string "-1" takes this branch; any other value shows the add button.
        if (item.status == "-1") {
            helper.setGone(R.id.ivAdd, true)
            helper.setImageResource(R.id.iv_link, R.mipmap.icon_assitant_weather)
        } else {
            helper.setVisible(R.id.ivAdd, true)
            helper.setImageResource(R.id.ivAdd, R.mipmap.icon_assistant_add)
            setAssistantIcon(helper, item)
        }


    }

    /**
     * Maps each known title to an icon, with "昨日简报" and "运营简报" sharing the news icon. A title that
     * matches no case leaves iv_link showing whatever image it already had.
     */
    fun setAssistantIcon(helper: BaseViewHolder, item: Aide) {
        when (item.title) {
            "昨日简报" -> {
                with(helper) {
                    setImageResource(R.id.iv_link, R.mipmap.icon_assitant_news)
                }

            }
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
