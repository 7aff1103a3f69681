/*
 * Shows a swipeable full-screen gallery of images passed in through ARouter as a JSON array of
 * RecordFile, opening at a given index. The JSON is parsed into records, and one page view is
 * inflated per record. Both lists go to PicturePagerAdapter before the pager jumps to the start
 * page, and an "n/total" counter follows page changes. A long press on an image with a non-empty
 * URL requests storage permissions. If they are granted, SaveImageDialog is shown, and its
 * callback starts BackgroundImgService with that URL under "ImgUrlExtra".
 */
package com.valdato.modulecommon.ui.image

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.R
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.RecordFile
import com.valdato.modulecommon.service.BackgroundImgService
import com.valdato.modulecommon.ui.dialog.SaveImageDialog
import com.valdato.modulecommon.ui.dialog.SelectedImageDialog
import app.util.StringUtils

@Route(path = "/common/PictureActivity")
class PictureActivity : BaseActivity() {

    /**
     * A JSON array of RecordFile injected under the "FileUrlList" key. When it is empty, no pages
     * are created.
     */
    @Autowired(name = "FileUrlList")
    @JvmField
    var FileUrlList: String? = ""

    /**
     * Zero-based start page. It is overwritten on every page change, so afterwards it holds the
     * visible page.
     */
    @Autowired(name = "currentPosition")
    @JvmField
    var currentPosition: Int = 0

    /**
     * Kept parallel to mListView: the view at index i shows the record at index i.
     */
    private var mRecordFileAllList: MutableList<RecordFile> = ArrayList()
    private var mListView: MutableList<View> = ArrayList()
    /**
     * Lazy, so the adapter is built on its first use when it is attached to the pager, while both
     * lists are still empty.
     */
    val pagerAdapter by lazy { PicturePagerAdapter(this, mListView, mRecordFileAllList) }
    override fun getContentLayoutId() = R.layout.picture_activity

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("图片")
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        if (!StringUtils.isEmpty(FileUrlList)) {
            // The TypeToken keeps the generic element type for Gson. Malformed JSON makes fromJson
            // throw, and nothing here catches it.
            val listInfo: List<RecordFile>? = Gson().fromJson(FileUrlList, object : TypeToken<List<RecordFile>>() {}.type)
            if (listInfo != null && listInfo.isNotEmpty()) {
                mRecordFileAllList.clear()
                mRecordFileAllList.addAll(listInfo)
                // Each record gets its own inflated page, so the two lists stay the same length
                // and aligned.
                for (index: RecordFile in mRecordFileAllList) {
                    val view = layoutInflater.inflate(R.layout.picture_viewpager_item, null)
                    mListView.add(view)
                }
                pagerAdapter.setNewData(mListView, mRecordFileAllList)
                // Passing false jumps to the page without a scroll animation.
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(currentPosition, false)
            }
        }
        pagerAdapter.setOnPagerLongClickListener(object : PicturePagerAdapter.PagerLongClickListener {
            @SuppressLint("CheckResult")
            override fun onLongClick(view: View, title: String) {
                if (!StringUtils.isEmpty(title)) {
                    // The subscriber receives a single boolean, which is true only when every
                    // requested permission is granted.
                    RxPermissions(this@PictureActivity)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { aBoolean ->
                                if (aBoolean) {
                                    val dialogImg = SaveImageDialog()
                                    dialogImg?.setOnCallShareListener(object : SaveImageDialog.ShareCallback {
                                        override fun callBackShareListener(type: Int) {
                                            // The callback's type code is ignored, so any choice
                                            // in the dialog starts the service with this page's
                                            // URL.
                                            startService(Intent(this@PictureActivity, BackgroundImgService::class.java).putExtra("ImgUrlExtra",title))
                                        }
                                    })
                                    dialogImg?.show(supportFragmentManager, SelectedImageDialog::class.java.simpleName)
                                }
                            }
                }
            }
        })
        val tvImageCount = findViewById<TextView>(R.id.tvImageCount)
        // For example, currentPosition 2 with 5 records shows "3/5".
        tvImageCount.text = "${currentPosition + 1}/${mRecordFileAllList.size}"

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stores the new index so the counter and later reads use the page the user landed
                // on.
                currentPosition = position
                val tvImageCount = findViewById<TextView>(R.id.tvImageCount)
                tvImageCount.text = "${currentPosition + 1}/${mRecordFileAllList.size}"
            }
        })


    }

    override fun useBaseLayout() = true

    override fun getNaviteColor(): Int {
        return 0
    }



}
