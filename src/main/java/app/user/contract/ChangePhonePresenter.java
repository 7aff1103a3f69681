package app.user.contract;

import app.mvp.presenter.BasePresenter2;

/**
 * Changing the phone number: verify the current number, get an SMS code for the new one, change.
 */
public interface ChangePhonePresenter extends BasePresenter2<ChangePhoneView, UserModel> {

    void changePhone(String deviceId, String identifier, String newIdentifier, String smsCaptcha);

    void getNewVerificationCode(String deviceId, String mobile, String imageCaptcha);

    void verificationPhone(String phone, String pwd);
}
