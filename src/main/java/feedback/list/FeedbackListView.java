package feedback.list;

import app.mvp.presenter.BaseView2;
import feedback.model.FeedbackInfo;

import java.util.List;

public interface FeedbackListView extends BaseView2 {
    /**
     * 获取反馈列表成功
     *
     * @param isRefresh 是否是刷新
     * @param page      第几页
     * @param list      反馈列表
     */
    void successFeedBackList(boolean isRefresh, int page, List<? extends FeedbackInfo> list);


}
