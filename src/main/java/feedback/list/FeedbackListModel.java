package feedback.list;

import com.valdato.modulenetwork.entity.BaseResponse;

import app.common.ResultCallback;
import app.mvp.presenter.BaseModel;
import feedback.model.FeedbackInfo;

import java.util.List;

/**
 * Fetches one page of feedback for a tenant and user; the page arrives wrapped in BaseResponse
 * through the callback.
 */
public interface FeedbackListModel extends BaseModel {
    /**
     * 获取反馈列表
     *
     * @param corpId         租户id
     * @param userId      申请人
     * @param page           页码
     * @param responseCallback 结果返回
     */

    void getFeedBackList(String corpId, String userId, int page, ResultCallback<BaseResponse<List<FeedbackInfo>>> responseCallback);

}
