/*
 * Gives custom LinearLayout views the same lazily inflated EmptyView helpers and toast helper as
 * BaseFragment. It also adds onResume, onPause and onDestroy hooks that do nothing by default.
 * Nothing in this class calls these hooks, so an owner has to forward them.
 */
package com.valdato.modulecommon.base

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.Toast

import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulecommon.widget.EmptyView
import com.valdato.modulesystem.provider.CommonContentProvider

abstract class BaseView(mContext: Context) : LinearLayout(mContext) {
    private var emptyView: EmptyView? = null
    /**
     * Created in the constructor, so CommonContentProvider.appContext must be ready before any
     * subclass is instantiated.
     */
    var mSPUtils: SPUtils = SPUtils(CommonContentProvider.appContext)

    open fun getEmptyView(): EmptyView? {
        // Searches only this view's own descendants for the stub with id empty. After the first
        // inflation the stub is gone, so later calls use the cached EmptyView.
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

    open fun hideEmpty() {
        if (getEmptyView() == null) return
        getEmptyView()?.visibility = View.GONE
        getEmptyView()?.setOnClickListener(null)
    }

    open fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    open fun onResume() {

    }

    open fun onPause() {

    }

    open fun onDestroy() {
    }
}
