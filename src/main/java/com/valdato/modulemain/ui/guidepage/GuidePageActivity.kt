/*
 * Runs the first-launch guide: two banners show three background images and three text images, and
 * the foreground banner's enter and skip views lead to the login screen. initView first moves the
 * skip label below the status bar, then turns on full-screen mode with dark status-bar text, wires
 * the enter and skip handler, and finally loads the images into both banners.
 */
package com.valdato.modulemain.ui.guidepage

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.session.UserSession
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGALocalImageSize
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulemain.R

@Route(path = "/guide/GuidePageActivity")
class GuidePageActivity : BaseActivity() {
    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels; the id
     * comes from the passed context, but the size is read through this activity's resources.
     */
    fun getStatusBarHeight(context: Context): Int {
        //获取status_bar_height资源的ID
        var resourcesId = context.resources.getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        return resources.getDimensionPixelSize(resourcesId);
    }
    override fun getContentLayoutId(): Int {
        return R.layout.guidepage_activity
    }

    override fun getNaviteColor(): Int {
        return 4
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The copied params get a top margin of status bar height plus 20 px and a right margin of
        // 16 px, so a 63 px status bar gives a top margin of 83 px; the label is then aligned to
        // the parent's end.
        val layoutParams = RelativeLayout.LayoutParams(findViewById<TextView>(R.id.tv_guide_skip).layoutParams);
        layoutParams.setMargins(0, getStatusBarHeight(this) + 20, 16, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        findViewById<TextView>(R.id.tv_guide_skip).layoutParams = layoutParams;
        ImmersionBar.with(this).statusBarDarkFont(true).fullScreen(true).init();
        findViewById<BGABanner>(R.id.banner_guide_foreground).setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, object : BGABanner.GuideDelegate {
            // Enter and skip share this handler: it opens login, stores GUIDE_FIRST as true and
            // finishes the guide, so pressing back from login does not return here.
            override fun onClickEnterOrSkip() {
                ARouter.getInstance().build("/user/LoginActivity").navigation()
                mSPUtils.putBoolean(UserSession.GUIDE_FIRST, true)
                finish();
            }
        })

        val localImageSize = BGALocalImageSize(1080, 1920, 320f, 640f);
        // Both banners get the same image size settings and three images each, listed in the same
        // page order.
        findViewById<BGABanner>(R.id.banner_guide_background).setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.icon_pageone, R.mipmap.icon_pagetwo, R.mipmap.icon_pagethree);
        findViewById<BGABanner>(R.id.banner_guide_foreground).setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.icon_text_one, R.mipmap.icon_text_two, R.mipmap.icon_text_three)
    }
}
