package app.login.remote

import app.common.DataCallback
import com.valdato.modulecommon.entity.Token
import com.valdato.moduledatabase.User
import com.valdato.modulenetwork.entity.BaseResponse

/**
 * Chains login, then the user info fetch. Loading is hidden once either step fails or the user
 * info arrives.
 */
class LoginPresenterListener(val model: LoginModel, val presenter: LoginPresenter2, val loginName: String, val loginPwd: String, val method: String, val deviceid: String):
    DataCallback<Token> {
    override fun onFail(info: String) {
        presenter.mView?.hideLoding()
        presenter.mView?.showError(info)
    }

    /**
     * The token argument is unused, since LoginResponseCallback always passes null.
     */
    override fun onSuccess(response: Token?) {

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
                }

            }
        })
    }
}
