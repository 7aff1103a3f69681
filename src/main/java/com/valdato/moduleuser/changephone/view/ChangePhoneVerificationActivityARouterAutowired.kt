/*
 * Fills ChangePhoneVerificationActivity's phone field from the intent's "PHONE" extra, leaving it
 * null when that extra is absent.
 */
package com.valdato.moduleuser.changephone.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangePhoneVerificationActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        val substitute = target as ChangePhoneVerificationActivity
        substitute.phone = substitute.intent.getStringExtra("PHONE")
    }
}
