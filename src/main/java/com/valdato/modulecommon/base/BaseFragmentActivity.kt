/*
 * Provides an activity base that runs a fixed setup in onCreate: SPUtils, ARouter injection,
 * layout, subclass initView, status bar style, then optional EventBus registration. onDestroy
 * undoes the registration. It also hides the soft keyboard when a touch lands outside the focused
 * EditText, by checking each ACTION_DOWN in dispatchTouchEvent against that field's on-screen
 * bounds. It applies one of three ImmersionBar presets, chosen by getNaviteColor.
 */
package com.valdato.modulecommon.base

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.R
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulesystem.provider.CommonContentProvider

import com.alibaba.android.arouter.launcher.ARouter
import app.event.Event
import app.util.EventBusHelper
import app.util.ContextUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragmentActivity : FragmentActivity() {

    lateinit var mSPUtils: SPUtils

    abstract fun getContentLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun getNaviteColor(): Int

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked, so moves and lifts never hide the keyboard. The event
        // is always passed on to super, so the touched view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v =  currentFocus
            if (shouldHideKeyboard(v, ev) && v != null) {
                hideKeyboard(v.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch with the focused EditText's bounds in screen coordinates. Example: an
     * EditText at x 20 with width 200 gives right 220, so a touch at rawX 250 counts as outside.
     * Any view that is not an EditText returns false.
     */
    fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val left = intArrayOf(0, 0)
            v.getLocationOnScreen(left)
            val leftTop = left[1]
            val bottom = leftTop + v.height
            val right = left[0] + v.width
            return event.rawX < left[0] || event.rawX > right || event.rawY < leftTop || event.rawY > bottom
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSPUtils = SPUtils(CommonContentProvider.appContext)
        ARouter.getInstance().inject(this)
        // initView runs after setContentView so it can look up views in the inflated layout. The
        // status bar is styled after initView.
        setContentView(getContentLayoutId())
        initView(savedInstanceState)
        setStatusBarStyle(getNaviteColor()) //0 默认颜色

        if (isEventBusEnabled()) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same flag as onCreate, so an override must not change its answer between the
        // two calls.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this)
        }
    }

    //可在子类中重写
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: Event<Any>?) {
    }

    fun hideKeyboard(token: IBinder?) {
        // A null token, as from a view not attached to a window, does nothing. HIDE_NOT_ALWAYS
        // leaves the keyboard up if it was shown with SHOW_FORCED.
        if (token != null) {
            val im =  ContextUtils.getInputMethodManager(this)
            if (im != null) {
                im!!.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * @param type 0:白色状态栏、深色状态栏字体，1:透明状态栏、全屏，2:透明状态栏、全屏、深色状态栏字体
     */
    fun setStatusBarStyle(type: Int) {

        // Any type other than 0, 1 or 2 leaves the bars unchanged. Types 1 and 2 differ only in
        // dark status bar font, and only type 0 fits content below the status bar.
        when (type) {
            //默认
            0 -> ImmersionBar.with(this).statusBarColor(R.color.white)
                .fitsSystemWindows(true) //系统自动适配 FitSystemWindow
                .transparentNavigationBar()
                .navigationBarDarkIcon(true)  //设置深色导航栏图标
                .statusBarDarkFont(true) //设置深色状态栏字体
                .fullScreen(false)
                .init()
            //style1
            1 -> ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .transparentNavigationBar()//透明导航栏
                .fullScreen(true)
                .init()
            //style2
            2 -> ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .transparentNavigationBar()//透明导航栏
                .fullScreen(true)
                .statusBarDarkFont(true) //设置深色状态栏字体
                .init()
        }
    }
}
