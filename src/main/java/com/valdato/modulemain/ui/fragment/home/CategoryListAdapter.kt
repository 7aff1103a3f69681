/*
 * Binds one GoodListBean to one row of the goods list: a country flag and name, the factory code,
 * weight, level and title, a colored type label, the seller name, a verification badge, and a form
 * of address built from the seller's real name and sex. Each setter runs for every bound row. The
 * type label, badge and address are set or hidden on both branches, so a recycled row never keeps
 * text from an earlier item.
 */
package com.valdato.modulemain.ui.fragment.home

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulemain.R

import app.util.emptyLineValue
import app.util.StringUtils
import app.common.ImageLoader

class CategoryListAdapter(layoutResId:Int,data:MutableList<GoodListBean>) :BaseQuickAdapter<GoodListBean, BaseViewHolder> (layoutResId,data){


    override fun convert(helper: BaseViewHolder, item: GoodListBean) {
        // The image address is the fixed media path, then the country value, then a .gif suffix,
        // so the flag file must be named exactly like the country text.
        ImageLoader.loadImageSmall(
            helper.getView<ImageView>(R.id.img_country),
            "http://cdn.goods-market.example/media/gq/" + item.country + ".gif"
        )
        helper.setText(R.id.tv_country, item.country)

        helper.setText(R.id.tv_no,"厂号:" + item.factory_code)
        helper.setText(R.id.tv_weight,item.weight + "吨")
        helper.setText(R.id.tv_level,item.level + "级")
        helper.setText(R.id.tv_title,item.title)
        val tvType = helper.getView<TextView>(R.id.tv_type)
        // Codes "1", "2" and "3" each set both label and color; any other or empty code shows
        // the text "--" in the plain text color.
        if (!StringUtils.isEmpty(item.is_futures)) {
            when (item.is_futures) {
                "1" -> {
                    tvType.text = "期货"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.color_39DFAA))
                }

                "2" -> {
                    tvType.text = "现货"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.main_color))
                }

                "3" -> {
                    tvType.text = "其他"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.textColor))
                }

                else -> {
                    tvType.text = "--"
                    helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.textColor))
                }
            }
        } else {
            tvType.text = "--"
            helper.setTextColor(R.id.tv_type, context.resources.getColor(R.color.textColor))
        }
        helper.setText(R.id.tv_name,String.emptyLineValue(item.business?.username))
        if (!StringUtils.isEmpty(item.business?.is_company)) {
            val isCompany = item.business?.is_company
            // An is_company of "3" shows one badge text, and any other non-empty value shows the
            // other.
            helper.setText(R.id.tv_approve, if (isCompany == "3") "企业认证" else "平台认证")
            helper.setVisible(R.id.tv_approve, true)
        } else {
            helper.setVisible(R.id.tv_approve, false)
        }
        if (!StringUtils.isEmpty(item.business?.sex) && !StringUtils.isEmpty(item.business?.real_name)) {
            val sex: String
            val sexStr = when (item.business?.sex) {
                "1" -> {
                    "先生"
                }

                "2" -> {
                    "女士"
                }

                else -> {
                    "保密"
                }
            }
            // The non-empty checks above keep substring(0, 1) in range. The row shows the real
            // name's first character followed by the title chosen from sex. For example, a name
            // starting with W with sex "2" shows W followed by the second title.
            sex = item.business?.real_name?.substring(0, 1).toString()
            helper.setText(R.id.tv_call,sex+sexStr)
        } else {
            helper.setText(R.id.tv_call,"")
        }
    }
}
