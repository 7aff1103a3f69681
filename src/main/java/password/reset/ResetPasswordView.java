/*
 * Callbacks the reset presenter drives: a successful submission, a loaded image-code bitmap, and a
 * new phone verification code.
 */
package password.reset;

import android.graphics.Bitmap;

import app.mvp.presenter.BaseView2;

public interface ResetPasswordView extends BaseView2 {

    void submitSuccess(boolean isRefresh, String page, String number, String tag);

    void imageSuccessCode(Bitmap success);

    void newVerificationCode(boolean isRefresh);
}
