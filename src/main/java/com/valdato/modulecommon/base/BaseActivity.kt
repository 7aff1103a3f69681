/*
 * Base activity that screens extend. onCreate runs ARouter injection, sets up preferences,
 * registers the activity with AppManager and builds the content view, either directly or inside a
 * shared wrapper layout with a navigation bar. It then calls the subclass hooks initListener and
 * initView, applies a status bar style and picks the global refresh header. Subclasses steer this
 * by overriding getContentLayoutId, getNaviteColor and the switches useBaseLayout,
 * isEventBusEnabled and isLightRefreshHeader, and onDestroy undoes the registrations. A lazily
 * inflated empty view backs the empty, error and hide helpers, and touches outside a focused
 * EditText close the soft keyboard.
 */
package com.valdato.modulecommon.base

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.Children
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulecommon.widget.EmptyView
import com.valdato.modulecommon.widget.actionbar.NavigationBar
import com.valdato.modulesystem.provider.CommonContentProvider
import app.event.Event
import app.common.AppManager
import app.util.EventBusHelper
import app.util.ContextUtils
import app.util.ViewUtils
import app.common.LoadingDialogManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Cache for emptyView; it stays null until a ViewStub with id empty is found and inflated.
     */
    private var mEmptyView: EmptyView? = null

    /**
     * 空白页，首次使用时从ViewStub加载
     */
    open val emptyView: EmptyView?
        get() {
            // Inflation happens at most once. The stub's layout root must be an EmptyView or the
            // cast throws. If the layout has no such stub, every call returns null and all empty
            // helpers do nothing.
            if (mEmptyView == null) {
                val view = findViewById<View>(R.id.empty)
                if (view != null && view is ViewStub) {
                    mEmptyView = view.inflate() as EmptyView
                }
            }
            return mEmptyView
        }
    /**
     * Assigned only by initNavigationBar on the base-layout path; otherwise it stays null and the
     * navigation setters are no-ops.
     */
    var mNavigationBar: NavigationBar? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSPUtils: SPUtils
    var mHierarchyList: MutableList<Children> = ArrayList()

    /**
     * Header factory used by SmartRefreshLayout: white primary colour with the default text colour
     * as accent.
     */
    object DefaultHeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): ClassicsHeader {
            layout.setPrimaryColorsId(R.color.white, R.color.main_text_default_color)
            return ClassicsHeader(context)
        }
    }

    /**
     * Brand variant with main_color background and white accent, chosen when isLightRefreshHeader
     * returns true.
     */
    object BrandHeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout): ClassicsHeader {
            layout.setPrimaryColorsId(R.color.main_color, R.color.white)
            return ClassicsHeader(context)
        }
    }

    /**
     * Runs only after activity_base is set as the content view, so navigationBar must exist in
     * that layout.
     */
    fun initNavigationBar() {
        mNavigationBar = findViewById(R.id.navigationBar)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only at the start of a gesture. The event is still passed to super afterwards,
        // so the touched view receives it normally.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            // currentFocus may be null; isTouchOutsideEditText returns false for null or for a
            // focus that is not an EditText.
            if (isTouchOutsideEditText(view, ev) && view != null) {
                hideKeyboard(view.windowToken)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 隐藏空白页
     */
    open fun hideEmpty() {
        // Reading emptyView here can itself inflate the stub, only for it to be hidden straight
        // away.
        if (emptyView == null) {

            return
        }
        emptyView?.visibility = View.GONE
        emptyView?.setOnClickListener(null)
    }

    /**
     * 隐藏加载进度条
     */
    open fun hideLoding() {
        // The loading dialog is a shared singleton, so this dismisses whatever dialog it currently
        // shows.
        LoadingDialogManager.getInstance().dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 注入
         */
        ARouter.getInstance().inject(this)
        // Injection, preferences and AppManager registration all run before any view exists, so
        // initView can already use injected fields and mSPUtils.
        mSPUtils = SPUtils(CommonContentProvider.context)
        AppManager.getInstance().addActivity(this)
        if (useBaseLayout()) {
            setContentView(R.layout.activity_base)
            val contentLayout = findViewById<ViewGroup>(R.id.fl_content)
            // With a null parent, the content root's own layout_width and layout_height are
            // dropped and addView uses the container's default params.
            contentLayout.addView(layoutInflater.inflate(getContentLayoutId(), null))
            initNavigationBar()
        } else {
            setContentView(getContentLayoutId())
        }
        // initListener runs before initView, so overrides must not rely on views that initView
        // prepares.
        initListener()
        initView(savedInstanceState)
        // getNaviteColor returns a style code for setupStatusBar, not a colour value.
        setupStatusBar(getNaviteColor())
        if (isEventBusEnabled()) {
            EventBusHelper.register(this)
        }
        // The header creator is static in SmartRefreshLayout, so each activity's onCreate
        // overwrites it for every refresh layout created afterwards, whichever activity they
        // belong to.
        if (isLightRefreshHeader()) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(BrandHeaderCreator)
        } else {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultHeaderCreator)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
        // Must return the same value as in onCreate, or register and unregister fall out of step.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this)
        }
        // Dismisses the shared loading dialog so it is not left tied to this destroyed activity.
        LoadingDialogManager.getInstance().dismiss()
    }

    /**
     * 显示空白页
     */
    open fun showEmpty(@DrawableRes iconResId: Int, emptyTextContent: String?) {
        if (emptyView == null) {
            return
        }
        emptyView?.showEmpty(iconResId, emptyTextContent)
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * 显示带按钮的空白页
     */
    open fun showEmptyBtn(@DrawableRes iconResId: Int, emptyTextContent: String, btnString: String, onClickListener: View.OnClickListener) {
        if (emptyView == null) {
            return
        }
        emptyView?.showEmptyBtn(iconResId, emptyTextContent, btnString, onClickListener)
        emptyView?.visibility = View.VISIBLE
    }

    open fun showError(
        @DrawableRes emptyImageDrawable: Int,
        errorButtonText: String,
        onClickListener: View.OnClickListener
    ) {
        if (emptyView == null) {
            return
        }
        emptyView?.visibility = View.VISIBLE
        emptyView?.showError(emptyImageDrawable, errorButtonText, onClickListener)
    }

    /**
     * 显示加载进度条
     */
    open fun showLoding(msg: String) {
        // Skipped while finishing, so no dialog is attached to a window that is being torn down.
        if (!isFinishing) {
            LoadingDialogManager.getInstance().show(this, msg)
        }
    }

    /**
     * 隐藏内容布局并显示空白页
     */
    open fun showRootEmptyView() {
        // fl_content and vs_empty exist only in activity_base. Without useBaseLayout, the lookup
        // returns null and the ViewStub cast throws.
        val content = findViewById<ViewGroup>(R.id.fl_content)
        ViewUtils.gone(content)
        (findViewById<View>(R.id.vs_empty) as ViewStub).inflate()
    }

    fun showShortMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 内容布局id
     */
    abstract fun getContentLayoutId(): Int

    /**
     * Style code for setupStatusBar: values 0 to 5 pick a preset, and any other value leaves the
     * bars untouched.
     */
    abstract fun getNaviteColor(): Int

    /**
     * Read once in onCreate to choose between the wrapper layout and the plain content layout.
     */
    open fun useBaseLayout(): Boolean {
        return false
    }

    /**
     * Read in both onCreate and onDestroy.
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    open fun isLightRefreshHeader(): Boolean {
        return false
    }

    open fun setNavigationLeftIcon(iconRes: Int, listener: View.OnClickListener) {
        mNavigationBar?.setLeftIcon(iconRes, listener)
    }

    open fun setNavigationTitle(title: String?) {
        mNavigationBar?.setCenterText(title)
    }

    /**
     * 加载视图
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 加载点击事件
     */
    open fun initListener() {}

    /**
     * 获取EventBus消息
     * 接收消息后，进行界面操作的方法，需要在方法上使用注解 @Subscribe
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: Event<Any>?) {}   //接收消息后，进行界面操作

    /**
     * 判断触摸点是否在输入框之外
     */
    fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        // Compares raw screen coordinates with the field's on-screen rectangle, edges counted as
        // inside. Example: a field at (100, 200) sized 300 by 80 covers x 100 to 400 and y 200 to
        // 280, so a touch at rawY 300 is outside and returns true.
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val bottom = y + view.getHeight()
            val right = x + view.getWidth()
            if (event.rawX < x || event.rawX > right || event.rawY < y || event.rawY > bottom) {
                return true
            }
        }
        return false
    }

    /**
     * 收起键盘
     */
    fun hideKeyboard(token: IBinder?) {
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        if (token != null) {
            val im = ContextUtils.getInputMethodManager(this)
            im?.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 设置状态栏颜色
     */
    fun setupStatusBar(style: Int) {
        // 0 gives a white bar with dark icons that fits system windows. 1 and 2 are transparent
        // full screen, 2 with dark icons. 3 and 5 use a main_color bar, only 5 fitting system
        // windows. 4 sets dark icons and full screen.
        when (style) {
            0 -> ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .transparentNavigationBar()
                    .navigationBarDarkIcon(true)
                    .statusBarDarkFont(true)
                    .fullScreen(false)
                    .init()
            1 -> ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏
                    .transparentNavigationBar()  //透明导航栏
                    .fullScreen(true)      //全屏显示
                    .init()
            2 -> ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏
                    .transparentNavigationBar()  //透明导航栏
                    .fullScreen(true)      //全屏显示
                    .statusBarDarkFont(true)
                    .init()
            3 -> ImmersionBar.with(this)
                    .statusBarColor(R.color.main_color)
                    .transparentNavigationBar()
                    .navigationBarDarkIcon(true)
                    .fullScreen(false)
                    .init()
            4 -> ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fullScreen(true)
                    .init()
            5 -> ImmersionBar.with(this)
                    .statusBarColor(R.color.main_color)
                    .fitsSystemWindows(true)
                    .transparentNavigationBar()
                    .navigationBarDarkIcon(true)
                    .fullScreen(false)
                    .init()
        }
    }
}
