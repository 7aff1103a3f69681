/*
 * View callback that gets the result string after feedback is submitted.
 */
package feedback.submit;

import app.mvp.presenter.BaseView2;

public interface FeedbackSubmitView extends BaseView2 {
    /**
     * 提交反馈成功
     */
    void onSuccessSubmitFeedback(String result);
}
