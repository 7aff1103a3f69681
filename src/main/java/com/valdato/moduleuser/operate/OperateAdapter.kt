/*
 * Binds each operation record to a list row. The record's add_time is read as seconds and
 * multiplied by 1000 before formatting, and change_type selects the label shown below it.
 */
package com.valdato.moduleuser.operate

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.OperateBean

class OperateAdapter(layoutResId: Int, data: MutableList<OperateBean>?) :
        BaseQuickAdapter<OperateBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: OperateBean) {
        helper.setText(R.id.tv_time,
                DateUtils.format(item.add_time.toLong() * 1000))

        // Codes "1" to "11" map to fixed labels; any other value, including null or an unlisted
        // code, falls to the else label.
        val type = when (item.change_type) {
            "1" -> "邀请好友"
            "2" -> "注册"
            "3" -> "登录"
            "4" -> "实名认证"
            "5" -> "企业认证"
            "6" -> "确认交易"
            "7" -> "重置密码"
            "8" -> "用户提现"
            "9" -> "发布货物"
            "10" -> "编辑货物"
            "11" -> "联系卖家"
            else -> "退出登录"
        }
        helper.setText(R.id.tv_sub, type)
    }
}
