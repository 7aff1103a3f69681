package app.user.contract;

import com.valdato.modulecommon.entity.ImageUUidBean;
import com.valdato.modulenetwork.entity.BaseResponse;

import app.common.DataCallback;
import app.common.ResponseCallback;
import app.mvp.presenter.BaseModel;

public interface UserModel extends BaseModel {

    /** A new image captcha. */
    void getNewImageCode(DataCallback<ImageUUidBean> callback);

    /** Checks the current number against the secret typed in (sent encrypted). */
    void verificationPhoneSuccess(String mobile, String imageCaptcha, ResponseCallback<BaseResponse<String>> callback);
}
