/*
 * Binds UserGroupModelImpl as the model at construction and relays each model callback to the
 * view. A failure calls onGetUserGroupFail first and then showError with the message.
 */
package app.usergroup

import app.common.ListCallback
import app.mvp.presenter.BasePresenter
import com.valdato.modulecommon.entity.LinkManBean

class UserGroupPresenter : BasePresenter<UserGroupView, UserGroupModel>(), UserGroupContract {

    init {
        referTo(UserGroupModelImpl())
    }

    /**
     * If no model is bound, mModel is null and the request is silently skipped.
     */
    override fun requestUserGroup(longId: String, keyword: String?) {
        mModel?.requestUserGroup(longId, keyword, object : ListCallback<List<LinkManBean>> {
            override fun onDataEmpty() {
                mView?.onGetUserGroupEmpty()
            }

            override fun onSuccess(success: List<LinkManBean>) {
                mView?.onGetUserGroupSuccess(success)
            }

            override fun onFail(s: String?) {
                mView?.onGetUserGroupFail()
                mView?.showError(s)
            }
        })
    }
}
