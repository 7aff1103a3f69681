package com.valdato.moduleuser.login.mvp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginActivity
        // The tab the home gate was asked for; it goes back to HomeActivity as whichPage.
        substitute.fromPage = substitute.intent.getStringExtra("from")
    }
}
