/*
 * Declares an ARouter provider that returns a nullable User and a user id string.
 */
package com.valdato.modulecommon.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.valdato.moduledatabase.User

interface IUserService : IProvider {
    fun queryUser(): User?
    fun queryUserId(): String
}
