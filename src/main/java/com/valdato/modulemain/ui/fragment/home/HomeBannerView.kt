/*
 * Shows a looping, auto-turning banner of BannerBean items and sends a tap either to a web view or
 * to login. initView must run first, because it inflates the layout that supplies convenientBanner
 * and ll_newsletter, and setData returns early while convenientBanner is null. setData stores the
 * login flag and a copy of the list, sets up the banner with this view as its click and page
 * listener, then starts turning. onItemClick later reads the flag and list that setData stored.
 */
package com.valdato.modulemain.ui.fragment.home

import android.content.Context
import android.view.LayoutInflater

import androidx.viewpager.widget.ViewPager

import cn.bingoogolapple.bgabanner.transformer.DepthPageTransformer

import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.base.BaseView
import com.valdato.modulecommon.widget.autoviewpager.ConvenientBanner
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.BannerBean

import app.util.AppUtils
import app.util.LayoutUtils
import app.ui.loading.listener.OnItemClickListener2
import app.ui.loading.listener.ViewHolderFactory
import app.banner.BannerViewHolder

import kotlinx.android.synthetic.main.layout_home_banner.view.*

import java.util.ArrayList

class HomeBannerView(context:Context):BaseView(context), OnItemClickListener2, ViewPager.OnPageChangeListener {

    private var banners: MutableList<BannerBean>? = ArrayList()
    private var holder: BannerViewHolder? = null
    private var isLogin: Boolean = false

    fun initView() {
        // Inflates into this view so the synthetic ll_newsletter and convenientBanner lookups
        // resolve; for example, a 1080 px wide screen gives a banner 1080 * 2 / 7 = 308 px tall,
        // after integer division.
        LayoutInflater.from(context).inflate(R.layout.layout_home_banner, this)
        // Banner height is 2/7 of the screen width
        LayoutUtils.setLayoutParams(ll_newsletter, AppUtils.deviceWidth(context), AppUtils.deviceWidth(context) * 2 / 7)
    }

    override fun onItemClick(position: Int) {
        if (isLogin) {
            // The position indexes the copy made in setData; if setData got null, bannerBean is
            // null and a null id is passed.
            val bannerBean = banners?.get(position)
            ARouter.getInstance().build("/main/WebViewActivity")
                .withString("id", bannerBean?.id).navigation()
        } else {
            ARouter.getInstance().build("/user/LoginActivity").navigation()
        }
    }

    fun setData(datas: MutableList<BannerBean>?, isLogin: Boolean) {
        this.isLogin = isLogin
        // A new ArrayList is built, so later changes to the caller's list do not reach the stored
        // banners.
        banners = datas?.let { ArrayList(it) }
        if (datas.isNullOrEmpty()) {
            return
        }
        if (convenientBanner == null) {
            return
        }
        convenientBanner.setCanLoop(true)
        // The page indicator appears only when there is more than one banner.
        convenientBanner.setPointViewVisible(banners!!.size > 1)
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        convenientBanner.setIndicatorPadding(5)
        convenientBanner.setPageIndicator(intArrayOf(R.mipmap.icon_unselected_avd_circle, R.mipmap.icon_selected_avd_circle))
            .setOnItemClickListener(this)
            .setOnPageChangeListener(this)
            .setPageTransformer(DepthPageTransformer())
            .setPages(object : ViewHolderFactory<Any> {
                override fun createHolder(): BannerViewHolder {
                    // The factory returns the same cached holder every time it is asked for one.
                    if (holder == null) {
                        holder = BannerViewHolder()
                    }
                    return holder!!
                }
            }, banners)
       startPlay(5000)
    }

    fun startPlay(time: Long) {
        if (convenientBanner != null) {
            // Turning only starts when the banner is not already turning, so repeated calls are
            // ignored.
            if (!convenientBanner.isTurning()) {
                convenientBanner.startTurning(time)
            }
        }
    }

    fun stopPlay() {
        if (convenientBanner != null) {
            if (convenientBanner.isTurning()) {
                convenientBanner.stopTurning()
            }
        }
    }

    /**
     * No page event is handled; these empty bodies exist only because this view is passed as the
     * page listener in setData.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
