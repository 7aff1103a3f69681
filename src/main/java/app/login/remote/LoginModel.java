/*
 * Model side of the login flow: one call checks the credentials and returns a Token, another
 * fetches the user profile, and both answer through callbacks.
 */
package app.login.remote;

import com.valdato.modulecommon.entity.Token;
import com.valdato.moduledatabase.User;
import com.valdato.modulenetwork.entity.BaseResponse;

import app.common.DataCallback;
import app.mvp.presenter.BaseModel;

public interface LoginModel extends BaseModel {
    /**
     * 登录 校验用户名密码&获取 token
     */
    void loginOauthToken(String user_id, String password, String appId, String appSecret, DataCallback<Token> callback);

    void queryUserInfo(DataCallback<BaseResponse<User>> dataCallback);
}
