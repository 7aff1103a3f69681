/*
 * View callback that receives the logged-in User after login succeeds.
 */
package app.login.remote;

import com.valdato.moduledatabase.User;

import app.mvp.presenter.BaseView2;

public interface LoginView extends BaseView2 {

    void userLoginSuccess(User user);
}
