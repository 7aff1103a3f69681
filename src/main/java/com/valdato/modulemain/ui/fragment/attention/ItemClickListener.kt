/*
 * Handles taps on followed-store rows: the tapped item is cast to AttentionStoreBean and, only
 * when its follow_business id is non-empty, the seller page is opened with that id as the
 * "sellers" extra.
 */
package com.valdato.modulemain.ui.fragment.attention

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valdato.modulemain.entity.AttentionStoreBean
import app.util.StringUtils

object ItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val storeBean = adapter.getItem(i) as  AttentionStoreBean
        if (!StringUtils.isEmpty(storeBean.follow_business?.id)){
            ARouter.getInstance().build("/sellers/ImpressActivtiy")
                    .withString("sellers",storeBean.follow_business?.id).navigation()
        }
    }
}
