/*
 * Binds one DealStateBean per list row. It loads a small image from a CDN URL built from the
 * country field and fills the country, factory code, weight in tons, grade level and title. It
 * also sets a goods-type label and the business's username with a certification label. An empty
 * is_futures clears the type label, and an empty is_company clears the certification label.
 */
package com.valdato.modulecommon.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.DealStateBean
import app.util.StringUtils
import app.common.ImageLoader

class DealStateGoodAdapter(layoutResId: Int, data: MutableList<DealStateBean>) : BaseQuickAdapter<DealStateBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: DealStateBean) {
        val img_country = helper.getView<ImageView>(R.id.img_country)
        // The country value goes into the URL unchanged, so country "AR" loads .../gq/AR.gif.
        ImageLoader.loadImageSmall(img_country!!, "http://cdn.shop.example/media/gq/${item.country}.gif")
        helper.setText(R.id.tv_country, item.country)
        helper.setText(R.id.tv_no, "厂号:${item.factory_code}")
        helper.setText(R.id.tv_weight, "${item.weight}吨")
        helper.setText(R.id.tv_level, "${item.level}级")
        helper.setText(R.id.tv_title, item.title)
        val tv_type = helper.getView<TextView>(R.id.tv_type)
        // When is_futures is empty only the text is cleared, and the text colour keeps whatever
        // this recycled holder last had.
        if (!StringUtils.isEmpty(item.is_futures)) {
            // is_futures codes: "1" futures, "2" spot, "3" other, each with its own colour. Any
            // other non-empty value shows "--" in the plain text colour.
            when (item.is_futures) {
                "1" -> {
                    tv_type.text = "期货"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.color_39DFAA))
                }
                "2" -> {
                    tv_type.text = "现货"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.main_color))

                }
                "3" -> {
                    tv_type.text = "其他"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.textColor))
                }
                else -> {
                    tv_type.text = "--"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.textColor))
                }
            }
        } else {
            tv_type.text = ""
        }
        // A null business yields a null username for tv_name.
        helper.setText(R.id.tv_name, item.business?.username)
        if (!StringUtils.isEmpty(item.business?.is_company)) {
            // Only is_company "3" gives the enterprise-certification label; every other non-empty
            // value, such as "1", gives the platform-certification label.
            val tvS = when (item.business?.is_company) {
                "3" -> {
                    "企业认证"
                }
                else -> {
                    "平台认证"
                }
            }
            helper.setText(R.id.tv_approve, tvS)
        } else {
            helper.setText(R.id.tv_approve, "")
        }
    }
}
