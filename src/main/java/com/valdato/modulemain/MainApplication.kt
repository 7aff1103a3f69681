/*
 * Application subclass of BaseApplication whose initDateTable override does nothing.
 */
package com.valdato.modulemain

import com.valdato.modulesystem.BaseApplication

class MainApplication : BaseApplication() {

    override fun initDateTable() {
    }
}
