/*
 * Gives MineFragment its dependencies: inject looks up a SerializationService and keeps it in a
 * field, then casts the target to MineFragment and sets its userService from the "/user/userInfo"
 * route.
 */
package com.valdato.modulemain.ui.fragment.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valdato.modulecommon.service.IUserService

import com.alibaba.android.arouter.launcher.ARouter

class `MineFragment$$ARouter$$Autowired`:ISyringe{
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MineFragment
        substitute.userService=ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
    }
}
