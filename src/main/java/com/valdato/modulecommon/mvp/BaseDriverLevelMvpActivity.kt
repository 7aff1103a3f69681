/*
 * Base activity for MVP screens built on the driver-level base activity: it binds a presenter
 * supplied by the subclass, with itself as the view, and routes view callbacks to toasts and the
 * shared LoadingDialogManager dialog. The presenter is attached after super.initData runs. On
 * destroy it is detached after super.onDestroy, and the dialog is dismissed so it does not outlive
 * the screen.
 */
package com.valdato.modulecommon.mvp

import android.content.Context
import android.widget.Toast
import app.common.LoadingDialogManager
import app.mvp.presenter.BaseModel
import app.mvp.presenter.BasePresenter2
import app.mvp.presenter.BaseView2
import com.valdato.modulecommon.base.BaseDriverLevelActivity

/**
 * Activity基类
 *
 */
abstract class BaseDriverLevelMvpActivity<V : BaseView2, M : BaseModel, P : BasePresenter2<in V, in M>> : BaseDriverLevelActivity(), BaseView2 {

    /**
     * Null means the screen has no presenter, and every attach and detach step below is then
     * skipped.
     */
    abstract val mPresenter: P?

    override fun hideLoding() {
        LoadingDialogManager.getInstance().dismiss()
    }

    override fun initData() {
        super.initData()
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            // Unchecked cast: the subclass must itself be a V, since the presenter will call it as
            // one.
            mPresenter.attachView(this as V)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            mPresenter.detachView()
        }
        LoadingDialogManager.getInstance().dismiss()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun showError(error: String) {
        Toast.makeText(this@BaseDriverLevelMvpActivity, error, Toast.LENGTH_SHORT).show()
    }

    override fun showLoding(msg: String) {
        // No dialog is shown once the activity is finishing, so the dialog is not tied to a
        // closing window.
        if (!isFinishing) LoadingDialogManager.getInstance().show(this, msg)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this@BaseDriverLevelMvpActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(srtResId: Int) {
        Toast.makeText(this@BaseDriverLevelMvpActivity, srtResId, Toast.LENGTH_SHORT).show()
    }

    fun showError(stringResId: Int) {
        Toast.makeText(this@BaseDriverLevelMvpActivity, stringResId, Toast.LENGTH_SHORT).show()
    }


    fun getContext(): Context? {
        return this
    }

}
