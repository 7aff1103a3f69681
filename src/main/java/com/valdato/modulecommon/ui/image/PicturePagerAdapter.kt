/*
 * A PagerAdapter whose pages are pre-inflated views held in a list parallel to the RecordFile
 * list. When a page is instantiated, its view is added to the container and its PhotoView is
 * loaded from the record's fileUrl through Glide. A long press on the image forwards the view and
 * that URL to the registered listener. The view itself serves as the page key, and setNewData
 * swaps both lists before notifying the pager.
 */
package com.valdato.modulecommon.ui.image

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.RecordFile
import app.util.AppUtils

class PicturePagerAdapter(var context: Context,
                          var mListImageList: MutableList<View>,
                          var mRecordFileAllList: MutableList<RecordFile>)
    : PagerAdapter() {

    private var mOnPagerLongClickListener: PagerLongClickListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only detaches the view and keeps it in the list, so instantiateItem can add the same
        // view again and reload its image.
        container.removeView(mListImageList[position])
    }

    /**
     * The count comes from the view list, so the record list must be at least as long for the
     * lookups by position.
     */
    override fun getCount(): Int {
        return mListImageList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The record's fileUrl serves as the page title, and the long-click handler reads it as
        // the image URL.
        return mRecordFileAllList[position].fileUrl
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = mListImageList[position]
        val photoView = view.findViewById<PhotoView>(R.id.photoView)
        val options = RequestOptions()
                .placeholder(R.mipmap.icon_default_noimage)
                .error(R.mipmap.icon_default_noimage)
                .fallback(R.mipmap.icon_default_noimage)
                .override(AppUtils.deviceWidth(context) / 2)
        // The placeholder is shown while loading, the error image on failure, and the fallback
        // image when fileUrl is null.
        Glide.with(context).load(mRecordFileAllList[position].fileUrl).apply(options).into(photoView)

        photoView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                // The URL is looked up at click time. A null fileUrl arrives as an empty string.
                mOnPagerLongClickListener?.onLongClick(view, getPageTitle(position)?.toString() ?: "")
                // Returning true consumes the long press.
                return true
            }

        })
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so a page matches when its view equals the
        // key.
        return view == `object`
    }

    fun setNewData(listImageList: MutableList<View>, recordFileAllList: MutableList<RecordFile>) {
        this.mListImageList = listImageList
        this.mRecordFileAllList = recordFileAllList
        notifyDataSetChanged()
    }

    interface PagerLongClickListener {

        fun onLongClick(view: View, title: String)
    }


    fun setOnPagerLongClickListener(longClickListener: PagerLongClickListener) {
        this.mOnPagerLongClickListener = longClickListener
    }

}
