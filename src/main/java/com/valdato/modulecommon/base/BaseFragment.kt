/*
 * Provides a fragment base that inflates a subclass layout once and reuses it. It wires optional
 * EventBus delivery, ARouter injection and an SPUtils instance, then hands control to subclasses
 * through initView and initData. The lifecycle path is onCreateView (inflate or reuse the view,
 * register, configure the refresh header), then onViewCreated (initView before initData), then
 * onDestroy (unregister, dismiss loading). Subclasses also get a lazily inflated EmptyView for
 * error and empty states, plus toast and loading dialog helpers.
 */
package com.valdato.modulecommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulecommon.widget.EmptyView
import com.valdato.modulesystem.provider.CommonContentProvider

import com.alibaba.android.arouter.launcher.ARouter
import app.event.Event
import app.util.EventBusHelper
import app.common.LoadingDialogManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {

    /**
     * Kept across view recreation, so a fragment coming back from the back stack gets the same
     * view tree and its state instead of a fresh inflation.
     */
    private var contentView: View? = null
    private var emptyView: EmptyView? = null
    lateinit var mSPUtils: SPUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (contentView == null) {
            contentView = inflater.inflate(getContentLayoutId(), container, false)
        }
        // A reused view may still be attached to the container from the previous view lifecycle.
        // It must be detached first, or adding it to a new parent throws IllegalStateException.
        if (contentView != null && contentView?.parent != null) {
            val parent = contentView?.parent as ViewGroup
            parent.removeView(contentView)
        }
        // The also block runs whether or not activity is null, because also is called on the
        // result of the safe call itself.
        activity?.let {
        }.also {
            if (isEventBusEnabled()) {
                EventBusHelper.register(this)
            }
            ARouter.getInstance().inject(this)
            mSPUtils = SPUtils(CommonContentProvider.appContext)
            // setDefaultRefreshHeaderCreator sets a static default for SmartRefreshLayout.
            // Whichever fragment created its view last therefore decides the header colors of
            // refresh layouts built after that.
            if (usesPrimaryRefreshHeader()) {
                SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                    layout.setPrimaryColorsId(com.valdato.modulecommon.R.color.color_F7, com.valdato.modulecommon.R.color.main_text_default_color)
                    ClassicsHeader(context)
                }
            } else {
                SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                    layout.setPrimaryColorsId(com.valdato.modulecommon.R.color.white, com.valdato.modulecommon.R.color.main_text_default_color)
                    ClassicsHeader(context)
                }
            }
        }
        return contentView
    }

    /**
     * Unregistering checks the same flag as registering, so isEventBusEnabled must return a
     * constant value for the fragment's whole lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this)
        }
        // Dismisses through the shared manager, so a dialog opened by showLoding does not outlive
        // the fragment.
        LoadingDialogManager.getInstance().dismiss()
    }

    open fun usesPrimaryRefreshHeader(): Boolean {
        return false
    }

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    //可在子类中重写
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBus(event: Event<Any>?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentView is set in onCreateView, so the !! holds unless a subclass overrides
        // onCreateView without calling this one. Views are bound before initData runs.
        initView(contentView!!, savedInstanceState)
        initData()
    }

    abstract fun getContentLayoutId(): Int

    abstract fun initView(contentView: View, savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * Returns null before onCreateView or after onDestroyView, when the fragment has no view.
     */
    fun <T> findViewById(id: Int): View? {
        return if (view != null) {
            view!!.findViewById(id)
        } else null
    }

     fun getEmptyView(): EmptyView? {
        // On the first call the stub with id empty is replaced by its inflated view, so the result
        // is cached. The stub's layout must be an EmptyView or the cast throws. Returns null when
        // the layout has no such stub.
        if (emptyView == null) {
            val vs = findViewById<View>(com.valdato.modulecommon.R.id.empty)
            if (vs != null && vs is ViewStub) {
                emptyView = vs.inflate() as EmptyView
            }
        }
        return emptyView
    }

    open fun showError(
        emptyImageDrawable: Int,
        errorButtonText: String,
        onClickListener: View.OnClickListener?
    ) {
        if (getEmptyView() == null) return
        getEmptyView()?.visibility = View.VISIBLE
        getEmptyView()?.showError(emptyImageDrawable, errorButtonText, onClickListener)
    }

    open fun showEmpty(iconResId: Int, emptyTextContent: String?) {
        if (getEmptyView() == null) return
        getEmptyView()?.showEmpty(iconResId, emptyTextContent)
        getEmptyView()?.visibility = View.VISIBLE
    }

    open fun showEmptyBtn(
        iconResId: Int,
        emptyTextContent: String?,
        btnString: String?,
        onClickListener: View.OnClickListener?
    ) {
        if (getEmptyView() == null) return
        getEmptyView()?.showEmptyBtn(iconResId, emptyTextContent, btnString, onClickListener)
        getEmptyView()?.visibility = View.VISIBLE
    }

    /**
     * Also clears any click listener set on the EmptyView itself.
     */
    open fun hideEmpty() {
        if (getEmptyView() == null) return
        getEmptyView()?.visibility = View.GONE
        getEmptyView()?.setOnClickListener(null)
    }

    open fun showMessage(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Requires an attached fragment, because activity is dereferenced with !!. The finishing check
     * avoids showing a dialog on a closing window.
     */
    open fun showLoding(msg:String) {
            if (!activity!!.isFinishing) {
                LoadingDialogManager.getInstance().show(activity,msg)
            }
    }

    open fun hideLoding() {
        LoadingDialogManager.getInstance().dismiss()
    }
}
