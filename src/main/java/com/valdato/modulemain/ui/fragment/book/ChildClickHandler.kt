/*
 * Handles taps on two child views of a CallMeAdapter row by opening an ARouter route with data
 * from the tapped CallBean. Rows without connect_goods are ignored for both views. The impression
 * route also needs a non-empty user_contact_id. The product route passes connect_goods as the
 * Serializable extra "bean" with type "2".
 */
package com.valdato.modulemain.ui.fragment.book

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CallBean
import com.alibaba.android.arouter.launcher.ARouter
import app.util.StringUtils
import java.io.Serializable

object ChildClickHandler : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as CallBean?
        if (bean == null || bean.connect_goods == null) return
        when (view.id) {
            R.id.llyt_impress -> if (!StringUtils.isEmpty(bean.user_contact_id))
                ARouter.getInstance().build("/sellers/ImpressActivtiy")
                    .withString("sellers", bean.user_contact_id).navigation()
            R.id.llyt_good -> {
                val postcard = ARouter.getInstance()
                    .build("/main/ProductDetailActivity")
                postcard.withSerializable("bean", bean.connect_goods as Serializable)
                postcard.withString("type", "2").navigation()
            }
        }
    }
}
