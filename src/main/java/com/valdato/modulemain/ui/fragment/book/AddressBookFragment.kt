/*
 * Shows the address book screen as two tabs, each a child fragment in vp_book, with a
 * MagicIndicator tab bar kept in step with the pager. initView first styles the status bar, then
 * builds the pager, then the indicator. The same status bar style is applied again whenever the
 * fragment is shown after being hidden. titles and fragments are matched by index, so both lists
 * must keep the same order and length.
 */
package com.valdato.modulemain.ui.fragment.book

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
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.ui.adapter.FragmentAdapter
import com.valdato.modulecommon.widget.LinePagerrGradientIndicator
import com.valdato.modulemain.R
import app.util.Logger
import app.common.DensityUtil
import kotlinx.android.synthetic.main.book_fragment.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AddressBookFragment : BaseFragment() {

    @Autowired(name = "/user/userInfo")
    @JvmField
    var userService: IUserService? = null

    /**
     * Index 0 pairs with CallMeFragment and index 1 with MeCallFragment in setupViewPager.
     */
    private val titles: List<String> = mutableListOf<String>("联系我的", "我联系的")
    //子
    private lateinit var mCallMeFragment : CallMeFragment
    private lateinit var mMeCallFragment : MeCallFragment

    val fragments: MutableList<Fragment> = ArrayList()

    private fun setupViewPager() {
        // Clearing first keeps a repeated setup from adding the same tabs twice.
        fragments.clear()
        mCallMeFragment = CallMeFragment()
        mMeCallFragment = MeCallFragment()
        fragments.add(mCallMeFragment)
        fragments.add(mMeCallFragment)
        // childFragmentManager throws if the fragment is not attached.
        vp_book.adapter = FragmentAdapter(fragments, titles, childFragmentManager)
    }


    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the tab titles across the bar's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerrGradientIndicator(context).apply {
                    mode = 1
                    // Converts 3dp to pixels for the current screen.
                    lineHeight = DensityUtil.dp2px(activity, 3f).toFloat()
                    roundRadius = 4F
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                }
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#FC8D43")
                    text = titles[index]
                    // Tapping a title switches the pager to that tab; swipes flow back to the bar
                    // through ViewPagerHelper.bind.
                    setOnClickListener {
                        vp_book.currentItem = index
                    }
                }
            }
        }
        magicIndicator.navigator = commonNavigator
        // With two pages, a limit of 1 keeps both pages' views alive while either one is shown.
        vp_book.offscreenPageLimit = 1
        ViewPagerHelper.bind(magicIndicator, vp_book)
    }

    override fun getContentLayoutId(): Int = R.layout.book_fragment

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
            .statusBarColor(R.color.white)
            .init()
        // setupViewPager runs first so vp_book already has its adapter when the indicator is bound
        // to it.
        setupViewPager()
        setupIndicator()
        afterInitView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.e(hidden)
        // Reapplies the initView status bar style when the fragment becomes visible; hiding it
        // changes nothing here.
        if (!hidden) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)
                .init()
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    // 暂无其他初始化
    private fun afterInitView() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
