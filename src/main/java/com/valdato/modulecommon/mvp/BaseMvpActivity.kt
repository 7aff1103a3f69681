/*
 * Base activity for MVP screens built on BaseActivity: it binds a presenter supplied by the
 * subclass, with itself as the view, and routes view callbacks to toasts and the shared
 * LoadingDialogManager dialog. The presenter is attached in initListener after the superclass
 * step. On destroy the presenter is detached and the dialog dismissed before super.onDestroy runs.
 */
package com.valdato.modulecommon.mvp

import android.content.Context
import android.widget.Toast
import app.common.LoadingDialogManager
import app.mvp.presenter.BaseModel
import app.mvp.presenter.BasePresenter2
import app.mvp.presenter.BaseView2
import com.valdato.modulecommon.base.BaseActivity

/**
 * Activity基类
 *
 */
abstract class BaseMvpActivity<V : BaseView2, M : BaseModel, P : BasePresenter2<in V, in M>> : BaseActivity(), BaseView2 {

    abstract val mPresenter: P?

    override fun hideLoding() {
        LoadingDialogManager.getInstance().dismiss()
    }

    override fun initListener() {
        super.initListener()
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            mPresenter.attachView(this as V)
        }
    }

    override fun onDestroy() {
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            mPresenter.detachView()
        }
        LoadingDialogManager.getInstance().dismiss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Takes a nullable message and hands it straight to the toast.
     */
    override fun showError(error: String?) {
        Toast.makeText(this@BaseMvpActivity, error, Toast.LENGTH_SHORT).show()
    }

    override fun showLoding(msg: String) {
        // Skipped while the activity is finishing, so no dialog is opened on a closing screen.
        if (!isFinishing) LoadingDialogManager.getInstance().show(this, msg)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this@BaseMvpActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(srtResId: Int) {
        Toast.makeText(this@BaseMvpActivity, srtResId, Toast.LENGTH_SHORT).show()
    }

    fun showError(stringResId: Int) {
        Toast.makeText(this@BaseMvpActivity, stringResId, Toast.LENGTH_SHORT).show()
    }


    /**
     * Always returns the activity itself, so the result is never null despite the nullable type.
     */
    fun getContext(): Context? {
        return this
    }

}
