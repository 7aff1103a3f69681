/*
 * Fills ChangePhoneActivity's ARouter-injected fields: the old phone number from the intent's
 * "PHONE" extra and the user service found at "/user/userInfo". Both fields stay null until inject
 * runs.
 */
package com.valdato.moduleuser.changephone.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService

class `ChangePhoneActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a ChangePhoneActivity.
        val substitute = target as ChangePhoneActivity
        substitute.phone = substitute.intent.getStringExtra("PHONE")
        substitute.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
    }
}
