package feedback.list;

import app.mvp.presenter.BasePresenter2;

/**
 * Loads one feedback page; results go to FeedbackListView.
 */
public interface FeedbackListPresenter extends BasePresenter2<FeedbackListView, FeedbackListModel> {


    /**
     * 获取反馈列表
     *
     * @param corpId      租户id
     * @param userId 申请人
     * @param page        页码
     */

    void getFeedBackList(String corpId, String userId, int page);
}
