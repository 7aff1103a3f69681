/*
 * Presenter contract pairing LoginView with LoginModel; its one call starts login from four
 * credential values.
 */
package app.login.remote;

import app.mvp.presenter.BasePresenter2;

public interface LoginPresenter extends BasePresenter2<LoginView, LoginModel> {
    /**
     * 登录 校验用户名密码&获取 token
     */
    void loginOauthToken(String user_id, String password, String appId, String appSecret);
}
