/*
 * Connects the organisation view to OrgModelImpl, turning model callbacks into view calls. The
 * model is attached in init through referTo. Every view and model call is null-safe, so nothing
 * happens when either is absent. The employee-list request wraps its work in a loading indicator,
 * while the tree request shows none.
 */
package app.org.api

import app.common.DataCallback
import app.common.ListCallback
import app.mvp.presenter.BasePresenter
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulemain.entity.GroupTree
import com.valdato.modulenetwork.entity.BaseResponse

class OrgPresenterImpl : BasePresenter<OrgView, OrgModel>(), OrgPresenter {

    init {
        referTo(OrgModelImpl())
    }

    override fun requestGropEmplList(longId: String, pageNo: Int) {
        mView?.showLoding("")
        // Every outcome hides the loading indicator shown above, so it is cleared on empty,
        // success and failure alike.
        mModel?.requestGropEmplList(longId, pageNo, object : ListCallback<List<LinkManBean>> {
            override fun onDataEmpty() {
                mView?.hideLoding()
                mView?.onGetGropEmplListEmpty()
            }

            override fun onSuccess(list: List<LinkManBean>) {
                mView?.hideLoding()
                mView?.onGetGropEmplListSuccess(list)
            }

            override fun onFail(msg: String?) {
                mView?.hideLoding()
                mView?.onGetGropEmplListFail()
                // The failure hook runs before the error message is shown.
                mView?.showError(msg)
            }
        })
    }

    override fun requestTreeLines(longId: String) {
        mModel?.requestTreeLines(longId, object : DataCallback<BaseResponse<List<GroupTree>>> {
            override fun onFail(msg: String?) {
                mView?.showError(msg)
            }

            override fun onSuccess(t: BaseResponse<List<GroupTree>>?) {
                // A null body produces no view call.
                t?.let {
                    if (it.result) {
                        mView?.onGetTreeLinesSuccess(longId, it.data)
                    } else {
                        // On a false result the error is shown, and the view still receives
                        // onGetTreeLinesSuccess with null data for this longId.
                        mView?.showError(it.resultDesc)
                        mView?.onGetTreeLinesSuccess(longId, null)
                    }
                }
            }

        })
    }
}
