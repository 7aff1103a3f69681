/*
 * Base dialog fragment. It applies the MyDialog style, inflates getLayoutId, optionally applies
 * ImmersionBar, and then calls initView, initData and initListener in that order. onStart, which
 * runs after view creation, makes the dialog cancel on outside touches and caches its window and
 * the display's pixel size, refreshed on configuration changes. onDestroyView asks AppManager to
 * hide the soft keyboard for the host activity.
 */
package com.valdato.modulecommon.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.R
import app.common.AppManager

/**
 * 对dialog进行了封装
 */
abstract class BaseDialogFragment : DialogFragment(){
    /**
     * Set in onAttach; the host context must be an Activity or the cast throws.
     */
    lateinit var mActivity: Activity
    //rootView
    var mRootView: View? = null
    //window
    var mWindow: Window? = null

    /**
     * Holds the whole display's width and height, not the dialog's size. It is null before onStart
     * or when there is no window.
     */
    var mWidthAndHeight: Array<Int?>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mActivity = context as Activity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // If this runs before onStart, mWindow is still null and the size becomes null.
        mWidthAndHeight = getWidthAndHeight(mWindow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false; the fragment framework adds the returned view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false)
        return mRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mActivity is set in onAttach, which always comes before this callback.
        AppManager.getInstance().hideSoftKeyBoard(mActivity)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // dialog is null when showsDialog is false, leaving mWindow and the size null.
        mWindow = dialog?.window
        mWidthAndHeight = getWidthAndHeight(mWindow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Immersion styling is applied before initView so subclass setup sees the final bar state.
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 布局id
     * @return layout id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    open fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .init()
    }

    /**
     * 初始化监听
     */
    open fun initListener() {}

    /**
     * get width and height
     * Gets width and height.
     *
     * @param window the window
     * @return wxh array  (ie: [720][1280])
     */
    open fun getWidthAndHeight(window: Window?): Array<Int?>? {
        if (null == window) {
            return null
        }

        val wxh = arrayOfNulls<Int>(2)
        val displayMetrics = DisplayMetrics()
        // Real metrics include areas under the system bars. The older path uses getMetrics, which
        // can report a smaller usable height.
        if (Build.VERSION.SDK_INT >= 19) {
            window.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        } else {
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        wxh[0] = displayMetrics.widthPixels
        wxh[1] = displayMetrics.heightPixels

        return wxh
    }
}
