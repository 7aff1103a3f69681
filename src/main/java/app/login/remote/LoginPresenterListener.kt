/*
 * Handles the login reply in two steps. A token's access, refresh and type values are saved
 * through SPUtils, and then the model is asked for user info. The view's loading indicator is
 * hidden only when that second call answers, with either the user or an error. A failure at either
 * step hides loading and shows the failure text.
 */
package app.login.remote

import app.common.DataCallback
import app.session.UserSession
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulesystem.provider.CommonContentProvider
import com.valdato.modulecommon.entity.Token
import com.valdato.moduledatabase.User
import com.valdato.modulenetwork.entity.BaseResponse

class LoginPresenterListener(val model: LoginModel, val presenter: LoginPresenter2, val loginName: String, val loginPwd: String, val method: String, val deviceid: String):
    DataCallback<Token> {
    override fun onFail(info: String) {
        presenter.mView?.hideLoding()
        presenter.mView?.showError(info)
    }

    /**
     * Stores the login's token, as TokenInterceptor stores a refreshed one.
     */
    override fun onSuccess(response: Token?) {
        if (response != null) {
            val spUtils = SPUtils(CommonContentProvider.app)
            spUtils.putString(UserSession.ACCESS_TOKEN, response.access_token)
            spUtils.putString(UserSession.REFRESH_TOKEN, response.refresh_token)
            spUtils.putString(UserSession.TOKEN_TYPE, response.token_type)
        }

        // User info is requested even when the token response is null, in which case nothing has
        // been saved first.
        model.queryUserInfo(object : DataCallback<BaseResponse<User>> {
            override fun onFail(info: String) {
                presenter.mView?.hideLoding()
                presenter.mView?.showError(info)
            }
            override fun onSuccess(t: BaseResponse<User>?) {
                if (t != null) {
                    val user = t.data
                    presenter.mView?.hideLoding()
                    presenter.mView?.showMessage("登录成功")
                    presenter.mView?.userLoginSuccess(user)
                } else {
                    // A null user response goes through this callback's own onFail, which hides
                    // loading and shows a fixed failure message.
                    onFail("登录失败")
                }

            }
        })
    }
}
