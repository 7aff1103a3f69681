package password.reset;

import app.mvp.presenter.BasePresenter2;

/**
 * A phone code is requested using the image code. submitNewPwd then takes the received code, the
 * new password and its confirmation.
 */
public interface ResetPasswordPresenter extends BasePresenter2<ResetPasswordView, ResetPasswordModel> {
    /**
     * 获取手机验证码
     *
     * @param phoneNum   手机号码
     * @param imagesCode 图片验证码
     */
    void getNewVerificationCode(String phoneNum, String imagesCode);

    /**
     * 提交新密码
     *
     * @param type      验证类型
     * @param pwd       新密码
     * @param rePwd     确认密码
     * @param checkCode 验证码
     */

    void submitNewPwd(String type, String pwd, String rePwd, String checkCode);

}
