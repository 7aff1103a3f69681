package com.valdato.modulemain.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulemain.R

/**
 * The home tab: the banner on top of the list of all goods, page by page.
 */
class HomeFragment : BaseFragment() {
    private var bannerView: HomeBannerView? = null
    private var goodsList: CategroyFragment? = null

    override fun getContentLayoutId(): Int = R.layout.home_fragment

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        val content = contentView.findViewById<LinearLayout>(R.id.llyt_home)
        bannerView = HomeBannerView(requireContext()).also {
            it.initView()
            content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        goodsList = CategroyFragment(requireContext()).also {
            it.initView()
            it.setData("", "HomeFragment", null)
            content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        goodsList?.onResume()
    }
}
