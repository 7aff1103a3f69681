package feedback.submit;

import app.mvp.presenter.BasePresenter2;

import java.util.List;

/**
 * Presenter for feedback submission; the result goes to FeedbackSubmitView.
 */
public interface FeedbackSubmitPresenter extends BasePresenter2<FeedbackSubmitView, FeedbackSubmitModel> {
    /**
     * 提交反馈
     *
     * @param images  图片列表
     * @param desc    描述
     * @param contact 联系人
     */
    void submitFeedback(List<String> images, String desc, String contact);
}
