/*
 * Fills the activity's autowired fields through ARouter: inject first looks up the serialization
 * service, then resolves the "/user/userInfo" route and assigns the result to the activity's
 * userService.
 */
package com.valdato.modulemain.ui.headportrait.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService

class `HeadPortraitActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    /**
     * The cast means inject throws ClassCastException for any target that is not a
     * HeadPortraitActivity.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as HeadPortraitActivity).userService =  ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
    }
}
