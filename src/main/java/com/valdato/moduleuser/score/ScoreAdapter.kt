/*
 * Binds each ScoreRecordBean to one row of the score list: the record text, the time it was added
 * and a label for its change type. ScoreActivtiy creates the adapter with its own list and the
 * item layout, and calls notifyDataSetChanged after it changes that list, so rows are redrawn from
 * the current data.
 */
package com.valdato.moduleuser.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.ScoreRecordBean
import app.util.emptyLineValue

class ScoreAdapter : BaseQuickAdapter<ScoreRecordBean, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<ScoreRecordBean>?) : super(
        layoutResId,
        data
    )

    override fun convert(helper: BaseViewHolder, item: ScoreRecordBean) {
        helper.setText(R.id.tv_title, String.emptyLineValue(item.record))
        helper.setText(
            R.id.tv_time,
            // add_time is in seconds
            DateUtils.format(item.add_time.toLong() * 1000)
        )
        helper.setText(
            R.id.tv_type,
            when (item.change_type) {
                "1" -> "邀请好友"
                "2" -> "用户注册"
                "3" -> "每日登录"
                "4" -> "完成实名认证"
                "5" -> "完成企业认证"
                "6" -> "货品成交"
                "7" -> "发布货品"
                "8" -> "每日浏览"
                "9" -> "拨打货主电话"
                "10" -> "接听买家电话"
                "11" -> "货品被关注"
                "12" -> "被买家关注"
                "13" -> "发布反动、敏感、违法信息"
                "14" -> "发布涉黄、诽谤类内容"
                "15" -> "发布虚假、欺诈类信息"
                "16" -> "取用诱导类标题"
                "17" -> "被买家取消关注"
                else -> "货品被取消关注"
            }
        )
    }

}
