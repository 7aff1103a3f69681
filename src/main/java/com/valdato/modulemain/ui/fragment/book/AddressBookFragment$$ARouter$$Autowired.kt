/*
 * Fills AddressBookFragment's @Autowired field: inject looks up the SerializationService, casts
 * the target to that fragment and sets userService from the "/user/userInfo" route.
 */
package com.valdato.modulemain.ui.fragment.book

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService

class `AddressBookFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddressBookFragment

        // A null lookup leaves userService null; a result of another type throws.
        substitute.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?

    }
}
