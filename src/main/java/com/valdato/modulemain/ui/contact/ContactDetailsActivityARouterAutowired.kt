/*
 * Fills ContactDetailsActivity.linkMan from its launching intent. It reads the serializable extra
 * under the key "LinkManBean", which gives null when the extra is absent, and also looks up
 * SerializationService through ARouter.
 */
package com.valdato.modulemain.ui.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valdato.modulecommon.entity.LinkManBean
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 ContactDetailsActivity 注入 @Autowired 参数 */
class `ContactDetailsActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target has to be a ContactDetailsActivity, otherwise this cast throws
        // ClassCastException.
        val substitute = target as ContactDetailsActivity
        substitute.linkMan = substitute.intent.getSerializableExtra("LinkManBean") as LinkManBean?
    }
}
