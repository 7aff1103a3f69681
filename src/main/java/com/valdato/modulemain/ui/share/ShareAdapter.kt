/*
 * Binds each ShareChannel to a grid cell by setting its icon and name views.
 */
package com.valdato.modulemain.ui.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R

class ShareAdapter(layoutResId: Int, data: MutableList<ShareChannel>?) : BaseQuickAdapter<ShareChannel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ShareChannel) {
        // The chained setters return the same holder, so both views update in one expression.
        helper.setImageResource(R.id.shareIcon, item.channelImage)
            .setText(R.id.textChannelName, item.channelName)
    }
}
