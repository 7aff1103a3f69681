/*
 * Shows a two-tab screen, goods and cargo owners, where each tab is a child fragment inside the
 * ViewPager vp_attention and the tab strip above it is a MagicIndicator. initView first sets a
 * status bar with dark font on white. It then gives the pager its adapter from fragments and
 * tabTitles, and then builds the tab strip from tabTitles and binds it to the pager, so swipes and
 * tab taps stay in step. userService is filled by ARouter injection from the /user/userInfo route.
 */
package com.valdato.modulemain.ui.fragment.attention

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.ui.adapter.FragmentAdapter
import com.valdato.modulecommon.widget.LinePagerrGradientIndicator
import com.valdato.modulemain.R
import app.common.DensityUtil
import kotlinx.android.synthetic.main.attention_fragment.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 关注
 */
@Route(path = "/home/AttentionFragment")
class AttentionFragment : BaseFragment() {

    @JvmField
    @Autowired(name = "/user/userInfo")
    var userService: IUserService? = null

    /**
     * The order must match fragments: index 0 labels AttenGoodFragment and index 1 labels
     * AttentionStoreFragment. Its size is also the tab count the navigator reports.
     */
    val tabTitles = mutableListOf("货物", "货主")
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Both are replaced with new instances on every initViewPager call.
     */
    var attenGoodFragment: AttenGoodFragment? = null
    var attentionStoreFragment: AttentionStoreFragment? = null

    fun initViewPager() {
        // Clearing first keeps the list at exactly two pages if initViewPager runs again for a
        // rebuilt view.
        fragments.clear()
        attenGoodFragment = AttenGoodFragment()
        attentionStoreFragment = AttentionStoreFragment()

        fragments.add(attenGoodFragment!!)
        fragments.add(attentionStoreFragment!!)
        // childFragmentManager throws if the fragment is not attached, so call this only after the
        // view exists, as initView does.
        vp_attention.setAdapter(FragmentAdapter(fragments, tabTitles, childFragmentManager))
    }

    /**
     * Builds one title per tabTitles entry, grey when idle and orange when selected, plus a
     * gradient line under the current tab, then binds the strip to vp_attention.
     */
    fun initMagicIndicator() {

        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)

        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"))
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FC8D43"))
                colorTransitionPagerTitleView.setText(tabTitles[position])
                colorTransitionPagerTitleView.setTextSize(14f)
                // Tapping a title moves the pager to that position; the indicator follows through
                // the bind below.
                colorTransitionPagerTitleView.setOnClickListener { view -> vp_attention.setCurrentItem(position) }
                return colorTransitionPagerTitleView
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerrGradientIndicator(context)
                indicator.setMode(1)
                // The line height is taken in pixels, so 3dp goes through DensityUtil.dp2px first.
                indicator.setLineHeight(DensityUtil.dp2px(activity, 3f).toFloat())
                indicator.setRoundRadius(4f)
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then catches up as a page slides.
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                return indicator
            }
        })
        magicIndicator.setNavigator(commonNavigator)
        // With two pages, a limit of 1 keeps the off-screen neighbour alive, so both child
        // fragments stay created while the user switches tabs.
        vp_attention.setOffscreenPageLimit(1)
        // Forwards the pager's scroll and selection events to the indicator; without it the tab
        // strip would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, vp_attention)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.attention_fragment
    }

    /**
     * 此方法回调时，fragment的视图已经初始化完毕，可以进行部件操作
     */
    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // onHiddenChanged repeats this same call.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        // The pager gets its adapter before the indicator is built and bound to it.
        initViewPager()
        initMagicIndicator()
        initListener()
    }

    override fun initData() {

    }

    /**
     * When the fragment is shown again after being hidden, the same status bar style is
     * re-applied, because another screen may have set its own style in the meantime.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        }
    }

    fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
