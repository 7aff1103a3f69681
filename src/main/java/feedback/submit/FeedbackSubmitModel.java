package feedback.submit;

import app.common.DataCallback;
import app.mvp.presenter.BaseModel;

import java.util.List;

/**
 * Submits feedback; the outcome arrives through the callback, not a return value.
 */
public interface FeedbackSubmitModel extends BaseModel {


    /**
     * @param images   图片
     * @param desc     描述
     * @param contact  联系人
     */
    void submitFeedback(List<String> images, String desc, String contact,  DataCallback<String> callback);

}
