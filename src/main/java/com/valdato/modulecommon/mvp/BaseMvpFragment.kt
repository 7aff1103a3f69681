/*
 * Base fragment for MVP screens: it binds a presenter supplied by the subclass, with itself as the
 * view, and sends view callbacks to toasts and to the shared loading dialog on the host activity.
 * The presenter is attached in onCreate and again in onViewCreated. In onDestroyView it is
 * detached and the dialog dismissed, so the presenter can stay detached while the fragment lives
 * on without a view.
 */
package com.valdato.modulecommon.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.common.LoadingDialogManager
import app.mvp.presenter.BaseModel
import app.mvp.presenter.BasePresenter2
import app.mvp.presenter.BaseView2
import com.valdato.modulecommon.base.BaseFragment

/**
 * MvpFragment 基类
 *
 */
abstract class BaseMvpFragment<V : BaseView2, M : BaseModel, P : BasePresenter2<in V, in M>> : BaseFragment(), BaseView2 {

    abstract val mPresenter: P?

    override fun getContext(): Context? {
        return activity
    }

    override fun hideLoding() {
        LoadingDialogManager.getInstance().dismiss()
    }

    /**
     * Fragment出来前初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Attaches before any view exists; onViewCreated attaches again for each new view.
        super.onCreate(savedInstanceState)
        val mPresenter = this.mPresenter
        if (mPresenter != null)
            mPresenter.attachView(this as V)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mPresenter = this.mPresenter
        if (mPresenter != null)
            mPresenter.attachView(this as V)
    }

    /**
     * Detaches after the superclass has torn the view down; a later onViewCreated attaches the
     * presenter again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            mPresenter.detachView()
        }
        LoadingDialogManager.getInstance().dismiss()
    }


    override fun showError(error: String) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }

    override fun showLoding(msg: String) {

        // A dialog needs a live host: with no activity, or one that is finishing, nothing is
        // shown.
        val activity = activity
        if (activity != null) {
            if (!activity.isFinishing) LoadingDialogManager.getInstance().show(activity, msg)
        }
    }

    override fun showMessage(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(srtResId: Int) {
        Toast.makeText(activity, srtResId, Toast.LENGTH_SHORT).show()
    }

    fun showError(stringResId: Int) {
        Toast.makeText(activity, stringResId, Toast.LENGTH_SHORT).show()
    }

}
