/*
 * Binds one followed-goods row: convert reads the item's follow_goods into goodBean, then writes
 * the flag, code, weight, level, title, futures type, seller name, certification tag and
 * salutation. Every view is written on every call, either with data or with empty text or hidden,
 * so no field is left from an earlier binding.
 */
package com.valdato.modulemain.ui.fragment.attention

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.AttentionGoodBean
import app.util.StringUtils
import app.common.ImageLoader

/**
 * 关注货物
 */
class AttentionGoodtAdapter(layoutResId: Int, data: MutableList<AttentionGoodBean>) :
    BaseQuickAdapter<AttentionGoodBean, BaseViewHolder>(layoutResId, data) {


    /**
     * Shared by all rows and overwritten at the start of each convert, so it holds only the most
     * recently bound item.
     */
    var goodBean: GoodListBean? = null
    override fun convert(helper: BaseViewHolder, item: AttentionGoodBean) {
        goodBean = item.follow_goods

        // A row with no follow_goods clears its views and returns, so a reused row does not keep
        // the previous item's data.
        if (goodBean == null) {
            helper.setImageDrawable(R.id.img_country, null)
            helper.setText(R.id.tv_country, "")
            helper.setText(R.id.tv_no, "")
            helper.setText(R.id.tv_weight, "")
            helper.setText(R.id.tv_level, "")
            helper.setText(R.id.tv_title, "")
            helper.setText(R.id.tv_type, "")
            helper.setText(R.id.tv_name, "")
            // The certification tag is hidden rather than blanked, matching its else branch below.
            helper.setVisible(R.id.tv_approve, false)
            helper.setText(R.id.tv_call, "")
            return
        }
        // The flag URL is the country value plus a .gif suffix, so the country string must match
        // an image file name on the server.
        ImageLoader.loadImageSmall(helper.getView<View>(R.id.img_country) as ImageView, "http://cdn.shop.example/media/gq/" + goodBean?.country + ".gif")
        //国家
        helper.setText(R.id.tv_country, goodBean?.country)
        //货号
        helper.setText(R.id.tv_no, goodBean?.factory_code)

        //重量
        helper.setText(R.id.tv_weight, goodBean?.weight + "吨")
        //等级
        helper.setText(R.id.tv_level, goodBean?.level + "级")
        //标题
        helper.setText(R.id.tv_title, goodBean?.title)

        //1期货2现货
        if (!StringUtils.isEmpty(goodBean?.is_futures)) {
            // Maps is_futures 1, 2 and 3 to futures, spot and other, and shows -- for any other
            // non-empty value; an empty value clears the text in the else branch.
            helper.setText(
                R.id.tv_type, when (goodBean?.is_futures) {
                    "1" -> "期货"
                    "2" -> "现货"
                    "3" -> "其他"
                    else -> "--"
                }

            )
        } else {
            helper.setText(R.id.tv_type, "")
        }

        //name
        helper.setText(R.id.tv_name, goodBean?.business?.username)


        //用户认证
        if (!StringUtils.isEmpty(goodBean?.business?.is_company)) {
            // is_company 3 gives the enterprise label and any other non-empty value gives the
            // platform label. The tag is shown only in this branch.
            helper.setText(
                R.id.tv_approve,
                when (goodBean?.business?.is_company) {
                    "3" -> "企业认证"
                    else -> "平台认证"
                }
            )
            helper.setVisible(R.id.tv_approve, true)
        } else {
            helper.setVisible(R.id.tv_approve, false)
        }

        //性别
        if (!StringUtils.isEmpty(goodBean?.business?.sex) && !StringUtils.isEmpty(goodBean?.business?.real_name)) {
            // Runs only when StringUtils.isEmpty rejects both sex and real_name. The text is the
            // first character of real_name plus a title chosen by sex: 1 gives 先生, 2 gives 女士,
            // anything else 保密. For example, sex 2 with a name starting with X gives X女士.
            helper.setText(
                R.id.tv_call,
                when (goodBean?.business?.sex) {
                    "1" -> goodBean?.business?.real_name?.substring(
                        0,
                        1
                    ) + "先生"
                    "2" -> goodBean?.business?.real_name?.substring(
                        0,
                        1
                    ) + "女士"
                    else -> goodBean?.business?.real_name?.substring(0, 1) + "保密"
                }
            )
        } else {
            helper.setText(R.id.tv_call, "")
        }

    }


}
