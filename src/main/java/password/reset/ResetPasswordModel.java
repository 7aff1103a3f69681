/*
 * Model for password reset that fetches an image verification code for an ID and returns it as a
 * Bitmap.
 */
package password.reset;

import android.graphics.Bitmap;

import app.common.DataCallback;
import app.mvp.presenter.BaseModel;

public interface ResetPasswordModel extends BaseModel {
    /**
     * 获取图片验证码
     *
     * @param id 手机号码
     */
    void getNewImageCode(String id, DataCallback<Bitmap> callback);
}
