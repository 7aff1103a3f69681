/*
 * Shows the user's feedback history as a paged list with pull-to-refresh and load-more, backed by
 * FeedbackListPresenter. Each request sends the stored user id, the push client id and the current
 * page, and the presenter answers through successFeedBackList. That method replaces or extends
 * loadedList and stops the matching spinner. The pageNo field is set to 1 by initData, refresh and
 * refreshFeedBackList, raised by load-more, and stepped back when a later page fails or comes back
 * empty. Thumbnail taps record each visible thumbnail's screen bounds, then open a GPreviewBuilder
 * preview at the tapped index.
 */
package com.valdato.moduleuser.feedback.feedbacklistfragment.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.previewlibrary.GPreviewBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.valdato.modulecommon.entity.ImageViewInfo
import com.valdato.modulecommon.mvp.BaseMvpFragment
import com.valdato.moduleuser.R
import kotlinx.android.synthetic.main.my_feedbacklist_fragment.*
import app.push.client.ClientIdManager
import app.session.AppConstants
import feedback.list.FeedbackListModel
import feedback.list.FeedbackListPresenter
import feedback.list.FeedbackListView
import feedback.list.presenter.FeedbackListPresenterImpl
import feedback.model.FeedbackInfo

class FeedBackListFragment : BaseMvpFragment<FeedbackListView, FeedbackListModel, FeedbackListPresenter>(), FeedbackListView {

    private var feedBackAdapter: FeedBackListAdapter? = null
    private var dataList = mutableListOf<FeedbackInfo>()
    /**
     * Holds every page received since the last non-empty page-1 result; after each successful page
     * the adapter gets this whole list.
     */
    private var loadedList = mutableListOf<FeedbackInfo>()
    /**
     * Next page to request; reset to 1 on refresh and rolled back by successFeedBackList.
     */
    private var pageNo = 1
    override var mPresenter: FeedbackListPresenter? = FeedbackListPresenterImpl()

    override fun getContentLayoutId() = R.layout.my_feedbacklist_fragment

    override fun initData() {
        pageNo = 1
        mPresenter?.getFeedBackList(mSPUtils.getString(AppConstants.USER_ID), ClientIdManager.getInstance().getClientid(activity), pageNo)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        recyFeedback.layoutManager = LinearLayoutManager(activity)
        feedBackAdapter = FeedBackListAdapter(R.layout.layout_feedback_item, dataList)
        // The empty view is inflated against the list's parent for its layout params but is not
        // attached; the adapter shows it when there are no rows.
        feedBackAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_feedbacklist_default, recyFeedback.parent as ViewGroup, false))
        feedBackAdapter?.addChildClickViewIds(R.id.linear_tofeedbackdetail)
        recyFeedback.adapter = feedBackAdapter
        feedBackAdapter?.setFeedBackImageListener(object : FeedBackListAdapter.ImageBrowserListener{
            override fun callImageBower(position: Int, layoutManager: GridLayoutManager, firstVisitItem: Int,  imageViewInfos: List<ImageViewInfo>?) {
                // Bounds are written into the ImageViewInfo objects before the preview starts, so
                // the preview receives them with the data.
                computeImageBounds(layoutManager,layoutManager.findFirstVisibleItemPosition(),imageViewInfos)

                val fragmentActivity = activity
                // The preview opens only while the fragment has an activity and there is at least
                // one image.
                if (fragmentActivity != null && !imageViewInfos.isNullOrEmpty()){
                    GPreviewBuilder.from(fragmentActivity)
                            .setData(imageViewInfos)
                            .setCurrentIndex(position)
                            .setSingleShowType(true)
                            .setSingleFling(true)
                            .setDrag(true,10.5f)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start()
                }
            }

        })
        // Draws the list above the refresh layout's other children.
        refreshLayout.layout.bringChildToFront(recyFeedback)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                mPresenter?.getFeedBackList(mSPUtils.getString(AppConstants.USER_ID), ClientIdManager.getInstance().getClientid(activity), pageNo)
            }

        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the answer arrives, and an empty or failed answer lowers it again.
                // For example, at page 3 a load-more asks for 4; an empty reply resets the field
                // to 3, so the next load-more asks for 4 again.
                pageNo++
                mPresenter?.getFeedBackList(mSPUtils.getString(AppConstants.USER_ID), ClientIdManager.getInstance().getClientid(activity), pageNo)
            }

        })
    }

    fun refreshFeedBackList() {
        pageNo = 1
        mPresenter?.getFeedBackList(mSPUtils.getString(AppConstants.USER_ID), ClientIdManager.getInstance().getClientid(activity), pageNo)
    }

    /**
     * This pageNo parameter shadows the field, so branching follows the page the presenter
     * reports. Page 1 replaces the list and later pages append to it. An empty page stops the
     * spinner, steps the page counter back and keeps what is shown.
     */
    override fun successFeedBackList(result: Boolean, pageNo: Int, feedBackList: List<FeedbackInfo>?) {
        if (result){
            if (pageNo == 1){
                if (feedBackList != null && feedBackList.size > 0){
                    loadedList.clear()
                    loadedList.addAll(feedBackList)
                    feedBackAdapter?.setList(loadedList)
                    refreshLayout.finishRefresh()
                }else{
                    refreshLayout.finishRefresh()
                }
            }else if (pageNo > 1){
                if (feedBackList != null && feedBackList.size > 0){
                    loadedList.addAll(feedBackList)
                    feedBackAdapter?.setList(loadedList)
                    refreshLayout.finishLoadMore()
                }else{
                    this.pageNo = pageNo - 1
                    refreshLayout.finishLoadMore()
                }
            }
        }else{
            if (pageNo == 1){
                refreshLayout.finishRefresh()
            }else{
                // A failed later page rolls the field back to one below the reported page, the
                // same as an empty later page.
                this.pageNo = pageNo - 1
                refreshLayout.finishLoadMore()
            }
        }
    }

    // Stores the on-screen bounds of each visible thumbnail so the preview can animate from it
    fun computeImageBounds(layoutManager: GridLayoutManager, firstVisitItem: Int, imageViewInfos: List<ImageViewInfo>?){
        if (imageViewInfos != null) {
            // Starts at the first visible index, and entries before it keep their old bounds. With
            // six images and the first visible at 0, indices 0 to 5 each get a rect.
            for (i in firstVisitItem until imageViewInfos.size){
                val findViewByPosition = layoutManager.findViewByPosition(i)
                // A fresh Rect is stored even when the row's view is off screen, so such images
                // get an empty rect instead of stale bounds.
                val rect = Rect()
                if (findViewByPosition != null) {
                    val imageView = findViewByPosition.findViewById<ImageView>(R.id.image_add)
                    // Fills rect with the visible part of the thumbnail in global coordinates.
                    imageView.getGlobalVisibleRect(rect)
                }
                imageViewInfos[i].bounds = rect
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
