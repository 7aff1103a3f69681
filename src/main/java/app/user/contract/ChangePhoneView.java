/*
 * Phone change callbacks. Each boolean tells whether that step succeeded; the new-code step also
 * carries an info text.
 */
package app.user.contract;

import com.valdato.modulecommon.entity.ImageUUidBean;

import app.mvp.presenter.BaseView2;

public interface ChangePhoneView extends BaseView2 {

    void changePhoneSuccessBack(boolean isSuccess);

    void imageSuccessCode(ImageUUidBean imageUUidBean);

    void newVerificationCode(boolean isSuccess, String info);

    void successPhoneBack(boolean isSuccess);
}
