/*
 * Opens the ObjectBox box for User in the base application's table-initialisation hook, discarding
 * the returned box.
 */
package com.valdato.moduleuser.login

import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.modulesystem.BaseApplication

class LoginApplication : BaseApplication() {

    override fun initDateTable() {
        ObjectBox.boxStore.boxFor(User::class.java)
    }

}
