/*
 * View model that only holds a login repository and a coroutine dispatcher provider and defines no
 * methods of its own.
 */
package com.valdato.moduleuser.login

import app.coroutine.CoroutinesDispatcherProvider
import app.login.LoginRepository
import com.valdato.modulecommon.mvvm.BaseViewModel

class LoginViewModel(val repository: LoginRepository, val provider: CoroutinesDispatcherProvider) :
    BaseViewModel() {
}
