/*
 * Fills in GoodFragment's userService. It first looks up a SerializationService into its own
 * field. It then casts the target to GoodFragment, so any other type throws. Finally it assigns
 * the provider routed at /user/userInfo, which stays null if navigation returns null.
 */
package com.valdato.modulemain.ui.fragment.good

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService

class `GoodFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodFragment
        substitute.userService = ARouter.getInstance()
                .build("/user/userInfo")
                .navigation() as IUserService?

    }
}
