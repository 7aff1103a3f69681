/*
 * Copies the "GroupData" extra of SearchContactsActivity's intent into its groupData field when
 * ARouter injects the activity.
 */
package com.valdato.modulemain.ui.booksearch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.entity.GroupData

class `SearchContactsActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails this cast with a ClassCastException.
        val substitute = target as SearchContactsActivity
        substitute.groupData = substitute.intent.getSerializableExtra("GroupData") as GroupData?
    }
}
