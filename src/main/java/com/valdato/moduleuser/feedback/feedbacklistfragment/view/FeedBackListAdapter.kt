/*
 * Renders one row per FeedbackInfo: its content and creation time, a reply block shown only when
 * replies exist, and a three-column thumbnail grid shown only when photos exist. Each bind builds
 * a fresh GridLayoutManager and FeedBackDetailImageAdapter from that row's photo URLs. A tap on a
 * thumbnail turns every URL of that grid into an ImageViewInfo and passes the list, with the
 * tapped index and the grid's layout manager, to the ImageBrowserListener the host registered.
 * Until setFeedBackImageListener is called, taps do nothing.
 */
package com.valdato.moduleuser.feedback.feedbacklistfragment.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import feedback.model.FeedbackInfo
import app.util.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.ImageViewInfo
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.moduleuser.R

class FeedBackListAdapter(layoutResId: Int, message: MutableList<FeedbackInfo>) : BaseQuickAdapter<FeedbackInfo, BaseViewHolder>(layoutResId, message) {

    override fun convert(helper: BaseViewHolder, item: FeedbackInfo) {
        helper.setText(R.id.text_feedbacktitle, StringUtils.isEmptyStr(item.content))

        helper.setText(R.id.text_feedbacktime, StringUtils.isEmptyStr(DateUtils.date2String(item.creatTime.toLong(),"yyyy-MM-dd HH:mm:ss")))
        // Reply block visibility is set in both branches because rows are recycled and can carry
        // the previous item's state.
        if (item.feedBackInfoResp != null && item.feedBackInfoResp.size > 0){
            helper.getView<LinearLayout>(R.id.llReply).visibility = View.VISIBLE
            // Clearing first keeps a recycled row from showing an earlier item's reply when every
            // reply here has empty content.
            helper.setText(R.id.text_replycontent, "")
            helper.setText(R.id.text_replytime, "")
            // Every reply writes to the same views, so the last reply with content decides the
            // text and time shown, while the label follows the last reply in the list.
            item.feedBackInfoResp.forEach {
                Logger.e(it.content)
                if (StringUtils.isEmpty(it.content)) {
                    helper.setText(R.id.text_feedbackreply, "")
                } else {
                    helper.setText(R.id.text_feedbackreply, "回复:")
                    helper.setText(R.id.text_replycontent, StringUtils.isEmptyStr(it.content))
                    helper.setText(R.id.text_replytime, StringUtils.isEmptyStr(DateUtils.date2String(it.creatTime.toLong(),"yyyy-MM-dd HH:mm:ss")))
                }
            }
        }else{
            helper.setText(R.id.text_feedbackreply, "")
            helper.getView<LinearLayout>(R.id.llReply).visibility = View.GONE
        }
        val recyView = helper.getView<RecyclerView>(R.id.recy_image)
        val photoList = item.photoList
        if (photoList != null && photoList.size > 0) {
            recyView.visibility = View.VISIBLE
            val list = ArrayList<String>()
            for (feedbackPhoto in photoList) {
                list.add(feedbackPhoto.url)
            }
            // A new layout manager and adapter are attached on every bind; the click handler below
            // captures this layout manager.
            val layoutManager = GridLayoutManager(context, 3)
            recyView.layoutManager = layoutManager
            val imageAdapter = FeedBackDetailImageAdapter(R.layout.layout_addimage_item, list)
            recyView.adapter = imageAdapter
            imageAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Builds the full list rather than only the tapped URL, so the preview can
                    // page through every image of this row.
                    val data = adapter.data as MutableList<String>
                    val imageViewInfos = ArrayList<ImageViewInfo>()
                    for (url in data) {
                        imageViewInfos.add(ImageViewInfo(url))
                    }
                    if (imageListener != null){
                        imageListener?.callImageBower(position,layoutManager,layoutManager.findFirstVisibleItemPosition(),imageViewInfos)
                    }
                }

            })
        }else{
            recyView.visibility = View.GONE
        }

    }

    /**
     * Null until setFeedBackImageListener is called; while null, thumbnail taps are ignored.
     */
    private var imageListener : ImageBrowserListener ?= null

    interface ImageBrowserListener{
        fun callImageBower(position: Int, layoutManager: GridLayoutManager, firstVisitItem: Int,  imageViewInfos: List<ImageViewInfo>?)
    }

    public fun setFeedBackImageListener(listener : ImageBrowserListener){
        this.imageListener = listener
    }

}
