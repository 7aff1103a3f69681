/*
 * Presenter that passes a LoginRemoteSource to referTo when created and sends login requests
 * through mModel with a LoginPresenterListener.
 */
package app.login.remote

import app.mvp.presenter.BasePresenter

class LoginPresenter2 : BasePresenter<LoginView,LoginModel>(),LoginPresenter {

    init {
        referTo(LoginRemoteSource())
    }


    override fun loginOauthToken(loginName: String, loginPwd: String, method: String, deviceid: String) {
        mView?.showLoding("登录中")
        // When mModel is null, no request goes out and the loading message shown above is never
        // hidden.
        mModel?.let { model ->
            model.loginOauthToken(loginName,loginPwd, method, deviceid, LoginPresenterListener(model,this,loginName,loginPwd, method, deviceid))
        }

    }


    fun loginOut(userId: String, cId: String) {


    }



}
