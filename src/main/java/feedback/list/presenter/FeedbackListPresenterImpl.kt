/*
 * Links the feedback list view to FeedbackListModelImpl, which init attaches through referTo. It
 * turns the model's callbacks into view calls. A failure shows the error and then reports an
 * unsuccessful page with null data for the same page number.
 */
package feedback.list.presenter

import app.common.ResultCallback
import app.mvp.presenter.BasePresenter
import com.valdato.modulenetwork.entity.BaseResponse
import feedback.list.FeedbackListModel
import feedback.list.FeedbackListPresenter
import feedback.list.FeedbackListView
import feedback.list.model.FeedbackListModelImpl
import feedback.model.FeedbackInfo

class FeedbackListPresenterImpl : BasePresenter<FeedbackListView, FeedbackListModel>(), FeedbackListPresenter {

    init {
        super.referTo(FeedbackListModelImpl())
    }

    override fun getFeedBackList(userId: String, cid: String, pageNo: Int) {
        mModel?.getFeedBackList(userId, cid, pageNo,object : ResultCallback<BaseResponse<List<FeedbackInfo>>>{
            override fun onFail(s: String?) {
                mView?.showError(s)
                mView?.successFeedBackList(false, pageNo, null)
            }

            override fun onSuccess(pageNo: Int, t: BaseResponse<List<FeedbackInfo>>?) {
                // A null body gives the view no call. Otherwise the server's result flag and data
                // are passed on with the page number the model echoed back.
                t?.let { mView?.successFeedBackList(t.result,pageNo,t.data) }
            }
        })
    }
}
