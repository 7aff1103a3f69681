/*
 * Binds each image URL string in the list to its row's image_add view through ImageLoader;
 * FeedBackListAdapter creates one of these per feedback row for its thumbnail grid.
 */
package com.valdato.moduleuser.feedback.feedbacklistfragment.view

import android.widget.ImageView
import app.common.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.moduleuser.R

class FeedBackDetailImageAdapter(layoutResId: Int,imageList : MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId,imageList) {
    override fun convert(helper: BaseViewHolder, item: String) {
        ImageLoader.loadImage(helper.getView<ImageView>(R.id.image_add), item)
    }


}
