/*
 * Binds the flattened BalanceSection rows. Header rows show a month label taken from their info,
 * and item rows show a DeppositRecordBean's time, amount, and labels chosen from its change_type
 * and order_status codes. Timestamps are read as seconds and multiplied by 1000 before formatting,
 * so "12" becomes 12000.
 */
package com.valdato.moduleuser.balance

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.BalanceSection
import com.valdato.moduleuser.entity.DeppositRecordBean

import java.math.BigDecimal

//change_type
//答案说明：操作类型 1、邀请好友 2、提现 3、充值  4、货款到账 5、货款支出 6.邀请好友并完成实名认证
//order_status
//答案说明：状态   0提交支付宝/微信处理中 1提现成功 2提现失败 3账号不存在 4 待审核  5 其他  6提现退回


class BalanceAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<BalanceSection>):
        BaseSectionQuickAdapter<BalanceSection, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    override fun convertHeader(helper: BaseViewHolder, item: BalanceSection) {
        // info holds the record's add_time as set by buildSections. A value that is not numeric
        // makes BigDecimal throw NumberFormatException.
        val time = "${item.info}"
        val bt= time.toBigDecimal()
        helper.setText(R.id.tv_time, DateUtils.monthFormat.format(BigDecimal(time).multiply(BigDecimal.valueOf(1000))) )
    }
    override fun convert(helper: BaseViewHolder,item: BalanceSection) {
        val bean =item.info as DeppositRecordBean
        helper.setText(R.id.tv_time,DateUtils.dateTimeFormat.format(bean.add_time?.toBigDecimal()?.multiply(BigDecimal.valueOf(1000))))
        helper.setText(R.id.tv_money,bean.money_num)
        // Any code outside the listed ones, including null, shows empty text.
        helper.setText(R.id.tv_title,when(bean.change_type) {
            "1" -> "邀请好友"
            "2" -> "提现"
            "3" -> "充值"
            "5" -> "货款支出"
            "4" -> "货款到账"
            "6" -> "邀请好友并完成实名认证"
            else -> ""
        })
        // Status codes are matched as strings. An unknown or null status leaves tv_state empty.
        helper.setText(R.id.tv_state,when(bean.order_status){
            "0" -> "提交支付宝/微信处理中"
            "1" -> "提现成功"
            "2" -> "提现失败"
            "3" -> "账号不存在"
            "6" -> "提现退回"
            "4" -> "待审核"
            "5" -> "其他"
            else -> ""
        })
    }
}
