/*
 * Callback that takes the logout response as a plain string.
 */
package app.login.remote

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class LogoutCallback : StringCallback() {
    override fun onSuccess(response: Response<String>?) {

    }

}
