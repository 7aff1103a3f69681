/*
 * Binds each GoodListBean to a listing row and then decides which action views the row shows.
 * convert fills the item fields first (flag, code, weight and grade with unit suffixes, title,
 * type label and colour, seller, counts, verification badge), then applies the visibility set for
 * listMode. listMode is the one adapter-wide state, and setType is the path that changes it and
 * redraws rows already on screen.
 */
package com.valdato.modulemain.ui.fragment.good

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulemain.R
import app.util.ViewUtils
import app.util.StringUtils
import app.common.ImageLoader

class GoodAdapter(layoutResId: Int, data: MutableList<GoodListBean>) : BaseQuickAdapter<GoodListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Only "1" to "5" have a branch in convert; null or any other value changes no action views,
     * so a recycled row keeps the visibility of the item it showed before.
     */
    var listMode: String? = null
    override fun convert(helper: BaseViewHolder, bean: GoodListBean) {
        val ivCountry = helper.getView<ImageView>(R.id.img_country)
        // The flag image address is the country string with a .gif suffix, so each country value
        // picks its own image.
        ImageLoader.loadImageSmall(ivCountry, "http://cdn.tradehub.example/media/gq/" + bean.country + ".gif")
        helper.setText(R.id.tv_country, bean.country)
        helper.setText(R.id.tv_no, bean.factory_code)
        helper.setText(R.id.tv_weight, bean.weight + "吨")
        helper.setText(R.id.tv_level, bean.level + "级")
        helper.setText(R.id.tv_title, bean.title)
        //1期货，2现货，3其他
        val tvType = helper.getView<TextView>(R.id.tv_type)
        // The reject icon is shown or hidden only in mode "1"; other modes leave it as the layout
        // or an earlier bind left it.
        val iv_reject = helper.getView<ImageView>(R.id.iv_reject)
        // An empty or unknown is_futures shows "--" in the plain text colour.
        if (!StringUtils.isEmpty(bean.is_futures)) {
            // Each known type gets its own colour, but "3" shares the plain text colour with
            // unknown values.
            when (bean.is_futures) {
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
        helper.setText(R.id.tv_name, bean.business?.username)
        helper.setText(R.id.tv_coll, bean.collect_num)
        helper.setText(R.id.tv_see, bean.view_num)
        // A non-empty is_company picks the badge text: "3" gives the company label, and any other
        // value, e.g. "1", gives the platform label. A null or empty value hides the badge with
        // setVisible(false), which keeps its space.
        if (!StringUtils.isEmpty(bean.business?.is_company)) {
            val verify: String = when (bean.business?.is_company) {
                "3" -> "企业认证"
                else -> "平台认证"
            }
            helper.setText(R.id.tv_approve, verify)
            helper.setVisible(R.id.tv_approve, true)
        } else {
            helper.setVisible(R.id.tv_approve, false)
        }
        // Modes "4" and "5" set the same views: only the collect and view counts. Mode "1" hides
        // the counts as well, which leaves edit, delete and the reject icon.
        when (listMode) {
            "1" -> {
                helper.setVisible(R.id.tvEditor, true)
                helper.setVisible(R.id.tvDelete, true)
                helper.setGone(R.id.tvDown, true)
                helper.setGone(R.id.tvUp, true)
                helper.setGone(R.id.tv_success, true)
                helper.setGone(R.id.tv_coll, true)
                helper.setGone(R.id.tv_see, true)
                // Only goods_status "6" shows the reject icon; a null, empty or other status hides
                // it.
                if (!StringUtils.isEmpty(bean.goods_status)) {
                    if (TextUtils.equals(bean.goods_status, "6")) {
                        ViewUtils.visible(iv_reject)
                    } else {
                        ViewUtils.gone(iv_reject)
                    }
                } else {
                    ViewUtils.gone(iv_reject)
                }
            }
            "2" -> {
                // Mode "2" shows down and hides up; mode "3" does the reverse and also hides edit.
                helper.setVisible(R.id.tvEditor, true)
                helper.setVisible(R.id.tvDelete, true)
                helper.setVisible(R.id.tvDown, true)
                helper.setVisible(R.id.tv_success, true)
                helper.setVisible(R.id.tv_coll, true)
                helper.setVisible(R.id.tv_see, true)
                helper.setGone(R.id.tvUp, true)
            }
            "3" -> {
                helper.setVisible(R.id.tvDelete, true)
                helper.setVisible(R.id.tvUp, true)
                helper.setVisible(R.id.tv_success, true)
                helper.setVisible(R.id.tv_coll, true)
                helper.setVisible(R.id.tv_see, true)
                helper.setGone(R.id.tvEditor, true)
                helper.setGone(R.id.tvDown, true)
            }
            "4" -> {
                helper.setVisible(R.id.tv_coll, true)
                helper.setVisible(R.id.tv_see, true)
                helper.setGone(R.id.tvDelete, true)
                helper.setGone(R.id.tvUp, true)
                helper.setGone(R.id.tv_success, true)
                helper.setGone(R.id.tvEditor, true)
                helper.setGone(R.id.tvDown, true)
            }
            "5" -> {
                helper.setVisible(R.id.tv_coll, true)
                helper.setVisible(R.id.tv_see, true)
                helper.setGone(R.id.tvDelete, true)
                helper.setGone(R.id.tvUp, true)
                helper.setGone(R.id.tv_success, true)
                helper.setGone(R.id.tvEditor, true)
                helper.setGone(R.id.tvDown, true)
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row with the new mode; assigning listMode directly would
     * only reach rows bound later.
     */
    fun setType(mTypes: String?) {
        listMode = mTypes
        notifyDataSetChanged()
    }


}
