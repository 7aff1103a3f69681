/*
 * Drives the feedback submit screen through FeedbackSubmitModelImpl, which init attaches. The
 * view's loading indicator is shown before the request and hidden in both onFail and onSuccess
 * before the result is reported.
 */
package feedback.submit.presenter

import app.common.DataCallback
import app.mvp.presenter.BasePresenter
import feedback.submit.FeedbackSubmitModel
import feedback.submit.FeedbackSubmitPresenter
import feedback.submit.FeedbackSubmitView
import feedback.submit.model.FeedbackSubmitModelImpl

class FeedbackSubmitPresenterImpl : BasePresenter<FeedbackSubmitView, FeedbackSubmitModel>(), FeedbackSubmitPresenter {

    init {
        super.referTo(FeedbackSubmitModelImpl())
    }

    override fun submitFeedback(fileListUrl: List<String>?, title: String, desc: String) {
        mView?.showLoding("提交中....")
        mModel?.submitFeedback(fileListUrl, title, desc, object : DataCallback<String>{
            override fun onFail(s: String?) {
                mView?.hideLoding()
                mView?.showError(s)
            }

            override fun onSuccess(t: String?) {
                mView?.hideLoding()
                // With FeedbackSubmitModelImpl as the model, t is null here, because its
                // SubmitCallback reports success with null.
                mView?.onSuccessSubmitFeedback(t)
            }
        })
    }
}
