/*
 * Copies the "real_state" string extra from the launching intent into RealNameActivity.realState
 * when ARouter injects the target, and the cast throws if the target is any other type.
 */
package com.valdato.moduleuser.approve

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RealNameActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RealNameActivity
        substitute.realState = substitute.intent.getStringExtra("real_state")
    }
}
