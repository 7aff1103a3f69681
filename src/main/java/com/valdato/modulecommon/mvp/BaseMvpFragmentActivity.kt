/*
 * Base fragment-hosting activity that binds a presenter supplied by the subclass, with itself as
 * the view, and has no toast or loading-dialog handling. Attachment runs on every onStart, but
 * detachment runs only in onDestroy, before super.onDestroy. An activity that is stopped and
 * started again therefore calls attachView several times with no detach in between.
 */
package com.valdato.modulecommon.mvp

import android.content.Context
import app.mvp.presenter.BaseModel
import app.mvp.presenter.BasePresenter2
import app.mvp.presenter.BaseView2
import com.valdato.modulecommon.base.BaseFragmentActivity

/**
 * Activity基类
 *
 */
abstract class BaseMvpFragmentActivity<V : BaseView2, M : BaseModel, P : BasePresenter2<in V, in M>> : BaseFragmentActivity(), BaseView2 {

    abstract val mPresenter: P?

    override fun onDestroy() {
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            mPresenter.detachView()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val mPresenter = this.mPresenter
        if (mPresenter != null) {
            mPresenter.attachView(this as V)
        }
    }

    override fun showError(error: String) {}

    override fun showMessage(message: String) {}

    fun showMessage(srtResId: Int) {}

    fun showError(stringResId: Int) {}


    /**
     * Returns the activity itself, typed non-null.
     */
    fun getContext(): Context {
        return this
    }
}
